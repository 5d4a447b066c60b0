/*
 * Builds a row of eight equal-width colour views in its constructor. A tap marks that view, fades
 * the rest to 40% opacity and passes its colour to the single registered listener.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of colour swatches. Tapping one marks it (the others fade) and hands its colour on.
 */
public class ColorPaletteView extends LinearLayout {

    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.parseColor("#FF9800"),
            Color.YELLOW, Color.GREEN, Color.BLUE, Color.parseColor("#9C27B0")};

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    private OnColorChangeListener listener;

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            // Each lambda captures the colour of its own loop pass, so a tap reports that swatch's
            // value.
            swatch.setOnClickListener(v -> select(v, color));
            // A width of 0 with weight 1 gives each swatch an equal share of the row, one eighth.
            addView(swatch, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    private void select(View swatch, int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == swatch);
            child.setAlpha(child == swatch ? 1f : 0.4f);
        }
        // Taps before a listener is set still change the marks but report nothing; setting a
        // listener replaces the previous one.
        if (listener != null) {
            listener.onColorChange(color);
        }
    }
}
