/*
 * Looks up the four views of MubanDetailActivity by id under the given root view and assigns them
 * to its fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsmartslp.easycamdg.sscarn.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MubanDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public MubanDetailActivity_ViewBinding(MubanDetailActivity mubanDetailActivity, View view) {
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        mubanDetailActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        mubanDetailActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        mubanDetailActivity.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        mubanDetailActivity.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", PhotoView.class);
    }

    /**
     * Nothing is cleared here, so the activity keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
