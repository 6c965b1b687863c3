/*
 * The Builder holds every setting. build() turns them into pixel sizes and snapshots up to nine
 * URLs. It then starts one thread that downloads each avatar or draws a placeholder and has the
 * layout manager combine them. The result is posted back through a main-looper Handler to show().
 * show() sets the image, maps taps back to avatar cells and reports completion. The worker thread
 * reads the builder's layoutManager, gap, gapColor, placeholder and context fields when it reaches
 * them, not when build() is called.
 */
package com.garrilix.hualu.rongim.combinebitmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.garrilix.hualu.rongim.combinebitmap.layout.ILayoutManager;
import com.garrilix.hualu.rongim.combinebitmap.layout.WechatLayoutManager;
import com.garrilix.hualu.rongim.combinebitmap.listener.OnProgressListener;
import com.garrilix.hualu.rongim.combinebitmap.listener.OnSubItemClickListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Builds a group avatar from the members' avatars: {@code CombineBitmap.init(context)}, the
 * setters, then {@link Builder#build()}. The avatars are downloaded off the main thread (one that
 * fails to load is drawn with the placeholder), combined by the layout manager, shown in the
 * ImageView and handed to the progress listener on the main thread.
 */
public class CombineBitmap {

    /**
     * No instances; everything starts from init.
     */
    private CombineBitmap() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * build sizes cells with WechatLayoutManager.columns and maps taps with
         * WechatLayoutManager.cell whatever manager is set here, so a replacement must draw into
         * the same grid for taps to line up.
         */
        private ILayoutManager layoutManager = new WechatLayoutManager();
        private int sizeDp = 44;
        private int gap;
        private int gapColor = Color.WHITE;
        /**
         * Zero means no resource, so the placeholder is a plain light grey square.
         */
        private int placeholder;
        private String[] urls = new String[0];
        private ImageView imageView;
        private OnSubItemClickListener subItemClickListener;
        private OnProgressListener progressListener;

        Builder(Context context) {
            // The application context is kept when there is one, since resources are read from it
            // on the worker thread after build() returns.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setLayoutManager(ILayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /**
         * Side of the combined bitmap, in dp.
         */
        public Builder setSize(int sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        /**
         * Space between the avatars, in px.
         */
        public Builder setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        /**
         * Drawable resource drawn for an avatar that fails to load.
         */
        public Builder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * The avatar URLs, at most nine are drawn.
         */
        public Builder setUrls(String... urls) {
            this.urls = urls == null ? new String[0] : urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setOnSubItemClickListener(OnSubItemClickListener listener) {
            this.subItemClickListener = listener;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        public void build() {
            // Extra URLs beyond nine are ignored, and an empty list gives a count of zero.
            final int count = Math.min(urls.length, 9);
            // Converts dp to px, for example 44 dp at density 3.0 gives 132 px.
            final int size = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
            final int columns = WechatLayoutManager.columns(count);
            // Fits columns cells with a gap on each side of every cell. For example, size 132, gap
            // 4 and five avatars give three columns, and (132 - 4 * 4) / 3 = 38 px. The floor of 1
            // keeps createBitmap valid when the gaps take up the whole side.
            final int subSize = Math.max(1, (size - gap * (columns + 1)) / columns);
            final String[] load = new String[count];
            // The thread reads this copy, so changes to the caller's array after build() do not
            // reach the downloads.
            System.arraycopy(urls, 0, load, 0, count);
            final Handler main = new Handler(Looper.getMainLooper());
            if (progressListener != null) {
                // Runs synchronously on the thread that calls build(), before any download starts.
                progressListener.onStart();
            }
            // Each build() call starts its own thread, and nothing cancels it; two calls for the
            // same ImageView both post a result, and the last to finish is shown.
            new Thread(() -> {
                Bitmap[] bitmaps = new Bitmap[count];
                for (int i = 0; i < count; i++) {
                    bitmaps[i] = download(load[i], subSize);
                    if (bitmaps[i] == null) {
                        // Every slot therefore holds a bitmap, so the combined image always has
                        // count cells.
                        bitmaps[i] = placeholder(subSize);
                    }
                }
                Bitmap combined = layoutManager.combineBitmap(size, subSize, gap, gapColor, bitmaps);
                // The view and the listeners are only touched on the main thread.
                main.post(() -> show(combined, size, subSize, count));
            }, "CombineBitmap").start();
        }

        @SuppressLint("ClickableViewAccessibility")
        private void show(Bitmap combined, int size, int subSize, int count) {
            if (imageView != null) {
                imageView.setImageBitmap(combined);
                if (subItemClickListener != null) {
                    // Replaces any touch listener already on the view.
                    imageView.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0) {
                            // Scales the view-space tap to bitmap pixels, assuming the image fills
                            // the view; for example, a tap at x 33 in a 66 px wide view maps to 66
                            // of a 132 px bitmap.
                            int x = Math.round(event.getX() * size / v.getWidth());
                            int y = Math.round(event.getY() * size / v.getHeight());
                            // The first cell containing the point wins. Taps in the gaps or
                            // outside every cell report nothing.
                            for (int i = 0; i < count; i++) {
                                Rect cell = WechatLayoutManager.cell(size, subSize, gap, count, i);
                                if (cell.contains(x, y)) {
                                    subItemClickListener.onSubItemClick(i);
                                    break;
                                }
                            }
                        }
                        // Every touch is consumed, so the view's own click and long-click handling
                        // does not run.
                        return true;
                    });
                }
            }
            if (progressListener != null) {
                // Called whether or not there is an ImageView.
                progressListener.onComplete(combined);
            }
        }

        /**
         * The image at {@code url} scaled to a square cell, or null when it cannot be loaded.
         */
        private static Bitmap download(String url, int subSize) {
            // Null or non-http(s) URLs, such as local paths, skip the network and become
            // placeholders.
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                return null;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Connect and read are each limited to 5 s, so one slow avatar delays the whole
                // image by at most about that much per stage.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                // Redirects and error statuses are not followed; anything but 200 counts as a
                // failed load.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data that is not an image. Otherwise the image
                    // is stretched to a square of subSize, without keeping its aspect ratio.
                    return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, subSize, subSize, true);
                }
            } catch (Exception e) {
                // Any failure, from a malformed URL to a read timeout, becomes null and so a
                // placeholder.
                return null;
            } finally {
                if (connection != null) {
                    // Runs on every path, including the early returns.
                    connection.disconnect();
                }
            }
        }

        private Bitmap placeholder(int subSize) {
            Bitmap bitmap = Bitmap.createBitmap(subSize, subSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The grey fill shows when there is no resource or it fails to decode.
            canvas.drawColor(Color.LTGRAY);
            if (placeholder != 0) {
                Bitmap art = BitmapFactory.decodeResource(context.getResources(), placeholder);
                if (art != null) {
                    // The resource is stretched over the whole cell.
                    canvas.drawBitmap(art, null, new Rect(0, 0, subSize, subSize), null);
                }
            }
            return bitmap;
        }
    }
}
