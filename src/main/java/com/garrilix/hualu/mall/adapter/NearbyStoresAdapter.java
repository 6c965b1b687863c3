/*
 * Shows school store entries as rows with the school name, a formatted distance and a selected or
 * unselected icon. Which row counts as selected comes from comparing each entry's id with a
 * schoolId set from outside. Callers must set the id and then rebind the list before the icon
 * changes.
 */
package com.garrilix.hualu.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolStoresModel;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

/**
 * @Description 附近门店展示adapter
 */

public class NearbyStoresAdapter extends BaseQuickAdapter<SchoolStoresModel, BaseViewHolder> {
    /**
     * Starts at 0, so before setSchoolId is called only an entry whose id is 0 shows the selected
     * icon.
     */
    private int schoolId = 0;

    public NearbyStoresAdapter(List<SchoolStoresModel> data) {
        super(R.layout.item_nearby_stores, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolStoresModel str) {
        if (schoolId == str.id) {
            holder.setBackgroundResource(R.id.imageView, R.mipmap.chaoshi_xuanxuexiao_icon_xuanzhong);
        } else {
            holder.setBackgroundResource(R.id.imageView, R.mipmap.chaoshi_xuanxuexiao_icon_weixuanzhong);
        }

        holder.setText(R.id.school, str.schoolName);
        // The distance value goes through MathUtils.distanceTransition with 2 as its second
        // argument before display.
        holder.setText(R.id.distance, MathUtils.distanceTransition(str.distance, 2));
    }

    /**
     * Only stores the id; rows already on screen keep their old icon until the adapter rebinds
     * them, for example after notifyDataSetChanged.
     */
    public void setSchoolId(int schoolId){
        this.schoolId = schoolId;
    }

}
