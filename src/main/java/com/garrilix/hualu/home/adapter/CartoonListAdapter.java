/*
 * Binds CartoonListModel.CartoonModel entries into item_cartoon_list. It sizes the cover image
 * from the screen width, loads ShowPicUrlB with Glide, and shows ShowLastPartName and Title as
 * text.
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
import com.garrilix.hualu.home.model.CartoonListModel;

import java.util.List;

public class CartoonListAdapter extends BaseQuickAdapter<CartoonListModel.CartoonModel, BaseViewHolder> {

    public CartoonListAdapter(List<CartoonListModel.CartoonModel> data) {
        super(R.layout.item_cartoon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CartoonListModel.CartoonModel model) {
        ImageView imageView = holder.getView(R.id.imageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // This uses the same ratio as CartoonHistoryAdapter (4/9 of the screen width minus 60dp),
        // so covers in both lists get equal heights on one device. For example, 1080px at density
        // 3 gives 400px.
        layoutParams.height = (ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 60)) * 4 / 9;
        imageView.setLayoutParams(layoutParams);

        // Error and placeholder share one color, so a missing picture leaves a flat block of the
        // computed height.
        Glide.with(getContext()).load(model.ShowPicUrlB).dontAnimate().apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE)).into(imageView);
        holder.setText(R.id.text, model.ShowLastPartName);
        holder.setText(R.id.name, model.Title);
    }
}
