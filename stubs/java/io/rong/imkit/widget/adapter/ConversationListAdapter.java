/*
 * Stand-in for io.rong.imkit.widget.adapter.ConversationListAdapter of the RongCloud IMKit 4.x,
 * which is not served on any public Maven repository (and ships native code). Written from the
 * app's callers; rows are plain views built in code (the stand-in has no resources).
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the conversation list. A row is: portrait with the left unread badge, the content
 * (drawn by the template registered for the conversation type, else title, summary and time),
 * and the right unread badge (used when the template's tag says portraitPosition 2).
 */
public class ConversationListAdapter extends BaseAdapter {

    /** The parts of a row; {@code view.getTag()} of a row is its holder. */
    public static class ViewHolder {
        public LinearLayout layout;
        public ImageView leftImageView;
        public FrameLayout leftUnReadView;
        public ImageView unReadMsgCountIcon;
        public TextView unReadMsgCount;
        public FrameLayout contentView;
        public FrameLayout rightUnReadView;
        public ImageView unReadMsgCountRightIcon;
        public TextView unReadMsgCountRight;
        /** What drew the view now in {@link #contentView}: a template, or this holder for the default. */
        Object contentOwner;
        TextView defaultTitle;
        TextView defaultSummary;
        TextView defaultTime;
    }

    protected final Context mContext;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    /** Replaces the rows. */
    public void setItems(List<UIConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    /** Builds an empty row; its tag is a {@link ViewHolder}. */
    protected View newView(Context context, int position, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        int pad = dp(context, 12);
        holder.layout = new LinearLayout(context);
        holder.layout.setOrientation(LinearLayout.HORIZONTAL);
        holder.layout.setGravity(Gravity.CENTER_VERTICAL);
        holder.layout.setPadding(pad, pad, pad, pad);
        holder.layout.setMinimumHeight(dp(context, 72));

        FrameLayout left = new FrameLayout(context);
        holder.leftImageView = new ImageView(context);
        GradientDrawable portrait = new GradientDrawable();
        portrait.setShape(GradientDrawable.OVAL);
        portrait.setColor(Color.LTGRAY);
        holder.leftImageView.setImageDrawable(portrait);
        FrameLayout.LayoutParams portraitParams = new FrameLayout.LayoutParams(dp(context, 48), dp(context, 48));
        portraitParams.gravity = Gravity.CENTER_VERTICAL;
        left.addView(holder.leftImageView, portraitParams);
        holder.leftUnReadView = new FrameLayout(context);
        holder.unReadMsgCountIcon = new ImageView(context);
        holder.unReadMsgCount = new TextView(context);
        addBadge(context, holder.leftUnReadView, holder.unReadMsgCountIcon, holder.unReadMsgCount);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dp(context, 20), dp(context, 20));
        badgeParams.gravity = Gravity.TOP | Gravity.START;
        badgeParams.leftMargin = dp(context, 36);
        left.addView(holder.leftUnReadView, badgeParams);
        holder.layout.addView(left, new LinearLayout.LayoutParams(dp(context, 60), dp(context, 52)));

        holder.contentView = new FrameLayout(context);
        holder.layout.addView(holder.contentView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        holder.rightUnReadView = new FrameLayout(context);
        holder.unReadMsgCountRightIcon = new ImageView(context);
        holder.unReadMsgCountRight = new TextView(context);
        addBadge(context, holder.rightUnReadView, holder.unReadMsgCountRightIcon, holder.unReadMsgCountRight);
        holder.layout.addView(holder.rightUnReadView, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));

        holder.layout.setTag(holder);
        return holder.layout;
    }

    /** Fills a row from {@code data}: content, badges, portrait clicks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String type = data.getConversationType().getName();
        IContainerItemProvider.ConversationProvider provider = RongContext.getInstance().getConversationTemplate(type);
        if (provider != null) {
            if (holder.contentOwner != provider) {
                holder.contentView.removeAllViews();
                holder.contentView.addView(provider.newView(view.getContext(), holder.contentView));
                holder.contentOwner = provider;
            }
            provider.bindView(holder.contentView.getChildAt(0), position, data);
        } else {
            if (holder.contentOwner != holder) {
                holder.contentView.removeAllViews();
                holder.contentView.addView(newDefaultContent(view.getContext(), holder));
                holder.contentOwner = holder;
            }
            holder.defaultTitle.setText(data.getUIConversationTitle());
            holder.defaultSummary.setText(data.getConversationContent());
            holder.defaultTime.setText(data.getMessageContent() == null ? ""
                    : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(data.getUIConversationTime())));
        }

        ConversationProviderTag tag = RongContext.getInstance().getConversationProviderTag(type);
        boolean onRight = tag.portraitPosition() == 2;
        int count = data.getUnReadMessageCount();
        FrameLayout badge = onRight ? holder.rightUnReadView : holder.leftUnReadView;
        TextView number = onRight ? holder.unReadMsgCountRight : holder.unReadMsgCount;
        holder.leftUnReadView.setVisibility(View.GONE);
        holder.rightUnReadView.setVisibility(View.GONE);
        if (count > 0) {
            badge.setVisibility(View.VISIBLE);
            if (data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) {
                number.setVisibility(View.VISIBLE);
                number.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                number.setVisibility(View.GONE);
            }
        }

        holder.leftImageView.setOnClickListener(v -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if (listener == null || !listener.onConversationPortraitClick(v.getContext(), data.getConversationType(), data.getConversationTargetId())) {
                RongIM.getInstance().startConversation(v.getContext(), data.getConversationType(),
                        data.getConversationTargetId(), data.getUIConversationTitle());
            }
        });
        holder.leftImageView.setOnLongClickListener(v -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            return listener != null && listener.onConversationPortraitLongClick(v.getContext(), data.getConversationType(), data.getConversationTargetId());
        });
    }

    private static View newDefaultContent(Context context, ViewHolder holder) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        holder.defaultTitle = new TextView(context);
        holder.defaultTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        holder.defaultTitle.setTextColor(Color.BLACK);
        holder.defaultTitle.setSingleLine(true);
        top.addView(holder.defaultTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        holder.defaultTime = new TextView(context);
        holder.defaultTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.defaultTime.setTextColor(Color.GRAY);
        top.addView(holder.defaultTime);
        content.addView(top);
        holder.defaultSummary = new TextView(context);
        holder.defaultSummary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.defaultSummary.setTextColor(Color.GRAY);
        holder.defaultSummary.setSingleLine(true);
        content.addView(holder.defaultSummary);
        return content;
    }

    private static void addBadge(Context context, FrameLayout badge, ImageView icon, TextView number) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        icon.setImageDrawable(dot);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        badge.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        number.setTextColor(Color.WHITE);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        number.setGravity(Gravity.CENTER);
        badge.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        badge.setVisibility(View.GONE);
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
