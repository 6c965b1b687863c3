/*
 * Binds search results into item_cartoon_result and highlights the current keyword in both the
 * title and the joined author names. setKeyWord stores the keyword, and convert reads it on each
 * bind, so it affects rows bound after the call. Matching is case-insensitive through toUpperCase.
 * A full match is highlighted whole; otherwise the first keyword character found anywhere is
 * highlighted alone. With no keyword, or no hit at all, the plain text is shown.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.SearchResultCartoonModel;

import java.util.List;

public class CartoonResultAdapter extends BaseQuickAdapter<SearchResultCartoonModel, BaseViewHolder> {

    /**
     * A null or empty keyword turns off highlighting for both the title and the authors.
     */
    private String keyWord;

    public CartoonResultAdapter(List<SearchResultCartoonModel> data) {
        super(R.layout.item_cartoon_result, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, SearchResultCartoonModel model) {
        Glide.with(getContext()).load(model.BigPic).dontAnimate().apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE)).into((ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.tag, model.LastPartShowName);
        holder.setText(R.id.content, model.Content);

        StringBuffer stringBuffer = new StringBuffer();
        // Authors are joined with single spaces and no trailing separator. For example, A, B, C
        // gives "A B C", and an empty list gives an empty string.
        for (int i = 0; i < model.Author.size(); i++) {
            if (i == model.Author.size() - 1) {
                stringBuffer.append(model.Author.get(i));
            } else {
                stringBuffer.append(model.Author.get(i));
                stringBuffer.append(" ");
            }
        }

        if (keyWord == null || keyWord.isEmpty()) {
            holder.setText(R.id.cartoonName, model.Title);
        } else {
            // For example, the title "Hello" with the keyword "LL" gives start 2, so characters 2
            // and 3 are highlighted.
            int start = model.Title.toUpperCase().indexOf(keyWord.toUpperCase());
            if (start == -1) {
                // no full match: highlight the first keyword character found
                for (int i = 0; i < keyWord.length(); i++) {
                    // Keyword characters are tried in order. A miss sets the plain title; the
                    // first hit replaces it with a one-character highlight and stops the loop. For
                    // example, the keyword "xz" against the title "zoo": X misses, then Z hits at
                    // index 0.
                    int index = model.Title.toUpperCase().indexOf(keyWord.toUpperCase().charAt(i));
                    if (index == -1) {
                        holder.setText(R.id.cartoonName, model.Title);
                    } else {
                        setSpannableString(model.Title, index, 1, (TextView) holder.getView(R.id.cartoonName));
                        break;
                    }
                }
            } else {
                setSpannableString(model.Title, start, keyWord.length(), (TextView) holder.getView(R.id.cartoonName));
            }
        }

        if (keyWord == null || keyWord.isEmpty()) {
            holder.setText(R.id.author, stringBuffer.toString());
        } else {
            // This is the same matching as for the title, run on the joined author string, so a
            // full match may cross the space between two names.
            int start = stringBuffer.toString().toUpperCase().indexOf(keyWord.toUpperCase());
            if (start == -1) {

                for (int i = 0; i < keyWord.length(); i++) {
                    int index = stringBuffer.toString().toUpperCase().indexOf(keyWord.toUpperCase().charAt(i));
                    if (index == -1) {
                        holder.setText(R.id.author, stringBuffer.toString());
                    } else {
                        setSpannableString2(stringBuffer.toString(), index, 1, (TextView) holder.getView(R.id.author));
                        break;
                    }
                }

            } else {
                setSpannableString2(stringBuffer.toString(), start, keyWord.length(), (TextView) holder.getView(R.id.author));
            }
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Replaces the view's text with the whole string, coloured and bold over [start, start +
     * length). The range must lie inside the string, or setSpan throws; every caller passes an
     * index found in that same string.
     */
    private void setSpannableString(String title, int start, int length, TextView view) {
        view.setText("");
        SpannableString spannableString = new SpannableString(title);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#60C5D4"));
        spannableString.setSpan(span1, start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//前景色
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//加粗
        view.append(spannableString);
    }

    /**
     * Same as setSpannableString except the highlighted range keeps normal weight, so author hits
     * are coloured only.
     */
    private void setSpannableString2(String title, int start, int length, TextView view) {
        view.setText("");
        SpannableString spannableString = new SpannableString(title);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#60C5D4"));
        spannableString.setSpan(span1, start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//前景色
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), start, start + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.append(spannableString);
    }
}
