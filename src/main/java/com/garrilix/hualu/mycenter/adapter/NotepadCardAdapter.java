/*
 * Binds each notepad entry to a card in a horizontal list. The first card gets a 20 dp left inset,
 * and a nested NotepadCardImgAdapter shows up to three thumbnails, with a "+N" badge for the rest.
 * The HTML content gets fewer lines when images show, and a mood code from 1 to 4 picks a label
 * and icon. A tap on any thumbnail is passed up through OnItemClickImgListener with the card's
 * position.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.NotepadListModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class NotepadCardAdapter extends BaseQuickAdapter<NotepadListModel.NotepadModel, BaseViewHolder> {

    private OnItemClickImgListener listener;

    public void setOnItemClickImgListener(OnItemClickImgListener listener) {
        this.listener = listener;
    }

    public NotepadCardAdapter(List<NotepadListModel.NotepadModel> data) {
        super(R.layout.item_notepad_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotepadListModel.NotepadModel item) {
        // The margin is set on every bind, including back to 0, because recycled views keep the
        // value from the card they showed before.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (holder.getBindingAdapterPosition() == 0) {
            layoutParams.leftMargin = BGAQRCodeUtil.dp2px(getContext(), 20);
        } else {
            layoutParams.leftMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);

        TextView content = holder.getView(R.id.content);
        if (item.imgJson != null && item.imgJson.size() > 0) {
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            // A fresh layout manager and child adapter are built on each bind, so a recycled card
            // never keeps the images of its previous entry.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            NotepadCardImgAdapter adapter = new NotepadCardImgAdapter(item.imgJson);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (listener != null) {
                        // Reports the card's position, not the tapped image's, and reads it at tap
                        // time so it stays current.
                        listener.goDetail(holder.getBindingAdapterPosition());
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Two lines leave room for the thumbnail row; without images the text may use four.
            content.setMaxLines(2);
            holder.setGone(R.id.recyclerView, false);
            // The child adapter shows three thumbnails at most, and the badge counts the rest: 5
            // images give "+2".
            if (item.imgJson.size() > 3) {
                holder.setGone(R.id.count, false);
                holder.setText(R.id.count, "+" + (item.imgJson.size() - 3)+"");
            } else {
                holder.setGone(R.id.count, true);
                holder.setText(R.id.count, "");
            }
        } else {
            holder.setGone(R.id.recyclerView, true);
            holder.setGone(R.id.count, true);
            holder.setText(R.id.count, "");

            content.setMaxLines(4);
        }

        content.setText(Html.fromHtml(item.content));
        holder.setText(R.id.time, DateUtil.formatDateHHMM(item.createTime));

        TextView moodText = holder.getView(R.id.moodText);
        // Codes outside 1 to 4, including 0, clear both label and icon, so a recycled view shows
        // no old mood.
        if (item.mood == 1) {
            holder.setText(R.id.moodText, "超级开心！");
            moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_chaojikaixin_xiao), null, null, null);
        } else if (item.mood == 2) {
            holder.setText(R.id.moodText, "挺开心哒！");
            moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_tingkaixinda_xiao), null, null, null);
        } else if (item.mood == 3) {
            holder.setText(R.id.moodText, "心情一般吧！");
            moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_xinqingyiban_xiao), null, null, null);
        } else if (item.mood == 4) {
            holder.setText(R.id.moodText, "呜~不开心！");
            moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_bukaixin_xiao), null, null, null);
        } else {
            holder.setText(R.id.moodText, "");
            moodText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public interface OnItemClickImgListener {
        void goDetail(int position);
    }
}
