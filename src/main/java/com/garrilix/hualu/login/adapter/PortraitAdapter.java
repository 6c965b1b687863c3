/*
 * Binds PortraitModel entries to portrait upload slots in a list. An entry with a null path is an
 * empty slot: it shows only its own background resource and hides the delete control and head
 * image. An entry with a path loads that image with Glide, shows the delete control and switches
 * to the uploaded background. getItemCount caps the visible slots at six, so extra entries stay in
 * the data but are never bound.
 */
package com.garrilix.hualu.login.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.login.model.PortraitModel;

import java.util.List;

/**
 * 上传头像
 */

public class PortraitAdapter extends BaseQuickAdapter<PortraitModel, BaseViewHolder> {


    public PortraitAdapter(List<PortraitModel> data) {
        super(R.layout.layout_portrait, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PortraitModel item) {
        // A null path is the only test for an empty slot, so imgRes matters only here.
        if(item.path==null){
            helper.setGone(R.id.delete,true);
            helper.setGone(R.id.headImg,true);
            helper.setBackgroundResource(R.id.imageView,item.imgRes);


        }else {
            helper.setGone(R.id.delete,false);
            helper.setGone(R.id.headImg,false);
            Glide.with(getContext())
                    .load(item.path)
                    .dontAnimate()
                    .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE))
                    .into((ImageView)helper.getView(R.id.headImg));

            helper.setBackgroundResource(R.id.imageView,R.mipmap.zhuceliucheng_zhuangshi_shangchuantupian_yishangchuan);
        }

    }

    @Override
    public int getItemCount() {
        // With seven entries this returns 6 and the seventh is never drawn; six or fewer use the
        // base count.
        if(getData().size()>6){
            return 6;
        }
        return super.getItemCount();
    }
}
