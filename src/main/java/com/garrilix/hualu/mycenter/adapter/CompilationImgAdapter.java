/*
 * Lays out up to six compilation preview tiles in one overlapping row: each tile after the first
 * slides 10dp under its predecessor and gets a lower elevation, and the first tile is 30% wider
 * with a taller height cap. convert sizes the text and image views from the screen width and the
 * item's pixel size. It then picks an image, plain-colour or text-only look, re-anchors the text
 * and play badge with a ConstraintSet, and starts the Glide load last for tiles that have a URL.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.MyCompilationModel;

import java.util.List;

public class CompilationImgAdapter extends BaseQuickAdapter<MyCompilationModel.ImgInfo, BaseViewHolder> {
    public CompilationImgAdapter(@Nullable List<MyCompilationModel.ImgInfo> data) {
        super(R.layout.item_compilation_img, data);
    }

    /**
     * Caps the tiles at six however long the list is. With six or fewer items it falls back to the
     * base count.
     */
    @Override
    public int getItemCount() {
        if (getData().size() > 6){
            return  6;
        }
        return super.getItemCount();
    }

    /**
     * Elevation is this capped count minus the position, so four tiles get 4, 3, 2, 1 and each
     * earlier tile draws above the one sliding under it. Both outer branches write sizes and
     * visibility, so a recycled holder keeps nothing from its last item.
     */
    @Override
    protected void convert(BaseViewHolder holder, MyCompilationModel.ImgInfo item) {
        //设置层级
        holder.itemView.setElevation(getItemCount()-holder.getBindingAdapterPosition());
        // A tile with a URL and text hides the text and shows the play badge only when the URL
        // ends with the snapshot suffix that CompilationSelectDynamicAdapter appends to video
        // links. Every other tile shows its text and hides the badge.
        if (item.url != null && !item.url.isEmpty() && item.content != null) {
            holder.setText(R.id.content, item.content);
            holder.setGone(R.id.content, true);
            if (item.url.endsWith("x-oss-process=video/snapshot,t_0,m_fast,ar_auto")){
                holder.setGone(R.id.playerButton, false);
            }else{
                holder.setGone(R.id.playerButton, true);
            }
        } else {
            holder.setGone(R.id.content, false);
            holder.setText(R.id.content, item.content);
            holder.setGone(R.id.playerButton, true);
        }
        // The first tile keeps a zero start margin; later ones get -10dp so they overlap their
        // predecessor.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (holder.getBindingAdapterPosition() == 0){
            params.leftMargin = 0;
        }else{
            params.leftMargin = BGAQRCodeUtil.dp2px(getContext(),-10);
        }
        holder.itemView.setLayoutParams(params);
        TextView tvContent = (TextView) holder.getView(R.id.content);
        ViewGroup.LayoutParams layoutParamsContent = tvContent.getLayoutParams();
        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        // Base width is 10/63 of the screen less 35dp. If 35dp is 105px on a 1080px screen,
        // (1080-105)*10/63 = 154px, and the first tile becomes 154*13/10 = 200px. Text views are
        // 20dp narrower than their tile.
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenWidth = screenWidth - BGAQRCodeUtil.dp2px(getContext(),35);
        int width = screenWidth * 10 / 63;
        if (holder.getBindingAdapterPosition() == 0){
            width = width * 13/10;
            layoutParamsContent.width = width - BGAQRCodeUtil.dp2px(getContext(),20);
            if (item.url != null && !item.url.isEmpty()) {
                int height = 0;
                // Height follows the image's aspect ratio at the tile width. A zero dimension
                // falls back to 95dp, which also avoids dividing by zero. For example, a 1000 wide
                // by 1500 high image at 200px gives 300px, which the cap trims to 95dp.
                if (item.width != 0 && item.height != 0) {
                    height = item.height * width / item.width;
                } else {
                    height = BGAQRCodeUtil.dp2px(getContext(),95);
                }
                if (height >= BGAQRCodeUtil.dp2px(getContext(),95)){
                    layoutParams.height = BGAQRCodeUtil.dp2px(getContext(),95);
                }else{
                    layoutParams.height = height;
                }
                layoutParams.width = width;
            } else if (item.content == null) {
                layoutParams.height = item.height;
                layoutParams.width = width;
                Glide.with(getContext()).clear(imageView);
                imageView.setImageDrawable(null);
                imageView.setBackgroundResource(R.color.color_434343);
            } else {
                layoutParams.height = width;
                layoutParams.width = width;
                Glide.with(getContext()).load(R.mipmap.heji_beijing_chunwenzi_da).into(imageView);
            }
        }else{
            layoutParamsContent.width = width - BGAQRCodeUtil.dp2px(getContext(),20);
            if (item.url != null && !item.url.isEmpty()) {
                int height = 0;
                // Later tiles use the same ratio rule, with a 74dp fallback and cap.
                if (item.width != 0 && item.height != 0) {
                    height = item.height * width / item.width;
                } else {
                    height = BGAQRCodeUtil.dp2px(getContext(),74);
                }
                layoutParams.width = width;
                if (height >= BGAQRCodeUtil.dp2px(getContext(),74)){
                    layoutParams.height = BGAQRCodeUtil.dp2px(getContext(),74);
                }else{
                    layoutParams.height = height;
                }
            } else if (item.content == null) {
                Glide.with(getContext()).clear(imageView);
                imageView.setImageDrawable(null);
                // Blank later tiles alternate shade by parity: odd positions get 727272 and even
                // ones get 434343.
                if (holder.getBindingAdapterPosition() %2 == 1){
                    imageView.setBackgroundResource(R.color.color_727272);
                }else if (holder.getBindingAdapterPosition() %2 == 0){
                    imageView.setBackgroundResource(R.color.color_434343);
                }
                layoutParams.height = item.height;
                layoutParams.width = width;
            } else {
                layoutParams.height = width;
                layoutParams.width = width;
                Glide.with(getContext()).load(R.mipmap.heji_beijing_chunwenzi_xiao).into(imageView);
            }
        }

        tvContent.setLayoutParams(layoutParamsContent);
        imageView.setLayoutParams(layoutParams);

        // Cloning the current layout means only the two start constraints change; id 0 ties them
        // to the parent. The first tile insets the text 10dp and the badge 0. Later tiles inset
        // them 15dp and 10dp.
        ConstraintSet set = new ConstraintSet();
        set.clone(((ConstraintLayout) holder.itemView));

        if (holder.getBindingAdapterPosition() == 0){
            set.connect(holder.getView(R.id.content).getId(), ConstraintSet.START, 0, ConstraintSet.START,  BGAQRCodeUtil.dp2px(getContext(),10));
            set.connect(holder.getView(R.id.playerButton).getId(), ConstraintSet.START, 0, ConstraintSet.START, 0);
        }else{
            set.connect(holder.getView(R.id.content).getId(), ConstraintSet.START, 0, ConstraintSet.START,  BGAQRCodeUtil.dp2px(getContext(),15));
            set.connect(holder.getView(R.id.playerButton).getId(), ConstraintSet.START, 0, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(),10));
        }

        set.applyTo(((ConstraintLayout) holder.itemView));

        // The URL load runs after the sizes are applied, with a light grey placeholder and error
        // colour.
        if (item.url != null && !item.url.isEmpty()) {
            Glide.with(getContext()).load(item.url)
                    .apply(new RequestOptions()
                            .placeholder(R.color.color_EEEEEE)
                            .error(R.color.color_EEEEEE))
                    .into(imageView);
        }
    }
}
