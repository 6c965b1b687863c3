/*
 * Shows a list of strings with an optional highlight. When filtering is on and the keyword is
 * non-empty, the first case-insensitive match in each row is drawn in a coloured span; otherwise
 * the plain text is set. setKeyWord only stores both values and sends no notification, so rows
 * already bound keep their old look until they are rebound.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;

import java.util.List;

public class EditClassHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EditClassHistoryAdapter(List<String> data) {
        super(R.layout.item_edit_class_history, data);
    }

    private String keyWord;

    private boolean isFiltrate;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if(isFiltrate){
            if(keyWord != null && !keyWord.isEmpty()){
                // Upper-casing both sides makes the match ignore case, and indexOf finds only the
                // first occurrence. For example, "Math Class" with keyword "class" gives index 5,
                // so the span covers characters 5 to 10.
                int index = item.toUpperCase().indexOf(keyWord.toUpperCase());
                if(index != -1){
                    TextView textView = helper.getView(R.id.text);
                    setSpannableString(item, index, keyWord.length(), textView);
                }else{
                    helper.setText(R.id.text, item);
                }
            }else{
                helper.setText(R.id.text, item);
            }
        }else{
            helper.setText(R.id.text, item);
        }
    }

    public void setKeyWord(String keyWord, boolean isFiltrate) {
        this.keyWord = keyWord;
        this.isFiltrate = isFiltrate;
    }

    private void setSpannableString(String s,int location, int keyWordLength, TextView textView){
        // The text is cleared before the spannable is appended, so no earlier content stays in
        // front of it. The span runs from location up to, but not including, location plus the
        // keyword length.
        textView.setText("");
        SpannableString mSpannable = new SpannableString(s);
        ForegroundColorSpan mSpan = new ForegroundColorSpan(Color.parseColor("#99C6EC"));
        mSpannable.setSpan(mSpan, location, location+ keyWordLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(mSpannable);
    }
}
