/*
 * A bottom sheet that confirms an exchange of points goods, showing the item's cover, its points
 * and balance prices, and a slot for the user to add an image. Callers chain the setters, passing
 * goods data before the popup is shown, because onCreate reads it once to fill the views. The
 * image slot and the confirm button report back through two listener interfaces and leave the real
 * work to the caller. setQrCodeImage restyles the confirm button and works only after onCreate has
 * found that button.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.IntegralGoodsDetailModel;
import com.garrilix.hualu.util.MathUtils;

import java.util.List;

/**
 * Each setter returns this so calls can be chained on one line when the dialog is built.
 */
public class CustomGoodsExChangeDialog2 extends BottomPopupView {
    private OnConfirmClickListener confirmClickListener;
    public CustomGoodsExChangeDialog2 setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    private OnClickAddImageListener onClickAddImageListener;
    public CustomGoodsExChangeDialog2 setOnClickAddImageListener(OnClickAddImageListener onClickAddImageListener) {
        this.onClickAddImageListener = onClickAddImageListener;
        return this;
    }
    /**
     * Read only in onCreate; if it is null, the price and image views keep their layout defaults.
     */
    private IntegralGoodsDetailModel goodsDetailModel;
    public CustomGoodsExChangeDialog2(Context context) {
        super(context);
    }
    public CustomGoodsExChangeDialog2 setGoodsData(IntegralGoodsDetailModel data) {
        this.goodsDetailModel = data;
        return this;
    }

    private ImageView qrCodeImage;
    private ShapeTextView confirm;
    private List<LocalMedia> localMediaList;
    /**
     * Uses confirm, which onCreate assigns, so call this only after the popup has been created. A
     * non-empty list gives the button green text on a dark fill, and a null or empty list gives
     * grey text on a translucent fill. The list is only stored here and is never loaded into
     * qrCodeImage.
     */
    public CustomGoodsExChangeDialog2 setQrCodeImage(List<LocalMedia> imgurl) {
        this.localMediaList=imgurl;
        if (localMediaList!=null&&localMediaList.size()>0){
            confirm.setTextColor(Color.parseColor("#01F66D"));
            // The shape builder must end with intoBackground, or the new fill colour is never
            // applied to the view.
            confirm.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00190B")).intoBackground();
        }else {
            confirm.setTextColor(Color.parseColor("#727272"));
            confirm.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#33FFFFFF")).intoBackground();

        }
        return this;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_goods_exchange2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        ImageView goodsImage = findViewById(R.id.imageView);
        TextView integralCount = findViewById(R.id.integralCount);
        TextView marketPrice = findViewById(R.id.marketPrice);
        TextView price = findViewById(R.id.price);
        qrCodeImage = findViewById(R.id.qrCodeImage);
        confirm = findViewById(R.id.confirm);
        ImageView jiahao = findViewById(R.id.jiahao);
        ImageView icon1 = findViewById(R.id.icon1);
        ImageView icon2 = findViewById(R.id.icon2);



        // A null model skips all binding, so setGoodsData must be called before the popup is shown
        // for any goods data to appear.
        if (goodsDetailModel!=null){
            // A goods type of 1 loads the cover URL as an image. Every other type treats the cover
            // as a video and adds an object-storage processing query so that a snapshot frame is
            // loaded instead.
            if (goodsDetailModel.goodsType == 1) {
                Glide.with(getContext()).load(goodsDetailModel.goodsCover).dontAnimate()
                        .apply(new RequestOptions()
                                .error(R.color.color_EEEEEE)
                                .placeholder(R.color.color_EEEEEE)).into(goodsImage);
            } else {
                Glide.with(getContext()).load(goodsDetailModel.goodsCover + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").dontAnimate()
                        .apply(new RequestOptions()
                                .error(R.color.color_EEEEEE)
                                .placeholder(R.color.color_EEEEEE)).into(goodsImage);
            }

            // Appending an empty string turns the score into text, so setText does not treat a
            // numeric value as a resource id.
            integralCount.setText(goodsDetailModel.scorePrice+"");
            price.setText(goodsDetailModel.balancePrice);
            marketPrice.setText("市场价："+ MathUtils.subZero(goodsDetailModel.price)+"元");
            // A pay type of 1 shows only the points icon and count, 2 shows only the balance icon
            // and price, and 3 shows both with the plus sign between them. Any other value leaves
            // the layout's default visibility. All three texts are set before this, whatever is
            // shown.
            if (goodsDetailModel.payType == 1) {
                jiahao.setVisibility(View.GONE);
                icon2.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
                icon1.setVisibility(View.VISIBLE);
                integralCount.setVisibility(View.VISIBLE);
            } else if (goodsDetailModel.payType == 2) {
                jiahao.setVisibility(View.GONE);
                icon2.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.GONE);
                integralCount.setVisibility(View.GONE);
            } else if (goodsDetailModel.payType == 3) {
                jiahao.setVisibility(View.VISIBLE);
                icon2.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.VISIBLE);
                integralCount.setVisibility(View.VISIBLE);
            }
        }

        // The add button and the image itself both hand qrCodeImage to the caller, who is expected
        // to fill it and then call setQrCodeImage.
        findViewById(R.id.addImg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddImageListener!=null){
                    onClickAddImageListener.onAddImage(qrCodeImage);
                }
            }
        });

        findViewById(R.id.qrCodeImage).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddImageListener!=null){
                    onClickAddImageListener.onAddImage(qrCodeImage);
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does not dismiss the sheet, so the listener must close it if it should go away.
        findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener!=null){
                    confirmClickListener.onConfirm();
                }
            }
        });
    }

    /**
     * Receives the image view that the caller should fill with the chosen picture.
     */
    public interface OnClickAddImageListener {
        void onAddImage(ImageView imageView);
    }
    /**
     * Invoked when the user taps confirm; the dialog stays open.
     */
    public interface OnConfirmClickListener{
        void onConfirm();
    }
}
