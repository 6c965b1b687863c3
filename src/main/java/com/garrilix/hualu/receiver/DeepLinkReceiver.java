package com.garrilix.hualu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.airbnb.deeplinkdispatch.DeepLinkHandler;

/**
 * Local receiver of the broadcast sent after each deep-link dispatch (registered by MyApplication):
 * logs which link was opened, or why it could not be.
 */
public class DeepLinkReceiver extends BroadcastReceiver {
    private static final String TAG = "DeepLinkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String uri = intent.getStringExtra(DeepLinkHandler.EXTRA_URI);
        if (intent.getBooleanExtra(DeepLinkHandler.EXTRA_SUCCESSFUL, false)) {
            Log.i(TAG, "opened deep link " + uri);
        } else {
            Log.e(TAG, "deep link " + uri + " failed: " + intent.getStringExtra(DeepLinkHandler.EXTRA_ERROR_MESSAGE));
        }
    }
}
