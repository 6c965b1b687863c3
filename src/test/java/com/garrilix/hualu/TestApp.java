package com.garrilix.hualu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: sign a user in against the backend stand-in the way the login screens store it,
 * wait for the app's requests, and find views on screen.
 */
public final class TestApp {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();

    /** The screens the running test opened, closed after it (they listen to the app's event bus). */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private TestApp() {
    }

    /**
     * Signs in with an SMS code (creating the user at the first sign-in), stores the tokens and
     * headers as LoginActivity2 does, and loads the profile. With basicInfo the sign-up steps count
     * as done. The app counts as started past its splash screen, so screens can be opened directly.
     * Returns the user's id.
     */
    public static int signIn(BackendServer server, String phone, boolean basicInfo) throws Exception {
        MyApplication.APP_STATUS = MyApplication.APP_STATUS_NORMAL;
        freshBus();
        forgetLastClick();
        String host = server.getHost();
        post(host + "/uaa-server/validata/smsCode", null, new FormBody.Builder().add("mobile", phone).add("sceneCode", "").build());
        JsonObject login = post(host + "/api-uaa/oauth/token", "Basic Q0xJRU5UX0lEOkNMSUVOVF9TRUNSRVQ=", new FormBody.Builder()
                .add("grant_type", "mobile_code").add("phone", phone).add("validCode", server.smsCode(phone)).build())
                .getAsJsonObject("data");
        GlobalUtil.setToken(login.get("token_type").getAsString() + " " + login.get("access_token").getAsString());
        EasyConfig.getInstance().addHeader("Authorization", GlobalUtil.getToken()).addHeader("token", GlobalUtil.getToken());
        GlobalUtil.setRefreshToken(login.get("refresh_token").getAsString());
        GlobalUtil.setRongToken(login.get("rongCloudToken").getAsString());
        JsonObject user = server.store().userByPhone(phone);
        if (basicInfo) {
            synchronized (server.store()) {
                user.addProperty("writeBasicInfo", true);
            }
        }
        JsonObject info = post(host + "/member-server/user/client/api/getUserInfo", GlobalUtil.getToken(), null);
        GlobalUtil.setUserInfo(new Gson().fromJson(info.get("data"), UserInfoModel.class));
        return user.get("id").getAsInt();
    }

    /**
     * A new app-wide event bus, as at a new app start: screens that earlier tests built (and never
     * destroyed) no longer hear this test's events and start requests on dead windows.
     */
    public static void freshBus() {
        try {
            java.lang.reflect.Field instance = RxBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets two seconds pass on the main looper (click guards, popup animations) and forgets the last
     * accepted click, so the app's click guard takes the next one.
     */
    public static void later() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        forgetLastClick();
    }

    /**
     * XClickUtil keeps the last accepted click in a static field while the test clock starts anew in
     * every test, so a click of an earlier test could refuse one of this test.
     */
    private static void forgetLastClick() {
        try {
            java.lang.reflect.Field last = XClickUtil.class.getDeclaredField("mLastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 4);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject post(String url, String auth, okhttp3.RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(url)
                .post(body != null ? body : okhttp3.RequestBody.create("{}", okhttp3.MediaType.parse("application/json")));
        if (auth != null) {
            request.header("Authorization", auth).header("token", auth);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * Runs the main looper a frame (16 ms) at a time until the condition holds (the app's requests
     * answer on other threads, and what they change is laid out in the next frame).
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the activity has started one of this class, and returns its intent. */
    public static android.content.Intent started(Activity activity, Class<? extends Activity> target) {
        android.content.Intent[] found = new android.content.Intent[1];
        idleUntil(() -> {
            for (android.content.Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first shown view of this type in the activity's window, popups included. */
    public static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view in the activity's window that shows exactly this text. */
    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen as the app starts it (created, started, resumed, shown). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPEN.add(controller);
        return controller.setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** Destroys the screens the test opened, newest first. */
    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = OPEN.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPEN.clear();
    }

    /** The data binding of this type that the view or one of the views inside it holds. */
    public static <T extends ViewDataBinding> T binding(View view, Class<T> type) {
        ViewDataBinding found = DataBindingUtil.getBinding(view);
        if (type.isInstance(found)) {
            return type.cast(found);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T inner = binding(((ViewGroup) view).getChildAt(i), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Waits until the latest toast shows this text. */
    public static void toast(String text) {
        try {
            idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown, latest: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
