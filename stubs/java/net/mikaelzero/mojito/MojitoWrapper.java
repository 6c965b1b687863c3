/*
 * Stand-in for mojito's MojitoWrapper (net.mikaelzero.mojito:mojito), which is not served on Maven
 * Central. Opens a full-screen dialog that pages through the images; no enter or exit animation is
 * played from the source views.
 */
package net.mikaelzero.mojito;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import net.mikaelzero.mojito.interfaces.IIndicator;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;
import net.mikaelzero.mojito.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the viewer's settings; {@link #start()} shows it.
 */
public class MojitoWrapper {

    private final Context context;
    private final List<String> urls = new ArrayList<>();
    private int position;
    /**
     * headerSize, footerSize and the source view fields below are only stored, and nothing in this
     * stub reads them, whereas mojito uses the source list and image view to animate the picture
     * out of its place and back.
     */
    private int headerSize;
    private int footerSize;
    private View sourceView;
    private RecyclerView sourceRecyclerView;
    private int sourceImageViewId;
    private IIndicator indicator;
    private OnMojitoListener listener;

    MojitoWrapper(Context context) {
        this.context = context;
    }

    public MojitoWrapper urls(List<String> urls) {
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        return this;
    }

    public MojitoWrapper urls(String url) {
        return urls(Collections.singletonList(url));
    }

    /**
     * @param position   index of the first image shown
     * @param headerSize header items before the images in the source list
     * @param footerSize footer items after the images in the source list
     */
    public MojitoWrapper position(int position, int headerSize, int footerSize) {
        this.position = position;
        this.headerSize = headerSize;
        this.footerSize = footerSize;
        return this;
    }

    /**
     * The view the single image was opened from.
     */
    public MojitoWrapper views(View view) {
        this.sourceView = view;
        return this;
    }

    /**
     * The list the images were opened from and the id of the image view inside each item.
     */
    public MojitoWrapper views(RecyclerView recyclerView, int imageViewId) {
        this.sourceRecyclerView = recyclerView;
        this.sourceImageViewId = imageViewId;
        return this;
    }

    public MojitoWrapper setIndicator(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public MojitoWrapper setOnMojitoListener(OnMojitoListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the viewer. A tap closes it; a long press is reported to the listener.
     */
    public void start() {
        if (urls.isEmpty()) {
            return;
        }
        Context host = findActivity(context);
        final Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final MojitoView root = new MojitoView(host);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager2 pager = new ViewPager2(host);
        pager.setAdapter(new PageAdapter(dialog));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (indicator != null) {
            indicator.attach(root);
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                if (indicator != null) {
                    indicator.onShow(page, urls.size());
                }
            }
        });
        int first = Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(first, false);
        if (indicator != null) {
            indicator.onShow(first, urls.size());
        }
        dialog.setContentView(root);
        dialog.setOnShowListener(d -> {
            if (listener != null) {
                listener.onShowFinish(root, false);
            }
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onMojitoViewFinish();
            }
        });
        dialog.show();
    }

    private static Context findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return context;
    }

    private void load(ImageView target, String url) {
        ImageLoader loader = Mojito.imageLoader();
        if (loader != null) {
            loader.loadImage(target, url);
        } else {
            Glide.with(target.getContext()).load(url).into(target);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Dialog dialog;

        PageAdapter(Dialog dialog) {
            this.dialog = dialog;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int page) {
            final ImageView imageView = (ImageView) holder.itemView;
            load(imageView, urls.get(page));
            final GestureDetector detector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    int index = holder.getBindingAdapterPosition();
                    if (listener != null) {
                        listener.onClick(imageView, e.getX(), e.getY(), index);
                    }
                    dialog.dismiss();
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    Context host = findActivity(imageView.getContext());
                    if (listener != null && host instanceof FragmentActivity) {
                        listener.onLongClick((FragmentActivity) host, imageView, e.getX(), e.getY(), holder.getBindingAdapterPosition());
                    }
                }
            });
            // Only tap and long press are handled, so each page stays a fixed FIT_CENTER image,
            // unlike mojito, which lets the user zoom into the picture.
            imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
