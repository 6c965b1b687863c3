/*
 * Bottom sheet for choosing one of three shipping options, shown as three rows whose icons'
 * selected state mirrors three boolean flags. A row tap sets its flag and clears the other two.
 * The OK button passes all three flags to the listener and closes the sheet. setType seeds the
 * flags and must be called before onCreate for the icons to reflect them.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

public class CustomShippingDialog extends BottomPopupView implements View.OnClickListener {

    private ImageView offIcon;
    private ImageView mailNoFreeIcon;
    private ImageView mailFreeIcon;

    private OnClickConfirmListener listener;

    /**
     * Offline is the default choice when setType is never called.
     */
    private boolean isOffLine = true;
    private boolean isMailNoFree;
    private boolean isMailFree;



    public CustomShippingDialog setOnClickConfirmListener(OnClickConfirmListener listener){
        this.listener = listener;
        return this;
    }


    /**
     * Flags are stored exactly as given. A combination such as all false reaches the listener
     * unchanged if the user confirms without tapping a row.
     */
    public CustomShippingDialog setType(boolean isOffLine, boolean isMailNoFree, boolean isMailFree){
        this.isOffLine = isOffLine;
        this.isMailNoFree = isMailNoFree;
        this.isMailFree = isMailFree;
        return this;
    }

    public CustomShippingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.rl_offline).setOnClickListener(this);
        findViewById(R.id.rl_mail_no_free).setOnClickListener(this);
        findViewById(R.id.rl_mail_free).setOnClickListener(this);
        findViewById(R.id.btnOk).setOnClickListener(this);

        offIcon = findViewById(R.id.offIcon);
        mailNoFreeIcon = findViewById(R.id.mailNoFreeIcon);
        mailFreeIcon = findViewById(R.id.mailFreeIcon);
        // The icons are looked up here, so onClick depends on onCreate having run; the rows also
        // become clickable only at this point.
        offIcon.setSelected(isOffLine);
        mailNoFreeIcon.setSelected(isMailNoFree);
        mailFreeIcon.setSelected(isMailFree);

    }



    @Override
    public void onClick(View v) {
        // Each branch sets all three flags and all three icons, so after any row tap exactly one
        // flag is true.
        if (v.getId() == R.id.rl_offline){
            isOffLine = true;
            isMailNoFree = false;
            isMailFree = false;
            offIcon.setSelected(isOffLine);
            mailNoFreeIcon.setSelected(isMailNoFree);
            mailFreeIcon.setSelected(isMailFree);
        }else if (v.getId() == R.id.rl_mail_no_free){
            isMailNoFree = true;
            isOffLine = false;
            isMailFree = false;
            offIcon.setSelected(isOffLine);
            mailNoFreeIcon.setSelected(isMailNoFree);
            mailFreeIcon.setSelected(isMailFree);
        }else if (v.getId() == R.id.rl_mail_free){
            isMailFree = true;
            isOffLine = false;
            isMailNoFree = false;
            offIcon.setSelected(isOffLine);
            mailNoFreeIcon.setSelected(isMailNoFree);
            mailFreeIcon.setSelected(isMailFree);
        }else if (v.getId() == R.id.btnOk){
            if (listener != null){
                listener.onConfirm(isOffLine, isMailNoFree, isMailFree);
            }
            dismiss();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shipping;
    }

    public interface OnClickConfirmListener{
        void onConfirm(boolean offline, boolean mailNoFree, boolean mailFree);
    }
}
