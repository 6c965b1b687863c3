/*
 * Binds a strip of news thumbnails. Each one is a third of the screen width minus 64dp wide, with
 * a 13:8 width-to-height ratio. getItemCount caps the strip at three entries.
 */
package com.garrilix.hualu.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;

import java.util.List;

public class NewsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewsImageAdapter(List<String> data) {
        super(R.layout.item_news_image,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imageView);
        // For example, a 1080px screen at density 3 gives (1080 - 192) / 3 = 296px wide, and
        // 296*8/13 = 182px tall.
        int width = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 64f))/3;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width* 8/13;
        imageView.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(item).dontAnimate().apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(imageView);
    }

    @Override
    public int getItemCount() {
        // Lists longer than three show only their first three images. Shorter lists fall back to
        // the base count.
        if (getData().size() > 3) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }
}
