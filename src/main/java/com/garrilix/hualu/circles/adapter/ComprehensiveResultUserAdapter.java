/*
 * Lists at most five matching users, each with an avatar loaded via Glide and a name. Cells are
 * spaced by a left margin computed from the screen width.
 */
package com.garrilix.hualu.circles.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.SearchResultPortionUserModel;
import com.garrilix.hualu.util.BGAQRCodeUtil;

import java.util.List;

public class ComprehensiveResultUserAdapter extends BaseQuickAdapter<SearchResultPortionUserModel.UserModel, BaseViewHolder> {
    public ComprehensiveResultUserAdapter(List<SearchResultPortionUserModel.UserModel> data) {
        super(R.layout.item_comprehensive_result_user, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultPortionUserModel.UserModel item) {
        // The space left after 320dp is split into four gaps, one before each cell after the
        // first. If dp2px(320) yields 960px on a 1080px screen, each gap is 30px.
        int margin = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 320))/4;
        ViewGroup.LayoutParams layoutParams1 = holder.itemView.getLayoutParams();
        // The cast assumes the item view carries RecyclerView layout params, as views laid out by
        // a RecyclerView do.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutParams1;
        if (holder.getBindingAdapterPosition() == 0){
            layoutParams.leftMargin = 0;
        }else {
            layoutParams.leftMargin = margin;
        }
        holder.itemView.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv)).into((ImageView) holder.getView(R.id.headImg));
        holder.setText(R.id.name, item.userName);
    }

    @Override
    public int getItemCount() {

        // Caps the cells at five, matching the four gaps above. With five or fewer items the base
        // count is used.
        if (getData().size() > 5){
            return 5;
        }else {
            return super.getItemCount();
        }
    }
}
