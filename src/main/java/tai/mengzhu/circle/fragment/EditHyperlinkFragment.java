/*
 * Inflates the link panel and keeps the binder so onDestroyView can release it. OK sends
 * "insert_link" to the host activity with the address first and the display text second, then pops
 * the back stack to bring back the menu.
 */
package tai.mengzhu.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alsmartslp.easycamdg.sscarn.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Asks for a link's address and display text; OK hands both to the host as "insert_link".
 */
public class EditHyperlinkFragment extends Fragment {

    EditText etAddress;
    EditText etDisplayText;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_hyperlink, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases what onCreateView bound, so nothing keeps hold of the destroyed view.
        unbinder.unbind();
    }

    void onClickBack() {
        getParentFragmentManager().popBackStack();
    }

    void onClickOK() {
        // Both texts go on exactly as typed, empty ones included; nothing here checks them.
        EditorMenuFragment.host(this).onAction("insert_link", etAddress.getText().toString(),
                etDisplayText.getText().toString());
        onClickBack();
    }
}
