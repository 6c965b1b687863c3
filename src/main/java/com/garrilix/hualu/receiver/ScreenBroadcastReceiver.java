/*
 * Logs screen-on, screen-off and unlock broadcasts. On every broadcast it receives, it also logs
 * whether a Wi-Fi or mobile network is connected. startScreenBroadcastReceiver registers the one
 * lazily created instance for the three screen actions plus connectivity changes.
 */
package com.garrilix.hualu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.garrilix.hualu.MyApplication;

/**
 * 系统广播接收者
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {
    /**
     * Created lazily on the first getInstance call; the same object is registered on each
     * startScreenBroadcastReceiver call.
     */
    private static ScreenBroadcastReceiver mScreenReceiver;
    /**
     * Holds the action of the most recent broadcast and is overwritten on each onReceive.
     */
    private String action = null;

    public static ScreenBroadcastReceiver getInstance() {

        if (mScreenReceiver == null) {
            mScreenReceiver = new ScreenBroadcastReceiver();
        }

        return mScreenReceiver;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {     //开屏

            Log.e("ScreenBroadcastReceiver", "开屏");

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {    //锁屏

            Log.e("ScreenBroadcastReceiver", "锁屏");

        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {   //解锁

            Log.e("ScreenBroadcastReceiver", "解锁");

        }
        // The network check runs for every action, not only connectivity changes; any exception
        // from these lookups is caught and only printed.
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // A connection on either Wi-Fi or mobile logs the Wi-Fi message; the no-network
            // message appears only when neither is connected and there is no active network.
            if (wifiNetInfo.isConnected() || mobNetInfo.isConnected()) {//如果连接上WiFi或3G
                Log.e("Network", "wifi 网络");
                if (MyApplication.isRunInBackground) {
                }

            } else if (activeNetInfo == null) {//没有网络
                Log.e("Network", "没有网络");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 启动广播
     */
    public static void startScreenBroadcastReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers on the given context; nothing in this class unregisters the receiver.
        context.registerReceiver(getInstance(), filter);
    }
}
