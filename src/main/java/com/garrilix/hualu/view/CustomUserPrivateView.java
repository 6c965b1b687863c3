/*
 * Shows a centered consent popup for the service agreement and privacy policy, with a decline
 * button and an accept button. onCreate finds the views in the layout from getImplLayoutId and
 * sets the fixed title and button labels. It then hands the body text to setSpannableString, which
 * joins five styled pieces and makes the second and fourth open a web page activity. The decline
 * and accept callbacks are stored by the chaining setters and must be set before the user taps.
 * Each tap runs its callback and then dismisses the popup.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.util.WebUrlUtil;

public class CustomUserPrivateView extends CenterPopupView {
    /**
     * Both listeners are read only at tap time. If a listener is still null, its button does
     * nothing and the popup stays open.
     */
    private OnClickCancelListener onClickCancelListener;
    private OnClickConfirmListener onClickConfirmListener;
    private String titleName;
    private String content;
    /**
     * Kept from the constructor to resolve the accept button's color and to start the agreement
     * pages.
     */
    private Context context;

    public CustomUserPrivateView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this so that both setters can chain, e.g. new
     * CustomUserPrivateView(ctx).setOnClickCancelListener(a).setOnClickConfirmListener(b).
     */
    public CustomUserPrivateView setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    public CustomUserPrivateView setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The ids are looked up in the popup's own view, so they must exist in the layout returned
        // by getImplLayoutId.
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_title = findViewById(R.id.tv_title);

        TextView tvContent = findViewById(R.id.tv_content);
        // Returning true consumes the long press, so the body's default long-press handling never
        // starts. setSpannableString also turns long-click off at its end.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // A transparent highlight stops a pressed link from painting a colored box behind its
        // text.
        tvContent.setHighlightColor(getResources().getColor(R.color.transparent));
        tv_cancel.setText("暂不使用");
        tv_confirm.setText("我同意");
        tv_confirm.setTextColor(context.getResources().getColor(R.color.color_289cef));
        tvContent.setGravity(Gravity.LEFT|Gravity.START);
        tv_title.setText("服务协议和隐私政策");
        // The five arguments are the lead text, the first link title, a separator, the second link
        // title and the closing text. The order matters because setSpannableString makes only the
        // second and fourth clickable.
        setSpannableString("　　您将要开始使用的花路APP是由示例网络服务商开发、拥有、运营的在校大学生校园综合服务平台。本应用的使用需要联网，接入互联网产生的流量费用请咨询当地的网络运营商。" +
                "\n　　我们承诺会采取业界先进的安全措施保护您的信息安全。在您使用本应用时，我们会向您申请或获取相机、相册、定位、麦克风、通知等权限，需要获取设备信息，日志信息用于安全风控和信息发布等基本功能。" +
                "\n　　点击“我同意”，视为您已阅读并同意花路", "《花路用户服务协议》", " 、", "《隐私权政策》", "及上述内容。",tvContent);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the popup is still showing.
                if (onClickCancelListener!=null){
                    onClickCancelListener.onCancel();
                    dismiss();
                }
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickConfirmListener!=null){
                    onClickConfirmListener.onConfirm();
                    dismiss();
                }
            }
        });
    }
    /**
     * 设置SpannableString
     */
    private void setSpannableString(String firText, String secText, String thrText, String fouText, String fifText, TextView editText) {
        //重新拼接前先清空
        editText.setText("");
        // Each piece is wrapped on its own so that its spans can run from 0 to that piece's
        // length, and appending keeps them in order.
        SpannableString firSpan = new SpannableString(firText);
        SpannableString secSpan = new SpannableString(secText);
        SpannableString thrSpan = new SpannableString(thrText);
        SpannableString fouSpan = new SpannableString(fouText);
        SpannableString fifSpan = new SpannableString(fifText);
        //文字颜色
        ForegroundColorSpan firForeColor = new ForegroundColorSpan(Color.parseColor("#333333"));
        // With dip set to true, AbsoluteSizeSpan sizes the text at 11dp, whatever text size the
        // TextView has itself.
        firSpan.setSpan(new AbsoluteSizeSpan(11, true), 0, firText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        firSpan.setSpan(firForeColor, 0, firText.length(),  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //文字颜色
        ForegroundColorSpan secForeColor = new ForegroundColorSpan(Color.parseColor("#289cef"));
        secSpan.setSpan(new AbsoluteSizeSpan(11, true), 0, secText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        secSpan.setSpan(secForeColor, 0, secText.length(),  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE keeps the clickable range to this piece alone, so the separator
        // appended after it is not clickable.
        secSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (widget instanceof TextView) {
                    TextView tempView = (TextView) widget;
                    //取消点击之后的背景色
                    tempView.setHighlightColor(Color.TRANSPARENT);
                }
                // The service agreement address gets the query ?app=1 appended. The privacy link
                // below passes its address unchanged.
                Intent intent=new Intent(context, BaseStatusWebViewActivity.class);
                intent.putExtra("url",WebUrlUtil.getServiceProtocol()+"?app=1");
                intent.putExtra("title","花路用户服务协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The paint takes its link color, and shadow and underline are removed, so the
                // link draws as colored text only.
                ds.setColor(ds.linkColor);
                //取消下划线
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 0, secSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字颜色
        thrSpan.setSpan(new AbsoluteSizeSpan(11, true), 0, thrText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        thrSpan.setSpan(firForeColor, 0, thrText.length(),  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //文字颜色
        fouSpan.setSpan(new AbsoluteSizeSpan(11, true), 0, fouText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        fouSpan.setSpan(secForeColor, 0, fouText.length(),  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second link works like the first, but opens the privacy policy page.
        fouSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (widget instanceof TextView) {
                    TextView tempView = (TextView) widget;
                    //取消点击之后的背景色
                    tempView.setHighlightColor(Color.TRANSPARENT);
                }
                Intent intent=new Intent(getContext(), BaseStatusWebViewActivity.class);
                intent.putExtra("url",WebUrlUtil.getPrivateProtocol());
                intent.putExtra("title","隐私权政策");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 0, fouSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字颜色
        fifSpan.setSpan(new AbsoluteSizeSpan(11, true), 0, fifText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        fifSpan.setSpan(firForeColor, 0, fifText.length(),  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Appending in this order rebuilds the sentence. The earlier setText("") means only these
        // five pieces remain.
        editText.append(firSpan);
        editText.append(secSpan);
        editText.append(thrSpan);
        editText.append(fouSpan);
        editText.append(fifSpan);

        // Without LinkMovementMethod the ClickableSpans still draw, but taps never reach their
        // onClick.
        editText.setMovementMethod(LinkMovementMethod.getInstance());
        editText.setLongClickable(false);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_private;
    }
    public interface OnClickCancelListener {
        public void onCancel();
    }

    public interface OnClickConfirmListener {
        public void onConfirm();
    }
}
