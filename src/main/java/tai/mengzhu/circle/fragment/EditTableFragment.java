/*
 * Table-size panel opened from the formatting menu. OK parses both fields and sends "table" to the
 * host activity with rows first and columns second as Integers, then pops back to the menu.
 */
package tai.mengzhu.circle.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alsmartslp.easycamdg.sscarn.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Asks for a table's rows and columns; OK hands both numbers to the host as "table".
 */
public class EditTableFragment extends Fragment {

    EditText etRows;
    EditText etCols;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_table, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void onClickBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * With a field left empty nothing is handed on and the panel stays open.
     */
    void onClickOK() {
        String rows = etRows.getText().toString();
        String cols = etCols.getText().toString();
        // Only emptiness is checked: "0" or "-3" pass through, while text that is not an int, such
        // as "3000000000" or "x", makes parseInt throw.
        if (TextUtils.isEmpty(rows) || TextUtils.isEmpty(cols)) {
            return;
        }
        // For example, rows "3" and cols "4" reach the host as onAction("table", 3, 4).
        EditorMenuFragment.host(this).onAction("table", Integer.parseInt(rows), Integer.parseInt(cols));
        onClickBack();
    }
}
