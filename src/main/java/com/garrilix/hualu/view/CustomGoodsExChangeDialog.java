/*
 * A bottom sheet for exchanging a goods item. It shows the item's cover and its points and/or
 * money price, the delivery address, and the exchange rule. Callers set the goods model and the
 * default address before showing, then register listeners for adding an address and confirming.
 * After the user adds or changes an address, refreshData redraws the address block without
 * recreating the sheet. The sheet only reports taps; the confirm listener decides what happens
 * next.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.IntegralGoodsDetailModel;
import com.garrilix.hualu.mycenter.model.AddressModel;
import com.garrilix.hualu.util.MathUtils;

public class CustomGoodsExChangeDialog extends BottomPopupView {

    /**
     * Must be set to a non-null model before the sheet is shown, since onCreate reads its rule
     * field without a null check.
     */
    private IntegralGoodsDetailModel goodsDetailModel;

    /**
     * addressLayout is the tappable container; inside it addressDetailLayout and addAddressLayout
     * swap visibility depending on whether an address exists.
     */
    private ConstraintLayout addressLayout, addressDetailLayout;
    private LinearLayout addAddressLayout;
    private TextView name, phone, addressDetail;
    private ShapeTextView confirm;

    private OnAddAddressListener addressListener;
    private OnConfirmClickListener confirmClickListener;
    /**
     * Null means the user has no address yet, and the sheet then shows the add-address prompt
     * instead of details.
     */
    private AddressModel defaultAddress;

    /**
     * Registers the confirm listener; unlike the other setters, it is named after the interface
     * rather than with a set prefix.
     */
    public CustomGoodsExChangeDialog OnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    public CustomGoodsExChangeDialog setOnAddAddressListener(OnAddAddressListener addressListener) {
        this.addressListener = addressListener;
        return this;
    }

    public CustomGoodsExChangeDialog(Context context) {
        super(context);
    }

    public CustomGoodsExChangeDialog setGoodsData(IntegralGoodsDetailModel goodsDetailModel) {
        this.goodsDetailModel = goodsDetailModel;
        return this;
    }

    public CustomGoodsExChangeDialog setAddressData(AddressModel defaultAddress) {
        this.defaultAddress = defaultAddress;
        return this;
    }

    /**
     * Uses view fields assigned in onCreate, so it can only be called after the sheet has been
     * created; it repeats the address branch of onCreate.
     */
    public void refreshData(AddressModel defaultAddress) {
        this.defaultAddress = defaultAddress;
        if (defaultAddress == null) {
            confirm.setTextColor(Color.parseColor("#727272"));
            confirm.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#33FFFFFF")).intoBackground();
            addressDetailLayout.setVisibility(View.GONE);
            addAddressLayout.setVisibility(View.VISIBLE);
        } else {
            name.setText(defaultAddress.userName);
            phone.setText(this.defaultAddress.userPhone);
            confirm.setTextColor(Color.parseColor("#01F66D"));
            confirm.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00190B")).intoBackground();
            // The area part is left out when null; the parts are joined with no separator, for
            // example a province, city and street give "ProvinceCityStreet".
            if (this.defaultAddress.addressArea != null) {
                addressDetail.setText(this.defaultAddress.addressProvince + this.defaultAddress.addressCity + this.defaultAddress.addressArea + this.defaultAddress.addressDetail);
            } else {
                addressDetail.setText(this.defaultAddress.addressProvince + this.defaultAddress.addressCity + this.defaultAddress.addressDetail);
            }
            addressDetailLayout.setVisibility(View.VISIBLE);
            addAddressLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        addressDetailLayout = findViewById(R.id.addressDetailLayout);
        addressLayout = findViewById(R.id.addressLayout);
        addAddressLayout = findViewById(R.id.addAddressLayout);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        addressDetail = findViewById(R.id.addressDetail);

        ImageView imageView = findViewById(R.id.imageView);
        TextView integralCount = findViewById(R.id.integralCount);
        TextView marketPrice = findViewById(R.id.marketPrice);
        confirm = findViewById(R.id.confirm);
        TextView price = findViewById(R.id.price);
        ImageView jiahao = findViewById(R.id.jiahao);
        ImageView icon1 = findViewById(R.id.icon1);
        ImageView icon2 = findViewById(R.id.icon2);

        // Without an address, the confirm button is drawn grey on a translucent background; with
        // one, it is drawn green on a dark background.
        if (defaultAddress == null) {
            addressDetailLayout.setVisibility(View.GONE);
            addAddressLayout.setVisibility(View.VISIBLE);
            confirm.setTextColor(Color.parseColor("#727272"));
            confirm.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#33FFFFFF")).intoBackground();
        } else {
            name.setText(defaultAddress.userName);
            phone.setText(this.defaultAddress.userPhone);
            confirm.setTextColor(Color.parseColor("#01F66D"));
            confirm.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00190B")).intoBackground();
            if (this.defaultAddress.addressArea != null) {
                addressDetail.setText(this.defaultAddress.addressProvince + this.defaultAddress.addressCity + this.defaultAddress.addressArea + this.defaultAddress.addressDetail);
            } else {
                addressDetail.setText(this.defaultAddress.addressProvince + this.defaultAddress.addressCity + this.defaultAddress.addressDetail);
            }
            addressDetailLayout.setVisibility(View.VISIBLE);
            addAddressLayout.setVisibility(View.GONE);
        }

        if (goodsDetailModel != null) {
            // goodsType 1 loads the cover URL directly; any other type treats it as a video and
            // asks the storage service for a snapshot image instead.
            if (goodsDetailModel.goodsType == 1) {
                Glide.with(getContext()).load(this.goodsDetailModel.goodsCover).dontAnimate()
                        .apply(new RequestOptions().error(R.color.color_EEEEEE)
                                .placeholder(R.color.color_EEEEEE)).into(imageView);
            } else {
                // video cover: take the first frame as a snapshot
                Glide.with(getContext()).load(this.goodsDetailModel.goodsCover + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").dontAnimate()
                        .apply(new RequestOptions().error(R.color.color_EEEEEE)
                                .placeholder(R.color.color_EEEEEE)).into(imageView);
            }
            // The empty-string concatenation turns the points value into text, so setText does not
            // treat it as a resource id.
            integralCount.setText("" + this.goodsDetailModel.scorePrice);
            price.setText(this.goodsDetailModel.balancePrice);
            // Market price is shown as "市场价：" plus the value after MathUtils.subZero plus "元".
            marketPrice.setText("市场价：" + MathUtils.subZero(this.goodsDetailModel.price) + "元");
            // payType picks the price form: 1 shows only points, 2 shows only money, and 3 shows
            // both joined by the plus icon; other values keep the layout's defaults.
            if (this.goodsDetailModel.payType == 1) {
                jiahao.setVisibility(View.GONE);
                icon2.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
                icon1.setVisibility(View.VISIBLE);
                integralCount.setVisibility(View.VISIBLE);
            } else if (this.goodsDetailModel.payType == 2) {
                jiahao.setVisibility(View.GONE);
                icon2.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.GONE);
                integralCount.setVisibility(View.GONE);
            } else if (this.goodsDetailModel.payType == 3) {
                jiahao.setVisibility(View.VISIBLE);
                icon2.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.VISIBLE);
                integralCount.setVisibility(View.VISIBLE);
            }
        }

        // Tapping the address block only asks for a new address when none exists; with an address,
        // changing it goes through the replace button.
        addressLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (defaultAddress == null) {
                    if (addressListener != null) {
                        addressListener.onAddAddress();
                    }
                }
            }
        });

        // Always asks the caller for an address, whether or not one is already set.
        findViewById(R.id.replace).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressListener != null) {
                    addressListener.onAddAddress();
                }
            }
        });

        // The confirm listener is called in either address state, and the sheet is not dismissed
        // here, so closing it is left to the caller.
        findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirm();

                }

            }
        });

        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The rule is shown after a "兑换说明：" prefix; a null rule is concatenated as the text
        // "null".
        TextView exchangeDescription = findViewById(R.id.exchangeDescription);
        exchangeDescription.setText("兑换说明：" + goodsDetailModel.rule);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_goods_exchange;
    }

    public interface OnAddAddressListener {
        void onAddAddress();
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }
}
