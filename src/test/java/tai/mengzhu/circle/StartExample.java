/*
 * Runs both screens once under Robolectric and prints what they show. run starts a file server on
 * the chosen folder and sets muban.downAddrUrl to its address path. It then opens the template
 * screen, taps download, waits for a toast or a failure tip and lists the saved files. After the
 * server closes, it opens the player on the audio file and taps play once.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import downaddr.DownloadAddressServer;
import tai.mengzhu.circle.activty.MubanDetailActivity;
import tai.mengzhu.circle.activty.PlayerAudioActivity;
import tai.mengzhu.circle.entity.MubanEntityVo;

/**
 * The start command (see README): the host's part, Robolectric, for both screens. Inputs are
 * system properties: files, port, type, entity (JSON, type 0), title and url (other types), audio.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        String dir = System.getProperty("files", "stubs/files");
        try (DownloadAddressServer server = new DownloadAddressServer(new File(dir),
                Integer.getInteger("port", 0))) {
            // Set while the server is open and before template() starts the screen.
            System.setProperty("muban.downAddrUrl", server.baseUrl() + DownloadAddressServer.ADDRESS_PATH);
            System.out.println("download-address stand-in: " + server.baseUrl() + " serving " + dir);
            template();
        }
        // Runs after the try block has closed the server; the player reads a local file.
        audio(new File(System.getProperty("audio", "stubs/files/sample.wav")));
    }

    private static void template() throws Exception {
        int type = Integer.getInteger("type", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MubanDetailActivity.class).putExtra("type", type);
        if (type == 0) {
            // Type 0 takes the entity as a JSON string; other types take a Serializable
            // MubanEntityVo built from the url property.
            intent.putExtra("entity", System.getProperty("entity", "{\"entityId\":7,\"title\":\"简历模板\"}"));
        } else {
            MubanEntityVo template = new MubanEntityVo(System.getProperty("url"));
            template.setTitle(System.getProperty("title"));
            intent.putExtra("entity", template);
        }
        MubanDetailActivity screen = Robolectric.buildActivity(MubanDetailActivity.class, intent).setup().get();
        // A screen given no usable entity finishes during setup, leaving nothing to tap.
        if (screen.isFinishing()) {
            System.out.println("template: no entity, the screen closed");
            return;
        }
        System.out.println("top bar: " + ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTitleView().getText());
        System.out.println("tvTitle: " + ((TextView) screen.findViewById(R.id.tvTitle)).getText());
        // Without this grant the tap does nothing, as deniedPermissionRequestsNothing shows, and
        // the wait below would time out after 10 s.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        screen.findViewById(R.id.top_bar_right_image).performClick();
        // Ends on either outcome: a toast, or a dialog whose text contains "失败", the kind of tip
        // unknownTemplateFailsWithoutAFile waits for.
        Robo.await(() -> ShadowToast.getLatestToast() != null || Robo.text(ShadowDialog.getLatestDialog()).contains("失败"));
        System.out.println(ShadowToast.getLatestToast() != null ? "toast: " + ShadowToast.getTextOfLatestToast()
                : "tip: " + Robo.text(ShadowDialog.getLatestDialog()));
        // getDownloadDir creates the folder, so listFiles finds it even when nothing was saved.
        for (File saved : new File(App.getInstance().getDownloadDir()).listFiles()) {
            System.out.println("saved: " + saved + " (" + saved.length() + " bytes)");
        }
    }

    private static void audio(File audio) throws Exception {
        // A delay of 0 makes the file ready as soon as prepareAsync is called; the file must be in
        // a format javax.sound can read, such as WAV.
        Robo.registerAudio(audio, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerAudioActivity.class)
                .putExtra("path", audio.getPath()).putExtra("title", System.getProperty("audioTitle", audio.getName()));
        PlayerAudioActivity player = Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup().get();
        // Lets the posted preparation and first updates run on the main looper before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        System.out.println("player title: " + ((QMUITopBarLayout) player.findViewById(R.id.top_bar)).getTitleView().getText());
        System.out.println("tv_time2: " + ((TextView) player.findViewById(R.id.tv_time2)).getText()
                + ", seek bar max: " + ((SeekBar) player.findViewById(R.id.sb_idiom)).getMax() + " ms");
        System.out.println("btn_play: " + icon(player));
        player.findViewById(R.id.btn_play).performClick();
        System.out.println("after one tap, btn_play: " + icon(player));
    }

    private static String icon(PlayerAudioActivity player) {
        int id = shadowOf(((ImageView) player.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId();
        // ic_music_pause is the icon shown while playing, as PlayerAudioActivityTest checks; any
        // other resource is reported as paused.
        return player.getResources().getResourceEntryName(id) + (id == R.mipmap.ic_music_pause ? " (playing)" : " (paused)");
    }
}
