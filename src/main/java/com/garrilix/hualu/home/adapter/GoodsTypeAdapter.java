/*
 * Binds category tabs. Each tab shows its className and takes its colours from the model's
 * isSelect flag. The adapter only reads that flag, so changing the selection means updating the
 * models and refreshing the affected rows.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.GoodsTypeModel;

import java.util.List;

public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsTypeModel, BaseViewHolder> {

    public GoodsTypeAdapter(List<GoodsTypeModel> data) {
        super(R.layout.item_goods_type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeModel item) {
        helper.setText(R.id.type,item.className);
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the previous tab's selected look. The colours are ARGB strings with a translucent alpha
        // byte.
        if (item.isSelect){
            helper.setBackgroundColor(R.id.type, Color.parseColor("#33CDAB8A"));
            helper.setTextColor(R.id.type,Color.parseColor("#CDAB8A"));
        }else {
            helper.setBackgroundColor(R.id.type, Color.parseColor("#14FFFFFF"));
            helper.setTextColor(R.id.type,Color.parseColor("#B8B8B8"));
        }
    }
}
