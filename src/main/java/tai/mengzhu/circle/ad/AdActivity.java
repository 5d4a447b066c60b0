/*
 * Base activity whose onCreate sets the subclass's layout, binds its views and then calls init. It
 * also keeps at most one loading dialog, shows short tips that dismiss themselves, and hides ad
 * containers.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

/**
 * Base of the screens: sets the layout, binds its views and calls init(); shows loading and tips.
 */
public abstract class AdActivity extends AppCompatActivity {

    protected Context context;
    private QMUITipDialog loading;

    protected abstract void init();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before binding, because binding looks the views up in it; init
        // runs last so subclasses find their bound views and context ready.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    protected void showLoading(String text) {
        // Any earlier loading dialog is dismissed first; otherwise it would stay on screen with no
        // reference left to dismiss it.
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text).create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * A short tip that goes by itself after 1.5 s.
     */
    protected void showTip(View view, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text).create();
        tip.show();
        // The dismissal is posted through the given view 1500 ms later, so the tip needs no stored
        // reference.
        view.postDelayed(tip::dismiss, 1500);
    }

    /**
     * Stand-in for the ad network, which is not part of this app: no ad is loaded, so the
     * containers stay hidden.
     */
    protected void showAds(FrameLayout... containers) {
        for (FrameLayout container : containers) {
            container.setVisibility(View.GONE);
        }
    }
}
