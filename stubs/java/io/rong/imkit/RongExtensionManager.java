/*
 * Stand-in for io.rong.imkit.RongExtensionManager of the RongCloud IMKit 4.x, which is not served
 * on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imkit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered extension modules.
 */
public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();
    private Context context;
    private String appKey;

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** Called by {@link RongIM#init}: registers a {@link DefaultExtensionModule} when none is there. */
    synchronized void init(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        for (IExtensionModule module : modules) {
            if (module instanceof DefaultExtensionModule) {
                return;
            }
        }
        registerExtensionModule(new DefaultExtensionModule());
    }

    /** A copy of the registered modules, in registration order. */
    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public synchronized void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) {
            return;
        }
        modules.add(module);
        if (context != null) {
            module.onInit(context, appKey);
        }
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
