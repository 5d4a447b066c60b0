/*
 * Connects an EditorMenuFragment to its formatting menu layout. The constructor stores the font
 * size, font name and spacing labels and the two color palettes in the fragment's fields, then
 * attaches debounced click listeners. The font name, font size and line height rows each get their
 * own handler. The style, alignment, list, indent, code, quote, heading, image, link, table and
 * line controls all share onClickAction and receive the tapped view. unbind clears the five view
 * fields and the fragment reference, so the constructor must have run first.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsmartslp.easycamdg.sscarn.R;

import tai.mengzhu.circle.view.ColorPaletteView;

public class EditorMenuFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; it is null after unbind.
   */
  private EditorMenuFragment target;

  /**
   * Lookups run in order, so the first missing id throws and leaves later fields unset and later
   * listeners unattached.
   */
  @UiThread
  public EditorMenuFragment_ViewBinding(final EditorMenuFragment target, View source) {
    this.target = target;
    target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
    View view;
    // tv_font_name is both a field and a click target, so it is found once as a plain View, and
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_font_name, "field 'tvFontName' and method 'onClickFontFamily'");
    // castView checks that the view already found is a TextView and throws with the field name if
    // it is not, without a second lookup.
    target.tvFontName = Utils.castView(view, R.id.tv_font_name, "field 'tvFontName'", TextView.class);
    // This listener is set after the field is assigned, so tvFontName is already populated when
    // any tap reaches onClickFontFamily.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFontFamily();
      }
    });
    target.tvFontSpacing = Utils.findRequiredViewAsType(source, R.id.tv_font_spacing, "field 'tvFontSpacing'", TextView.class);
    // Text color and highlight color use the same ColorPaletteView type under separate ids, so
    // swapping the ids would swap which palette each field refers to.
    target.cpvFontTextColor = Utils.findRequiredViewAsType(source, R.id.cpv_font_text_color, "field 'cpvFontTextColor'", ColorPaletteView.class);
    target.cpvHighlightColor = Utils.findRequiredViewAsType(source, R.id.cpv_highlight_color, "field 'cpvHighlightColor'", ColorPaletteView.class);
    // The listener goes on ll_font_size, not on the tvFontSize label bound above; that label gets
    // no listener here.
    view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClickFontSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFontSize();
      }
    });
    // Line height has its own handler and no bound label field, unlike font size and font name.
    view = Utils.findRequiredView(source, R.id.ll_line_height, "method 'onClickLineHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLineHeight();
      }
    });
    // From here on, each control shares onClickAction and passes the tapped view as clicked, which
    // is the only value that differs between these listeners; adding a button means adding another
    // block of this shape.
    view = Utils.findRequiredView(source, R.id.iv_action_bold, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    // Each listener is a separate DebouncingOnClickListener, but the debounce is shared across
    // them, so tapping bold and then italic before the main thread re-enables clicks runs only the
    // first.
    view = Utils.findRequiredView(source, R.id.iv_action_italic, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_underline, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_strikethrough, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    // The four justify controls differ only in their view, which is passed as clicked.
    view = Utils.findRequiredView(source, R.id.iv_action_justify_left, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_center, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_right, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_full, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_subscript, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_superscript, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_numbers, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_bullets, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_indent, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_outdent, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_code_view, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_blockquote, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_code_block, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    // ll_normal and ll_h1 to ll_h6 route heading choices through the same onClickAction as the
    // toolbar icons rather than through a separate heading handler.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h1, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h2, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h3, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h4, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h5, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h6, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    // Image, link, table and line insertion also go through onClickAction; the view variable is
    // reused for each lookup and only matters until its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    // This is the last binding; a missing iv_action_line still throws after every earlier field
    // and listener is in place.
    view = Utils.findRequiredView(source, R.id.iv_action_line, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
  }

  /**
   * Call this only once, after the constructor: a second call finds target null and throws a
   * NullPointerException on the first assignment.
   */
  @Override
  public void unbind() {
    // Releases the views held by the fragment; it binds them again when its view is recreated.
    target.tvFontSize = null;
    target.tvFontName = null;
    target.tvFontSpacing = null;
    target.cpvFontTextColor = null;
    target.cpvHighlightColor = null;
    // Clearing the stored reference here does not reach the listeners, which capture the
    // constructor's final target parameter and stay attached to their views.
    target = null;
  }
}
