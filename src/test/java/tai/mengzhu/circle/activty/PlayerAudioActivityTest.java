/*
 * Robolectric tests of the audio player screen against ShadowMediaPlayer, whose playback position
 * follows the main looper's clock. A WAV of known length is written and registered, and the screen
 * is launched with its path. advance then moves the clock and lets the screen's refresh thread
 * post. The tests cover loading, play, pause, seeking and leaving; completion and the end of
 * refreshing after destroy; a preparation error; and a path with no registered media.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import tai.mengzhu.circle.Robo;

@RunWith(RobolectricTestRunner.class)
public class PlayerAudioActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PlayerAudioActivity launch(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerAudioActivity.class)
                .putExtra("path", path).putExtra("img", "cover.png").putExtra("title", "成语故事");
        return Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup().get();
    }

    /** A 3.2 s WAV of silence, registered with the player by its own duration. */
    private String audio() throws Exception {
        File wav = folder.newFile("story.wav");
        // 8000 Hz, 8-bit, mono, signed and little endian make one byte per frame, so 25600 bytes
        // are 25600 frames, or 3.2 s.
        AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[25600]), format, 25600),
                AudioFileFormat.Type.WAVE, wav);
        // With a delay of 100, the player becomes prepared 100 ms of clock after prepareAsync.
        assertEquals(3200, Robo.registerAudio(wav, 100));
        return wav.getPath();
    }

    private static int icon(PlayerAudioActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId();
    }

    /** Moves the clock on; the screen's 50 ms refresh thread then posts the position. */
    private static void advance(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // 60 ms is just over one 50 ms refresh period, enough for the real thread to post at least
        // once; idle then runs that post.
        Thread.sleep(60);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsPausesAndSeeks() throws Exception {
        PlayerAudioActivity activity = launch(audio());
        SeekBar bar = activity.findViewById(R.id.sb_idiom);
        TextView elapsed = activity.findViewById(R.id.tv_time1);
        assertEquals("成语故事", ((QMUITopBarLayout) activity.findViewById(R.id.top_bar)).getTitleView().getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container1).getVisibility());
        assertTrue(Robo.text(ShadowDialog.getLatestDialog()).contains("加载中"));

        // The clock passes the 100 ms preparation delay: loading is dismissed, the bar's max
        // becomes the 3200 ms duration and playback has started.
        advance(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3200, bar.getMax());
        // 3200 ms shows as "00:03", in whole seconds with the fraction dropped.
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.tv_time2)).getText().toString());
        assertEquals(R.mipmap.ic_music_pause, icon(activity));
        advance(1000);
        // Waits in real time as well, because the posting thread runs outside the looper clock;
        // staying under 2000 shows the position moved about one second.
        Robo.await(() -> bar.getProgress() >= 1000);
        int played = bar.getProgress();
        assertTrue(played < 2000);
        assertEquals("00:01", elapsed.getText().toString());

        activity.findViewById(R.id.btn_play).performClick();
        assertEquals(R.mipmap.ic_music_play, icon(activity));
        advance(1000);
        // While paused, another second of clock leaves the progress unchanged.
        assertEquals(played, bar.getProgress());

        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // Drives the listener by hand as a drag would: start, move to 2500, release; on release
        // the label already reads "00:02".
        drag.onStartTrackingTouch(bar);
        bar.setProgress(2500);
        drag.onStopTrackingTouch(bar);
        assertEquals("00:02", elapsed.getText().toString());
        advance(0);
        // The refresh after the seek reports 2500 rather than the earlier position, so the player
        // itself moved there.
        assertEquals(2500, bar.getProgress());

        activity.findViewById(R.id.btn_play).performClick();
        assertEquals(R.mipmap.ic_music_pause, icon(activity));
        advance(300);
        // Resumed from 2500, 300 ms of clock takes it to at least 2800.
        Robo.await(() -> bar.getProgress() >= 2800);
        activity.findViewById(R.id.top_bar).findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void completionShowsThePlayIconAndClosingStopsTheRefresh() throws Exception {
        // Only the path extra is given: the screen must still launch without a cover or title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerAudioActivity.class).putExtra("path", audio());
        ActivityController<PlayerAudioActivity> screen = Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup();
        advance(100);
        assertEquals(R.mipmap.ic_music_pause, icon(screen.get()));
        // Advancing the full 3200 ms reaches the end, and completion switches the icon back to
        // play.
        advance(3200);
        assertEquals(R.mipmap.ic_music_play, icon(screen.get()));

        screen.pause().stop().destroy();
        advance(0);
        // Three refresh periods of real time; an idle looper afterwards means the thread stopped
        // posting once the screen was destroyed.
        Thread.sleep(150);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void failedPreparationHidesTheLoadingAndSaysSo() throws Exception {
        ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
        // Captures the shadow of the player the screen creates, so the test can raise an error on
        // it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = shadow);
        File broken = folder.newFile("broken.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken.getPath()), new ShadowMediaPlayer.MediaInfo(0, -1));
        PlayerAudioActivity activity = launch(broken.getPath());
        Dialog loading = ShadowDialog.getLatestDialog();

        // The error arrives while loading is showing; the screen must dismiss the loading, show a
        // tip containing "加载失败" and keep the play icon.
        created[0].invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
        assertFalse(loading.isShowing());
        assertTrue(Robo.text(ShadowDialog.getLatestDialog()).contains("加载失败"));
        assertEquals(R.mipmap.ic_music_play, icon(activity));
    }

    @Test
    public void unreadablePathLeavesThePlayIcon() throws Exception {
        PlayerAudioActivity activity = launch(new File(folder.getRoot(), "missing.mp3").getPath());
        advance(100);
        assertEquals(R.mipmap.ic_music_play, icon(activity));
        // 100 is SeekBar's default max, so the bar never received a duration for a path with no
        // registered media.
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.sb_idiom)).getMax());
    }
}
