/*
 * Binds an EditTableFragment to its layout: the row and column inputs go into the fragment's
 * fields, and taps on back and OK reach its handlers, while unbind drops the field references once
 * the view is gone.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsmartslp.easycamdg.sscarn.R;

public class EditTableFragment_ViewBinding implements Unbinder {
  private EditTableFragment target;

  @UiThread
  public EditTableFragment_ViewBinding(final EditTableFragment target, View source) {
    this.target = target;
    // Both inputs must exist in the layout; a failed lookup throws and leaves the remaining
    // bindings undone.
    target.etRows = Utils.findRequiredViewAsType(source, R.id.et_rows, "field 'etRows'", EditText.class);
    target.etCols = Utils.findRequiredViewAsType(source, R.id.et_cols, "field 'etCols'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    // The quoted text labels the error that is thrown if btn_ok is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOK();
      }
    });
  }

  @Override
  public void unbind() {
    // Releases the views held by the fragment; it binds them again when its view is recreated.
    target.etRows = null;
    target.etCols = null;
    target = null;
  }
}
