/*
 * Binds interaction notices, such as likes, favourites, comments, replies, mentions and new
 * followers, into six row layouts. The constructor maps each item view type to a layout, and
 * convert branches on the same numbers. Each bind first sets the background from the read flag and
 * the relative time. It then branches on the view type and, inside that, on the model's type and
 * contentType fields. Those pick the label, its icon, which of the comment, content, image and
 * play-button views are shown, and which picture is loaded. The four private helpers build the
 * styled label text for the comment layouts, and each one resets the TextView before writing to
 * it.
 */
package com.garrilix.hualu.rongim.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.model.MultiICustomMessageModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

/**
 * Keeps no state of its own: every value shown comes from item.messageModel, and getContext()
 * supplies the resources and the Glide request scope.
 */
public class CustomSystemMessageAdapter extends BaseMultiItemQuickAdapter<MultiICustomMessageModel, BaseViewHolder> {


    public CustomSystemMessageAdapter(List<MultiICustomMessageModel> data) {
        super(data);
        // View types 1 to 3 use the plain text, image and voice layouts, and 4 to 6 use their
        // comment variants. convert tests holder.getItemViewType() against these same numbers, so
        // a new type needs both a layout registered here and a branch there.
        addItemType(1, R.layout.item_system_text);
        addItemType(2, R.layout.item_system_image);
        addItemType(3, R.layout.item_system_voice);
        addItemType(4, R.layout.item_system_comment_text);
        addItemType(5, R.layout.item_system_comment_image);
        addItemType(6, R.layout.item_system_comment_voice);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiICustomMessageModel item) {
        // Both cases set a colour, so a recycled row never keeps the background of the item it
        // showed before.
        if (item.messageModel.read) {
            holder.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.color_141414));
        } else {
            holder.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.color_12261B));
        }

        // The first argument is the milliseconds elapsed since createTime and the second is the
        // raw timestamp; for an item created 90000 ms ago this passes formatTime(90000,
        // createTime).
        holder.setText(R.id.time, DateUtil.formatTime(System.currentTimeMillis() - item.messageModel.createTime
                , item.messageModel.createTime));

        if (holder.getItemViewType() == 1) {
            TextView message = holder.getView(R.id.message);
            TextView comment = holder.getView(R.id.comment);

            // In the text layout, type 1 is a like on a post, 2 a like on a comment, 3 a favourite
            // of a post, and anything else a favourite of a collection.
            if (item.messageModel.type == 1) {
                message.setText("赞了你的动态");
                message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zan), null, null, null);
                // The comment icon is cleared as well as hidden because a recycled holder may
                // still carry the comment icon set for a type 2 item.
                comment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                holder.setGone(R.id.comment, true);
                holder.setText(R.id.comment, "");
                holder.setText(R.id.content, item.messageModel.newsContent);
                holder.setGone(R.id.content, false);
            } else if (item.messageModel.type == 2) {
                message.setText("赞了你的评论");
                message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zan), null, null, null);
                // Only this branch shows both rows: the liked comment goes in comment and the post
                // it belongs to goes in content.
                comment.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_pinglun), null, null, null);

                holder.setGone(R.id.comment, false);
                holder.setText(R.id.content, item.messageModel.newsContent);
                holder.setText(R.id.comment, item.messageModel.commentContent);
                holder.setGone(R.id.content, false);
            } else if (item.messageModel.type == 3) {
                message.setText("收藏了你的动态");
                message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zshoucang), null, null, null);
                comment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                holder.setGone(R.id.comment, true);
                holder.setText(R.id.comment, "");
                holder.setText(R.id.content, item.messageModel.newsContent);
                holder.setGone(R.id.content, false);
            } else {
                // This fallback also catches any unexpected type value. It reverses the usual
                // layout: the collection title goes in comment with its own icon, and content is
                // emptied and hidden.
                message.setText("收藏了你的合集");
                message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zshoucang), null, null, null);

                holder.setGone(R.id.comment, false);
                holder.setText(R.id.comment, item.messageModel.collectTitle);
                comment.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_heji), null, null, null);

                holder.setText(R.id.content, "");
                holder.setGone(R.id.content, true);
            }

            holder.setText(R.id.name, item.messageModel.userName);

            // The placeholder and the error image are the same resource, so a missing or failed
            // avatar looks the same as one still loading.
            Glide.with(getContext()).load(item.messageModel.headImg)
                    .dontAnimate()
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)//默认图片
                            .error(R.mipmap.quexing_icon_nv)//错误地址
                    )
                    .into((ImageView) holder.getView(R.id.headImg));

        } else if (holder.getItemViewType() == 2) {
            TextView message = holder.getView(R.id.message);
            TextView comment = holder.getView(R.id.comment);

            // In the image layout the label depends on both fields: contentType 1 to 4 is treated
            // as a post and any other value as an article.
            if (item.messageModel.type == 1) {
                if (item.messageModel.contentType == 1
                        || item.messageModel.contentType == 2
                        || item.messageModel.contentType == 3
                        || item.messageModel.contentType == 4) {
                    message.setText("赞了你的动态");
                    message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zan), null, null, null);
                    comment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.setGone(R.id.comment, true);

                    // Only the first image is shown. An empty list clears the view instead, so get(0)
                    // is never reached on an empty list.
                    if (item.messageModel.imgJson.size() > 0) {
                        Glide.with(getContext()).load(item.messageModel.imgJson.get(0).url)
                                .apply(new RequestOptions()
                                        .error(R.color.color_EEEEEE)
                                        .placeholder(R.color.color_EEEEEE)
                                )
                                .into((ImageView) holder.getView(R.id.imageView));
                    } else {
                        Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imageView));
                    }

                    // contentType 3 shows the play button and every other value hides it.
                    holder.setGone(R.id.playerBtn, item.messageModel.contentType != 3);

                } else {
                    // Articles always hide the play button, whatever their contentType.
                    message.setText("赞了你的文章");
                    message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zan), null, null, null);
                    comment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.setGone(R.id.comment, true);
                    holder.setGone(R.id.playerBtn, true);

                    if (item.messageModel.imgJson.size() > 0) {
                        Glide.with(getContext()).load(item.messageModel.imgJson.get(0).url)
                                .dontAnimate()
                                .apply(new RequestOptions()
                                        .error(R.color.color_EEEEEE)
                                        .placeholder(R.color.color_EEEEEE)
                                )
                                .into((ImageView) holder.getView(R.id.imageView));
                    } else {
                        Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imageView));
                    }
                }

            } else if (item.messageModel.type == 2) {
                // Both halves show the same label, icons and comment text. They differ only in the
                // play button: contentType 1 to 4 shows it for 3, and other values always hide it.
                if (item.messageModel.contentType == 1
                        || item.messageModel.contentType == 2
                        || item.messageModel.contentType == 3
                        || item.messageModel.contentType == 4
                ) {
                    message.setText("赞了你的评论");
                    message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zan), null, null, null);
                    comment.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_pinglun), null, null, null);

                    holder.setGone(R.id.comment, false);
                    holder.setText(R.id.comment, item.messageModel.commentContent);

                    if (item.messageModel.imgJson.size() > 0) {
                        Glide.with(getContext()).load(item.messageModel.imgJson.get(0).url)
                                .apply(new RequestOptions()
                                        .error(R.color.color_EEEEEE)
                                        .placeholder(R.color.color_EEEEEE)
                                )
                                .into((ImageView) holder.getView(R.id.imageView));
                    } else {
                        Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imageView));
                    }

                    holder.setGone(R.id.playerBtn, item.messageModel.contentType != 3);

                } else {
                    message.setText("赞了你的评论");
                    message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zan), null, null, null);
                    comment.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_pinglun), null, null, null);


                    holder.setGone(R.id.comment, false);
                    holder.setGone(R.id.playerBtn, true);
                    holder.setText(R.id.comment, item.messageModel.commentContent);

                    if (item.messageModel.imgJson.size() > 0) {
                        Glide.with(getContext()).load(item.messageModel.imgJson.get(0).url)
                                .dontAnimate()
                                .apply(new RequestOptions()
                                        .error(R.color.color_EEEEEE)
                                        .placeholder(R.color.color_EEEEEE)
                                )
                                .into((ImageView) holder.getView(R.id.imageView));
                    } else {
                        Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imageView));
                    }

                }

            } else if (item.messageModel.type == 3) {
                // The test is inverted compared with the type 1 and 2 branches: a contentType
                // outside 1 to 4 is a favourited article, and one inside the range is a favourited
                // post.
                if (item.messageModel.contentType != 1
                        && item.messageModel.contentType != 2
                        && item.messageModel.contentType != 3
                        && item.messageModel.contentType != 4
                ) {
                    message.setText("收藏了你的文章");
                    message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zshoucang), null, null, null);
                    comment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.setGone(R.id.comment, true);
                    holder.setGone(R.id.playerBtn, true);

                    if (item.messageModel.imgJson.size() > 0) {
                        Glide.with(getContext()).load(item.messageModel.imgJson.get(0).url)
                                .dontAnimate()
                                .apply(new RequestOptions()
                                        .error(R.color.color_EEEEEE)
                                        .placeholder(R.color.color_EEEEEE)
                                )
                                .into((ImageView) holder.getView(R.id.imageView));
                    } else {
                        Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imageView));
                    }

                } else {
                    message.setText("收藏了你的动态");
                    message.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.xiaoxi_zanheshoucang_zshoucang), null, null, null);
                    comment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    holder.setGone(R.id.comment, true);
                    if (item.messageModel.imgJson.size() > 0) {
                        Glide.with(getContext()).load(item.messageModel.imgJson.get(0).url)
                                .apply(new RequestOptions()
                                        .error(R.color.color_EEEEEE)
                                        .placeholder(R.color.color_EEEEEE)
                                )
                                .into((ImageView) holder.getView(R.id.imageView));
                    } else {
                        Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imageView));
                    }

                    // For example, contentType 3 passes false and shows the button, while
                    // contentType 2 passes true and hides it.
                    holder.setGone(R.id.playerBtn, item.messageModel.contentType != 3);
                }
            }

            holder.setText(R.id.name, item.messageModel.userName);

            Glide.with(getContext()).load(item.messageModel.headImg)
                    .dontAnimate()
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)//默认图片
                            .error(R.mipmap.quexing_icon_nv)//错误地址
                    )
                    .into((ImageView) holder.getView(R.id.headImg));
        } else if (holder.getItemViewType() == 3) {
            // The voice layout sets only the action label, the name and the avatar, and only types
            // 1 to 3 set a label.
            if (item.messageModel.type == 1) {
                holder.setText(R.id.message, "赞了你的语音");
            } else if (item.messageModel.type == 2) {
                holder.setText(R.id.message, "赞了你的评论");
            } else if (item.messageModel.type == 3) {
                holder.setText(R.id.message, "收藏了你的语音");
            }

            holder.setText(R.id.name, item.messageModel.userName);

            Glide.with(getContext()).load(item.messageModel.headImg)
                    .dontAnimate()
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)//默认图片
                            .error(R.mipmap.quexing_icon_nv)//错误地址
                    )
                    .into((ImageView) holder.getView(R.id.headImg));
        } else if (holder.getItemViewType() == 4) {
            // The comment layouts build message from styled spans in the helpers below instead of
            // a plain string.
            TextView message = holder.getView(R.id.message);


            holder.setText(R.id.content, item.messageModel.newsContent);
            holder.setText(R.id.name, item.messageModel.userName);

            // Content is hidden when newsContent is null or has no characters, so the row
            // collapses instead of leaving an empty gap.
            if (item.messageModel.newsContent != null && !item.messageModel.newsContent.isEmpty()) {
                holder.setGone(R.id.content, false);
            } else {
                holder.setGone(R.id.content, true);
            }

            Glide.with(getContext()).load(item.messageModel.headImg)
                    .dontAnimate()
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)//默认图片
                            .error(R.mipmap.quexing_icon_nv)//错误地址
                    )
                    .into((ImageView) holder.getView(R.id.headImg));

            // Type 1 writes the comment label followed by the comment, 2 the reply label, a colon
            // and the comment, and 3 the mention label. Only this layout has an else branch, which
            // shows the new-follower label for any other type.
            if (item.messageModel.type == 1) {
                setSpannableString(item.messageModel.commentContent, message);
            } else if (item.messageModel.type == 2) {
                setSpannableString3(item.messageModel.commentContent, message);
            } else if (item.messageModel.type == 3) {
                setSpannableString2(message);
            } else {
                setSpannableString4(message);
            }

        } else if (holder.getItemViewType() == 5) {
            TextView message = holder.getView(R.id.message);

            holder.setText(R.id.name, item.messageModel.userName);

            Glide.with(getContext()).load(item.messageModel.headImg)
                    .dontAnimate()
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)//默认图片
                            .error(R.mipmap.quexing_icon_nv)//错误地址
                    )
                    .into((ImageView) holder.getView(R.id.headImg));

            // The same mapping as in the comment text layout, but with no else branch: types other
            // than 1 to 3 set no label here.
            if (item.messageModel.type == 1) {
                setSpannableString(item.messageModel.commentContent, message);
            } else if (item.messageModel.type == 2) {
                setSpannableString3(item.messageModel.commentContent, message);
            } else if (item.messageModel.type == 3) {
                setSpannableString2(message);
            }

            // contentType 3 loads videoLink into the image view and shows the play button. Every
            // other value loads the first image URL, or clears the view when there are none.
            if (item.messageModel.contentType == 3) {
                Glide.with(getContext()).load(item.messageModel.videoLink)
                        .dontAnimate()
                        .apply(new RequestOptions()
                                .error(R.color.color_EEEEEE)
                                .placeholder(R.color.color_EEEEEE)
                        )
                        .into((ImageView) holder.getView(R.id.imageView));

                holder.setGone(R.id.playerBtn, false);
            } else {
                // With no images, the view is cleared, and the play button is hidden either way.
                if (item.messageModel.imgJson.size() > 0) {
                    Glide.with(getContext()).load(item.messageModel.imgJson.get(0).url)
                            .apply(new RequestOptions()
                                    .error(R.color.color_EEEEEE)
                                    .placeholder(R.color.color_EEEEEE)
                            )
                            .into((ImageView) holder.getView(R.id.imageView));
                } else {
                    Glide.with(getContext()).clear((ImageView) holder.getView(R.id.imageView));
                }
                holder.setGone(R.id.playerBtn, true);
            }

        } else if (holder.getItemViewType() == 6) {
            TextView message = holder.getView(R.id.message);

            holder.setText(R.id.name, item.messageModel.userName);

            Glide.with(getContext()).load(item.messageModel.headImg)
                    .dontAnimate()
                    .apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv)//默认图片
                            .error(R.mipmap.quexing_icon_nv)//错误地址
                    )
                    .into((ImageView) holder.getView(R.id.headImg));

            // The comment voice layout sets only the label, name and avatar, with the same
            // type-to-helper mapping as layout 5.
            if (item.messageModel.type == 1) {
                setSpannableString(item.messageModel.commentContent, message);
            } else if (item.messageModel.type == 2) {
                setSpannableString3(item.messageModel.commentContent, message);
            } else if (item.messageModel.type == 3) {
                setSpannableString2(message);
            }
        }


    }


    /**
     * Writes a grey comment label followed by the comment text in white, both at 13 dp. For a
     * comment "nice" the view reads the label and then nice, with each part keeping its own
     * colour.
     */
    private void setSpannableString(String string, TextView message) {

        // Clearing first matters because append adds to the existing text; without it a recycled
        // view would show the previous item's message in front of this one.
        message.setText("");

        SpannableString spannableString1 = new SpannableString("发表了评论：");

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        // AbsoluteSizeSpan with dip set to true sizes the text in density-independent pixels. Each
        // span runs from index 0 to the string's length, so it covers the whole piece.
        spannableString1.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(colorSpan1, 0, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spannableString2 = new SpannableString(string);


        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        spannableString2.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString2.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(colorSpan2, 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // append keeps each piece's spans, so two differently coloured runs end up in one
        // TextView.
        message.append(spannableString1);
        message.append(spannableString2);

    }

    /**
     * Writes the mention label in bold, at 13 dp, in a colour different from the grey labels. It
     * takes no comment text.
     */
    private void setSpannableString2(TextView message) {

        message.setText("");

        SpannableString spannableString1 = new SpannableString("在动态中提到了你");

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#D4AE91"));
        spannableString1.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(colorSpan1, 0, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannableString1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        message.setText(spannableString1);
    }

    /**
     * Writes a grey reply label, a grey full-width colon and the comment text in white, in that
     * order, all at 13 dp. For a comment "ok" the view reads the label, the colon and then ok.
     */
    private void setSpannableString3(String string, TextView message) {
        message.setText("");

        SpannableString spannableString1 = new SpannableString("回复了你");
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        spannableString1.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(colorSpan3, 0, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The colon is a separate span with the same grey style, so it stays grey next to the
        // white comment that follows it.
        SpannableString spannableString2 = new SpannableString("：");
        ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(Color.parseColor("#B8B8B8"));
        spannableString2.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString2.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(colorSpan4, 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spannableString3 = new SpannableString(string);
        ForegroundColorSpan colorSpan5 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        spannableString3.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString3.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(colorSpan5, 0, spannableString3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        message.append(spannableString1);
        message.append(spannableString2);
        message.append(spannableString3);

    }

    /**
     * Writes the new-follower label in the same bold, 13 dp style and colour as the mention label.
     * It is called only from the fallback branch of the comment text layout.
     */
    private void setSpannableString4(TextView message) {
        message.setText("");

        SpannableString spannableString1 = new SpannableString("成为了你的粉丝");
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#D4AE91"));
        spannableString1.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(colorSpan3, 0, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannableString1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        message.setText(spannableString1);
    }

}
