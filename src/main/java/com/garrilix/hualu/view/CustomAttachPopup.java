/*
 * Shows a popup attached to an anchor view with five release options. One click handler maps the
 * tapped option to a code from 1 to 5, passes it to the listener and dismisses.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.garrilix.hualu.R;

public class CustomAttachPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * Set on each click before the listener call; only the five views wired in onCreate are given
     * this handler, so a tap in the popup sets one of their codes before it is reported.
     */
    private int releaseType;
    private OnClickReleaseListener listener;

    public CustomAttachPopup setOnClickReleaseListener(OnClickReleaseListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.releaseImage).setOnClickListener(this);
        findViewById(R.id.releaseText).setOnClickListener(this);
        findViewById(R.id.releaseVoice).setOnClickListener(this);
        findViewById(R.id.releaseArticle).setOnClickListener(this);
        findViewById(R.id.releaseNotepad).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.releaseImage) {
            releaseType = 1;
        } else if (view.getId() == R.id.releaseText) {
            releaseType = 2;
        } else if (view.getId() == R.id.releaseVoice) {
            releaseType = 3;
        } else if (view.getId() == R.id.releaseArticle) {
            releaseType = 4;
        } else if (view.getId() == R.id.releaseNotepad) {
            releaseType = 5;
        }
        // The popup closes whether or not a listener is set.
        if (listener != null) {
            listener.onClickRelease(releaseType);
        }
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }

    /**
     * Receives 1 for image, 2 for text, 3 for voice, 4 for article or 5 for notepad, following the
     * view ids in onClick.
     */
    public interface OnClickReleaseListener {
        void onClickRelease(int releaseType);
    }
}
