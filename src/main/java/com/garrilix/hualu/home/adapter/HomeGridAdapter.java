/*
 * Binds grid entries: each one shows the model's text with the model's drawable above it.
 */
package com.garrilix.hualu.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.HomeGridModel;

import java.util.List;

public class HomeGridAdapter extends BaseQuickAdapter<HomeGridModel, BaseViewHolder> {

    public HomeGridAdapter(List<HomeGridModel> data) {
        super(R.layout.item_home_grid,data);
    }

    private String[] strings = {"课程表","记事本","云课程","教闻","看漫画","元气商城","任务中心","活动中心"};

    @Override
    protected void convert(BaseViewHolder helper, HomeGridModel item) {

        TextView textView = helper.getView(R.id.text);
        textView.setText(item.strings);

        // The drawable is placed at its intrinsic size on top, and the null arguments clear any
        // drawables on the other three sides.
        textView.setCompoundDrawablesWithIntrinsicBounds(null,item.drawable,null,null);
    }
}
