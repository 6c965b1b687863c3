/*
 * Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword:indexablerecyclerview), which
 * is not served on Maven Central. Index letters come from the TinyPinyin stand-in.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list grouped under index letters (A-Z, then '#'), with a letter bar on the right that jumps to
 * a letter and shows it in an overlay while touched.
 */
public class IndexableLayout extends FrameLayout {

    /** Sort by the first letter only, keeping the given order inside a letter. */
    public static final int MODE_FAST = 0;
    /** Sort by the whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Group by letter, keep the given order otherwise. */
    public static final int MODE_NONE = 2;

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    /**
     * The rows are a plain list with no pinned title, whereas the library by default keeps the
     * current letter's title stuck at the top while the list scrolls.
     */
    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final List<Row> rows = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private IndexableAdapter<IndexableEntity> adapter;
    private int compareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams((int) (24 * density), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams((int) (72 * density), (int) (72 * density), Gravity.CENTER));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** One of MODE_FAST, MODE_ALL_LETTERS, MODE_NONE. */
    public void setCompareMode(int mode) {
        this.compareMode = mode;
    }

    /** Shows the touched letter in a rounded dark square in the middle. */
    public void setOverlayStyle_Center() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xB3000000);
        bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        overlay.setBackground(bg);
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = (IndexableAdapter<IndexableEntity>) adapter;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        this.adapter.setObserver(this::rebuild);
        recyclerView.setAdapter(new RowAdapter());
        rebuild();
    }

    /**
     * Pinyin conversion and sorting run synchronously on the calling thread, so a long list delays
     * the caller. The library does this work on a background executor and updates the list when it
     * finishes.
     */
    private void rebuild() {
        rows.clear();
        letters.clear();
        if (adapter == null) {
            return;
        }
        List<IndexableEntity> items = adapter.getItems();
        List<Row> contents = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            IndexableEntity entity = items.get(i);
            String text = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
            String pinyin = Pinyin.toPinyin(text, "").toUpperCase();
            entity.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            contents.add(new Row(TYPE_CONTENT, letter, pinyin, entity, i));
        }
        Comparator<Row> byLetter = (a, b) -> letterOrder(a.letter) - letterOrder(b.letter);
        Collections.sort(contents, compareMode == MODE_ALL_LETTERS
                ? byLetter.thenComparing(r -> r.pinyin) : byLetter);
        String current = null;
        for (Row row : contents) {
            if (!row.letter.equals(current)) {
                current = row.letter;
                letters.add(current);
                rows.add(new Row(TYPE_TITLE, current, null, null, -1));
            }
            rows.add(row);
        }
        RecyclerView.Adapter<?> rowAdapter = recyclerView.getAdapter();
        if (rowAdapter != null) {
            rowAdapter.notifyDataSetChanged();
        }
        indexBar.requestLayout();
        indexBar.invalidate();
    }

    private static int letterOrder(String letter) {
        return "#".equals(letter) ? 'Z' + 1 : letter.charAt(0);
    }

    private void jumpTo(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if (row.type == TYPE_TITLE && row.letter.equals(letter)) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private static final class Row {
        final int type;
        final String letter;
        final String pinyin;
        final IndexableEntity entity;
        final int originalPosition;

        Row(int type, String letter, String pinyin, IndexableEntity entity, int originalPosition) {
            this.type = type;
            this.letter = letter;
            this.pinyin = pinyin;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.letter);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemTitleClickListener l = adapter.getTitleClickListener();
                    if (l != null) {
                        l.onItemClick(v, holder.getBindingAdapterPosition(), row.letter);
                    }
                });
            } else {
                adapter.onBindContentViewHolder(holder, row.entity);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener<IndexableEntity> l = adapter.getContentClickListener();
                    if (l != null) {
                        l.onItemClick(v, row.originalPosition, holder.getBindingAdapterPosition(), row.entity);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** The letter bar. */
    private final class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xFF666666);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        }

        private float rowHeight() {
            return letters.isEmpty() ? 1 : Math.min(paint.getTextSize() * 1.6f, (float) getHeight() / letters.size());
        }

        private float top() {
            return (getHeight() - rowHeight() * letters.size()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float h = rowHeight();
            float y = top();
            for (String letter : letters) {
                canvas.drawText(letter, getWidth() / 2f, y + h * 0.75f, paint);
                y += h;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                overlay.setVisibility(GONE);
                return true;
            }
            int index = (int) ((event.getY() - top()) / rowHeight());
            index = Math.max(0, Math.min(index, letters.size() - 1));
            String letter = letters.get(index);
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
            jumpTo(letter);
            return true;
        }
    }
}
