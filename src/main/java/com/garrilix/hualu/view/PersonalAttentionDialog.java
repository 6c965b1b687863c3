/*
 * A bottom popup built from the dialog_personal_attention layout, with a fixed height of 80 dp and
 * a width capped at the screen width less 20 dp. A model can be attached through the chainable
 * setData before showing, and onCreate looks up the avatar and name views after the layout is
 * inflated.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.itheima.roundedimageview.RoundedImageView;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.PersonalInfoModel;

public class PersonalAttentionDialog extends BottomPopupView {

    private PersonalInfoModel personalInfoModel;
    public PersonalAttentionDialog(Context context) {
        super(context);
    }

    public PersonalAttentionDialog setData(PersonalInfoModel model){
        this.personalInfoModel=model;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RoundedImageView headImg = findViewById(R.id.headImg);
        TextView userName = findViewById(R.id.userName);

    }

    @Override
    protected int getPopupHeight() {
        return BGAQRCodeUtil.dp2px(getContext(), 80);
    }

    @Override
    protected int getMaxWidth() {
        // The context must be an Activity or this cast throws; on a 1080 px wide screen at density
        // 3, 20 dp is 60 px, giving a cap of about 1020 px.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels - BGAQRCodeUtil.dp2px(getContext(), 20);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_personal_attention;
    }



}
