/*
 * Previews each Typeface by applying it to the row's text. The row at checkPosition, inherited
 * from BaseCheckPositionAdapter, gets the highlighted background and black text, and every other
 * row gets the plain background and white text.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TypefaceAdapter extends BaseCheckPositionAdapter<Typeface, BaseViewHolder> {

    public TypefaceAdapter() {
        super(R.layout.item_typeface);
    }

    @Override
    protected void convert(BaseViewHolder helper, Typeface item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setTypeface(item);
        int textColor;
        if (getItemPosition(item) == checkPosition) {
            tvItem.setBackgroundResource(R.mipmap.ic_txt_typeface_item_t);
            textColor = Color.BLACK;
        } else {
            tvItem.setBackgroundResource(R.mipmap.ic_txt_typeface_item);
            textColor = Color.WHITE;
        }
        // The colour is set on both branches so a recycled row never keeps the previous row's text
        // colour.
        tvItem.setTextColor(textColor);
    }
}
