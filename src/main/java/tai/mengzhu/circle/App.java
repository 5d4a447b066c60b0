/*
 * Keeps the running Application in a static field for code that has no Context at hand, and hands
 * out the external downloads folder, creating it first.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * The application: gives the running instance and the folder downloads are saved in.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the platform has run onCreate.
        instance = this;
    }

    /**
     * The app's download folder on external storage, created when missing.
     */
    public String getDownloadDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
