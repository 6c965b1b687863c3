/*
 * Shows up to three overlapping preview tiles from a list of ImgInfo. Each tile gets an elevation
 * that falls with position and, after the first, a negative left margin, so later tiles tuck under
 * earlier ones. Tile width comes from the screen width. An item without a URL becomes a square
 * text tile showing its content. Any other item becomes a Glide image whose height follows its
 * aspect ratio, capped at 74 dp. A play badge appears only when the URL ends with the
 * video-snapshot processing suffix.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.garrilix.hualu.mycenter.model.MyCollectionModel;

import java.util.List;

public class CollectionCompilationImgAdapter extends BaseQuickAdapter<MyCollectionModel.ImgInfo, BaseViewHolder> {

    public CollectionCompilationImgAdapter(List<MyCollectionModel.ImgInfo> articlesListDTOList) {
        super(R.layout.item_collection_compilation_img, articlesListDTOList);
    }

    @Override
    public int getItemCount() {
        // Caps the displayed count at three however long the data is; a list of 5 shows only its
        // first 3. Shorter lists, including empty ones, fall through to the base count.
        if (getData().size() > 3) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionModel.ImgInfo item) {

        // Earlier tiles sit higher: with three tiles the elevations are 3, 2 and 1, so each tile
        // draws above the next one, which overlaps it.
        holder.itemView.setElevation(getItemCount() - holder.getBindingAdapterPosition());

        ViewGroup.LayoutParams itemLayoutParams = holder.itemView.getLayoutParams();
        // Both branches assign the margin because holders are recycled between positions. The
        // first tile sits flush, and every later tile is pulled 10 dp left over its neighbour. The
        // cast assumes the item's parent is a RecyclerView.
        if (holder.getBindingAdapterPosition() == 0) {
            ((RecyclerView.LayoutParams) itemLayoutParams).leftMargin = 0;
        } else {
            ((RecyclerView.LayoutParams) itemLayoutParams).leftMargin = BGAQRCodeUtil.dp2px(getContext(), -10);

        }

        holder.itemView.setLayoutParams((RecyclerView.LayoutParams) itemLayoutParams);

        ImageView image = holder.getView(R.id.imageView);
        ViewGroup.LayoutParams imageLayoutParams = image.getLayoutParams();

        int width = ScreenUtils.getScreenWidth(getContext());
        // Integer division truncates at each step. On a 1080 px screen at density 3, 54 dp is 162
        // px and 20 dp is 60 px: (1080-162)/2 = 459, plus 60 is 519, divided by 3 is 173 px wide.
        int imgWidth = (width - BGAQRCodeUtil.dp2px(getContext(), 54)) / 2;

        imgWidth = imgWidth + BGAQRCodeUtil.dp2px(getContext(), 20);

        imgWidth = imgWidth / 3;

        imageLayoutParams.width = imgWidth;

        // For a text tile, the Glide request is cleared and the drawable nulled so a recycled
        // holder does not keep an earlier picture. The background mipmap and the item's content
        // text take its place.
        if (item.url == null || item.url.isEmpty()) {
            imageLayoutParams.height = imgWidth;
            Glide.with(getContext()).clear(image);
            image.setImageDrawable(null);
            holder.setBackgroundResource(R.id.imageView, R.mipmap.gerenzhuye_shoucang_chunwenzi_bai_xiao);
            holder.setText(R.id.content, item.content);
        } else {
            // A zero width or height would divide by zero, so those items get a fixed 74 dp.
            // Otherwise the height scales with the picture: at 173 px wide, a 600x800 image gives
            // 173*800/600 = 230 px, cut to 222 px (74 dp at density 3).
            if (item.height == 0 || item.width == 0) {
                imageLayoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 74);
            } else {
                imageLayoutParams.height = imgWidth * item.height / item.width;
                if (imageLayoutParams.height > BGAQRCodeUtil.dp2px(getContext(), 74)) {
                    imageLayoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 74);
                } else {
                    imageLayoutParams.height = imgWidth * item.height / item.width;
                }
            }
            // Clears text left behind when this holder last showed a text tile.
            holder.setText(R.id.content, "");
            Glide.with(getContext()).load(item.url)
                    .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                    .into(image);
        }

        image.setLayoutParams(imageLayoutParams);

        // Copies the item's current constraints and reattaches the content view's start to the
        // parent (0 is ConstraintSet.PARENT_ID). The margin is 2 dp on the first tile and 12 dp on
        // others, which are shifted 10 dp left. The item root must be a ConstraintLayout or the
        // cast throws.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) holder.itemView);
        if (holder.getBindingAdapterPosition() == 0) {
            constraintSet.connect(holder.getView(R.id.content).getId(), ConstraintSet.START, 0, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 2));
        } else {
            constraintSet.connect(holder.getView(R.id.content).getId(), ConstraintSet.START, 0, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 12));
        }
        constraintSet.applyTo((ConstraintLayout) holder.itemView);

        if (item.url!=null&&!item.url.isEmpty()){
            // setGone(id, false) shows the badge, so only URLs ending in the video snapshot suffix
            // get it; the background is set to the video mark in both cases.
            if (item.url.endsWith("x-oss-process=video/snapshot,t_0,m_fast,ar_auto")) {
                holder.setGone(R.id.playerButton,false);
            }else {
                holder.setGone(R.id.playerButton,true);
            }
            holder.setBackgroundResource(R.id.playerButton,R.mipmap.shouye_biaoshi_shipin_xiao);
        }else {
            // Text tiles never show the badge.
            holder.setGone(R.id.playerButton,true);
        }
    }
}
