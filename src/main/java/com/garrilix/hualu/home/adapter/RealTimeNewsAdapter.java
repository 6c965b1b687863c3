/*
 * Binds news rows of three layouts, types 1, 2 and 3. Every type gets the title, author and date;
 * type 1 also loads the first image. Type 3 nests a horizontal NewsImageAdapter and opens the news
 * URL when the strip is tapped. One shared touch listener serves every nested strip; its target
 * field is reassigned on each touch so a tap clicks the strip being touched.
 */
package com.garrilix.hualu.home.adapter;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity2;
import com.garrilix.hualu.home.model.MultiRealTimeNewsModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

public class RealTimeNewsAdapter extends BaseMultiItemQuickAdapter<MultiRealTimeNewsModel, BaseViewHolder> {

    // Turns a single tap anywhere on an image strip, children included, into a click on the strip.
    private final RecyclerView.OnItemTouchListener stripTapListener = new RecyclerView.SimpleOnItemTouchListener() {
        // The detector is created on the first intercepted touch, because it needs a Context that
        // only the RecyclerView provides.
        private GestureDetector detector;
        // This is the strip that received the latest touch. It is shared across all strips that
        // use this listener.
        private RecyclerView target;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (detector == null) {
                detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent ev) {
                        target.performClick();
                        return true;
                    }
                });
            }
            // The target is set before the event reaches the detector, so onSingleTapUp clicks the
            // strip being touched rather than an earlier one.
            target = rv;
            detector.onTouchEvent(e);
            // Returning false means the listener only watches touches. Child views and scrolling
            // keep receiving every event.
            return false;
        }
    };

    public RealTimeNewsAdapter(List<MultiRealTimeNewsModel> data) {
        super(data);

        addItemType(1, R.layout.item_real_time_news_image);
        addItemType(2, R.layout.item_real_time_news_text);
        addItemType(3, R.layout.item_real_time_news_more_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiRealTimeNewsModel newsModel) {
        helper.setText(R.id.title,newsModel.newsModel.title);
        helper.setText(R.id.source,newsModel.newsModel.author);
        helper.setText(R.id.date, DateUtil.formatDateYYYYMMDDToDate2(newsModel.newsModel.createTime));

        // Type 1 reads imgs at index 0 and needs at least one image. Type 2 binds only the shared
        // text fields above.
        if (helper.getItemViewType() == 1){
            Glide.with(getContext()).load(newsModel.newsModel.imgs.get(0)).dontAnimate().apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into((ImageView) helper.getView(R.id.imageView));
        }
        else if (helper.getItemViewType() == 3){
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // With nested scrolling disabled, the horizontal strip does not pass its scroll to the
            // parent list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
            NewsImageAdapter newsImageAdapter = new NewsImageAdapter(newsModel.newsModel.imgs);
            recyclerView.setAdapter(newsImageAdapter);
            newsImageAdapter.notifyDataSetChanged();
            // Removing before adding keeps a recycled strip from holding the shared listener twice
            // when it is bound again; removing a listener that is not registered has no effect.
            recyclerView.removeOnItemTouchListener(stripTapListener);
            recyclerView.addOnItemTouchListener(stripTapListener);

            // The listener is replaced on every bind, so a recycled strip opens the URL of the
            // item now bound to it. The title extra is an empty string.
            recyclerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), HiddenLabelWebViewActivity2.class);
                    intent.putExtra("url", newsModel.newsModel.url);
                    intent.putExtra("title", "");
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
