/*
 * Binds each DocumentEntityVo to an item_document_ui row by copying its title and time into the
 * two text views. No data is passed to the base adapter at construction.
 */
package tai.mengzhu.circle.adapter;

import com.alsmartslp.easycamdg.sscarn.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.mengzhu.circle.entity.DocumentEntityVo;

public class DocumentItemAdapter extends BaseQuickAdapter<DocumentEntityVo, BaseViewHolder> {

    public DocumentItemAdapter() {
        super(R.layout.item_document_ui);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentEntityVo entity) {
        holder.setText(R.id.tvTitle,entity.getTitle());
        holder.setText(R.id.tvTime,entity.getTime());
    }
}
