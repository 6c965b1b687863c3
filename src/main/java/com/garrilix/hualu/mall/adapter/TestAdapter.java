/*
 * Plain RecyclerView adapter for recommended goods cards. Each card has a cover image sized from
 * the screen width, a title, an optional tag badge, a struck-through guide price, a styled sale
 * price and an add-to-cart button with a count badge. Taps on the cart area are forwarded with the
 * row position to an optional listener. A full bind fills every view. A partial bind with the
 * payload "updateShoppingCart" refreshes only the badge and cart icon from the current
 * commodityCart and stockNum, so a cart change can be shown without rebinding the rest of the
 * card. Positions index straight into the held list, so callers change that same list and then
 * notify.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
    /**
     * The constructor replaces this list with its argument, which may be null; getItemCount treats
     * null as empty.
     */
    private List<SchoolMallGoodsModel> dataModels = new ArrayList<>();

    /**
     * Non-static so its click handler can reach the adapter's listener; views are looked up once
     * here and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView, cartIcon;
        public ShapeTextView shapeTag, cartView;
        public TextView title, price, originalPrice;
        public RelativeLayout cartLayout;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            title = view.findViewById(R.id.title);
            shapeTag = view.findViewById(R.id.shapeTag);
            price = view.findViewById(R.id.price);
            originalPrice = view.findViewById(R.id.originalPrice);
            cartLayout = view.findViewById(R.id.cartLayout);
            cartIcon = view.findViewById(R.id.cartIcon);
            cartView = view.findViewById(R.id.cartView);

            // Only the cart area is wired to this holder's click handler; taps elsewhere on the
            // card are not forwarded.
            cartLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at tap time and can be NO_POSITION when the row has no
                // current binding position.
                listener.onItemChildClick(getBindingAdapterPosition(), v);
            }
        }
    }

    public TestAdapter(List<SchoolMallGoodsModel> data) {
        // The given list is kept as is, not copied, so later edits by the caller show up on the
        // next bind.
        this.dataModels = data;
    }

    private OnItemChildClickListener listener;

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_goods, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Empty payloads go to the base method, which calls the two-argument onBindViewHolder for a
     * full bind. Any payload other than "updateShoppingCart" is ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (int index = 0; index < payloads.size(); index++) {
                Object payload = payloads.get(index);
                if (payload.equals("updateShoppingCart")) {
                    // Counts above 99 are capped to "99+" so the badge stays short.
                    if (dataModels.get(position).commodityCart > 99) {
                        holder.cartView.setText("99+");
                    } else {
                        holder.cartView.setText("" + dataModels.get(position).commodityCart);
                    }

                    ViewGroup.LayoutParams layoutParams = holder.cartView.getLayoutParams();
                    // Below 10 the badge holds one digit, so its width is set equal to its height
                    // with no padding, keeping it square. At 10 or more it wraps its text with 5dp
                    // of padding on each side.
                    if (dataModels.get(position).commodityCart < 10) {
                        holder.cartView.setPadding(0, 0, 0, 0);
                        layoutParams.width = layoutParams.height;
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        holder.cartView.setPadding(BGAQRCodeUtil.dp2px(holder.itemView.getContext(), 5), 0, BGAQRCodeUtil.dp2px(holder.itemView.getContext(), 5), 0);
                    }
                    holder.cartView.setLayoutParams(layoutParams);

                    // A zero or negative count hides the badge with INVISIBLE, which keeps its
                    // space in the layout.
                    if (dataModels.get(position).commodityCart <= 0) {
                        holder.cartView.setVisibility(View.INVISIBLE);
                    } else {
                        holder.cartView.setVisibility(View.VISIBLE);
                    }


                    // The add icon is enabled only when stock is positive and greater than the
                    // count already in the cart. For example, stock 3 with 3 in the cart gives the
                    // disabled icon.
                    if (dataModels.get(position).stockNum <= 0) {
                        holder.cartIcon.setBackgroundResource(R.mipmap.anniu_jiarugouwuche_buketianjia);
                    } else if (dataModels.get(position).stockNum > dataModels.get(position).commodityCart) {
                        holder.cartIcon.setBackgroundResource(R.mipmap.anniu_jiarugouwuche);
                    } else {
                        holder.cartIcon.setBackgroundResource(R.mipmap.anniu_jiarugouwuche_buketianjia);
                    }
                }
            }
        }
    }

    /**
     * Full bind of every view on the card. Each branch sets both of its states, so a recycled view
     * carries nothing over from its previous row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Image height is half of the screen width minus 30dp; for example, 1080px at density 3
        // gives (1080 - 90) / 2 = 495px.
        int spacing = (ScreenUtils.getScreenWidth(holder.itemView.getContext()) - BGAQRCodeUtil.dp2px(holder.itemView.getContext(), 30))/ 2;

        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.height = spacing;
        holder.imageView.setLayoutParams(layoutParams);

        holder.title.setText(dataModels.get(position).commodityTitle);

        // setFlags replaces every paint flag, so anti-aliasing is set again with the
        // strike-through.
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.originalPrice.setText(new StringBuilder().append("¥").append(MathUtils.formatToNumber(new BigDecimal(dataModels.get(position).guidePrice))).toString());

        setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(dataModels.get(position).commodityPrice)), holder.price);

        // Badge text, size and visibility and the cart icon follow the same rules as the partial
        // bind above.
        if (dataModels.get(position).commodityCart > 99) {
            holder.cartView.setText("99+");
        } else {
            holder.cartView.setText("" + dataModels.get(position).commodityCart);
        }

        ViewGroup.LayoutParams layoutParams1 = holder.cartView.getLayoutParams();
        if (dataModels.get(position).commodityCart < 10) {
            holder.cartView.setPadding(0, 0, 0, 0);
            layoutParams1.width = layoutParams1.height;
        } else {
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.cartView.setPadding(BGAQRCodeUtil.dp2px(holder.itemView.getContext(), 5), 0, BGAQRCodeUtil.dp2px(holder.itemView.getContext(), 5), 0);
        }
        holder.cartView.setLayoutParams(layoutParams1);

        if (dataModels.get(position).commodityCart <= 0) {
            holder.cartView.setVisibility(View.INVISIBLE);
        } else {
            holder.cartView.setVisibility(View.VISIBLE);
        }

        if (dataModels.get(position).stockNum <= 0) {
            holder.cartIcon.setBackgroundResource(R.mipmap.anniu_jiarugouwuche_buketianjia);
        } else if (dataModels.get(position).stockNum > dataModels.get(position).commodityCart) {
            holder.cartIcon.setBackgroundResource(R.mipmap.anniu_jiarugouwuche);
        } else {
            holder.cartIcon.setBackgroundResource(R.mipmap.anniu_jiarugouwuche_buketianjia);
        }

        // Only the first tag is shown. Its text picks one of the gradient pairs, and any
        // unrecognized tag gets the same pair as the second named tag.
        if (dataModels.get(position).tag.size() > 0) {
            holder.shapeTag.setVisibility(View.VISIBLE);
            holder.shapeTag.setText(dataModels.get(position).tag.get(0));

            if ("限时特价".equals(dataModels.get(position).tag.get(0))) {
                holder.shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#AAC7FF"))
                        .intoBackground();
            } else if ("首购价".equals(dataModels.get(position).tag.get(0))) {
                holder.shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#90EAD4"))
                        .intoBackground();
            } else if ("新品".equals(dataModels.get(position).tag.get(0))) {
                holder.shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#FEDF98"), Color.parseColor("#FC8A81"))
                        .intoBackground();
            } else {
                holder.shapeTag.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#F0E3C8"), Color.parseColor("#90EAD4"))
                        .intoBackground();
            }
        } else {
            // With no tags the badge text is cleared and the badge is removed from the layout with
            // GONE.
            holder.shapeTag.setText("");
            holder.shapeTag.setVisibility(View.GONE);
        }

        // The same drawable is shown while the cover loads and on failure; loading into the reused
        // ImageView replaces any earlier request for it.
        Glide.with(holder.itemView.getContext()).load(dataModels.get(position).commodityCover)
                .dontAnimate()
                .apply(new RequestOptions().placeholder(R.drawable.zhanweitu_shangpin).error(R.drawable.zhanweitu_shangpin))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return dataModels == null ? 0 : dataModels.size();
    }

    /**
     * Same price styling as the other adapters, all in one color: the symbol at 10sp, the amount
     * at 20sp and its last two characters at 13sp. Content must have at least two characters for
     * the span ranges to be valid.
     */
    private void setSpannableString(String symbol, String content, TextView textView) {
        textView.setText("");
        SpannableString spannableString = new SpannableString(symbol + content);
        int symbolColor = Color.parseColor("#FF9752");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(symbolColor);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int contentColor = Color.parseColor("#FF9752");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(contentColor);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), symbol.length(), spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, symbol.length(), symbol.length() + content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * Receives the bound position first and the tapped view second, which is the reverse order of
     * the cart adapter's listeners.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(int position, View view);
    }
}
