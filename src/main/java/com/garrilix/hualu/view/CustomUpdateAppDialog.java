/*
 * Shows an app update prompt as a centred popup. Chained setters store the forced flag, the
 * release notes and the listeners, and onCreate applies them once. The notes are shown as given
 * or, when they contain four known headings, replaced by a fixed coloured text built in setSp.
 * Confirm hands the progress bar and its label to the listener, which can then report progress
 * inside the popup, and cancel runs its listener before closing.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;

/**
 * 更新APP时的提示
 */
public class CustomUpdateAppDialog extends CenterPopupView {

    private OnClickConfirmListener confirmListener;
    private OnClickCancelListener cancelListener;
    /**
     * When true, the cancel button is hidden, which leaves the popup without its close control.
     */
    private boolean isForcedUpdate;
    /**
     * Release notes; when null or empty, the layout's own text is kept.
     */
    private String content;


    public CustomUpdateAppDialog setOnClickConfirmListener(OnClickConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public interface OnClickConfirmListener {
        void onConfirm(ProgressBar progressBar, TextView textProgress);
    }

    public CustomUpdateAppDialog setOnClickCancelListener(OnClickCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnClickCancelListener {
        void onCancel();
    }

    public CustomUpdateAppDialog(Context context) {
        super(context);
    }

    public CustomUpdateAppDialog setForcedUpdate(boolean isForcedUpdate) {
        this.isForcedUpdate = isForcedUpdate;
        return this;
    }

    public CustomUpdateAppDialog setUpdateContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 弹窗内部布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_update_app;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout cancelButton = findViewById(R.id.cancel_button);
        TextView confirmButton = findViewById(R.id.confirm_button);
        TextView contentView = findViewById(R.id.content);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        TextView textProgress = findViewById(R.id.textProgress);

        if (isForcedUpdate) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

        if (content != null && !"".equals(content)) {
            // The content is swapped for the fixed styled text only when all four headings appear,
            // and the given string is then not shown at all. If any one heading is missing, the
            // content is shown as plain text.
            if (content.contains("「记事本」")
                    && content.contains("「APP图标」")
                    && content.contains("「功能优化」")
                    && content.contains("「页面优化」")
            ) {
                setSp(contentView);
            } else {
                contentView.setText(content);
            }
        }

        // Resets the button to enabled and unselected before a click can disable it.
        confirmButton.setSelected(false);
        confirmButton.setEnabled(true);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(progressBar, textProgress);
                    // The button is disabled and selected after the listener starts, so a second
                    // tap cannot start it again. With no listener the tap does nothing and the
                    // button stays enabled.
                    confirmButton.setEnabled(false);
                    confirmButton.setSelected(true);
                }
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
    }

    public void setSp(TextView contentView) {
        // Cleared first because the segments are added with append, which would otherwise add them
        // after the existing text.
        contentView.setText("");
        SpannableString span1 = new SpannableString("「记事本」");
        SpannableString span2 = new SpannableString("你们期待已久的记事本功能已经上线！话不多说，先更新，再记事！\n\n");
        SpannableString span3 = new SpannableString("「APP图标」");
        SpannableString span4 = new SpannableString("更新后，不要惊讶，也不要慌张。没错！不是“花路跑偏了”，而是花路图标它大变身了！\n\n");
        SpannableString span5 = new SpannableString("「功能优化」");
        SpannableString span6 = new SpannableString("主页访客，增加用户访问次数和访问时间。瞧瞧到底是谁对你上了心。\n\n");
        SpannableString span7 = new SpannableString("「页面优化」");
        SpannableString span8 = new SpannableString("全新“钱包”页，快去看看，是不是更高大上了！还有其他你意想不到页面修改，等你来发现噢~");

        // Headings are drawn in #00ca9d and body paragraphs in #555555, each span covering its
        // whole segment.
        ForegroundColorSpan span1ColorSpan = new ForegroundColorSpan(Color.parseColor("#00ca9d"));
        ForegroundColorSpan span3ColorSpan = new ForegroundColorSpan(Color.parseColor("#00ca9d"));
        ForegroundColorSpan span5ColorSpan = new ForegroundColorSpan(Color.parseColor("#00ca9d"));
        ForegroundColorSpan span7ColorSpan = new ForegroundColorSpan(Color.parseColor("#00ca9d"));
        span1.setSpan(span1ColorSpan, 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span3.setSpan(span3ColorSpan, 0, span3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span5.setSpan(span5ColorSpan, 0, span5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span7.setSpan(span7ColorSpan, 0, span7.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan spanColorSpan = new ForegroundColorSpan(Color.parseColor("#555555"));
        span2.setSpan(spanColorSpan, 0, span2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span4.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), 0, span4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span6.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), 0, span6.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span8.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), 0, span8.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The append order sets the reading order: a heading, then its paragraph, then the next
        // heading. Each paragraph ends with two line breaks except the last.
        contentView.append(span1);
        contentView.append(span2);
        contentView.append(span3);
        contentView.append(span4);
        contentView.append(span5);
        contentView.append(span6);
        contentView.append(span7);
        contentView.append(span8);
    }

}
