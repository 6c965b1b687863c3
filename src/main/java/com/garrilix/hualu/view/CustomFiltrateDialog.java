/*
 * A bottom sheet where the user picks a sex filter, a school filter and a distance filter, then
 * hands the three codes to a confirm listener. The caller can preload codes with setData before
 * the sheet is shown; onCreate turns them into highlighted buttons. Each tap in onClick updates
 * both the highlight and the matching field, and the confirm button reads those fields. The sex
 * codes are 1 for sexAll, 2 for man and 3 for women. The school codes are 1 for allSchool, 2 for
 * sameSchool and 3 for otherSchool, and distance is 1, 10 or 100.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;

import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;

public class CustomFiltrateDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Receives the chosen codes on confirm; when it is null, confirm does nothing and the sheet
     * stays open.
     */
    private OnClickConfirmListener listener;

    private ShapeTextView sexAll, man, women, sameSchool, otherSchool, allSchool;
    private ShapeTextView distance1, distance2, distance3;

    /**
     * Codes start at 0 for "nothing chosen"; 0 is distinct from the explicit "all" code 1 only
     * until confirm turns it into 1.
     */
    private int querySchool = 0;
    private int querySex = 0;
    private int distance = 0;

    public CustomFiltrateDialog(Context context) {
        super(context);
    }

    public CustomFiltrateDialog setOnClickConfirmListener(OnClickConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only affects the highlights if called before onCreate runs, since the selection is drawn
     * there once; later calls change only what confirm sends.
     */
    public CustomFiltrateDialog setData(int querySchool, int querySex, int distance) {
        this.distance = distance;
        this.querySchool = querySchool;
        this.querySex = querySex;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sexAll = findViewById(R.id.sexAll);
        man = findViewById(R.id.man);
        women = findViewById(R.id.women);
        sameSchool = findViewById(R.id.sameSchool);
        otherSchool = findViewById(R.id.otherSchool);
        allSchool = findViewById(R.id.allSchool);

        distance1 = findViewById(R.id.distance1);
        distance2 = findViewById(R.id.distance2);
        distance3 = findViewById(R.id.distance3);

        sexAll.setOnClickListener(this);
        man.setOnClickListener(this);
        women.setOnClickListener(this);
        sameSchool.setOnClickListener(this);
        otherSchool.setOnClickListener(this);
        allSchool.setOnClickListener(this);

        distance1.setOnClickListener(this);
        distance2.setOnClickListener(this);
        distance3.setOnClickListener(this);

        // Distance values other than 1, 10 or 100, including the default 0, leave no distance
        // button highlighted.
        if (distance == 1) {
            distance1.setSelected(true);
            distance2.setSelected(false);
            distance3.setSelected(false);
        } else if (distance == 10) {
            distance1.setSelected(false);
            distance2.setSelected(true);
            distance3.setSelected(false);
        } else if (distance == 100) {
            distance1.setSelected(false);
            distance2.setSelected(false);
            distance3.setSelected(true);
        } else {
            distance1.setSelected(false);
            distance2.setSelected(false);
            distance3.setSelected(false);
        }
        // A querySex of 0 or any unknown code highlights sexAll just like code 1, so the UI shows
        // "all" even though the stored value is still 0.
        if (querySex == 1) {
            sexAll.setSelected(true);
            women.setSelected(false);
            man.setSelected(false);
        } else if (querySex == 2) {
            sexAll.setSelected(false);
            women.setSelected(false);
            man.setSelected(true);
        } else if (querySex == 3) {
            sexAll.setSelected(false);
            women.setSelected(true);
            man.setSelected(false);
        } else {
            sexAll.setSelected(true);
            women.setSelected(false);
            man.setSelected(false);
        }
        // For example, setData(3, 0, 10) highlights otherSchool, sexAll and distance2, and
        // confirming without taps sends (3, 1, 10).
        if (querySchool == 1) {
            allSchool.setSelected(true);
            sameSchool.setSelected(false);
            otherSchool.setSelected(false);
        } else if (querySchool == 2) {
            sameSchool.setSelected(true);
            otherSchool.setSelected(false);
            allSchool.setSelected(false);
        } else if (querySchool == 3) {
            sameSchool.setSelected(false);
            otherSchool.setSelected(true);
            allSchool.setSelected(false);
        } else {
            allSchool.setSelected(true);
            sameSchool.setSelected(false);
            otherSchool.setSelected(false);
        }

        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // If nothing was preloaded or tapped, all three codes are 0 and confirm returns without
        // calling the listener or dismissing.
        findViewById(R.id.confirm_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || (querySchool == 0 && querySex == 0 && distance == 0))
                    return;
                // An unset sex is sent as 1, and an unset school is sent as 1.
                if (querySex == 0) {
                    querySex = 1;
                }
                if (querySchool == 0) {
                    querySchool = 1;
                }
                // Distance is passed as is, so it can still be 0 when only sex or school was set.
                listener.onClick(querySchool, querySex, distance);
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_filtrate_nearby_user;
    }

    /**
     * Within each group, exactly one button ends up selected, and its code replaces the previous
     * one in that group only.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sexAll) {
            sexAll.setSelected(true);
            women.setSelected(false);
            man.setSelected(false);
            querySex = 1;
        } else if (v.getId() == R.id.man) {
            sexAll.setSelected(false);
            women.setSelected(false);
            man.setSelected(true);
            querySex = 2;
        } else if (v.getId() == R.id.women) {
            sexAll.setSelected(false);
            women.setSelected(true);
            man.setSelected(false);
            querySex = 3;
        } else if (v.getId() == R.id.sameSchool) {
            sameSchool.setSelected(true);
            otherSchool.setSelected(false);
            allSchool.setSelected(false);
            querySchool = 2;
        } else if (v.getId() == R.id.otherSchool) {
            sameSchool.setSelected(false);
            otherSchool.setSelected(true);
            allSchool.setSelected(false);
            querySchool = 3;
        } else if (v.getId() == R.id.allSchool) {
            allSchool.setSelected(true);
            sameSchool.setSelected(false);
            otherSchool.setSelected(false);
            querySchool = 1;
        } else if (v.getId() == R.id.distance1) {
            distance1.setSelected(true);
            distance2.setSelected(false);
            distance3.setSelected(false);
            distance = 1;
        } else if (v.getId() == R.id.distance2) {
            distance1.setSelected(false);
            distance2.setSelected(true);
            distance3.setSelected(false);
            distance = 10;
        } else if (v.getId() == R.id.distance3) {
            distance1.setSelected(false);
            distance2.setSelected(false);
            distance3.setSelected(true);
            distance = 100;
        }
    }

    /**
     * Gets the codes as school, sex, distance, which is a different order from the fields'
     * declaration.
     */
    public interface OnClickConfirmListener {
        void onClick(int querySchool, int querySex, int distance);
    }
}
