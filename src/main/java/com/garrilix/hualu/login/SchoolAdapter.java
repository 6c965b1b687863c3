/*
 * Renders the indexed list with two kinds of rows: heading rows show the index title the library
 * passes in, and content rows show each SchoolEntity's name. The library calls each create method
 * to build a row's holder and the matching bind method to fill it. Each bind method casts back to
 * the holder type its create method produced.
 */
package com.garrilix.hualu.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.login.model.SchoolEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SchoolAdapter extends IndexableAdapter<SchoolEntity> {
    private LayoutInflater mInflater;

    public SchoolAdapter(Context context) {
        // The inflater is taken once from the context and reused for every row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves attachment to RecyclerView.
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);

        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because IndexVH is built only in onCreateTitleViewHolder.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, SchoolEntity entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tv.setText(entity.getName());
    }

    private class IndexVH extends  RecyclerView.ViewHolder {

        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            // The lookup runs once per holder, so binding only sets text and does not search the
            // view tree.
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends  RecyclerView.ViewHolder {

        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
