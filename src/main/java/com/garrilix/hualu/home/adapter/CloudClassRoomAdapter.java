/*
 * Binds a two-type list made of date header rows and class rows. Header rows show the date text,
 * dropping the year when it is the current year. Content rows size an image to a fixed ratio of
 * the usable screen width, load it with Glide, and fill in the count and title. Both attach hooks
 * pass this adapter and the value 1 to FullSpanUtil.
 */
package com.garrilix.hualu.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.MultiCloudClassRoomModel;
import com.garrilix.hualu.stickylist.FullSpanUtil;

import java.util.Calendar;
import java.util.List;

public class CloudClassRoomAdapter extends BaseMultiItemQuickAdapter<MultiCloudClassRoomModel, BaseViewHolder> {

    public CloudClassRoomAdapter(List<MultiCloudClassRoomModel> data) {
        super(data);
        // Each item type is tied to its layout here, and convert picks its branch from
        // getItemViewType, so a model's type must be one of these two.
        addItemType(MultiCloudClassRoomModel.HEAD_TYPE,R.layout.item_cloud_class_sticky_head);
        addItemType(MultiCloudClassRoomModel.CONTENT_TYPE,R.layout.item_cloud_class_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiCloudClassRoomModel item) {
        if (helper.getItemViewType() == MultiCloudClassRoomModel.HEAD_TYPE){
            // Text before the first 年 is compared with the current year as a string. For a date of
            // the form "<year>年<rest>" in the current year, only <rest> is shown. For any other
            // year the full text is kept. Text with no 年 gives the whole string at index 0, so it
            // is shown unchanged unless it equals the year.
            if (!item.date.split("年")[0].equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))){
                helper.setText(R.id.date,item.date);
            }else {
                helper.setText(R.id.date,item.date.split("年")[1]);
            }

        }else {
            ImageView imageView = helper.getView(R.id.imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Usable width is the screen minus 32dp, and the height is 5/24 of that. For example,
            // a 1080px screen at density 3 gives 1080 - 96 = 984, and 984*5/24 = 205px.
            // Multiplying before dividing means the integer result is truncated only once.
            int width = ScreenUtils.getScreenWidth(getContext()) - BGAQRCodeUtil.dp2px(getContext(),32f);
            layoutParams.height = width* 5/24;
            imageView.setLayoutParams(layoutParams);
            //占位图操作
            Glide.with(getContext()).load(item.classHistoryModel.img).dontAnimate().apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(imageView);

            // The model's playcount value is what fills the view with id duration.
            helper.setText(R.id.duration,item.classHistoryModel.playcount);
            helper.setText(R.id.title,item.classHistoryModel.title);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids come straight from the base adapter; this override adds no behaviour.
        return super.getItemId(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span handling is set up once the adapter is attached to its RecyclerView.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The same span helper runs again for each holder as it reaches the window.
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }
}
