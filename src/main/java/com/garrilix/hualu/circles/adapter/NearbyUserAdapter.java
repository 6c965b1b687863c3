/*
 * Binds nearby posts to rows that show the author's avatar, name, sex badge, school line and
 * distance, plus a horizontal strip of the post's images. Each convert call builds a fresh
 * horizontal LinearLayoutManager and a NearbyDynamicImgAdapter over item.imgArray for the row's
 * inner RecyclerView. Tapping any image in that strip opens UserHomeActivity for the post's id.
 */
package com.garrilix.hualu.circles.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.NearbyDynamicModel;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

public class NearbyUserAdapter extends BaseQuickAdapter<NearbyDynamicModel, BaseViewHolder> {

    public NearbyUserAdapter(List<NearbyDynamicModel> data) {
        super(R.layout.item_nearby_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyDynamicModel item) {

        Glide.with(getContext()).load(item.headImg).dontAnimate().apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv)).into((ImageView) helper.getView(R.id.headImg));
        helper.setText(R.id.name, item.userName);
        if (item.sex) {
            helper.setBackgroundResource(R.id.sex, R.mipmap.faxian_shipin_icon_nan);
        } else {
            helper.setBackgroundResource(R.id.sex, R.mipmap.faxian_shipin_icon_nv);
        }
        // The school line has three cases. sameSchool shows the fixed prefix joined to
        // departmentName. Otherwise a non-null, non-empty schoolName is shown as is, and a null or
        // empty schoolName falls back to the fixed placeholder text.
        if (item.sameSchool) {
            helper.setText(R.id.schoolName, "校友·" + item.departmentName);
        } else {
            if (item.schoolName != null && !item.schoolName.isEmpty()) {
                helper.setText(R.id.schoolName, item.schoolName);
            } else {
                helper.setText(R.id.schoolName, "未认证");
            }


        }
        // This is the same cap as in the other nearby adapters. 150000 divides to 150.0 and shows
        // 99+km, while 42000 divides to 42.0 and is formatted by MathUtils.distanceTransition.
        if (item.distance / 1000.0 > 99.0) {
            helper.setText(R.id.distance, "99+km");
        } else {
            helper.setText(R.id.distance, MathUtils.distanceTransition(item.distance, 2));
        }

        // A new layout manager and inner adapter are set on every bind. Row views are recycled,
        // and without this a reused row would keep the previous post's image strip.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        NearbyDynamicImgAdapter adapter = new NearbyDynamicImgAdapter(item.imgArray);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The listener ignores which image was tapped. Every position sends the same id extra,
        // taken from the item captured in this bind.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {

                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                intent.putExtra("id", item.id);
                getContext().startActivity(intent);
            }
        });
    }
}
