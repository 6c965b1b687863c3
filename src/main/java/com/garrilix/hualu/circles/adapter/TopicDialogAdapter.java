/*
 * Lists topics in item_dialog_topic rows, each showing the title, the post count and selected or
 * unselected artwork. When a keyword is set, its first occurrence in each title is coloured. The
 * keyword is one field shared by every row and is read on each bind.
 */
package com.garrilix.hualu.circles.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.TopicTextModel;

import java.util.List;

public class TopicDialogAdapter extends BaseQuickAdapter<TopicTextModel, BaseViewHolder> {

    /**
     * Null or empty means no highlighting.
     */
    private String keyWord;

    public TopicDialogAdapter(List<TopicTextModel> data) {
        super(R.layout.item_dialog_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicTextModel item) {
        // isSelect swaps both the tag and button backgrounds between the selected and unselected
        // images.
        if (item.isSelect) {
            helper.setBackgroundResource(R.id.tagView, R.mipmap.fabu_xinjian_icon_huati_xuanzhong);
            helper.setBackgroundResource(R.id.imageView, R.mipmap.fabu_xinjian_anniu_huati_xuanzhong);
        } else {
            helper.setBackgroundResource(R.id.tagView, R.mipmap.fabu_xinjian_icon_huati_weixuanzhong);
            helper.setBackgroundResource(R.id.imageView, R.mipmap.fabu_xinjian_anniu_huati_weixuanzhong);
        }
        helper.setText(R.id.count, item.newsNum + "条动态");
        if (keyWord != null && !keyWord.isEmpty()) {
            // indexOf is case-sensitive and finds only the first match; a title without the
            // keyword is shown plain.
            int startIndex = item.topicTitle.indexOf(keyWord);
            if (startIndex != -1) {
                setSpannableString(item.topicTitle, startIndex, helper.getView(R.id.text));
            } else {
                helper.setText(R.id.text, item.topicTitle);
            }
        } else {
            helper.setText(R.id.text, item.topicTitle);
        }
    }

    /**
     * Only stores the keyword; rows already on screen show it after the adapter is refreshed.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    //给原关键字设置颜色和样式
    private void setSpannableString(String value, int startIndex, TextView textView) {
        textView.setText("");
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CDAF95")),
                startIndex, startIndex + keyWord.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL),
                startIndex, startIndex + keyWord.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
    }


}
