/*
 * Binds user entries to rows with avatar, name, a school line carrying a sex icon, and a follow
 * button styled from the relationship code friendEachOther. convert tints the row from status,
 * then styles or hides the follow button, then loads the avatar and sex icon, and last fills the
 * department and name texts. The button is hidden on the row whose id equals the id from
 * GlobalUtil.getUserInfo(), so the current user never gets a follow button on their own entry.
 */
package com.garrilix.hualu.circles.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.FansModel;
import com.garrilix.hualu.util.GlobalUtil;

import java.util.List;

public class PersonalInfoPVAdapter extends BaseQuickAdapter<FansModel.UserInfo, BaseViewHolder> {

    public PersonalInfoPVAdapter(List<FansModel.UserInfo> data) {
        super(R.layout.item_personal_info_pv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel.UserInfo item) {

        // status 0 leaves the row transparent; any other value tints it with #0DFFFFFF, white at
        // alpha 0x0D (13 of 255, about 5%). Both branches set a colour so a recycled row never
        // keeps the previous row's tint.
        if (item.status == 0) {
            helper.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#0DFFFFFF"));
        }

        ShapeLinearLayout shapeView = helper.getView(R.id.shapeView);
        ShapeTextView shapeText = helper.getView(R.id.shapeText);

        TextView department = helper.getView(R.id.department);
        // Visibility is set in both branches, so a recycled row that was hidden for the current
        // user becomes visible again for anyone else.
        if (item.id != GlobalUtil.getUserInfo().id) {
            shapeView.setVisibility(View.VISIBLE);
            //0 未关注 1 已关注 2 被关注 3 互相关注
            if (item.friendEachOther == 1) {
                // Code 1 gets the dark 2B2B2B fill, grey 666666 text and no icon. Every branch
                // resets the compound drawables, because only the default case adds one and rows
                // are reused.
                shapeView.getShapeDrawableBuilder().setSolidColor(getContext().getResources().getColor(R.color.color_2B2B2B)).setStrokeColor(getContext().getResources().getColor(R.color.transparent)).setStrokeWidth(1).intoBackground();
                shapeText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                shapeText.setText("已关注");
                shapeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (item.friendEachOther == 2) {
                // Code 2 gets a transparent fill with a white outline and white text.
                shapeView.getShapeDrawableBuilder().setSolidColor(getContext().getResources().getColor(R.color.transparent)).setStrokeColor(getContext().getResources().getColor(R.color.white)).setStrokeWidth(1).intoBackground();
                shapeText.setTextColor(getContext().getResources().getColor(R.color.white));
                shapeText.setText("回粉");
                shapeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (item.friendEachOther == 3) {
                // Code 3 gets a transparent fill with a grey 666666 outline and grey text.
                shapeView.getShapeDrawableBuilder().setSolidColor(getContext().getResources().getColor(R.color.transparent)).setStrokeColor(getContext().getResources().getColor(R.color.color_666666)).setStrokeWidth(1).intoBackground();
                shapeText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                shapeText.setText("已互关");
                shapeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                // Any other value, including 0 or an unknown code, lands here: dark fill, white
                // text, and the dongtai_icon_jiaguanzhu icon at the start of the label.
                shapeView.getShapeDrawableBuilder().setSolidColor(getContext().getResources().getColor(R.color.color_2B2B2B)).setStrokeColor(getContext().getResources().getColor(R.color.transparent)).setStrokeWidth(1).intoBackground();
                shapeText.setTextColor(getContext().getResources().getColor(R.color.white));
                shapeText.setText("关注");
                shapeText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dongtai_icon_jiaguanzhu), null, null, null);
            }
        } else {
            shapeView.setVisibility(View.GONE);
        }

        // The sex flag picks both the avatar placeholder/error image and the icon drawn on the
        // left of the department text.
        if (item.sex) {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into((RoundedImageView) helper.getView(R.id.headImg));
            department.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null, null, null);
        } else {
            Glide.with(getContext()).load(item.headImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into((RoundedImageView) helper.getView(R.id.headImg));
            department.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null, null, null);
        }

        // sameSchool gives the fixed prefix plus departmentName. Otherwise a non-empty schoolName
        // is shown, and a null or empty schoolName gives the fixed placeholder text.
        if (item.sameSchool) {
            helper.setText(R.id.department, "校友·" + item.departmentName);
        } else {
            if (item.schoolName != null && !item.schoolName.isEmpty()) {
                helper.setText(R.id.department, item.schoolName);
            } else {
                helper.setText(R.id.department, "未认证");
            }
        }
        helper.setText(R.id.name, item.userName);
    }
}
