/*
 * Exercises BaseFunActivity through ToolPage, a minimal subclass that supplies a layout, a top-bar
 * title and a save hook that only counts its calls. The tests cover three things: saving gated on
 * both storage permissions, video paths carried in the launch intent, and a video that restarts
 * when it completes.
 */
package tai.mengzhu.circle.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.VideoView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseFunActivityTest {

    /** A tool page, the way the app's pages extend the base. */
    public static class ToolPage extends BaseFunActivity {
        int saves;

        @Override
        protected void init() {
            initTopBar(findViewById(R.id.topbar), "视频拼接");
        }

        @Override
        protected int getLayoutId() {
            return R.layout.activity_muban_detail_ui;
        }

        @Override
        protected void onConfirmSave() {
            saves++;
        }
    }

    /**
     * The intent passed here is the one the page gets from getIntent, which is how the video-path
     * extras reach loadVideoPaths.
     */
    private static ToolPage launch(Intent intent) {
        return Robolectric.buildActivity(ToolPage.class, intent).setup().get();
    }

    @Test
    public void saveRunsOnceBothStoragePermissionsAreGranted() {
        ToolPage page = launch(new Intent());
        QMUITopBarLayout bar = page.findViewById(R.id.topbar);
        assertEquals("视频拼接", bar.getTitleView().getText().toString());
        // The first tap has no storage permission, and the second has READ only. Neither reaches
        // onConfirmSave; only the tap after WRITE is also granted counts.
        page.findViewById(R.id.top_bar_right_image).performClick();
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        page.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(0, page.saves);
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(1, page.saves);
        bar.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void videoPathsAreLoadedOnlyWhenGiven() {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/sdcard/a.mp4", "/sdcard/b.mp4"));
        ToolPage page = launch(new Intent().putStringArrayListExtra("videoPaths", paths));
        // A non-empty "videoPaths" extra gives true and fills videoPaths. A missing extra gives
        // false and leaves the field null. An empty list also gives false and leaves a previously
        // set field untouched (assertSame).
        assertTrue(page.loadVideoPaths());
        assertEquals(paths, page.videoPaths);

        ToolPage none = launch(new Intent());
        assertFalse(none.loadVideoPaths());
        assertNull(none.videoPaths);

        ToolPage empty = launch(new Intent().putStringArrayListExtra("videoPaths", new ArrayList<>()));
        empty.videoPaths = paths;
        assertFalse(empty.loadVideoPaths());
        assertSame(paths, empty.videoPaths);
    }

    @Test
    public void videoStartsAgainOnCompletion() {
        VideoView video = new VideoView(RuntimeEnvironment.getApplication());
        launch(new Intent()).setupLoopVideo(video, "/sdcard/a.mp4");
        ShadowVideoView shadow = shadowOf(video);
        assertEquals("/sdcard/a.mp4", shadow.getVideoPath());
        // The video is moved off the start and paused before completion is simulated. The test
        // passes a null MediaPlayer, so the completion listener must not use its argument to
        // rewind and restart.
        video.seekTo(900);
        video.pause();
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(0, video.getCurrentPosition());
        assertTrue(video.isPlaying());
    }
}
