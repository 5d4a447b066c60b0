/*
 * Renders HomeFileModel rows with name, time, an icon or image thumbnail, an optional count and a
 * check mark, and tracks which items are checked. Row clicks and long clicks go to the
 * HomeFileItemListener given through setItemListener. Check clicks change membership of
 * selectedModels, which getSelectedModels returns directly and clearSelection empties. The check
 * mark's drawable level holds the visual state, 1 for unchecked and 2 for checked. convert sets it
 * again from selectedModels on every bind.
 */
package tai.mengzhu.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsmartslp.easycamdg.sscarn.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.HomeFileModel;

public class HomeFileAdapter extends BaseQuickAdapter<HomeFileModel, BaseViewHolder> {
    private HomeFileItemListener listener;
    /**
     * When true, a check click replaces the whole selection with the tapped item. Nothing in this
     * class sets it, so it stays false unless changed here.
     */
    private boolean singleSelectMode = false;
    /**
     * Holds the checked items. contains and remove use HomeFileModel equality, which is object
     * identity because that class does not override equals.
     */
    private final ArrayList<HomeFileModel> selectedModels = new ArrayList<>();

    public HomeFileAdapter(List<HomeFileModel> data) {
        super(R.layout.item_home_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFileModel item) {
        helper.setText(R.id.tv_item_home_file_name, item.getFileName());
        helper.setText(R.id.tv_item_home_file_time, item.getTime());
        ImageView icon = helper.getView(R.id.iv_item_home_file);
        // Flag 9 marks pictures, which setFlagAndIcon gives no icon resource. For those rows Glide
        // loads the file itself as a center-cropped thumbnail, with the default_bg colour shown
        // until it loads.
        if (item.getFlag() != 9) {
            icon.setImageResource(item.getIcon());
        } else {
            Glide.with(getContext()).load(item.getFile()).placeholder(R.color.default_bg).apply(new RequestOptions().centerCrop()).into(icon);
        }
        TextView num = helper.getView(R.id.tv_item_home_file_des);
        // A null or empty count hides the view completely (GONE), so it takes no space in the row.
        if (TextUtils.isEmpty(item.getCount())) {
            num.setVisibility(View.GONE);
        } else {
            num.setVisibility(View.VISIBLE);
            num.setText(item.getCount());
        }
        ImageView selectedIv = helper.getView(R.id.iv_item_home_file_check);
        selectedIv.setVisibility(View.VISIBLE);
        // The level is set again from selectedModels on every bind because row views are reused.
        // Without this, a recycled row could show another item's check state.
        selectedIv.setImageLevel(selectedModels.contains(item) ? 2 : 1);

        // Listeners are set again on each bind so the lambdas capture the item bound now, not the
        // item the recycled view held before.
        helper.getView(R.id.ll_item_home_file).setOnClickListener(v -> onItemClicked(item, v));
        helper.getView(R.id.iv_item_home_file_check).setOnClickListener(v -> onCheckClicked(item, selectedIv, v));
        helper.getView(R.id.ll_item_home_file).setOnLongClickListener(v -> onItemLongClicked(item, v));
    }

    public ArrayList<HomeFileModel> getSelectedModels() {
        return selectedModels;
    }

    private void onItemClicked(HomeFileModel item, View v) {
        if (listener != null)
            listener.onItemClick(item, getItemPosition(item));
    }

    private void onCheckClicked(HomeFileModel item, ImageView selectedIv, View v) {
        // In single-select mode the selection is replaced and every row is redrawn, so the
        // previous check mark clears. This path runs even when no listener is set.
        if (singleSelectMode) {
            selectedModels.clear();
            selectedModels.add(item);
            notifyDataSetChanged();
            return;
        }
        // In multi-select mode, nothing toggles until a listener has been set.
        if (listener == null) {
            return;
        }
        // The toggled drawable level decides the change. Level 1 flips to 2 and adds the item,
        // while any other level flips to 1 and removes it. Only this one view is updated, without
        // a full redraw.
        int level = selectedIv.getDrawable().getLevel();
        selectedIv.setImageLevel(level == 1 ? 2 : 1);
        if (selectedIv.getDrawable().getLevel() == 2) {
            selectedModels.add(item);
        } else {
            selectedModels.remove(item);
        }
    }

    private boolean onItemLongClicked(HomeFileModel item, View view) {
        if (listener != null)
            listener.onItemLongClick(item, getItemPosition(item));
        // Returns false, so the long click is reported as not consumed.
        return false;
    }

    public void setItemListener(HomeFileItemListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row after clearing, so all check marks return to level 1.
     */
    public void clearSelection() {
        selectedModels.clear();
        notifyDataSetChanged();
    }

    public interface HomeFileItemListener {
        void onItemClick(HomeFileModel item, int position);

        void onItemLongClick(HomeFileModel item, int position);
    }

}
