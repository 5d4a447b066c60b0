/*
 * Helpers for Robolectric tests. await polls a condition while draining the main looper,
 * registerAudio tells the shadow media player a file's real duration, and text collects the text
 * of a dialog's view tree for assertions.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;

/** What the tests need of their host, Robolectric: waiting for background work, reading views. */
public final class Robo {

    private Robo() {
    }

    /** Runs the main looper until done holds; background threads post their results to it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 s; the condition is checked before the first sleep, so one that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Robolectric's main looper runs posted work only when it is idled, so without this,
            // results posted from background threads would never arrive.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Tells Robolectric's media player of an audio file, its duration read from the file itself,
     * ready preparationDelay ms after prepareAsync. Returns the duration in ms.
     */
    public static int registerAudio(File audio, int preparationDelay) throws Exception {
        AudioFormat format = AudioSystem.getAudioFileFormat(audio).getFormat();
        long frames = AudioSystem.getAudioInputStream(audio).getFrameLength();
        // frames*1000 is a long divided by a float rate, and the cast drops the fraction: 25600
        // frames at 8000 Hz give 3200 ms.
        int duration = (int) (frames * 1000 / format.getFrameRate());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()),
                new ShadowMediaPlayer.MediaInfo(duration, preparationDelay));
        return duration;
    }

    /** Every text shown in a dialog, joined. */
    public static String text(Dialog dialog) {
        // A null dialog gives "", so callers can test contains before any dialog has appeared.
        return dialog == null ? "" : text(dialog.getWindow().getDecorView());
    }

    private static String text(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        // Goes depth first, adding each view's own text before its children's; every TextView
        // subclass counts.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
