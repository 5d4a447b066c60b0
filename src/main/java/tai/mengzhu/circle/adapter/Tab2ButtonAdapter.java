/*
 * Shows MubanEntityVo titles as buttons and marks as selected only the item whose position equals
 * selectedPosition.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.alsmartslp.easycamdg.sscarn.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.mengzhu.circle.entity.MubanEntityVo;

public class Tab2ButtonAdapter extends BaseQuickAdapter<MubanEntityVo, BaseViewHolder> {
    /**
     * Starts at 0, so the first item is drawn as selected before setSelectedPosition is ever
     * called.
     */
    private int selectedPosition = 0;

    public Tab2ButtonAdapter() {
        super(R.layout.item_tab2_button);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MubanEntityVo entityVo) {
        holder.setText(R.id.title, entityVo.getTitle());
        int position = getItemPosition(entityVo);
        boolean selected = position == selectedPosition;
        holder.getView(R.id.title).setSelected(selected);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full redraw is needed so that both the previously selected view and the newly selected
        // one update.
        notifyDataSetChanged();
    }
}
