package com.yu.bundles.voice.manager;

import android.content.Context;

import com.yu.bundles.voice.param.VoiceType;
import com.yu.bundles.voice.player.PlayerAPI;
import com.yu.bundles.voice.record.RecordAPI;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One player and one recorder per context (activity): every with(activity) call gives the same
 * manager until onDestroy, so a stopPlay from one screen part stops what another part started.
 */
public class VoiceManager {

    private static final Map<Context, VoiceManager> MANAGERS = new WeakHashMap<>();

    private final Context appContext;
    private PlayerAPI playerAPI;
    private RecordAPI recordAPI;

    private VoiceManager(Context context) {
        // Only the application context is kept, so the map's weak key (the activity) can go.
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * The manager of context; a null context gets a shared manager of its own.
     */
    public static synchronized VoiceManager with(Context context) {
        VoiceManager manager = MANAGERS.get(context);
        if (manager == null) {
            manager = new VoiceManager(context);
            MANAGERS.put(context, manager);
        }
        return manager;
    }

    /**
     * The player; every type plays through the same MediaPlayer-based player.
     */
    public synchronized PlayerAPI getPlayerAPI(VoiceType type) {
        if (playerAPI == null) {
            playerAPI = new PlayerAPI();
        }
        return playerAPI;
    }

    /**
     * The recorder for type (WAV).
     */
    public synchronized RecordAPI getRecordAPI(VoiceType type) {
        if (recordAPI == null) {
            recordAPI = new RecordAPI(appContext);
        }
        return recordAPI;
    }

    /**
     * Stops playing (onStop) and cancels a running recording (onCancel, the unfinished file is
     * deleted), and forgets this manager; the next with() makes a new one.
     */
    public void onDestroy() {
        synchronized (VoiceManager.class) {
            MANAGERS.values().remove(this);
        }
        synchronized (this) {
            if (playerAPI != null) {
                playerAPI.stopPlay();
            }
            if (recordAPI != null) {
                recordAPI.cancelRecord();
            }
        }
    }
}
