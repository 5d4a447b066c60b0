/*
 * Plays one audio file named by the "path" extra, with a cover from "img" and a title from
 * "title". init sets up the top bar, the ads and the loading dialog, attaches the control
 * listeners, and then builds the player. The MediaPlayer prepares asynchronously; when preparation
 * succeeds, it sizes the seek bar to the duration, shows the total time and starts playing. A
 * scheduled executor posts a message every 50 ms to a main-thread handler, which copies the
 * current position into the seek bar and the elapsed-time label. Views are fetched through a
 * per-id cache, and onDestroy stops the ticks and releases the player.
 */
package tai.mengzhu.circle.activty;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.TimeUtils;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.ad.AdActivity;

public final class PlayerAudioActivity extends AdActivity {

    /**
     * Created on first lookup; maps view id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Bound to the main looper so that progress ticks from the executor thread touch views only on
     * the UI thread.
     */
    private ProgressHandler progressHandler = new ProgressHandler();
    private String title = "";
    private MediaPlayer player;
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;
    private String path = "";
    private String imageUrl = "";
    /**
     * True while a finger drags the seek bar; handleMessage then skips updates so the thumb does
     * not jump back under the finger.
     */
    private boolean isSeeking;

    // Refreshes the seek bar and elapsed time while the user is not dragging
    private final class ProgressHandler extends Handler {
        ProgressHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (player == null) {
                return;
            }
            if (isSeeking) {
                return;
            }
            // Positions are in milliseconds, the same unit used when the seek bar maximum is set
            // to the duration.
            int currentPosition = player.getCurrentPosition();
            SeekBar seekBar = (SeekBar) findCachedView(R.id.sb_idiom);
            seekBar.setProgress(currentPosition);
            TextView textView = (TextView) findCachedView(R.id.tv_time1);
            textView.setText(TimeUtils.INSTANCE.formatTime(currentPosition));
        }
    }
    private void initListeners() {
        ((SeekBar) findCachedView(R.id.sb_idiom)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                if (player != null) {
                    // Seeking happens only on release, so dragging itself never moves playback.
                    player.seekTo(seekBar.getProgress());
                }
                TextView textView = (TextView) findCachedView(R.id.tv_time1);
                textView.setText(TimeUtils.INSTANCE.formatTime(seekBar.getProgress()));
            }
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.btn_play)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button toggles playback: if the player is playing, it pauses and shows the
                // play icon; otherwise it shows the pause icon and starts the player.
                if (player != null && player.isPlaying()) {
                    ((QMUIAlphaImageButton) findCachedView(R.id.btn_play)).setImageResource(R.mipmap.ic_music_play);
                    player.pause();
                    return;
                }
                ((QMUIAlphaImageButton) findCachedView(R.id.btn_play)).setImageResource(R.mipmap.ic_music_pause);
                if (player != null) {
                    player.start();
                }
            }
        });
    }
    private void initPlayer() {
        imageUrl = String.valueOf(getIntent().getStringExtra("img"));
        if (!(imageUrl == null || imageUrl.length() == 0)) {
            Glide.with(context).load(imageUrl).placeholder(R.mipmap.ic_launcher)
                    .into((QMUIRadiusImageView2) findCachedView(R.id.iv_cover));
        }
        // A player left from an earlier call is stopped and dropped before a new one is created.
        if (player != null) {
            player.stop();
            player = null;
        }
        // The executor uses two core threads and runs the 50 ms progress ticks.
        scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2);
        player = new MediaPlayer();
        path = String.valueOf(getIntent().getStringExtra("path"));
        try {
            // setDataSource can throw for a bad path; the catch below then restores the play icon
            // and reports the failure.
            player.setDataSource(path);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    hideLoading();
                    int duration = mediaPlayer.getDuration();
                    SeekBar seekBar = (SeekBar) findCachedView(R.id.sb_idiom);
                    seekBar.setMax(duration);
                    TextView textView = (TextView) findCachedView(R.id.tv_time2);
                    textView.setText(TimeUtils.INSTANCE.formatTime(duration));
                    ((QMUIAlphaImageButton) findCachedView(R.id.btn_play)).setImageResource(R.mipmap.ic_music_pause);
                    // Playback begins as soon as preparation finishes, with no further tap.
                    mediaPlayer.start();
                }
            });
            // A failed preparation never reaches onPrepared, so the loading dialog goes here.
            // Returning false lets onCompletion show the play icon.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    hideLoading();
                    showTip(findCachedView(R.id.top_bar), "加载失败");
                    return false;
                }
            });
            // At the end of the track, the button is reset so the next tap starts playback again.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    ((QMUIAlphaImageButton) findCachedView(R.id.btn_play)).setImageResource(R.mipmap.ic_music_play);
                }
            });
            // The first tick fires at once, then every 50 ms; each tick only posts message 0, and
            // the handler does the view work.
            scheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    progressHandler.sendEmptyMessage(0);
                }
            }, 0L, 50L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            ((QMUIAlphaImageButton) findCachedView(R.id.btn_play)).setImageResource(R.mipmap.ic_music_play);
            hideLoading();
            showTip(findCachedView(R.id.top_bar), "加载失败");
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_audio;
    }

    /**
     * On a miss, the view is found and stored; a null result is stored too, but get then returns
     * null, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(id, found);
        return found;
    }

    @Override
    protected void init() {
        this.title = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findCachedView(R.id.top_bar)).setTitle(this.title);
        showAds((FrameLayout) findCachedView(R.id.ad_container1), (FrameLayout) findCachedView(R.id.ad_container2));
        // The dialog stays up until onPrepared, onError or the catch block in initPlayer hides it.
        showLoading("加载中");
        ((QMUITopBarLayout) findCachedView(R.id.top_bar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerAudioActivity.this.finish();
            }
        });
        initListeners();
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the refresh ticks, then stop and release the player. Clearing the field makes a
        // tick already posted return early in handleMessage.
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor.shutdownNow();
        }
        if (player != null) {
            player.stop();
            // After release the instance cannot be reused, so the field is cleared below.
            player.release();
        }
        player = null;
    }
}
