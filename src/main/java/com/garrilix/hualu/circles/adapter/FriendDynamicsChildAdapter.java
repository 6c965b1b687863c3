/*
 * Lays out the media of one feed post as either a single large image or a grid of square
 * thumbnails, choosing by the item view type registered in the constructor. Every bind reads the
 * display metrics from the Activity context and sizes the view before Glide loads the image with
 * centre crop and 8 px rounded corners. The grid path uses the width and height fields as scratch
 * values and reads the full data size. getItemCount caps the rows at six, and the last shown
 * thumbnail carries the total count.
 */
package com.garrilix.hualu.circles.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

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

public class FriendDynamicsChildAdapter extends BaseMultiItemQuickAdapter<FriendDynamicsChildModel, BaseViewHolder> {

    /**
     * Scratch values rewritten on every grid bind; width is the row width after margins and gaps,
     * height the side of each square thumbnail.
     */
    int height;
    int width;

    public FriendDynamicsChildAdapter(List<FriendDynamicsChildModel> data) {
        super(data);
        addItemType(FriendDynamicsChildModel.TYPE_ONE, R.layout.friend_dynamics_child_item_one);
        addItemType(FriendDynamicsChildModel.TYPE_MORE, R.layout.friend_dynamics_child_item_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDynamicsChildModel item) {
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; //获取屏幕的宽度
        int screenHeight = dm.heightPixels; //获取屏幕的高度
        switch (helper.getItemViewType()) {
            // View type 1 is the single large image; every other type falls to the grid branch.
            case 1:
                ImageView bigImg = helper.getView(R.id.bigImg);
                ViewGroup.LayoutParams layoutParams = bigImg.getLayoutParams();
                // Without both dimensions the image gets a fixed 190 by 280 dp box.
                if (item.getImgHeight() == 0 || item.getImgWidth() == 0) {
                    layoutParams.width = BGAQRCodeUtil.dp2px(getContext(), 190);
                    layoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 280);
                } else {

                    if (item.getImgHeight() < 2500) {

                        // Landscape fills the screen width less 20 dp on each side and scales the
                        // height by aspect, multiplying before dividing to keep integer precision.
                        // At 1080 px and density 3 the width is 960, so a 2000 by 1000 image gets
                        // a height of 480.
                        if (item.getImgWidth() > item.getImgHeight()) {
                            layoutParams.width = screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2;
                            layoutParams.height = (screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2) * item.getImgHeight() / item.getImgWidth();
                        } else if (item.getImgWidth() == item.getImgHeight()) {

                            // In that example, square images wider than 960 px shrink to a 960 by
                            // 960 box; smaller ones keep their pixel size.
                            if (item.getImgWidth() > screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2) {
                                layoutParams.width = screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2;
                                layoutParams.height = screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2;
                            } else {
                                layoutParams.width = item.getImgWidth();
                                layoutParams.height = item.getImgHeight();
                            }
                        } else {
                            // Portrait fixes the height at 280 dp and scales the width by aspect,
                            // so at density 3 a 600 by 900 image gets 560 wide by 840 high.
                            layoutParams.width = BGAQRCodeUtil.dp2px(getContext(), 280) * item.getImgWidth() / item.getImgHeight();
                            layoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 280);
                        }

                    } else {

                        // From a height of 2500 px on, only square images keep the aspect rules;
                        // any other shape gets the fixed 190 by 280 dp box.
                        if (item.getImgWidth() == item.getImgHeight()) {

                            if (item.getImgWidth() > screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2) {
                                layoutParams.width = screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2;
                                layoutParams.height = screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2;
                            } else {
                                layoutParams.width = item.getImgWidth();
                                layoutParams.height = item.getImgHeight();
                            }
                        } else {
                            layoutParams.width = BGAQRCodeUtil.dp2px(getContext(), 190);
                            layoutParams.height = BGAQRCodeUtil.dp2px(getContext(), 280);
                        }
                    }

                }
                bigImg.setLayoutParams(layoutParams);

                // setGone with false shows the play button, and the video URL gets the snapshot
                // query appended before loading.
                if (item.isNewsHasVideo()) {
                    helper.setGone(R.id.playerButton, false);
                    Glide.with(getContext())
                            .load(item.getString() + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto")
                            .apply(new RequestOptions()
                                    .error(R.color.color_EEEEEE)
                                    .placeholder(R.color.color_EEEEEE)
                                    .transform(new CenterCrop(), new RoundedCorners(8)))
                            .into(bigImg);
                } else {
                    // Non-video items hide the play button again, which matters when a recycled
                    // holder last showed a video.
                    helper.setGone(R.id.playerButton, true);
                    Glide.with(getContext())
                            .load(item.getString())
                            .apply(new RequestOptions()
                                    .transform(new CenterCrop(), new RoundedCorners(8))
                                    .placeholder(R.color.color_EEEEEE)
                                    .error(R.color.color_EEEEEE)
                            )
                            .into(bigImg);
                }

                break;
            default:
                ImageView smallImg = helper.getView(R.id.smallImg);

                // Two or four images leave one 4 dp gap in the row and any other count leaves two;
                // at 1080 px and density 3 that gives 948 or 936 px.
                if (getData().size() == 2 || getData().size() == 4) {
                    width = screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2 - BGAQRCodeUtil.dp2px(getContext(), 4) * 1;
                } else {
                    width = screenWidth - BGAQRCodeUtil.dp2px(getContext(), 20) * 2 - BGAQRCodeUtil.dp2px(getContext(), 4) * 2;
                }

                // Two images split the row in halves and other counts in thirds: 3 images give 936
                // / 3 = 312 px squares and 4 images give 948 / 3 = 316.
                if (getData().size() == 2) {
                    height = width / 2;
                } else {
                    height = width / 3;
                }

                ViewGroup.LayoutParams layoutParams1 = smallImg.getLayoutParams();
                layoutParams1.width = height;
                layoutParams1.height = height;
                smallImg.setLayoutParams(layoutParams1);

                Glide.with(getContext())
                        .load(item.getString())
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(8))
                                .placeholder(R.color.color_EEEEEE)
                                .error(R.color.color_EEEEEE)
                        )
                        .into(smallImg);

                // Only the last shown cell gets the count label, and only with more than six
                // images, e.g. "共9张" for nine. All other cells clear and hide it because holders
                // are recycled.
                if (helper.getBindingAdapterPosition() == getItemCount() - 1) {
                    if (getData().size() > 6) {
                        helper.setGone(R.id.imgNum, false);
                        helper.setText(R.id.imgNum, "共" + getData().size() + "张");
                    } else {
                        helper.setGone(R.id.imgNum, true);
                        helper.setText(R.id.imgNum, "");
                    }
                } else {
                    helper.setGone(R.id.imgNum, true);
                    helper.setText(R.id.imgNum, "");
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Caps the grid at six cells, while getData still holds every image so the count label can
        // report the full total.
        if (getData().size() > 6) {
            return 6;
        }
        return super.getItemCount();
    }
}
