/*
 * Binds plain strings into report_item rows and marks one row as chosen by setting its ImageView's
 * selected state, which the row's drawables can use to show the pick.
 */
package com.garrilix.hualu.circles.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReportAdapter(List<String> data){
        super(R.layout.report_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        ImageView imageView = helper.getView(R.id.imageView);
        // Only the row whose bound position equals pos is selected; pos starts at 0, so the first
        // row shows as chosen until setSelect is called.
        if(helper.getBindingAdapterPosition() == pos){
            imageView.setSelected(true);
        }else{
            imageView.setSelected(false);

        }
    }
    private int pos;
    /**
     * Only stores the index; rows show it the next time they are bound, for example after
     * notifyDataSetChanged.
     */
    public void setSelect(int i){
        pos = i;
    }
}
