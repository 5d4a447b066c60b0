/*
 * Binds each MubanEntityVo to an item_section_content row. The title goes into the text view, and
 * Glide, tied to the row view, loads imgUrl into the image view with a placeholder shown until it
 * arrives.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.mengzhu.circle.entity.MubanEntityVo;

public class MubanImgAdapter extends BaseQuickAdapter<MubanEntityVo, BaseViewHolder> {

    public MubanImgAdapter() {
        super(R.layout.item_section_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, MubanEntityVo item) {
        holder.setText(R.id.text, item.getTitle());
        Glide.with(holder.itemView).load(item.getImgUrl()).placeholder(R.mipmap.moban_placeholder).into((ImageView) holder.getView(R.id.iv));
    }
}
