/*
 * Shows a list that mixes date headers with history entries. The constructor registers one layout
 * per item type, and convert branches on that type. Headers print the date, dropping the year part
 * when it matches the current year. Entries size the cover from the screen width and load it with
 * Glide next to the tag and title. Both attach hooks hand this adapter to FullSpanUtil with the
 * same literal 1.
 */
package com.garrilix.hualu.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.MultiCartoonModel;
import com.garrilix.hualu.stickylist.FullSpanUtil;

import java.util.Calendar;
import java.util.List;

public class CartoonHistoryAdapter extends BaseMultiItemQuickAdapter<MultiCartoonModel, BaseViewHolder> {

    public CartoonHistoryAdapter(List<MultiCartoonModel> data) {
        super(data);
        // 1: date header, 2: history item
        addItemType(MultiCartoonModel.HEAD_TYPE, R.layout.item_cartoon_sticky_head);
        addItemType(MultiCartoonModel.CONTENT_TYPE, R.layout.item_cartoon_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiCartoonModel model) {
        if (holder.getItemViewType() == MultiCartoonModel.HEAD_TYPE) {
            // The text before the first 年 is compared with the current calendar year. On a match,
            // only the piece after that 年 is shown; otherwise the full date string is shown.
            if (!model.date.split("年")[0].equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))) {
                holder.setText(R.id.date, model.date);
            } else {
                holder.setText(R.id.date, model.date.split("年")[1]);
            }
        } else {
            ImageView imageView = holder.getView(R.id.imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The height is 4/9 of the screen width minus 60dp. For example, a 1080px screen at
            // density 3 gives (1080 - 180) * 4 / 9 = 400px.
            layoutParams.height = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 60)) * 4 / 9;
            imageView.setLayoutParams(layoutParams);

            // Placeholder and error use the same flat color, so a failed load looks the same as
            // one still in progress.
            Glide.with(getContext()).load(model.cartoonHistoryModel.img).dontAnimate().apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(imageView);
            holder.setText(R.id.tag, model.cartoonHistoryModel.tag);
            holder.setText(R.id.name, model.cartoonHistoryModel.title);
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The literal 1 passed here and in onViewAttachedToWindow should be changed together so
        // both hooks act on the same type.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }

}
