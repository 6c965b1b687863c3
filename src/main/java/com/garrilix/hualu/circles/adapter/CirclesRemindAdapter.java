/*
 * Binds users in the remind list: the avatar with a gender-based placeholder, a gender icon after
 * the name, the name, the department and a selection marker. The marker's selected state mirrors
 * item.isSelect, and the adapter keeps no selection of its own. A caller changes the selection by
 * updating the model and rebinding the row.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.AttentionListModel;

import java.util.List;

/**
 * 提醒列表
 */
public class CirclesRemindAdapter extends BaseQuickAdapter<AttentionListModel, BaseViewHolder> {
    public CirclesRemindAdapter(List<AttentionListModel> dataList) {
        super(R.layout.item_remind_user, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AttentionListModel item) {
        TextView name = helper.getView(R.id.name);
        ImageView imageView = helper.getView(R.id.imageView);
        if (item.sex) {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((RoundedImageView) helper.getView(R.id.headImg));
            // The gender icon sits in the end compound slot of the name view and is fetched from
            // resources on each bind.
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null);
        } else {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((RoundedImageView) helper.getView(R.id.headImg));
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null);
        }
        helper.setText(R.id.name, item.userName);
        helper.setText(R.id.department, item.departmentName);
        // This is set true or false on every bind, so a recycled row never keeps another user's
        // selection.
        imageView.setSelected(item.isSelect);
    }
}
