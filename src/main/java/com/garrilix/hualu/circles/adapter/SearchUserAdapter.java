/*
 * Renders user search results: avatar, name, school or department line, a follow-state button and
 * a three-column grid of the user's images. A full bind runs the two-argument convert. A partial
 * bind carrying the "attention" payload redraws only the follow button, so a follow change
 * refreshes one row without reloading the avatar or the grid. The signed-in user's id from
 * GlobalUtil decides where the button is hidden. bigImg opens a full-screen viewer over an image
 * list and offers saving on long press.
 */
package com.garrilix.hualu.circles.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.FriendDynamicsChildModel;
import com.garrilix.hualu.circles.model.SearchUserModel;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.ImgViewHelper;
import com.garrilix.hualu.view.PhotoDeleteAndSaveDialog;

import java.util.ArrayList;
import java.util.List;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.impl.NumIndicator;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserModel.UserModel, BaseViewHolder> {

    public SearchUserAdapter(List<SearchUserModel.UserModel> data) {
        super(R.layout.item_search_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserModel.UserModel item, List<?> payloads) {
        // With no payloads this is a normal full bind, which the base class sends to the
        // two-argument convert.
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                Object payload = payloads.get(i);
                // Only the "attention" payload is handled, and any other payload leaves the row
                // unchanged. Each matching entry repeats the same redraw, so duplicate payloads
                // give the same result.
                if (payload.equals("attention")) {
                    ShapeTextView shapeTextView = helper.getView(R.id.shapeButton);
                    // The button is gone on the signed-in user's own row and shown on every other
                    // row. Both branches set visibility, so a recycled view moving to a different
                    // user gets the right state.
                    if (GlobalUtil.getUserInfo().id == item.id) {
                        helper.setGone(R.id.shapeButton, true);
                    } else {
                        helper.setGone(R.id.shapeButton, false);

                        // friendEachOther 1 means followed and 3 means mutual. Both get the grey
                        // filled style and the grey text and differ only in the label. Any other
                        // value, such as 0, gets a transparent fill with a cyan-to-green gradient
                        // outline, green text and the follow label.
                        if (item.friendEachOther == 1 || item.friendEachOther == 3) {
                            shapeTextView.getShapeDrawableBuilder()
                                    .setSolidColor(Color.parseColor("#2B2B2B"))
                                    .setStrokeGradientColors(Color.parseColor("#2B2B2B"), Color.parseColor("#2B2B2B"))  //描边
                                    .intoBackground();
                            shapeTextView.setTextColor(Color.parseColor("#B8B8B8"));
                            if (item.friendEachOther == 3) {
                                shapeTextView.setText("已互关");
                            } else {
                                shapeTextView.setText("已关注");
                            }
                        } else {
                            shapeTextView.getShapeDrawableBuilder()
                                    .setStrokeGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71"))
                                    .setSolidColor(0x00000000)
                                    .intoBackground();
                            shapeTextView.setTextColor(Color.parseColor("#02FE71"));
                            shapeTextView.setText("关注");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserModel.UserModel item) {
        TextView nameView = helper.getView(R.id.name);
        TextView departmentView = helper.getView(R.id.department);
        //头像
        if (item.sex) {
            Glide.with(getContext())
                    .load(item.headImg)
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan))
                    .into((RoundedImageView) helper.getView(R.id.headImg));

            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan);
            departmentView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Glide.with(getContext())
                    .load(item.headImg)
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv))
                    .into((RoundedImageView) helper.getView(R.id.headImg));

            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv);
            departmentView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        //院系
        if (GlobalUtil.getUserInfo().id == item.id) {  //自己
            departmentView.setText(item.departmentName);
        } else {
            if (item.sameSchool) {
                departmentView.setText("校友·" + item.departmentName);
            } else {
                if (item.schoolName == null || item.schoolName.isEmpty()) {
                    departmentView.setText("未认证");
                } else {
                    departmentView.setText(item.schoolName);
                }
            }
        }

        //关注关系 1 已关注  3互关
        ShapeTextView shapeTextView = helper.getView(R.id.shapeButton);
        if (GlobalUtil.getUserInfo().id == item.id) {
            helper.setGone(R.id.shapeButton, true);
        } else {
            helper.setGone(R.id.shapeButton, false);

            if (item.friendEachOther == 1 || item.friendEachOther == 3) {
                shapeTextView.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#2B2B2B"))
                        .setStrokeGradientColors(Color.parseColor("#2B2B2B"), Color.parseColor("#2B2B2B"))  //描边
                        .intoBackground();
                shapeTextView.setTextColor(Color.parseColor("#B8B8B8"));
                if (item.friendEachOther == 3) {
                    shapeTextView.setText("已互关");
                } else {
                    shapeTextView.setText("已关注");
                }
            } else {
                shapeTextView.getShapeDrawableBuilder()
                        .setStrokeGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71"))
                        .setSolidColor(0x00000000)
                        .intoBackground();
                shapeTextView.setTextColor(Color.parseColor("#02FE71"));
                shapeTextView.setText("关注");
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // dataList stays empty when the user has no images. The grid is hidden then but still gets
        // a fresh adapter, so a recycled view cannot keep the previous user's thumbnails.
        List<FriendDynamicsChildModel> dataList = new ArrayList<>();
        List<SearchUserModel.ImgList> imgList = item.userImgList;
        if (imgList != null && imgList.size() > 0) {
            helper.setGone(R.id.recyclerView, false);
            for (int i = 0; i < imgList.size(); i++) {
                // Each image becomes a TYPE_MORE child model holding its url and video flag, which
                // is what AttentionUserChildAdapter is built from.
                FriendDynamicsChildModel model = new FriendDynamicsChildModel(FriendDynamicsChildModel.TYPE_MORE);
                model.setString(imgList.get(i).img);
                model.setNewsHasVideo(imgList.get(i).isVideo);
                dataList.add(model);
            }
        } else {
            helper.setGone(R.id.recyclerView, true);
        }
        // A new three-column layout manager and a new child adapter are created on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        AttentionUserChildAdapter childAdapter = new AttentionUserChildAdapter(dataList);
        recyclerView.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();
        // Tapping any image in the grid opens that user's home page with the user id as the "id"
        // extra; the tapped position is not used.
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳转到用户主页
                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                intent.putExtra("id", item.id);
                getContext().startActivity(intent);
            }
        });

        helper.setText(R.id.name, item.userName);
    }

    /**
     * Collects each child model's url in order and opens a Mojito full-screen viewer at position,
     * with a page-number indicator. view is the RecyclerView holding the thumbnails. The
     * transition uses smallImg when there is more than one url and bigImg for a single one, so
     * three urls use smallImg. Long press opens a dialog with delete hidden, whose save stores
     * urls[location]. The other callbacks do nothing.
     */
    public void bigImg(int position, List<FriendDynamicsChildModel> dataList, RecyclerView view){
        List<String> urls = new ArrayList<>();
        for(int i = 0; i < dataList.size(); i++){
            urls.add(dataList.get(i).getString());
        }
        Mojito.with(getContext())
                .urls(urls)
                .position(position, 0, 0)
                .views(view, urls.size() > 1 ? R.id.smallImg : R.id.bigImg)
                .setOnMojitoListener(new OnMojitoListener() {
                    @Override
                    public void onShowFinish(MojitoView mojitoView, boolean isSwiping) {
                    }

                    @Override
                    public void onLongClick(FragmentActivity fragmentActivity, View view, float x, float y, int location) {
                        new PhotoDeleteAndSaveDialog(fragmentActivity)
                                .setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                                    @Override
                                    public void onSave() {
                                        // location is the viewer's current page, which is the same
                                        // index into urls.
                                        ImgViewHelper.saveFile(fragmentActivity,urls.get(location));
                                    }
                                })
                                .setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                                    @Override
                                    public void onDelete() {
                                    }
                                })
                                .setShowDelete(false)
                                .show();

                    }

                    @Override
                    public void onClick(View view, float x, float y, int location) {

                    }

                    @Override
                    public void onDrag(MojitoView mojitoView, float x, float y) {
                    }

                    @Override
                    public void onMojitoViewFinish() {
                    }

                    @Override
                    public void onLongImageMove(float v) {
                    }
                })
                .setIndicator(new NumIndicator())
                .start();

    }


}
