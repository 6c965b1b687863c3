/*
 * Shows a row of function entries, each a label from the data list with an icon chosen by its
 * position. Item widths are set so that four items span the screen width less 55dp.
 */
package com.garrilix.hualu.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;

import java.util.List;

public class ClassFormFunctionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Icons are matched to items by adapter position, so the labels must come in this same order.
     * Six icons are defined.
     */
    private Integer[] integers = {
            R.mipmap.kcb_icon_saomadaoru,
            R.mipmap.kcb_icon_shijianliebiao,
            R.mipmap.kcb_icon_xiugaibiaomingcheng,
            R.mipmap.kcb_icon_baocun,
            R.mipmap.kcb_icon_qingkong,
            R.mipmap.kcb_icon_fenxiang
    };

    public ClassFormFunctionAdapter(List<String> data) {
        super(R.layout.item_class_form_function, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.name, s);
        baseViewHolder.setBackgroundResource(R.id.imageView, integers[baseViewHolder.getBindingAdapterPosition()]);

        // Example: on a 1080px screen where 55dp is 165px (density 3), the width is (1080 − 165) /
        // 4 = 228px per item after integer division.
        int screenWidth = ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(), 55);
        int itemWidth = screenWidth / 4;

        ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
        params.width = itemWidth;
        // The first item gets an 8dp left margin, the last an 8dp right margin, and the others
        // none. Both margins are set in every branch because a reused holder keeps its old values;
        // a one-item list takes only the first branch.
        if (baseViewHolder.getBindingAdapterPosition() == 0) {
            params.leftMargin = BGAQRCodeUtil.dp2px(getContext(), 8);
            params.rightMargin = 0;
        } else if (baseViewHolder.getBindingAdapterPosition() == getData().size() - 1) {
            params.rightMargin = BGAQRCodeUtil.dp2px(getContext(), 8);
            params.leftMargin = 0;
        } else {
            params.rightMargin = 0;
            params.leftMargin = 0;
        }
        baseViewHolder.itemView.setLayoutParams(params);
    }
}
