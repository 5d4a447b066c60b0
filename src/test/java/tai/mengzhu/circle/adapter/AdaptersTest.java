/*
 * Robolectric tests that bind several RecyclerView adapters inside a HostActivity and read the
 * bound rows back. Texts are read by view id, images through the resource id Robolectric recorded
 * when the drawable was loaded, and the check mark through its drawable level. The HomeFileAdapter
 * tests also drive clicks and long clicks into one shared listener that records each call as a
 * string in events, so the asserted list follows the order of the taps. JUnit builds a new
 * instance for every test method, so events starts empty and setUp gives each test a fresh
 * activity.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.HostActivity.relayout;
import static tai.mengzhu.circle.HostActivity.row;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsmartslp.easycamdg.sscarn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.HostActivity;
import tai.mengzhu.circle.entity.DocumentEntityVo;
import tai.mengzhu.circle.entity.DocumentModel;
import tai.mengzhu.circle.entity.HomeFileModel;
import tai.mengzhu.circle.entity.MubanEntityVo;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private HostActivity host;
    /**
     * Each listener call appends "click NAME POSITION" or "long NAME POSITION", and the tests
     * compare the whole list at once.
     */
    private final List<String> events = new ArrayList<>();
    private final HomeFileAdapter.HomeFileItemListener listener = new HomeFileAdapter.HomeFileItemListener() {
        @Override
        public void onItemClick(HomeFileModel item, int position) {
            events.add("click " + item.getFileName() + " " + position);
        }

        @Override
        public void onItemLongClick(HomeFileModel item, int position) {
            events.add("long " + item.getFileName() + " " + position);
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through its start-up lifecycle, so it is resumed and can host
        // the lists built by each test.
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Compares drawables by the mipmap id they were created from, so a test can assert R.mipmap
     * values instead of comparing bitmaps.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * setFlagAndIcon is called last because the flag and icon are derived from the file name,
     * which must already be set (see EntitiesTest). The File under /sdcard does not need to exist
     * for these tests.
     */
    private static HomeFileModel file(String name, String count) {
        HomeFileModel model = new HomeFileModel();
        model.setFileName(name);
        model.setTime("2024-05-01");
        model.setCount(count);
        model.setFile(new File("/sdcard/" + name));
        model.setFlagAndIcon();
        return model;
    }

    /**
     * The tests read level 1 as an unchecked row and level 2 as a checked row.
     */
    private static int level(RecyclerView list, int position) {
        return ((ImageView) row(list, position).findViewById(R.id.iv_item_home_file_check)).getDrawable().getLevel();
    }

    @Test
    public void homeFileRowsShowTheFilesAndReachTheListener() {
        // Row 0 has a count of "3" and a PDF name, so it gets the mipmap PDF icon. Row 1 has a
        // null count, so its description is GONE, and its picture is a plain 0xFFEEEEEE
        // ColorDrawable rather than a mipmap icon.
        List<HomeFileModel> files = Arrays.asList(file("报告.pdf", "3"), file("photo.png", null));
        // Arrays.asList is fixed-size, so the copy gives the adapter a resizable list of its own.
        HomeFileAdapter adapter = new HomeFileAdapter(new ArrayList<>(files));
        adapter.setItemListener(listener);
        RecyclerView list = host.show(adapter);
        assertEquals("报告.pdf", text(list, 0, R.id.tv_item_home_file_name));
        assertEquals("2024-05-01", text(list, 0, R.id.tv_item_home_file_time));
        assertEquals(R.mipmap.ic_file_pdf, resId(((ImageView) row(list, 0).findViewById(R.id.iv_item_home_file)).getDrawable()));
        assertEquals("3", text(list, 0, R.id.tv_item_home_file_des));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_item_home_file_des).getVisibility());
        Drawable picture = ((ImageView) row(list, 1).findViewById(R.id.iv_item_home_file)).getDrawable();
        assertEquals(0xFFEEEEEE, ((ColorDrawable) picture).getColor());

        // The taps go to the row views themselves, so the listener receives the bound model and
        // that row's adapter position.
        row(list, 0).performClick();
        row(list, 1).performLongClick();
        assertEquals(Arrays.asList("click 报告.pdf 0", "long photo.png 1"), events);
    }

    @Test
    public void checkMarksToggleTheSelectionOnlyWithAListener() {
        HomeFileModel doc = file("a.doc", null);
        HomeFileAdapter adapter = new HomeFileAdapter(new ArrayList<>(Arrays.asList(doc, file("b.txt", null))));
        RecyclerView list = host.show(adapter);
        View check = row(list, 0).findViewById(R.id.iv_item_home_file_check);
        // With no listener set, a tap leaves the row at level 1 and nothing is selected. Selecting
        // needs a listener.
        check.performClick();
        assertEquals(1, level(list, 0));
        assertTrue(adapter.getSelectedModels().isEmpty());

        // Once a listener is set, each tap toggles the row: level 2 with the model in the
        // selection, then back to level 1 with an empty selection.
        adapter.setItemListener(listener);
        check.performClick();
        assertEquals(2, level(list, 0));
        assertEquals(Arrays.asList(doc), adapter.getSelectedModels());
        check.performClick();
        assertEquals(1, level(list, 0));
        assertTrue(adapter.getSelectedModels().isEmpty());

        // The row is selected again so that clearSelection has something to undo. The relayout
        // comes before the level is read, so the row shows the cleared state.
        check.performClick();
        adapter.clearSelection();
        relayout(list);
        assertTrue(adapter.getSelectedModels().isEmpty());
        assertEquals(1, level(list, 0));
    }

    @Test
    public void documentRowsShowIconTitleAndDate() {
        CheckFileAdapter saved = new CheckFileAdapter();
        // The rows expect pdf_icon for the first model (type 2, "/a.pdf") and word_icon for the
        // second (type 0, "/b.doc").
        saved.setList(Arrays.asList(new DocumentModel("合同", "/a.pdf", 2, "05-01"), new DocumentModel("简历", "/b.doc", 0, "05-02")));
        RecyclerView list = host.show(saved);
        assertEquals(R.mipmap.pdf_icon, resId(((ImageView) row(list, 0).findViewById(R.id.img)).getDrawable()));
        assertEquals(R.mipmap.word_icon, resId(((ImageView) row(list, 1).findViewById(R.id.img)).getDrawable()));
        assertEquals("简历", text(list, 1, R.id.title));
        assertEquals("05-02", text(list, 1, R.id.date));

        DocumentItemAdapter documents = new DocumentItemAdapter();
        documents.setList(Arrays.asList(new DocumentEntityVo("周报", "2024-05-03")));
        list = host.show(documents);
        assertEquals("周报", text(list, 0, R.id.tvTitle));
        assertEquals("2024-05-03", text(list, 0, R.id.tvTime));

        list = host.show(new FontSettingAdapter(Arrays.asList("12", "14")));
        assertEquals("14", text(list, 1, R.id.tv_content));
    }

    @Test
    public void templateGridAndTabsShowTitlesAndOneSelectedTab() {
        MubanImgAdapter grid = new MubanImgAdapter();
        MubanEntityVo template = new MubanEntityVo("简历", "1");
        grid.setList(Arrays.asList(template));
        RecyclerView list = host.show(grid);
        assertEquals("简历", text(list, 0, R.id.text));
        // Only the placeholder is checked here; the bound title comes from the template's first
        // constructor argument.
        assertEquals(R.mipmap.moban_placeholder, resId(((ImageView) row(list, 0).findViewById(R.id.iv)).getDrawable()));

        Tab2ButtonAdapter tabs = new Tab2ButtonAdapter();
        tabs.setList(Arrays.asList(new MubanEntityVo("推荐", "1"), new MubanEntityVo("简历", "2"), new MubanEntityVo("海报", "3")));
        list = host.show(tabs);
        assertEquals("海报", text(list, 2, R.id.title));
        // Before any call to setSelectedPosition, the first tab is the selected one. After moving
        // the selection to 2 and a relayout, exactly one row reports selected.
        assertTrue(row(list, 0).isSelected());
        tabs.setSelectedPosition(2);
        relayout(list);
        assertFalse(row(list, 0).isSelected());
        assertFalse(row(list, 1).isSelected());
        assertTrue(row(list, 2).isSelected());
    }

    @Test
    public void typefaceRowsHighlightTheCheckedOne() {
        TypefaceAdapter adapter = new TypefaceAdapter();
        adapter.setList(Arrays.asList(Typeface.SERIF, Typeface.MONOSPACE));
        // The checked position is set before the list is shown, so the first bind already
        // highlights row 1. That row gets its own typeface, the "_t" background and black text;
        // the other row keeps the plain background and white text.
        adapter.setCheckPosition(1);
        RecyclerView list = host.show(adapter);
        TextView plain = row(list, 0).findViewById(R.id.tv_item);
        TextView checked = row(list, 1).findViewById(R.id.tv_item);
        assertEquals(Typeface.MONOSPACE, checked.getTypeface());
        assertEquals(R.mipmap.ic_txt_typeface_item_t, resId(checked.getBackground()));
        assertEquals(Color.BLACK, checked.getCurrentTextColor());
        assertEquals(R.mipmap.ic_txt_typeface_item, resId(plain.getBackground()));
        assertEquals(Color.WHITE, plain.getCurrentTextColor());
    }
}
