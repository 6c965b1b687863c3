/*
 * Binds shopping-cart rows: each row shows a goods image, title, struck-through original price, a
 * styled current price, a quantity stepper and a selection marker, and offers a swipe delete
 * action and a row tap through two optional listeners. A full bind through convert(holder, item)
 * sets every view and attaches the click handlers again. A partial bind with the payload
 * "updateShoppingCart" or "select" refreshes only the count, the stepper icons, the stepper
 * visibility and the selection marker, so a caller can notify one changed row without reloading
 * its image. The item's type, select flag, stockNum, quantity and promotion drive the icon and
 * visibility states, and both bind paths apply the same rules to type 5 rows.
 */
package com.garrilix.hualu.mall.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mall.model.ShoppingCartGoodsModel;
import com.garrilix.hualu.util.MathUtils;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCartGoodsAdapter extends BaseQuickAdapter<ShoppingCartGoodsModel, BaseViewHolder> {

    /**
     * Optional receiver for the swipe menu's delete button; when it is null, a tap on delete only
     * closes the menu.
     */
    private OnDeleteGoodsListener listener;

    public void setOnDeleteGoodsListener(OnDeleteGoodsListener listener) {
        this.listener = listener;
    }

    /**
     * Optional receiver for taps on a row's content area; when it is null the tap does nothing.
     */
    private OnItemClickGoodsListener goodsListener;

    public void setOnItemClickGoodsListener(OnItemClickGoodsListener listener) {
        this.goodsListener = listener;
    }

    public ShoppingCartGoodsAdapter(List<ShoppingCartGoodsModel> data) {
        // Every row inflates the same layout, so the adapter has a single view type; the list is
        // handed to the base adapter, which the rows are read from.
        super(R.layout.item_shopping_cart_goods, data);

    }

    /**
     * Partial bind: an empty payload list means a full rebind, which is passed to the base class
     * and ends in convert(holder, item). Otherwise each payload is handled in order, so a repeated
     * payload just redoes the same updates; payloads other than the two known strings are ignored.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShoppingCartGoodsModel item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads);
        } else {
            for (int index = 0; index < payloads.size(); index++) {
                Object payload = payloads.get(index);
                if (payload.equals("updateShoppingCart")) {
                    // Quantity is the only text refreshed here; the title, prices and image keep
                    // what the last full bind set.
                    holder.setText(R.id.count, "" + item.quantity);

                    holder.setBackgroundResource(R.id.removeIcon, R.mipmap.chaoshi_gouwuche_anniu_jian);

                    // Plus is enabled only for a row with no active promotion (null or id 0) and
                    // stock strictly above the current quantity; stock 5 with quantity 5 gives the
                    // disabled icon. This matches the full bind.
                    if ((null == item.promotion || item.promotion.promotionId == 0) && item.stockNum > item.quantity) {
                        holder.setBackgroundResource(R.id.addIcon, R.mipmap.chaoshi_gouwuche_anniu_jia);
                    } else {
                        holder.setBackgroundResource(R.id.addIcon, R.mipmap.chaoshi_gouwuche_anniu_jia_bukedianji);
                    }

                    // Only type 5 rows change stepper visibility on this payload; other types keep
                    // the layout from their last full bind.
                    if (item.type == 5) {
                        // With enough stock (stock at least the quantity) the stepper is shown and
                        // the update button is hidden. Otherwise the stepper is hidden, the update
                        // button is shown and the marker gets the same icon as type 3 rows. For
                        // example, quantity 3 with stock 2 takes the second path.
                        if (item.stockNum >= item.quantity) {
                            holder.setGone(R.id.addLayout, false);
                            holder.setGone(R.id.subtractLayout, false);
                            holder.setGone(R.id.count, false);

                            holder.setGone(R.id.updateQuantityBtn, true);

                            if (item.select) {
                                holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_xuanzhong);
                            } else {
                                holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_weixuanzhong);
                            }
                        } else {
                            holder.setGone(R.id.addLayout, true);
                            holder.setGone(R.id.subtractLayout, true);
                            holder.setGone(R.id.count, true);

                            holder.setGone(R.id.updateQuantityBtn, false);
                            holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_shixiaoshangpin);
                        }
                    }
                } else if (payload.equals("select")) {
                    // The select payload redraws the marker with the same per-type rules as the
                    // full bind: type 5 depends on stock, type 1 on the select flag, types 2 and 3
                    // get fixed icons, and any other type gets the fallback icon.
                    if (item.type == 5) {
                        if (item.stockNum >= item.quantity) {
                            holder.setGone(R.id.addLayout, false);
                            holder.setGone(R.id.subtractLayout, false);
                            holder.setGone(R.id.count, false);

                            holder.setGone(R.id.updateQuantityBtn, true);

                            if (item.select) {
                                holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_xuanzhong);
                            } else {
                                holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_weixuanzhong);
                            }
                        } else {
                            holder.setGone(R.id.addLayout, true);
                            holder.setGone(R.id.subtractLayout, true);
                            holder.setGone(R.id.count, true);

                            holder.setGone(R.id.updateQuantityBtn, false);
                            holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_shixiaoshangpin);
                        }
                    } else if (item.type == 1) {

                        if (item.select) {
                            holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_xuanzhong);
                        } else {
                            holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_weixuanzhong);
                        }
                    } else if (item.type == 2) {
                        holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_bukegoumai);
                    } else if (item.type == 3) {
                        holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_shixiaoshangpin);
                    } else {
                        holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_shixiaoshangpin_hui);
                    }
                }
            }
        }

    }

    /**
     * Full bind. Click handlers are set again on each bind and read the position at tap time
     * through getBindingAdapterPosition, so a row that has moved since it was bound still reports
     * its current index.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShoppingCartGoodsModel item) {
        holder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EasySwipeMenuLayout) holder.getView(R.id.easySwipe)).resetStatus();
                if (listener != null) {
                    listener.onDelete(v, holder.getBindingAdapterPosition());
                }
            }
        });

        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsListener != null) {
                    goodsListener.onClick(v, holder.getBindingAdapterPosition());
                }
            }
        });

        holder.setText(R.id.title, item.title);

        holder.setText(R.id.count, String.valueOf(item.quantity));

        TextView originalPrice = holder.getView(R.id.originalPrice);
        // setFlags replaces all paint flags, so anti-aliasing has to be set again alongside the
        // strike-through.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setText(R.id.originalPrice, new StringBuilder().append("¥").append(MathUtils.formatToNumber(new BigDecimal(item.price))).toString());

        // An active promotion (non-null with a non-zero id) shows the promotion value as the price
        // and always disables plus. Without one, the real price is shown and plus is enabled only
        // while stock exceeds quantity.
        if (null != item.promotion && item.promotion.promotionId != 0) {
            setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(item.promotion.value)), holder.getView(R.id.price));

            holder.setBackgroundResource(R.id.removeIcon, R.mipmap.chaoshi_gouwuche_anniu_jian);

            holder.setBackgroundResource(R.id.addIcon, R.mipmap.chaoshi_gouwuche_anniu_jia_bukedianji);
        } else {
            setSpannableString("¥", MathUtils.formatToNumber(new BigDecimal(item.realPrice)), holder.getView(R.id.price));

            holder.setBackgroundResource(R.id.removeIcon, R.mipmap.chaoshi_gouwuche_anniu_jian);
            if (item.stockNum > item.quantity) {
                holder.setBackgroundResource(R.id.addIcon, R.mipmap.chaoshi_gouwuche_anniu_jia);
            } else {
                holder.setBackgroundResource(R.id.addIcon, R.mipmap.chaoshi_gouwuche_anniu_jia_bukedianji);
            }
        }

        // Marker choice for type 5: stock at least equal to the quantity shows the selected or
        // unselected icon by the select flag, and lower stock shows the type 3 icon.
        if (item.type == 5) {
            if (item.stockNum >= item.quantity) {
                if (item.select) {
                    holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_xuanzhong);
                } else {
                    holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_weixuanzhong);
                }
            } else {
                holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_shixiaoshangpin);
            }
        } else if (item.type == 1) {

            if (item.select) {
                holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_xuanzhong);
            } else {
                holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_weixuanzhong);
            }
        } else if (item.type == 2) {
            holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_bukegoumai);
        } else if (item.type == 3) {
            holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_shixiaoshangpin);
        } else {
            holder.setBackgroundResource(R.id.selectImage, R.mipmap.chaoshi_gouwuche_shixiaoshangpin_hui);
        }

        // Stepper visibility is set for every type on a full bind, because a recycled view may
        // still carry the hidden state from a type 5 row that lacked stock.
        if (item.type == 5) {
            if (item.stockNum >= item.quantity) {
                holder.setGone(R.id.addLayout, false);
                holder.setGone(R.id.subtractLayout, false);
                holder.setGone(R.id.count, false);

                holder.setGone(R.id.updateQuantityBtn, true);
            } else {
                holder.setGone(R.id.addLayout, true);
                holder.setGone(R.id.subtractLayout, true);
                holder.setGone(R.id.count, true);

                holder.setGone(R.id.updateQuantityBtn, false);
            }
        } else {
            holder.setGone(R.id.addLayout, false);
            holder.setGone(R.id.subtractLayout, false);
            holder.setGone(R.id.count, false);

            holder.setGone(R.id.updateQuantityBtn, true);
        }


        // Glide cancels any earlier load into the same ImageView, so a recycled row does not show
        // the previous goods image. The placeholder drawable is used both while loading and on
        // failure.
        Glide.with(getContext()).load(item.imgUrl)
                .dontAnimate()
                .apply(new RequestOptions().placeholder(R.drawable.zhanweitu_shangpin).error(R.drawable.zhanweitu_shangpin))
                .into((ImageView) holder.getView(R.id.imageView));
    }

    /**
     * Builds the price as symbol plus formatted amount, all in one color: the symbol at 12sp, and
     * the amount at 20sp except its last two characters, which are 13sp. For "¥12.50" the spans
     * cover [0,1) for the symbol, [1,4) for "12." and [4,6) for "50". Content needs at least two
     * characters; otherwise the middle range would end before it starts.
     */
    private void setSpannableString(String symbol, String content, TextView textView) {
        textView.setText("");
        SpannableString spannableString = new SpannableString(symbol + content);
        int symbolColor = Color.parseColor("#FF9752");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(symbolColor);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, symbol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int contentColor = Color.parseColor("#FF9752");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(contentColor);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), symbol.length(), spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, symbol.length(), symbol.length() + content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    // 删除商品
    public interface OnDeleteGoodsListener {
        /**
         * pos is the row's binding position at the moment of the tap. It can be
         * RecyclerView.NO_POSITION when the row has no current binding position.
         */
        void onDelete(View view, int pos);
    }

    // 点击商品
    public interface OnItemClickGoodsListener {
        /**
         * Receives the tapped content view and the row's current position, taken the same way as
         * for delete.
         */
        void onClick(View view, int pos);
    }
}
