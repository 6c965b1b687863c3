/*
 * Binds one collected post to a grid cell. The first entry of its image list drives the cover
 * height, the cover image or a fallback background, and the caption. The author's name and avatar
 * come from the item itself. A badge over the cover marks posts with several images or a video
 * cover, and is hidden otherwise. Each view is set on every bind, so a recycled holder keeps
 * nothing from its previous item.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.MyCollectionModel;

import java.util.List;

public class HomeCollectionDynamicAdapter extends BaseQuickAdapter<MyCollectionModel.DynamicModel, BaseViewHolder> {
    public HomeCollectionDynamicAdapter(List<MyCollectionModel.DynamicModel> data) {
        super(R.layout.item_home_collection_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionModel.DynamicModel item) {
        // Cell width is a third of the screen after 48dp of spacing: at 1080px wide and density 3
        // that is (1080 - 144) / 3 = 312px.
        int width = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 48F)) / 3;
        ImageView imageView = helper.getView(R.id.imageView);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // imgJson must hold at least one entry, since get(0) is read here and below without a size
        // check.
        if (item.imgJson.get(0).url != null && !item.imgJson.get(0).url.isEmpty()) {
            if (item.imgJson.get(0).width != 0 && item.imgJson.get(0).height != 0) {
                // Keeps the image's aspect ratio at the cell width, multiplying before dividing to
                // limit integer truncation: a 600x800 image in a 312px cell gives 312 * 800 / 600
                // = 416px, which is then held to at most 143dp.
                params.height = width * item.imgJson.get(0).height / item.imgJson.get(0).width;
                if (params.height > BGAQRCodeUtil.dp2px(getContext(), 143F)) {
                    params.height = BGAQRCodeUtil.dp2px(getContext(), 143F);
                }
            } else {
                // Without stored dimensions the cover falls back to the 143dp maximum.
                params.height = BGAQRCodeUtil.dp2px(getContext(), 143F);
            }
            Glide.with(getContext()).load(item.imgJson.get(0).url).apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(imageView);
        } else {
            params.height = width;
            // Cancels any load still pending for this recycled view, so a late image cannot
            // replace the fallback background.
            Glide.with(getContext()).clear(imageView);
            imageView.setBackgroundResource(R.mipmap.gerenzhuye_shoucang_chunwenzi_bai);
        }
        imageView.setLayoutParams(params);
        // A missing caption is written as empty text so a recycled cell does not show the previous
        // caption.
        if (item.imgJson.get(0).content != null) {
            helper.setText(R.id.content, item.imgJson.get(0).content);
        } else {
            helper.setText(R.id.content, "");
        }
        helper.setText(R.id.name, item.userName);
        Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
        // The multi-image badge takes priority. A single image gets the video badge only when its
        // URL ends with the snapshot suffix, and the badge is hidden in every other case.
        if (item.imgJson.size() > 1) {
            helper.setGone(R.id.playerButton, false);
            helper.setBackgroundResource(R.id.playerButton, R.mipmap.shouye_biaoshi_duotu_xiao);
        } else if (item.imgJson.get(0).url != null && !item.imgJson.get(0).url.isEmpty()) {
            if (item.imgJson.get(0).url.endsWith("x-oss-process=video/snapshot,t_0,m_fast,ar_auto")) {
                helper.setGone(R.id.playerButton, false);
                helper.setBackgroundResource(R.id.playerButton, R.mipmap.shouye_biaoshi_shipin_xiao);
            } else {
                helper.setGone(R.id.playerButton, true);
            }
        } else {
            helper.setGone(R.id.playerButton, true);
        }
    }
}
