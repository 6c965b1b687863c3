/*
 * A bottom sheet that explains the group-buy ticket pricing rules with fixed Chinese text and a
 * close button. Two of the text views are plain, and the type description is built from two
 * differently styled spans.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

public class CustomGroupBuyRulesDialog extends BottomPopupView {
    public CustomGroupBuyRulesDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_buy_rules;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView type_content = findViewById(R.id.typeContent);
        TextView differenceContent = findViewById(R.id.differenceContent);
        TextView refundTimeContent = findViewById(R.id.refundTimeContent);
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        differenceContent.setText("根据门票在不同阶段进行购买时的价格不一样，平台将在景点门票购买时限到期或景点门票售罄时进行确认差价，差价计算方式：用户当前购买价格-门票最后团购价格=需退回给到用户的差价。");
        refundTimeContent.setText("差价退还时间是在此次参团购买门票时效结束或门票售罄时的1-2个工作日内，退还到用户钱包中。");
        setSpannableString("该门票的售卖方式是根据门票售出数量，达到某个阶段，然后以该阶段的价格进行销售的售卖方式。","当门票购买时效已结束，或者门票已售罄时，会对前面阶段购买的门票进行补差价，其中差价将会被退还到钱包中。",type_content);
    }
    /**
     * Clears the view and then appends two styled spans, so calling this twice does not duplicate
     * the text. Both parts are 14dp, because the true flag makes AbsoluteSizeSpan use
     * density-independent pixels. The first part is grey and the second is red, so the refund
     * condition stands out. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of a span
     * take its style, while text added at the end does not.
     */
    private void setSpannableString(String one,String two,TextView textView){
        textView.setText("");
        SpannableString oneStr = new SpannableString(one);
        SpannableString twoStr = new SpannableString(two);
        ForegroundColorSpan foregroundColorSpan_one = new ForegroundColorSpan(Color.parseColor("#999999"));
        oneStr.setSpan(new AbsoluteSizeSpan(14, true), 0, one.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        oneStr.setSpan(foregroundColorSpan_one, 0, one.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan_two = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        twoStr.setSpan(new AbsoluteSizeSpan(14, true), 0, two.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        twoStr.setSpan(foregroundColorSpan_two, 0, two.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(oneStr);
        textView.append(twoStr);
    }
}
