/*
 * Drives a sectioned note list with three row types: date headers, notes and search results.
 * Header rows show only a date string. Note and result rows show HTML content, a mood label with
 * icon and a three-column image grid. A result row also highlights the first match of searchKey
 * and shows a full date instead of a time. Image taps are not handled here; they are forwarded
 * through OnItemClickImgListener with the row position, the image index, the grid, and a flag that
 * marks search-result rows.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.MultiNotePadModel;
import com.garrilix.hualu.stickylist.FullSpanUtil;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class NotepadListAdapter extends BaseMultiItemQuickAdapter<MultiNotePadModel, BaseViewHolder> {

    /**
     * Null until setOnItemClickImgListener is called; image taps are ignored while it is null.
     */
    private OnItemClickImgListener listener;

    public interface OnItemClickImgListener {
        /**
         * holderPosition is the outer row, position is the image within that row's grid,
         * recyclerView is that grid, and isResult is true only for search-result rows.
         */
        void onClickImg(int holderPosition,int position,RecyclerView recyclerView,boolean isResult);
    }

    public void setOnItemClickImgListener(OnItemClickImgListener onItemClickImgListener) {
        this.listener = onItemClickImgListener;
    }
    /**
     * Each view type is tied to its own layout, and convert branches on these same types.
     */
    public NotepadListAdapter(@Nullable List<MultiNotePadModel> data) {
        super(data);
        // 1: sticky date header, 2: note, 3: search result
        addItemType(MultiNotePadModel.HEAD_TYPE, R.layout.item_sticky_head);
        addItemType(MultiNotePadModel.CONTENT_TYPE, R.layout.item_notepad);
        addItemType(MultiNotePadModel.SEARCH_RESULT_TYPE, R.layout.item_notepad_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiNotePadModel model) {
        // Content rows read only notepadListModel, header rows read only date, and result rows
        // read only notepadResultModel, so each branch uses just the field that its type fills.
        if (holder.getItemViewType() ==  MultiNotePadModel.CONTENT_TYPE) {
            TextView content = holder.getView(R.id.content);
            Spanned spanned = Html.fromHtml(model.notepadListModel.content);
            content.setText(spanned);
            holder.setText(R.id.time, DateUtil.formatDateHHMM(model.notepadListModel.createTime));

            TextView moodText = holder.getView(R.id.moodText);
            // Moods outside 1 to 4 clear both the text and the drawable, so a recycled row drops
            // the previous mood.
            if (model.notepadListModel.mood == 1) {
                holder.setText(R.id.moodText, "超级开心！");
                moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_chaojikaixin_xiao), null, null, null);
            } else if (model.notepadListModel.mood == 2) {
                holder.setText(R.id.moodText, "挺开心哒！");
                moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_tingkaixinda_xiao), null, null, null);
            } else if (model.notepadListModel.mood == 3) {
                holder.setText(R.id.moodText, "心情一般吧！");
                moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_xinqingyiban_xiao), null, null, null);
            } else if (model.notepadListModel.mood == 4) {
                holder.setText(R.id.moodText, "呜~不开心！");
                moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_bukaixin_xiao), null, null, null);
            } else {
                holder.setText(R.id.moodText, "");
                moodText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }


            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            // A new grid adapter is built on every bind, so the grid shows this note's own images.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            NotepadImgAdapter mAdapter = new NotepadImgAdapter(model.notepadListModel.imgJson);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            recyclerView.setNestedScrollingEnabled(false);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    if(listener!=null){
                        // The row position is read at click time rather than bind time, so it
                        // stays current after rows above are added or removed. It can be
                        // NO_POSITION if the row has already been removed.
                        listener.onClickImg(holder.getBindingAdapterPosition(),position,recyclerView,false);
                    }
                }
            });
        } else if (holder.getItemViewType() ==  MultiNotePadModel.HEAD_TYPE) {
            holder.setText(R.id.date,model.date);

        }else {
            // Any type other than content or header is treated as a search result.
            TextView content = holder.getView(R.id.content);
            Spanned spanned = Html.fromHtml(model.notepadResultModel.content);
            // The match is found in the plain text after the HTML has been parsed, so tags do not
            // affect the offset. indexOf is case-sensitive and finds only the first occurrence.
            // For example, the key "ab" in "xxabyab" gives index 2, and only characters 2 and 3
            // are colored.
            int index = spanned.toString().indexOf(searchKey);
            if(index!=-1){
                setSpannableString(spanned,index, holder.getView(R.id.content));
            }else {
                holder.setText(R.id.content,spanned);
            }
            // Result rows use formatDate, while note rows use formatDateHHMM.
            holder.setText(R.id.date, DateUtil.formatDate(model.notepadResultModel.createTime));

            TextView moodText = holder.getView(R.id.moodText);
            if (model.notepadResultModel.mood == 1) {
                holder.setText(R.id.moodText, "超级开心！");
                moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_chaojikaixin_xiao), null, null, null);
            } else if (model.notepadResultModel.mood == 2) {
                holder.setText(R.id.moodText, "挺开心哒！");
                moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_tingkaixinda_xiao), null, null, null);
            } else if (model.notepadResultModel.mood == 3) {
                holder.setText(R.id.moodText, "心情一般吧！");
                moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_xinqingyiban_xiao), null, null, null);
            } else if (model.notepadResultModel.mood == 4) {
                holder.setText(R.id.moodText, "呜~不开心！");
                moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_bukaixin_xiao), null, null, null);
            } else {
                holder.setText(R.id.moodText, "");
                moodText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }


            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            NotepadImgAdapter mAdapter = new NotepadImgAdapter(model.notepadResultModel.imgJson);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            recyclerView.setNestedScrollingEnabled(false);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    if(listener!=null){
                        // Passing true lets the listener tell a result row apart from a note row.
                        listener.onClickImg(holder.getBindingAdapterPosition(),position,recyclerView,true);
                    }
                }
            });
        }

    }

    /**
     * Every result row bound after setSearchKey uses the new key. Rows already on screen keep
     * their old highlight until they are bound again, because setting the key does not refresh the
     * list.
     */
    private String searchKey = "";
    public void setSearchKey(String key){
        searchKey = key;
    }

    /**
     * Copies the parsed text, including its spans, and colors searchKey.length() characters
     * starting at startPosition. The caller takes startPosition from indexOf on this same text
     * with this same key, so the range stays inside the text.
     */
    private void setSpannableString(Spanned contentText, int startPosition, TextView textView) {
        SpannableString spannableString = new SpannableString(contentText);
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.parseColor("#02FE71"));
        spannableString.setSpan(fgcspan, startPosition, startPosition+searchKey.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * View type 1 is handed to FullSpanUtil here, and the same type is handed over again per row
     * in onViewAttachedToWindow; both calls must use the same type.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }
}
