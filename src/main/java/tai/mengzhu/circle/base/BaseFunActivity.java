/*
 * Offers three helpers to subclasses. initTopBar wires the back button to finish and the right
 * button to requestSave. requestSave asks for storage read and write permission and calls the
 * subclass's onConfirmSave only when permission is granted. loadVideoPaths must succeed before
 * videoPaths is read, because the field is null until then. setupLoopVideo plays a path and
 * restarts it from the beginning after each completion.
 */
package tai.mengzhu.circle.base;

import android.Manifest;
import android.view.View;
import android.widget.VideoView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionUtils;

import java.util.ArrayList;

import tai.mengzhu.circle.ad.AdActivity;

/**
 * 功能页基类：统一样式的顶栏、保存前的读写权限申请以及视频循环播放。
 */
public abstract class BaseFunActivity extends AdActivity {

    /**
     * 从 Intent 的 "videoPaths" 读取的视频路径列表。
     */
    protected ArrayList<String> videoPaths;

    /**
     * 顶栏右侧「保存」按钮回调，先申请读写权限，通过后回调 {@link #onConfirmSave()}。
     */
    private void onViewClicked(View v) {
        requestSave();
    }

    /**
     * 权限通过后执行的保存逻辑，由各功能页实现。
     */
    protected abstract void onConfirmSave();

    /**
     * 初始化统一样式的顶栏：标题 + 返回按钮 + 右侧「保存」按钮。
     *
     * @param topBarLayout 页面中的 {@link QMUITopBarLayout}
     * @param title        页面标题
     */
    protected void initTopBar(QMUITopBarLayout topBarLayout, String title) {
        topBarLayout.setTitle(title);
        // The back button only finishes the activity and never triggers a save.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBarLayout.addRightImageButton(R.mipmap.ic_complete, R.id.top_bar_right_image)
                .setOnClickListener(this::onViewClicked);
    }

    /**
     * 从 Intent 读取视频路径列表。未传入或为空时返回 false。
     */
    protected boolean loadVideoPaths() {
        ArrayList<String> paths = getIntent().getStringArrayListExtra("videoPaths");
        // A missing extra and an empty list both return false and leave videoPaths as it was.
        if (paths == null || paths.isEmpty()) {
            return false;
        }
        videoPaths = paths;
        return true;
    }

    /**
     * 用循环播放的 {@link VideoView} 播放指定路径的视频。
     */
    protected void setupLoopVideo(VideoView videoView, String path) {
        videoView.setVideoPath(path);
        // On each completion, playback seeks to 0 and starts again, so the video loops until the
        // view is stopped.
        videoView.setOnCompletionListener(mp -> {
            videoView.seekTo(0);
            videoView.start();
        });
        videoView.start();
    }

    /**
     * 申请读写权限，通过后执行 {@link #onConfirmSave()}。
     */
    protected void requestSave() {
        PermissionUtils.request(this, "\u4fdd\u5b58", new PermissionUtils.Callback() {
            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
                onConfirmSave();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
