/*
 * Wires an EditHyperlinkFragment to its inflated layout: the constructor fills the fragment's two
 * EditText fields and routes taps on the back icon and OK button to its handlers, and unbind later
 * clears those fields.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsmartslp.easycamdg.sscarn.R;

public class EditHyperlinkFragment_ViewBinding implements Unbinder {
  private EditHyperlinkFragment target;

  @UiThread
  public EditHyperlinkFragment_ViewBinding(final EditHyperlinkFragment target, View source) {
    this.target = target;
    // A missing id or a view of the wrong type throws here, and the quoted text names the field in
    // the error message.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etDisplayText = Utils.findRequiredViewAsType(source, R.id.et_display_text, "field 'etDisplayText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    // After a tap, debounced listeners ignore further taps until the main thread re-enables
    // clicks, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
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
    target.etAddress = null;
    target.etDisplayText = null;
    target = null;
  }
}
