/*
 * A centred red-envelope popup that shows a front card and, when the front is tapped, flips it in
 * 3D to reveal the amount won. onCreate binds the amount text and an optional background, wires
 * the buttons, and then builds the animators from XML. The animators target the two card layouts,
 * so they must be built after those layouts are found. mIsShowBack records which face is up, so
 * each flip swaps which layout rotates out and which rotates in.
 */
package com.garrilix.hualu.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

public class CustomImgDialog extends CenterPopupView {
    private RelativeLayout openLayout,amountLayout;
    private ImageView cancelButton,confirmButton;
    private String data;
    /**
     * Zero is the int default and means no background was set, so the layout's own background is
     * kept.
     */
    private int resId;
    public CustomImgDialog(Context context) {
        super(context);
    }
    public CustomImgDialog setData(String data) {
        this.data = data;
        return this;
    }
    public CustomImgDialog setImgBg(int resId) {
        this.resId = resId;
        return this;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_img;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        openLayout = findViewById(R.id.openLayout);
        TextView priceText = findViewById(R.id.price);
        amountLayout = findViewById(R.id.amountLayout);
        cancelButton = findViewById(R.id.cancelButton);
        confirmButton = findViewById(R.id.confirmButton);
        ImageView imageView = findViewById(R.id.imageView);
        // Without data the price text keeps the layout's default content.
        if (data!=null){
            priceText.setText("恭喜获得"+data+"元现金红包");
        }
        if (resId!=0){
            imageView.setBackgroundResource(resId);
        }

        openLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCard();
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Notifies the listener before dismissing, so the listener runs while the popup is still
        // attached.
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick();
                }
                dismiss();
            }
        });
        // Must come after the findViewById calls, since both the animators' targets and the camera
        // distance use openLayout and amountLayout.
        donghua();
    }

    private boolean mIsShowBack = false;// 标记是否在前、后显示

    // 动画集合
    private AnimatorSet mRightOutAnimatorSet, mLeftInAnimatorSet;
    public void donghua() {
        setAnimators();
        setCameraDistance();
    }

    /**
     * 设置动画
     */
    private void setAnimators() {
        mRightOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_right_out);
        mLeftInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_left_in);
        // Disabling the front card as the flip starts ignores taps that would restart the
        // animation mid-rotation.
        mRightOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                openLayout.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        mLeftInAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });

    }

    /**
     * 设置镜头距离
     */
    private void setCameraDistance() {
        // The distance is scaled by screen density so the perspective looks the same on any
        // screen; at density 3 it becomes 48000. A large camera distance keeps a rotationY flip
        // from stretching the card toward the viewer.
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        openLayout.setCameraDistance(scale);
        amountLayout.setCameraDistance(scale);
    }

    /**
     * Both sets start together, so the outgoing face turns away while the incoming face turns in.
     * The targets are reassigned each time because the same two AnimatorSet objects serve both
     * directions.
     */
    private void flipCard() {

        // 正面朝上
        if (!mIsShowBack) {
            mRightOutAnimatorSet.setTarget(openLayout);
            mLeftInAnimatorSet.setTarget(amountLayout);
            mRightOutAnimatorSet.start();
            mLeftInAnimatorSet.start();
            mIsShowBack = true;
        } else { // 背面朝上
            mRightOutAnimatorSet.setTarget(amountLayout);
            mLeftInAnimatorSet.setTarget(openLayout);
            mRightOutAnimatorSet.start();
            mLeftInAnimatorSet.start();
            mIsShowBack = false;
        }
    }
    private void flip(final View o, final View i) {

        final ObjectAnimator animO = ObjectAnimator.ofFloat(o, "rotationY", 0, 90);
        ObjectAnimator animI = ObjectAnimator.ofFloat(i, "rotationY", -90, 0);
        animO.setDuration(1000);
        animI.setDuration(1000);
        animO.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                o.setVisibility(View.GONE);
                i.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        o.setVisibility(View.VISIBLE);
        i.setVisibility(View.GONE);

        AnimatorSet set = new AnimatorSet();
        set.play(animO).before(animI);
        set.start();
    }

    /**
     * Invoked when the confirm button is tapped, just before the popup dismisses itself.
     */
    public interface OnClickConfirmListener{
        void onClick();
    }
    private OnClickConfirmListener listener;
    public CustomImgDialog setOnClickConfirmListener(OnClickConfirmListener listener){
        this.listener = listener;
        return this;
    }

}
