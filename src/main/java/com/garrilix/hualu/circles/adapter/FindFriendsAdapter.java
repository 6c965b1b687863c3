/*
 * Loads each image URL into a tall ImageView whose height is recomputed from the screen height on
 * every bind.
 */
package com.garrilix.hualu.circles.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;

import java.util.List;

public class FindFriendsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FindFriendsAdapter(List<String> data) {
        super(R.layout.item_find_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.imageView);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Height in pixels is screen height minus navigation bar height minus 69 and 200, so a
        // 2340 px screen with a 126 px bar gives 2340 - 126 - 269 = 1945. The cast requires the
        // adapter context to be an Activity.
        lp.height = ScreenUtils.getScreenHeight(getContext()) - ImmersionBar.getNavigationBarHeight((Activity) getContext()) - 69 - 200;
        imageView.setLayoutParams(lp);

        Glide.with(getContext()).load(item)
                .dontAnimate()
                .into(imageView);
    }
}
