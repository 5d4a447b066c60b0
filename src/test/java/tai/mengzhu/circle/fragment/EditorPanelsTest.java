/*
 * Adds EditorMenuFragment to the HostActivity content view, taps its controls, and checks both
 * their selected state and the strings the host records in actions as NAME[ARGS]. The link and
 * table panels replace the menu until OK or back closes them. OK hands the entered values to the
 * host only when the panel accepts them.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alsmartslp.easycamdg.sscarn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import tai.mengzhu.circle.HostActivity;
import tai.mengzhu.circle.view.ColorPaletteView;

@RunWith(RobolectricTestRunner.class)
public class EditorPanelsTest {

    private HostActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found as soon as
        // setUp returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EditorMenuFragment()).commitNow();
    }

    /** A tap, then the main looper runs what it posted (panel changes, the debounce reset). */
    private void tap(int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events, as the panels only read the fields when OK is
     * tapped.
     */
    private void type(int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }

    @Test
    public void menuHandsEachChoiceToTheHost() {
        // Bold toggles its selected state, but both taps are recorded as "bold[]". Tapping h2 and
        // then h1 leaves only h1 selected.
        tap(R.id.iv_action_bold);
        assertTrue(host.findViewById(R.id.iv_action_bold).isSelected());
        tap(R.id.iv_action_bold);
        assertFalse(host.findViewById(R.id.iv_action_bold).isSelected());
        tap(R.id.ll_h2);
        tap(R.id.ll_h1);
        assertTrue(host.findViewById(R.id.ll_h1).isSelected());
        assertFalse(host.findViewById(R.id.ll_h2).isSelected());
        tap(R.id.iv_action_justify_center);

        tap(R.id.ll_font_size);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The size list is the first child of the dialog's custom frame. It is laid out before row
        // 2 is tapped, so the rows exist. That row gives "16" both in tv_font_size and in the
        // recorded action, and picking it closes the dialog.
        RecyclerView sizes = (RecyclerView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        HostActivity.relayout(sizes);
        HostActivity.row(sizes, 2).performClick();
        assertEquals("16", ((TextView) host.findViewById(R.id.tv_font_size)).getText().toString());
        assertFalse(dialog.isShowing());

        ColorPaletteView palette = host.findViewById(R.id.cpv_highlight_color);
        // The third swatch is expected to record Color.RED and to become the selected swatch.
        palette.getChildAt(2).performClick();
        assertTrue(palette.getChildAt(2).isSelected());
        assertEquals(Arrays.asList("bold[]", "bold[]", "h2[]", "h1[]", "justify_center[]", "font_size[16]",
                "highlight_color[" + Color.RED + "]"), host.actions);
    }

    @Test
    public void linkPanelHandsAddressAndTextThenBringsTheMenuBack() {
        tap(R.id.iv_action_insert_link);
        type(R.id.et_address, "https://example.com");
        type(R.id.et_display_text, "官网");
        // The address and text are handed in that order. After OK the panel is gone (et_address is
        // no longer found) and the menu's bold button is visible again.
        tap(R.id.btn_ok);
        assertEquals(Collections.singletonList("insert_link[https://example.com, 官网]"), host.actions);
        assertNull(host.findViewById(R.id.et_address));
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_action_bold).getVisibility());
    }

    @Test
    public void tablePanelHandsRowsAndColumnsOnlyWhenBothAreGiven() {
        tap(R.id.iv_action_table);
        type(R.id.et_rows, "3");
        // With only rows entered, OK records nothing and the panel stays open, which is why
        // et_cols can still be typed into afterwards.
        tap(R.id.btn_ok);
        assertTrue(host.actions.isEmpty());
        type(R.id.et_cols, "4");
        tap(R.id.btn_ok);
        assertEquals(Collections.singletonList("table[3, 4]"), host.actions);
        assertNull(host.findViewById(R.id.et_rows));
    }

    @Test
    public void backClosesAPanelAndHandsNothing() {
        // Back removes the panel without recording any action.
        tap(R.id.iv_action_table);
        tap(R.id.iv_back);
        assertNull(host.findViewById(R.id.et_rows));
        assertTrue(host.actions.isEmpty());
    }
}
