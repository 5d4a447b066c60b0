package tai.mengzhu.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alsmartslp.easycamdg.sscarn.R;

import butterknife.ButterKnife;

/**
 * Asks for a link's address and display text; OK hands both to the host as "insert_link".
 */
public class EditHyperlinkFragment extends Fragment {

    EditText etAddress;
    EditText etDisplayText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_hyperlink, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onClickBack() {
        getParentFragmentManager().popBackStack();
    }

    void onClickOK() {
        EditorMenuFragment.host(this).onAction("insert_link", etAddress.getText().toString(),
                etDisplayText.getText().toString());
        onClickBack();
    }
}
