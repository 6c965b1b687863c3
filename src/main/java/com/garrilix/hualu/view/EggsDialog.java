/*
 * A centered popup that first shows an egg panel with an animated hammer and later swaps to a
 * prize panel showing the prize's name and image. setData must run before the popup is created,
 * because onCreate reads the prize name and image from prizeModel straight away. Tapping the open
 * control passes the dialog to the listener, and the listener decides when to reveal the prize by
 * calling upData. Both the cancel and confirm buttons only dismiss the popup.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.EggPrizeModel;

public class EggsDialog extends CenterPopupView {
    private ConstraintLayout eggLayout;
    private ConstraintLayout prizeLayout;
    private  EggPrizeModel prizeModel;
    public EggsDialog setData(EggPrizeModel model) {
        this.prizeModel = model;
        return this;
    }

    public EggsDialog setOnClickOpenEggListener(OnClickOpenEggListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This only swaps which panel is visible, because the prize views were already filled in
     * onCreate. Both layout fields stay null until onCreate runs, so the popup must be created
     * before this is called.
     */
    public void upData(){
        eggLayout.setVisibility(View.GONE);
        prizeLayout.setVisibility(View.VISIBLE);
    }



    public interface OnClickOpenEggListener{
        void openEgg(EggsDialog popupView);
    }

    private OnClickOpenEggListener listener;

    public EggsDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_eggs;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView hammerImage = findViewById(R.id.hammerImg);
        Glide.with(getContext())
                .asGif()
                .load(R.drawable.hammer)
                .into(hammerImage);
       eggLayout=findViewById(R.id.eggLayout);
       prizeLayout=findViewById(R.id.prizeLayout);
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.openEgg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, tapping the open control does nothing and the egg panel
                // stays up.
                if (listener!=null)
                listener.openEgg(EggsDialog.this);
            }
        });
        ImageView  prizeImage = findViewById(R.id.prizeImg);
        TextView prizeText = findViewById(R.id.prizeText);
        prizeText.setText(prizeModel.name);
        // The same grey colour serves as placeholder while the image loads and as fallback if
        // loading fails.
        Glide.with(getContext()).load(prizeModel.img).dontAnimate()
                .apply(new RequestOptions().error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE))
                .into(prizeImage);

    }
}
