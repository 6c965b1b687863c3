/*
 * Binds one period cell of a day's schedule from a ClassData record. A record whose
 * classFormDetailId is 0 counts as an empty slot: only the placeholder shows, and the time, name
 * and room are blanked. Any other record shows its start-end time, class name and room. Every cell
 * gets a "第N节" heading from nodeNum, plus a background and name colour chosen by the parity of
 * dayOfWeek.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ClassFormDetailModel;

import java.util.List;

/**
 * 一维排列课表
 * */
public class ClassAdapter3 extends BaseQuickAdapter<ClassFormDetailModel.ClassData, BaseViewHolder> {

    public ClassAdapter3( List<ClassFormDetailModel.ClassData> dataList) {
        super(R.layout.item_has_class3, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassFormDetailModel.ClassData item) {



        // Texts are cleared as well as hidden because holders are reused and would otherwise keep
        // the previous record's values.
        if (item.classFormDetailId == 0 ) {
            holder.setGone(R.id.empty,false);
            holder.setGone(R.id.time,true);
            holder.setGone(R.id.className,true);
            holder.setGone(R.id.address,true);
            holder.setText(R.id.time,"");
            holder.setText(R.id.className,"");
            holder.setText(R.id.address,"");
        }else{
            holder.setGone(R.id.empty,true);

            holder.setGone(R.id.time,false);
            holder.setGone(R.id.className,false);
            holder.setGone(R.id.address,false);


            holder.setText(R.id.time,item.startTime+"-"+item.endTime);
            holder.setText(R.id.className,item.className);
            holder.setText(R.id.address,item.classRoom);
        }
        holder.setText(R.id.title,"第"+item.nodeNum+"节");

        // Odd days take the first palette: dayOfWeek 1 gives 0 and 3 gives 2, while 2 gives 1 and
        // takes the second palette.
        if((item.dayOfWeek-1)%2==0){
            holder.itemView.setBackgroundColor(Color.parseColor("#36494B"));
            holder.setTextColor(R.id.className,Color.parseColor("#B6E5AB"));
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#1F344B"));
            holder.setTextColor(R.id.className,Color.parseColor("#95C1E6"));


        }
    }
}
