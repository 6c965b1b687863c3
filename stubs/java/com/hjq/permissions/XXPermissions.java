// Stand-in for XXPermissions (com.hjq.permissions), which is not served on Maven Central.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the platform for permissions and reports what it granted:
 * {@code XXPermissions.with(context).permission(...).request(callback)}. The request goes through
 * the activity's result registry: runtime permissions with the platform's permission request,
 * the overlay permission ({@link Permission#SYSTEM_ALERT_WINDOW}) through its system settings
 * page. An activity without a result registry is not asked; the current state is reported.
 */
public final class XXPermissions {

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    /** Adds permissions to ask for. */
    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * Asks for the added permissions. Reports at once when all are granted; otherwise asks the
     * user and reports the answer: {@code onGranted(all, true)}, or {@code onDenied(denied,
     * never)} followed by {@code onGranted(granted, false)} when some were granted.
     */
    public void request(OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>(permissions);
        if (asked.isEmpty()) {
            throw new IllegalArgumentException("No permission to request");
        }
        if (isGranted(context, asked.toArray(new String[0]))) {
            callback.onGranted(asked, true);
            return;
        }
        Activity activity = findActivity(context);
        // With no ComponentActivity, this stub does not ask the user and only reports the current
        // state, while the XXPermissions library asks from a plain activity as well.
        if (!(activity instanceof ComponentActivity)) {
            report(activity, asked, callback);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        ActivityResultRegistry registry = host.getActivityResultRegistry();
        String key = "XXPermissions#" + SEQUENCE.incrementAndGet();
        Runnable askRuntime = () -> {
            List<String> runtime = new ArrayList<>();
            for (String name : asked) {
                if (!Permission.SYSTEM_ALERT_WINDOW.equals(name) && !isGranted(host, name)) {
                    runtime.add(name);
                }
            }
            if (runtime.isEmpty()) {
                report(host, asked, callback);
                return;
            }
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
            launcher.add(registry.register(key + "/runtime",
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get(0).unregister();
                        report(host, asked, callback);
                    }));
            launcher.get(0).launch(runtime.toArray(new String[0]));
        };
        if (asked.contains(Permission.SYSTEM_ALERT_WINDOW) && !isGranted(host, Permission.SYSTEM_ALERT_WINDOW)) {
            List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>(1);
            launcher.add(registry.register(key + "/overlay",
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher.get(0).unregister();
                        askRuntime.run();
                    }));
            launcher.get(0).launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + host.getPackageName())));
        } else {
            askRuntime.run();
        }
    }

    /** Whether every given permission is granted. */
    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (!isGranted(context, name)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String name) {
        if (Permission.SYSTEM_ALERT_WINDOW.equals(name)) {
            return Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /** Reports the state of the asked permissions after the user answered. */
    static void report(Activity activity, List<String> asked, OnPermissionCallback callback) {
        Context context = activity;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : asked) {
            if (context != null && isGranted(context, name)) {
                granted.add(name);
            } else {
                denied.add(name);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean never = false;
        if (activity != null) {
            for (String name : denied) {
                if (!Permission.SYSTEM_ALERT_WINDOW.equals(name)
                        && !activity.shouldShowRequestPermissionRationale(name)) {
                    never = true;
                }
            }
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    /** Opens the settings page where the user can grant the given permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> names) {
        Intent intent;
        if (Collections.singletonList(Permission.SYSTEM_ALERT_WINDOW).equals(names)) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
        }
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context, String... names) {
        startPermissionActivity(context, Arrays.asList(names));
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
