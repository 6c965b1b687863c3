/*
 * Shows a full-width action sheet at the bottom of the screen for a post, offering a report or
 * delete action, an optional collect toggle and a cancel button. The caller configures it through
 * chained setters and then shows it. onCreate reads those flags once to choose texts, icons and
 * visibility, so changes made after the first show do not reach the views. Taps on the two actions
 * call back through OnClickListener and close the sheet, while cancel and taps outside simply
 * dismiss it.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.hualu.R;

public class CirclesBottomDialog extends Dialog {

    private boolean isSelf;
    /**
     * The listener is public, so it can be assigned directly as well as through
     * setOnClickListener. Both action handlers do nothing while it is null.
     */
    public OnClickListener listener;
    private Context context;
    private boolean isCollection;
    private boolean isShowCollectionImg;
    /**
     * Fill colour for the share layout and the cancel button. If setBackground is never called it
     * stays 0, which as an ARGB value is fully transparent.
     */
    private int color;
    public CirclesBottomDialog setOnClickListener(OnClickListener onClickListener){
        this.listener = onClickListener;
        return this;
    }

    public CirclesBottomDialog setIsSelf(boolean isSelf){
        this.isSelf = isSelf;
        return this;
    }

    public CirclesBottomDialog setCollection(boolean isCollections){
        this.isCollection = isCollections;
        return this;
    }

    public CirclesBottomDialog setBackground(int color){
        this.color = color;
        return this;

    }

    public CirclesBottomDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public CirclesBottomDialog setIsShowCollectionImg(boolean isShowCollectionImg) {
        this.isShowCollectionImg = isShowCollectionImg;
        return this;
    }

    public interface OnClickListener {
        void reportOrDelete();
        void collection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_circles_bottom);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mainfstyle);
        // Requires an Activity context; anything else fails this cast with ClassCastException.
        Activity a = (Activity) context;
        //得到当前屏幕的尺寸
        Display d = a.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = this.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕
        this.getWindow().setAttributes(p); //设置生效

        LinearLayout reportLayout = (LinearLayout) findViewById(R.id.ll_report);
        ImageView reportImg = (ImageView) findViewById(R.id.reportImg);
        TextView reportTv = (TextView) findViewById(R.id.tvReport);

        LinearLayout collectionLayout = (LinearLayout) findViewById(R.id.collectionLayout);
        ImageView collectionImage = (ImageView) findViewById(R.id.collectionImg);

        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) findViewById(R.id.shareLayout);
        ShapeTextView shapeTextView = (ShapeTextView) findViewById(R.id.cancel_button);

        shapeLinearLayout.getShapeDrawableBuilder()
                .setSolidColor(color )
                .intoBackground();
        shapeTextView.getShapeDrawableBuilder()
                .setSolidColor(color )
                .intoBackground();

        // isSelf only swaps the text and icon between delete and report; the row is visible in
        // both branches.
        if(isSelf){
            reportLayout.setVisibility(View.VISIBLE);
            reportImg.setBackgroundResource(R.mipmap.quanzi_icon_shanchudongtai);
            reportTv.setText("删除此动态");
        }else{
            reportTv.setText("举报");
            reportImg.setBackgroundResource(R.mipmap.quanzi_icon_jubao);
            reportLayout.setVisibility(View.VISIBLE);
        }
        // The row is hidden with GONE so it takes no space when collection is not offered.
        if(isShowCollectionImg){
            collectionLayout.setVisibility(View.VISIBLE);
        }else{
            collectionLayout.setVisibility(View.GONE);
        }
        if(isCollection){
            collectionImage.setBackgroundResource(R.mipmap.tanchuang_icon_yishoucang);
        }else{
            collectionImage.setBackgroundResource(R.mipmap.tanchuang_icon_weishoucang);
        }

        findViewById(R.id.ll_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored and the dialog stays open.
                if(listener != null){
                    listener.reportOrDelete();
                    dismiss();
                }
            }
        });
        collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // The flag and icon flip before the callback, but collection() receives no
                    // argument, so the caller has to track the new state itself.
                    isCollection = !isCollection;
                    if(isCollection){
                        collectionImage.setBackgroundResource(R.mipmap.tanchuang_icon_yishoucang);
                    }else{
                        collectionImage.setBackgroundResource(R.mipmap.tanchuang_icon_weishoucang);
                    }
                    listener.collection();
                    dismiss();
                }
            }
        });



        // Outside taps dismiss the dialog the same way as the cancel button, without calling the
        // listener.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }

                }

        );
    }
}
