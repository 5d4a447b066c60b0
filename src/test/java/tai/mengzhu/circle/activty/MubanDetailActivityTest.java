/*
 * Robolectric tests of the template detail screen against a local file server. Each test serves a
 * temporary folder holding 7.png with fixed bytes and points muban.downAddrUrl at the server. The
 * screen is then launched with a JSON or MubanEntityVo extra. The tests cover the titles shown,
 * closing when there is no entity, a download saved byte for byte, failure for an id with no file,
 * direct downloads for other types, and no action at all without the storage permission.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import downaddr.DownloadAddressServer;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Robo;
import tai.mengzhu.circle.entity.MubanEntityVo;

@RunWith(RobolectricTestRunner.class)
public class MubanDetailActivityTest {

    /**
     * Content served as 7.png; the tests only compare the saved file with it byte for byte.
     */
    private static final byte[] FILE = {'P', 'N', 'G', 0, 1, 2, 3, (byte) 255};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DownloadAddressServer server;

    @Before
    public void setUp() throws Exception {
        Files.write(new File(folder.getRoot(), "7.png").toPath(), FILE);
        server = new DownloadAddressServer(folder.getRoot(), 0);
        System.setProperty("muban.downAddrUrl", server.baseUrl() + DownloadAddressServer.ADDRESS_PATH);
    }

    @After
    public void tearDown() {
        // Cleared and closed after every test, so each setUp starts with a fresh server and
        // property.
        System.clearProperty("muban.downAddrUrl");
        server.close();
    }

    private static MubanDetailActivity launch(Intent intent) {
        return Robolectric.buildActivity(MubanDetailActivity.class, intent).setup().get();
    }

    /**
     * No "type" extra is given, so these intents take the type-0 path; the JSON carries the id, a
     * fixed title and a cover path.
     */
    private static Intent json(int entityId) {
        return new Intent(RuntimeEnvironment.getApplication(), MubanDetailActivity.class)
                .putExtra("entity", "{\"entityId\":" + entityId + ",\"title\":\"简历模板\",\"imgUrl\":\"cover.png\"}");
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private static File saved(String name) {
        return new File(App.getInstance().getDownloadDir(), name);
    }

    @Test
    public void jsonTemplateShowsItsTitle() {
        MubanDetailActivity activity = launch(json(7));
        assertFalse(activity.isFinishing());
        // The top bar shows a fixed heading, while tvTitle and tvDesc both show the JSON title.
        assertEquals("模版预览", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals("简历模板", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("简历模板", ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        // iv can be read straight off the activity because the test shares its package.
        assertNotNull(activity.iv.getDrawable());
    }

    @Test
    public void missingEntityClosesTheScreen() {
        assertTrue(launch(new Intent(RuntimeEnvironment.getApplication(), MubanDetailActivity.class)).isFinishing());
    }

    @Test
    public void typeZeroDownloadSavesTheServedFile() throws Exception {
        grant();
        MubanDetailActivity activity = launch(json(7));
        activity.findViewById(R.id.top_bar_right_image).performClick();
        // The loading tip must be up right after the click, before the download is awaited.
        assertTrue(Robo.text(ShadowDialog.getLatestDialog()).contains("正在下载"));
        Robo.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载成功,保存路径："));
        // The saved copy keeps the served name, 7.png, and matches FILE exactly.
        assertArrayEquals(FILE, Files.readAllBytes(saved("7.png").toPath()));
        // The loading dialog must also be gone once the download has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownTemplateFailsWithoutAFile() throws Exception {
        grant();
        // There is no 8.png in the served folder, so the download for entity id 8 must fail.
        MubanDetailActivity activity = launch(json(8));
        activity.findViewById(R.id.top_bar_right_image).performClick();
        Robo.await(() -> Robo.text(ShadowDialog.getLatestDialog()).contains("下载失败"));
        // No success toast appears, and no file is left under the expected name.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(saved("8.png").exists());
    }

    @Test
    public void otherTypesDownloadFromTheTemplateUrl() throws Exception {
        grant();
        // The entity's URL points straight at the served file rather than going through an entity
        // id.
        MubanEntityVo template = new MubanEntityVo(server.baseUrl() + "/files/7.png");
        template.setTitle("海报");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MubanDetailActivity.class)
                .putExtra("type", 1).putExtra("entity", template);
        launch(intent).findViewById(R.id.top_bar_right_image).performClick();
        Robo.await(() -> ShadowToast.getLatestToast() != null);
        assertArrayEquals(FILE, Files.readAllBytes(saved("7.png").toPath()));
    }

    @Test
    public void deniedPermissionRequestsNothing() {
        launch(json(7)).findViewById(R.id.top_bar_right_image).performClick();
        // One idle is enough: with the permission denied nothing is started, so no dialog appears
        // and no file is written.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(saved("7.png").exists());
    }
}
