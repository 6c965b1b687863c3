/*
 * Bottom popup for entering a payment password under a price label. setData must come before the
 * popup is created, because onCreate reads price then. setAnimation needs onCreate to have run,
 * since that is where mPswEditText is assigned. A completed entry goes to the listener's onConfirm
 * without closing the popup, so the caller can keep it open and call setAnimation to flag a wrong
 * entry. Typing again resets the border to grey.
 */
package com.garrilix.hualu.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.garrilix.hualu.R;

public class InputPassWordDialog extends BottomPopupView {
    private CustomMNPasswordEditText mPswEditText;
    private String price;
    private OnClickPassWordListener listener;

    public InputPassWordDialog setOnClickListener(OnClickPassWordListener listener) {
        this.listener = listener;
        return this;
    }

    public InputPassWordDialog(Context context) {
        super(context);
    }

    public InputPassWordDialog setData(String price) {
        this.price = price;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mPswEditText = (CustomMNPasswordEditText) findViewById(R.id.mPswEditText);
        TextView textView = (TextView) findViewById(R.id.price);

        ConstraintLayout juxingti = (ConstraintLayout) findViewById(R.id.passLayout);
        // Height is one sixth of the screen width left after 110dp. For example, a 1080px-wide
        // screen at density 3 loses 330px, giving (1080 - 330) / 6 = 125px.
        int sView = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 110)) / 6;
        ViewGroup.LayoutParams layoutParams = juxingti.getLayoutParams();
        layoutParams.height = sView;
        juxingti.setLayoutParams(layoutParams);

        // With no price set, the label keeps whatever text the layout gives it.
        if (price != null) {
            textView.setText("¥" + price);
        }


        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.forgetPassWord).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Forgot password" notifies the listener first and then closes the popup, whether
                // or not a listener is set.
                if (listener != null) {
                    listener.onForget();
                }
                dismiss();
            }
        });


        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isFinished) {

                // Only a finished entry is reported. Confirming leaves the popup open for the
                // listener to decide what follows.
                if (isFinished) {
                    if (listener != null) {
                        // Reads the field itself and trims it, rather than using the callback's
                        // text argument.
                        listener.onConfirm(mPswEditText.getText().toString().trim());
                    }
                } else {
                    // Any edit short of completion restores the grey border, undoing the red set
                    // by setAnimation.
                    mPswEditText.setBorderColor(Color.parseColor("#727272"));

                }
            }
        });


    }


    public void setAnimation() {
        // Red border marks the rejected entry until the next edit resets it in the text-change
        // listener.
        mPswEditText.setBorderColor(Color.parseColor("#BA0707"));

        // Shifts the field 0, 6, -6, 0 pixels along X in 100 ms. A repeat count of 3 gives four
        // runs, about 400 ms of shaking in total.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mPswEditText, "translationX",
                0.0f, 6f, -6f, 0f)
                .setDuration(100);
        objectAnimator.setRepeatCount(3);
        objectAnimator.start();

        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_input_pass_word;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }


    /**
     * Callback pair for a completed password entry and the "forgot password" action.
     */
    public interface OnClickPassWordListener {
        void onConfirm(String password);

        void onForget();
    }
}
