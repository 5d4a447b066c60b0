/*
 * Test activity that records every editor action as a string. It also shows adapters in a
 * RecyclerView laid out at a fixed 1080 by 1920 size, so that row views exist to inspect.
 */
package tai.mengzhu.circle;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.fragment.EditorMenuFragment;

/** Plays the screens that are not part of this code: the editor hosting the panels, list screens. */
public class HostActivity extends AppCompatActivity implements EditorMenuFragment.OnActionListener {

    public final List<String> actions = new ArrayList<>();

    @Override
    public void onAction(String action, Object... values) {
        // Arrays.toString gives "table[3, 4]" for onAction("table", 3, 4) and "bold[]" for an
        // action without values.
        actions.add(action + Arrays.toString(values));
    }

    /** Shows the adapter's rows in a laid-out RecyclerView. */
    public RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        relayout(list);
        return list;
    }

    public static void relayout(RecyclerView list) {
        // An exact measure and layout are needed because RecyclerView only creates row views while
        // laying out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    public static View row(RecyclerView list, int position) {
        // The position must be one of the laid-out rows; otherwise the lookup gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
