/*
 * Shows a template preview built from an entity passed in the launching intent, and downloads the
 * template file after storage permission is granted. The intent's "type" extra decides both how
 * the entity arrives and how the download starts. With type 0, the entity comes as JSON, and the
 * file address is first fetched from a remote endpoint using the entity id. With any other type,
 * the entity is a Serializable and its own URL is downloaded directly. Each download outcome hides
 * the loading dialog and reports success or failure to the user.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DownloadUrlEntity;
import tai.mengzhu.circle.entity.MubanEntityVo;

/**
 * Lint flags resource ids used as annotation values, such as those given to BindView below.
 */
@SuppressLint("NonConstantResourceId")
public class MubanDetailActivity extends AdActivity {

    /**
     * The four bound view fields are assigned by MubanDetailActivity_ViewBinding before init runs.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.iv)
    PhotoView iv;

    /**
     * Set once in init; every later download path reads it, and the activity finishes when it
     * stays null.
     */
    private MubanEntityVo entity;


    @Override
    protected void init() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, so the JSON path is the default.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            String en = intent.getStringExtra("entity");
            Gson gson = new Gson();
            // Gson returns null for a null JSON string, which the check below turns into finishing
            // the activity.
            entity = gson.fromJson(en, MubanEntityVo.class);
        } else {
            // The cast throws ClassCastException if the extra holds some other Serializable type.
            entity = (MubanEntityVo) intent.getSerializableExtra("entity");
        }
        if (entity == null) {
            finish();
            return;
        }

        topbar.setTitle("模版预览");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // The type is captured here so the click later picks the same download path that was used
        // to decode the entity.
        topbar.addRightImageButton(R.mipmap.down_icon, R.id.top_bar_right_image).setOnClickListener(v -> onDownloadClick(type, v));

        tvTitle.setText(entity.getTitle());
        tvDesc.setText(entity.getTitle());


        // The placeholder shows until Glide finishes loading the remote image.
        Glide.with(this).load(entity.getImgUrl()).placeholder(R.mipmap.moban_placeholder).into(iv);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muban_detail_ui;
    }

    private void downloadFile(String url) {
        String saveDir = App.getInstance().getDownloadDir();
        String savePath = saveDir + url.substring(url.lastIndexOf("/"));

        // RxLife.toMain delivers both callbacks on the main thread and ends the request with the
        // activity's lifecycle.
        RxHttp.get(url)
                .asDownload(savePath)
                .to(RxLife.toMain(this))
                .subscribe(filePath -> onDownloadSuccess(savePath, filePath),
                        throwable -> onDownloadError(throwable));
    }

    private void requestDownloadUrl() {
        showLoading("正在下载");
        // The setting "muban.downAddrUrl" points the request at another server, such as a local one.
        String url = System.getProperty("muban.downAddrUrl", "https://api.download.example/v1/down/addr");
        RxHttpNoBodyParam request = RxHttp.get(url);
        // The entity id goes out as the goodsId query parameter.
        request.add("goodsId", entity.getEntityId());
        // Inside this lambda, entity is the parsed response, which shadows the field of the same
        // name.
        request.asClass(DownloadUrlEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> onDownloadUrlReceived(entity),
                        throwable -> onDownloadUrlError(throwable));
    }

    private void onDownloadSuccess(String savePath, String filePath) {
        hideLoading();
        Log.d("--------", "保存路径: " + savePath);
        // Example: "/storage/emulated/0/Download/t.zip" is shown as "Download/t.zip"; any other
        // location shows an empty path.
        String showPath = savePath.contains("/storage/emulated/0/") ?
                savePath.replace("/storage/emulated/0/", "") : "";
        Toast.makeText(context, "下载成功,保存路径：" + showPath, Toast.LENGTH_SHORT).show();
    }

    private void onDownloadError(Throwable throwable) {
        hideLoading();
        showTip(iv, "下载失败");
    }

    private void onDownloadUrlReceived(DownloadUrlEntity entity) {
        // A response without data or without an address is treated as a failure, with the same tip
        // as a network error.
        if (entity.getData() != null && entity.getData().getDownAddr() != null) {
            String downUrl = entity.getData().getDownAddr();
            downloadFile(downUrl);
        } else {
            hideLoading();
            showTip(topbar, "下载失败");
        }
    }

    private void onDownloadUrlError(Throwable throwable) {
        hideLoading();
        showTip(topbar, "下载失败");
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDownloadClick(int type, View v) {
        // A denial does nothing, so the click then has no visible effect.
        PermissionUtils.request(context, "保存下载模板", new PermissionUtils.Callback() {
            @Override
            public void onDenied() {

            }

            @Override
            public void onGranted() {
                // Type 0 resolves the address through the endpoint first; other types download
                // entity.getUrl() directly, without showing the loading dialog.
                if (type == 0) {
                    requestDownloadUrl();
                } else {
                    downloadFile(entity.getUrl());
                }

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }
}
