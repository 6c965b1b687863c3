/*
 * Binds the media thumbnails of a post, choosing a layout from each item's type. TYPE_ONE gets a
 * single large image, and TYPE_MORE gets a fixed-size square in a three-column grid. For either
 * type, a video item loads a snapshot of its URL and shows a play badge, while an image item loads
 * the URL directly and hides the badge. Both branches crop to fill and round the corners before
 * display.
 */
package com.garrilix.hualu.circles.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsChildModel;

import java.util.List;

public class AttentionUserChildAdapter extends BaseMultiItemQuickAdapter<FriendDynamicsChildModel, BaseViewHolder> {


    /**
     * Side of a square grid thumbnail, in pixels. Every TYPE_MORE bind rewrites it from the
     * current screen width, so it holds the last computed value.
     */
    int width;
    public AttentionUserChildAdapter( List<FriendDynamicsChildModel> data) {
        super(data);
        addItemType(FriendDynamicsChildModel.TYPE_ONE,R.layout.friend_dynamics_child_item_one);
        // Every type other than TYPE_ONE is bound as TYPE_MORE by convert, so items should report
        // one of these two constants.
        addItemType(FriendDynamicsChildModel.TYPE_MORE,R.layout.attention_user_child_item_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FriendDynamicsChildModel item) {

        if (helper.getItemViewType() == FriendDynamicsChildModel.TYPE_ONE){
            ImageView mImageView = helper.getView(R.id.bigImg);
            if (item.isNewsHasVideo()){
                // setGone with false shows the play badge, and the image branch passes true to
                // hide it. Both cases must set it because a recycled holder keeps the previous
                // item's badge state.
                helper.setGone(R.id.playerButton,false);
                // first video frame as cover
                Glide.with(getContext())
                        .load(item.getString() + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                        .apply(new RequestOptions()
                                .error(R.color.color_EEEEEE)
                                .placeholder(R.color.color_EEEEEE)
                                .transform(new CenterCrop(),
                                        new RoundedCorners(8)))
                        .into(mImageView);
            }else{
                helper.setGone(R.id.playerButton,true);
                // RoundedCorners(8) takes a radius in raw pixels, not dp. CenterCrop runs first,
                // so the rounding applies to the cropped bitmap.
                Glide.with(getContext())
                        .load(item.getString())
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners(8))
                                .placeholder(R.color.color_EEEEEE)
                                .error(R.color.color_EEEEEE))

                        .into(mImageView);
            }

        }else{
            ImageView mImageView = helper.getView(R.id.smallImg);
            // The cast requires the adapter's context to be an Activity.
            WindowManager wm = ((Activity)getContext()).getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            // Thumbnail side = (screen width − 135dp − two 5dp gaps) / 3, truncated by integer
            // division. For example, on a 1080px screen at density 3 this gives (1080 − 405 − 30)
            // / 3 = 215px.
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // three square thumbnails per row
            width = (outMetrics.widthPixels - BGAQRCodeUtil.dp2px(getContext(),135)- BGAQRCodeUtil.dp2px(getContext(),5) * 2)/3;

            // Setting width and height to the same value keeps each grid cell square, whatever
            // sizes the layout file declares.
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            mImageView.setLayoutParams(layoutParams);
            if (item.isNewsHasVideo()){
                // In this layout the badge id is playerBtn, not playerButton as in the
                // single-image layout.
                helper.setGone(R.id.playerBtn,false);
                Glide.with(getContext())
                        .load(item.getString() + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                        .apply(new RequestOptions()
                                .error(R.color.color_EEEEEE)
                                .placeholder(R.color.color_EEEEEE)
                                .transform(new CenterCrop(),
                                        new RoundedCorners(8)))
                        .into(mImageView);
            }else{
                helper.setGone(R.id.playerBtn,true);
                Glide.with(getContext())
                        .load(item.getString())
                        .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new RoundedCorners(8))
                                .placeholder(R.color.color_EEEEEE)
                                .error(R.color.color_EEEEEE))

                        .into(mImageView);
            }
        }
    }
}
