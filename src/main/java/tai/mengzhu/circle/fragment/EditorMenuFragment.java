/*
 * Turns each tapped control into an action name taken from its resource id. Toggles flip their
 * selected state, and the heading rows act as one radio group. Font size, font name and line
 * height open a list dialog whose pick becomes the value, and the two palettes send their colour.
 * The link and table buttons swap in a panel that later sends its own action and pops back here.
 */
package tai.mengzhu.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsmartslp.easycamdg.sscarn.R;

import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import tai.mengzhu.circle.adapter.FontSettingAdapter;
import tai.mengzhu.circle.view.ColorPaletteView;

/**
 * The editor's formatting menu. Every choice goes to the host activity, which implements
 * {@link OnActionListener}, as an action named after the control's id ("bold", "h1", ...).
 */
public class EditorMenuFragment extends Fragment {

    /**
     * The editor that hosts the panels: it applies each action with its values.
     */
    public interface OnActionListener {
        /**
         * values is empty for plain actions; otherwise it is a String for list picks, an Integer
         * for colours, two Strings for a link, or two Integers for a table.
         */
        void onAction(String action, Object... values);
    }

    /**
     * Names as they are left after the id prefix is stripped; only these flip their selected
     * state.
     */
    private static final List<String> TOGGLES = Arrays.asList("bold", "italic", "underline", "strikethrough",
            "subscript", "superscript");
    /**
     * The normal row belongs to the group, so picking it unmarks every heading.
     */
    private static final int[] HEADINGS = {R.id.ll_normal, R.id.ll_h1, R.id.ll_h2, R.id.ll_h3, R.id.ll_h4,
            R.id.ll_h5, R.id.ll_h6};

    TextView tvFontSize;
    TextView tvFontName;
    TextView tvFontSpacing;
    ColorPaletteView cpvFontTextColor;
    ColorPaletteView cpvHighlightColor;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        cpvFontTextColor.setOnColorChangeListener(color -> host(this).onAction("text_color", color));
        cpvHighlightColor.setOnColorChangeListener(color -> host(this).onAction("highlight_color", color));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Throws when the fragment is detached (requireActivity) or when the activity does not
     * implement OnActionListener (the cast).
     */
    static OnActionListener host(Fragment panel) {
        return (OnActionListener) panel.requireActivity();
    }

    void onClickFontSize() {
        choose(R.array.font_sizes, tvFontSize, "font_size");
    }

    void onClickFontFamily() {
        choose(R.array.font_names, tvFontName, "font_name");
    }

    void onClickLineHeight() {
        choose(R.array.line_heights, tvFontSpacing, "line_height");
    }

    /**
     * Offers the array's strings in a list; the one picked shows in label and goes to the host.
     */
    private void choose(int arrayId, TextView label, String action) {
        FontSettingAdapter adapter = new FontSettingAdapter(Arrays.asList(getResources().getStringArray(arrayId)));
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(list).show();
        // Setting the listener after show is fine because clicks only come later; the value sent
        // is the array's string as shown, not parsed.
        adapter.setOnItemClickListener((a, v, position) -> {
            label.setText(adapter.getItem(position));
            host(this).onAction(action, adapter.getItem(position));
            dialog.dismiss();
        });
    }

    void onClickAction(View view) {
        // For example, id iv_action_bold gives "bold" and ll_h2 gives "h2"; the ^ means only a
        // leading prefix is removed.
        String action = getResources().getResourceEntryName(view.getId()).replaceFirst("^(iv_action_|ll_)", "");
        if (TOGGLES.contains(action)) {
            view.setSelected(!view.isSelected());
        }
        for (int heading : HEADINGS) {
            if (heading == view.getId()) {
                // Marks exactly the tapped heading and unmarks the other rows, looking them up in
                // this menu's own view.
                for (int row : HEADINGS) {
                    requireView().findViewById(row).setSelected(row == heading);
                }
            }
        }
        if (view.getId() == R.id.iv_action_insert_link) {
            open(new EditHyperlinkFragment());
        } else if (view.getId() == R.id.iv_action_table) {
            open(new EditTableFragment());
        } else {
            // Toggles and headings end here too and are sent without values; their selected state
            // is only drawn, never sent.
            host(this).onAction(action);
        }
    }

    /**
     * Shows a panel in the menu's place; its back button brings the menu back.
     */
    private void open(Fragment panel) {
        // Uses the menu's own container id, so the panel takes its slot; the back stack entry is
        // what lets the panel's popBackStack restore the menu.
        getParentFragmentManager().beginTransaction().replace(getId(), panel).addToBackStack(null).commit();
    }
}
