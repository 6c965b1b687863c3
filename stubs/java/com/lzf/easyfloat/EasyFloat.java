// Stand-in for EasyFloat (com.lzf.easyfloat), which is not served on Maven Central.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Float windows laid over the app's activities: the view is added to the decor view of the
 * activity in front. A {@link ShowPattern#FOREGROUND} window moves to each activity that comes to
 * the front (it is left out of the filtered ones); a {@link ShowPattern#CURRENT_ACTIVITY} window
 * stays on its activity and is dismissed with it. Windows are known by their tag.
 *
 * <p>The activity in front is learnt from activity life-cycle callbacks, which are registered on
 * the first {@link #with(Context)}. A window built from a non-activity context before any
 * activity was seen waits for the next activity to come to the front (FOREGROUND) or fails
 * (CURRENT_ACTIVITY).
 */
public final class EasyFloat {

    private static final Map<String, FloatWindow> WINDOWS = new LinkedHashMap<>();
    private static Activity resumedActivity;
    private static boolean trackerRegistered;

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        Activity activity = findActivity(context);
        if (activity != null && resumedActivity == null) {
            resumedActivity = activity;
        }
        if (!trackerRegistered) {
            trackerRegistered = true;
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(TRACKER);
        }
        return new Builder(context);
    }

    /** Removes the window with the tag. */
    public static void dismiss(String tag) {
        FloatWindow window = WINDOWS.remove(tag);
        if (window != null) {
            // The view is removed at once, and the animator's exit animation is never run in this
            // stub, unlike EasyFloat, which plays the exit animation before it removes the window.
            window.detach();
            if (window.callbacks != null) {
                window.callbacks.dismiss();
            }
        }
    }

    /** Hides the window with the tag; it stays known and can be shown again. */
    public static void hide(String tag) {
        FloatWindow window = WINDOWS.get(tag);
        if (window != null && window.visible) {
            window.visible = false;
            window.view.setVisibility(View.GONE);
            if (window.callbacks != null) {
                window.callbacks.hide(window.view);
            }
        }
    }

    /** Shows a hidden window with the tag again. */
    public static void show(String tag) {
        FloatWindow window = WINDOWS.get(tag);
        if (window != null && !window.visible) {
            window.visible = true;
            window.view.setVisibility(View.VISIBLE);
            if (window.callbacks != null) {
                window.callbacks.show(window.view);
            }
        }
    }

    /** Whether the window with the tag exists and is not hidden. */
    public static boolean isShow(String tag) {
        FloatWindow window = WINDOWS.get(tag);
        return window != null && window.visible;
    }

    /** The view of the window with the tag, or null. */
    public static View getFloatView(String tag) {
        FloatWindow window = WINDOWS.get(tag);
        return window == null ? null : window.view;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = activity;
            for (FloatWindow window : new ArrayList<>(WINDOWS.values())) {
                if (window.showPattern != ShowPattern.FOREGROUND) {
                    continue;
                }
                if (window.filter.contains(activity.getClass())) {
                    window.detach();
                } else {
                    window.attach(activity);
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (resumedActivity == activity) {
                resumedActivity = null;
            }
            for (Map.Entry<String, FloatWindow> entry : new ArrayList<>(WINDOWS.entrySet())) {
                FloatWindow window = entry.getValue();
                if (window.host != activity) {
                    continue;
                }
                if (window.showPattern == ShowPattern.CURRENT_ACTIVITY) {
                    dismiss(entry.getKey());
                } else {
                    window.detach();
                }
            }
        }
    };

    /** Options of one float window; {@link #show()} creates it. */
    public static final class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private boolean dragEnable = true;
        private boolean hasEditText;
        private int gravity = android.view.Gravity.TOP | android.view.Gravity.START;
        private int offsetX;
        private int offsetY;
        private boolean widthMatch;
        private boolean heightMatch;
        private DefaultAnimator animator;
        private final List<Class<?>> filter = new ArrayList<>();
        private OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) {
            return setLayout(layoutId, null);
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        /**
         * The side pattern is stored but never read in this stub, so a dragged window stays where
         * it is dropped, unlike EasyFloat, which snaps it to a screen edge for patterns other than
         * the default.
         */
        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder hasEditText(boolean hasEditText) {
            this.hasEditText = hasEditText;
            return this;
        }

        /** Initial place: a {@link android.view.Gravity} value and offsets in pixels. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setAnimator(DefaultAnimator animator) {
            this.animator = animator;
            return this;
        }

        /** Activities over which a FOREGROUND window does not show. */
        public Builder setFilter(Class<?>... activities) {
            filter.addAll(Arrays.asList(activities));
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Creates the window and shows it over the activity in front. */
        public void show() {
            String key = tag == null ? getClass().getName() : tag;
            if (WINDOWS.containsKey(key)) {
                fail("A float window with the tag " + key + " already exists");
                return;
            }
            Activity activity = findActivity(context);
            if (activity == null) {
                activity = resumedActivity;
            }
            if (activity == null && showPattern == ShowPattern.CURRENT_ACTIVITY) {
                fail("No activity to show the float window over");
                return;
            }
            View view = LayoutInflater.from(activity != null ? activity : context).inflate(layoutId, null, false);
            FloatWindow window = new FloatWindow(this, view);
            WINDOWS.put(key, window);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
            }
            // A FOREGROUND window here is only a child of each front activity's decor view and
            // needs no overlay permission, unlike EasyFloat, where any pattern other than
            // CURRENT_ACTIVITY is a system float window that needs that permission.
            if (activity != null && !(showPattern == ShowPattern.FOREGROUND && filter.contains(activity.getClass()))) {
                window.attach(activity);
            }
        }

        private void fail(String message) {
            if (callbacks != null) {
                callbacks.createdResult(false, message, null);
            }
        }
    }

    /** One float window: its view, options and the activity it is on. */
    private static final class FloatWindow {
        final View view;
        final ShowPattern showPattern;
        final List<Class<?>> filter;
        final OnFloatCallbacks callbacks;
        final DefaultAnimator animator;
        final FrameLayout.LayoutParams params;
        Activity host;
        boolean visible = true;
        private boolean shownOnce;

        FloatWindow(Builder builder, View view) {
            this.view = view;
            this.showPattern = builder.showPattern;
            this.filter = new ArrayList<>(builder.filter);
            this.callbacks = builder.callbacks;
            this.animator = builder.animator;
            params = new FrameLayout.LayoutParams(
                    builder.widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    builder.heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    builder.gravity);
            params.leftMargin = builder.offsetX;
            params.rightMargin = builder.offsetX;
            params.topMargin = builder.offsetY;
            params.bottomMargin = builder.offsetY;
            if (builder.dragEnable) {
                view.setOnTouchListener(new DragListener(this));
            }
        }

        void attach(Activity activity) {
            if (host == activity && view.getParent() != null) {
                return;
            }
            detach();
            host = activity;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);
            if (!shownOnce) {
                shownOnce = true;
                if (animator != null) {
                    animator.enterAnim(view);
                }
                if (callbacks != null) {
                    callbacks.show(view);
                }
            }
        }

        void detach() {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            host = null;
        }
    }

    /** Moves the window with the finger once it travelled past the touch slop. */
    private static final class DragListener implements View.OnTouchListener {
        private final FloatWindow window;
        private float downX;
        private float downY;
        private float startTranslationX;
        private float startTranslationY;
        private boolean dragging;

        DragListener(FloatWindow window) {
            this.window = window;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            OnFloatCallbacks callbacks = window.callbacks;
            if (callbacks != null) {
                callbacks.touchEvent(view, event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startTranslationX = view.getTranslationX();
                    startTranslationY = view.getTranslationY();
                    dragging = false;
                    return !view.isClickable();
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (!dragging && dx * dx + dy * dy > slop * slop) {
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        view.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (dragging) {
                        // The translation is not clamped in this stub, so the window can be
                        // dragged partly or fully off screen, unlike EasyFloat, which by default
                        // keeps a dragged window within the screen's borders.
                        view.setTranslationX(startTranslationX + dx);
                        view.setTranslationY(startTranslationY + dy);
                        if (callbacks != null) {
                            callbacks.drag(view, event);
                        }
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        if (callbacks != null) {
                            callbacks.dragEnd(view);
                        }
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }
    }
}
