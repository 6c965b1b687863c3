/*
 * Lists search hits from chat history, each with the sender's avatar and name, the sent time
 * formatted by `DateUtil`, and the message text. The first occurrence of the current keyword is
 * coloured. `setKeyWord` has to be called before rows bind, because `convert` searches for
 * `keyWord` in every message. Every item's message content must be a `TextMessage`, or the cast
 * fails.
 */
package com.garrilix.hualu.rongim.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.model.HistoryMessage;
import com.garrilix.hualu.util.DateUtil;

import io.rong.message.TextMessage;

import java.util.List;

public class HistoryMessageAdapter extends BaseQuickAdapter<HistoryMessage, BaseViewHolder> {

    private String keyWord;

    public HistoryMessageAdapter(@Nullable List<HistoryMessage> data) {
        super(R.layout.item_history_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryMessage item) {

        RoundedImageView headImg = helper.getView(R.id.headImg);

        TextMessage textMessage = (TextMessage) item.message.getContent();

        helper.setText(R.id.name, item.userName);

        Glide.with(getContext())
                .load(item.headImg)
                .apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE))
                .into(headImg);

        helper.setText(R.id.date, DateUtil.formatDateYYYYMMDDToDate(item.message.getSentTime()));

        // `indexOf` returns only the first match, so later occurrences of the keyword stay plain.
        int content = textMessage.getContent().indexOf(keyWord);

        if (content != -1) {
            setSpannableString(textMessage.getContent(), content, helper.getView(R.id.message));
        } else {
            // With no match, no size span is applied, so these rows use the layout's own text
            // size.
            helper.setText(R.id.message, textMessage.getContent());
        }

    }

    /**
     * Clears the view, then appends a spannable copy of `text`. The whole string gets a 12 dp size
     * and the range from `start` to `start` plus the keyword length gets the colour. For example,
     * "hello world" with keyword "wor" colours positions 6 to 9.
     */
    private void setSpannableString(String text, int start, TextView textView) {
        textView.setText("");
        SpannableString spannableString = new SpannableString(text);

        int blue = Color.parseColor("#CEB299");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(blue);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, start, keyWord.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.append(spannableString);
    }


    public void setKeyWord(String text) {
        this.keyWord = text;
    }
}
