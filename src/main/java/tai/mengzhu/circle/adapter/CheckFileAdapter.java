/*
 * Binds each DocumentModel to a check_file_item row: an icon chosen from the item's type, then its
 * title and date.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.mengzhu.circle.entity.DocumentModel;

public class CheckFileAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {
    public CheckFileAdapter() {
        super(R.layout.check_file_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentModel item) {
        ImageView imageView = helper.getView(R.id.img);
        // Only type 2 gets the PDF icon. Type 0, type 1 and every other value get the Word icon,
        // so type 3, for example, looks the same as type 0. Every branch sets an image, so a
        // recycled row never keeps the previous row's icon.
        int type = item.getType();
        if(type != 0){
            if(type==2){
                imageView.setImageResource(R.mipmap.pdf_icon);
            }else{
                imageView.setImageResource(R.mipmap.word_icon);
            }
        }else{
            imageView.setImageResource(R.mipmap.word_icon);
        }

        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.date,item.getDate());
    }
}
