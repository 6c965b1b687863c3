/*
 * Produces the thumbnail strip inside each CollectionCompilationAdapter row, showing at most three
 * ImgInfo tiles. Tiles overlap via falling elevation and a -10 dp left margin on every tile after
 * the first. A tile without a URL shows a square text tile over the dark-variant background. A
 * tile with a URL loads the image at a width from the screen and a height from its aspect ratio,
 * at most 74 dp. A play badge shows for URLs ending with the video-snapshot suffix.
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

public class CollectionCompilationListImgAdapter extends BaseQuickAdapter<MyCollectionModel.ImgInfo, BaseViewHolder> {

    public CollectionCompilationListImgAdapter(List<MyCollectionModel.ImgInfo> articlesListDTOList) {
        super(R.layout.item_collection_compilation_img, articlesListDTOList);
    }

    @Override
    public int getItemCount() {
        // Limits the strip to three tiles; longer lists show their first three, and shorter or
        // empty lists use the base count.
        if (getData().size() > 3) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionModel.ImgInfo item) {
        // Elevation falls with position, for example 3, 2, 1 for three tiles, so an earlier tile
        // draws over the one tucked beneath it.
        holder.itemView.setElevation(getItemCount() - holder.getBindingAdapterPosition());

        ViewGroup.LayoutParams itemLayoutParams = holder.itemView.getLayoutParams();
        // The margin is reset on each bind because holders move between positions. Only the first
        // tile has no overlap.
        if (holder.getBindingAdapterPosition() == 0) {
            ((RecyclerView.LayoutParams) itemLayoutParams).leftMargin = 0;
        } else {
            ((RecyclerView.LayoutParams) itemLayoutParams).leftMargin = BGAQRCodeUtil.dp2px(getContext(), -10);

        }

        holder.itemView.setLayoutParams((RecyclerView.LayoutParams) itemLayoutParams);

        ImageView image = holder.getView(R.id.imageView);
        ViewGroup.LayoutParams imageLayoutParams = image.getLayoutParams();

        int width = ScreenUtils.getScreenWidth(getContext());
        // Truncating integer steps: on a 1080 px screen at density 3, 25 dp is 75 px, so (1080-75)
        // = 1005, halved to 502, divided by 3 gives 167 px.
        int imgWidth = (width - BGAQRCodeUtil.dp2px(getContext(), 25));

        imgWidth = imgWidth/2;

        imgWidth = imgWidth / 3;

        imageLayoutParams.width = imgWidth;

        // An empty or null URL makes a square text tile. Clearing Glide and nulling the drawable
        // stops a recycled holder from showing an old picture behind the text.
        if (item.url == null || item.url.isEmpty()) {
            imageLayoutParams.height = imgWidth;
            Glide.with(getContext()).clear(image);
            image.setImageDrawable(null);
            holder.setBackgroundResource(R.id.imageView, R.mipmap.gerenzhuye_shoucang_chunwenzi_hei_xiao);
            holder.setText(R.id.content, item.content);
        } else {
            // Either dimension being 0 would break the ratio, so it falls back to 74 dp. For
            // example, at 167 px wide, a 400x300 image gives 167*300/400 = 125 px, below the 222
            // px cap at density 3.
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
            // Empties the text a recycled text tile may have left.
            holder.setText(R.id.content, "");
            Glide.with(getContext()).load(item.url)
                    .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                    .into(image);
        }

        image.setLayoutParams(imageLayoutParams);

        // Rebuilds the content view's start constraint against the parent (0 is the parent id): 2
        // dp for the first tile, 12 dp for later ones to make up for their -10 dp shift. Requires
        // a ConstraintLayout item root.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) holder.itemView);
        if (holder.getBindingAdapterPosition() == 0) {
            constraintSet.connect(holder.getView(R.id.content).getId(), ConstraintSet.START, 0, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 2));
        } else {
            constraintSet.connect(holder.getView(R.id.content).getId(), ConstraintSet.START, 0, ConstraintSet.START, BGAQRCodeUtil.dp2px(getContext(), 12));
        }
        constraintSet.applyTo((ConstraintLayout) holder.itemView);

        if (item.url!=null&&!item.url.isEmpty()){
            // Only a URL ending with this exact processing suffix shows the badge; query strings
            // in any other order do not match.
            if (item.url.endsWith("x-oss-process=video/snapshot,t_0,m_fast,ar_auto")) {
                holder.setGone(R.id.playerButton,false);
            }else {
                holder.setGone(R.id.playerButton,true);
            }
            holder.setBackgroundResource(R.id.playerButton,R.mipmap.shouye_biaoshi_shipin_xiao);
        }else {
            // Text tiles keep the badge hidden.
            holder.setGone(R.id.playerButton,true);
        }
    }
}
