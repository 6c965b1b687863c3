/*
 * Robolectric tests that drive the login screens through their data bindings and clicks against a
 * BackendServer started once for the class and stopped after it. Each test builds its screen,
 * fills the phone and code fields, then waits on a toast or on the screen finishing. It then
 * checks which activity was started next and what the server's store now holds. The store lives
 * across all tests of the class, so each test signs in with its own phone number (…0001 to …0007)
 * and never meets another test's user.
 */
package com.garrilix.hualu.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.MyApplication;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivityBindingPhoneBinding;
import com.garrilix.hualu.databinding.ActivityLogin2Binding;
import com.garrilix.hualu.databinding.ActivityScanLoginAuthBinding;
import com.garrilix.hualu.login.activity.BindingPhoneActivity;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.login.activity.LoginActivity2;
import com.garrilix.hualu.login.activity.ScanLoginAuthorizationActivity;
import com.garrilix.hualu.login.activity.SexActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.garrilix.hualu.login.Screens.binding;
import static com.garrilix.hualu.login.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in: the one-key screen and its fallbacks, SMS login and where it leads, binding a phone
 * after a social login, granting a scanned login; the checks on the phone, code and agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Null while no toast has been shown; the waits below compare with the expected text first, as
     * in ("…").equals(toast()), so a missing toast counts as a mismatch instead of throwing.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the phone number on the SMS login screen and sends a code; returns the code sent. */
    private static String sendCode(ActivityLogin2Binding b, String phone) {
        b.editPhone.setText(phone);
        click(b.sendButton);
        // The code is read from the server only once the toast naming this exact phone has
        // appeared, so the send request has been answered before the store is asked for the code.
        TestApp.idleUntil(() -> ("验证码短信已发至+86 " + phone).equals(toast()));
        return server.smsCode(phone);
    }

    private static LoginActivity2 smsLoginScreen() {
        // Set before setup() so the value is in place while the activity's create and resume steps
        // run.
        MyApplication.APP_STATUS = MyApplication.APP_STATUS_NORMAL;
        return Robolectric.buildActivity(LoginActivity2.class).setup().get();
    }

    @Test
    public void oneKeyUnavailableLeavesOtherNumberAndSocialLoginsReportUnavailable() {
        MyApplication.APP_STATUS = MyApplication.APP_STATUS_NORMAL;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.idleUntil(() -> true);

        // With one-key login unavailable here, the other-number button must still lead on to the
        // SMS login screen.
        login.findViewById(R.id.otherPhone).performClick();
        TestApp.started(login, LoginActivity2.class);

        // Nothing for WeChat has been installed at this point, so the button stops at a toast.
        login.findViewById(R.id.weChatLogin).performClick();
        assertEquals("请先安装微信", toast());

        // A package under the QQ package name is added to Robolectric's package manager, so the QQ
        // button, unlike the WeChat one before it, gets past the install toast to an authorization
        // attempt, which here ends in the failure toast.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        login.findViewById(R.id.qqLogin).performClick();
        TestApp.idleUntil(() -> "授权失败，请使用其他方式登录".equals(toast()));
        // After the failed attempt the loading view must be gone again.
        assertEquals(View.GONE, login.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void smsLoginWithBasicInfoWrittenOpensMain() throws Exception {
        String phone = "13811110001";
        // Creates this phone's user up front with the true flag, so the login below is of a user
        // whose basic info counts as written, unlike the new user of the next test.
        TestApp.signIn(server, phone, true);
        LoginActivity2 screen = smsLoginScreen();
        // Any view id of the layout finds the whole binding; editPhone is just one that is always
        // present.
        ActivityLogin2Binding b = binding(screen, R.id.editPhone);
        String code = sendCode(b, phone);
        b.editCode.setText(code);
        // ticked and pressed at once: the double-click guard holds per view
        b.checkBox.performClick();
        b.loginButton.performClick();
        TestApp.started(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void smsLoginOfANewUserOpensTheSignUpSteps() {
        String phone = "13811110002";
        LoginActivity2 screen = smsLoginScreen();
        ActivityLogin2Binding b = binding(screen, R.id.editPhone);
        b.editCode.setText(sendCode(b, phone));
        click(b.checkBox);
        click(b.loginButton);
        TestApp.started(screen, SexActivity.class);
        // The login itself created the user, and its false writeBasicInfo is what sends it to the
        // sign-up steps instead of main.
        assertFalse(server.store().userByPhone(phone).get("writeBasicInfo").getAsBoolean());
    }

    @Test
    public void aMalformedPhoneNumberSendsNoCodeAndDoesNotSignIn() {
        // Starts with 12 where the numbers the other tests sign in with start with 13.
        String phone = "12811110003";
        LoginActivity2 screen = smsLoginScreen();
        ActivityLogin2Binding b = binding(screen, R.id.editPhone);
        b.editPhone.setText(phone);
        click(b.sendButton);
        assertEquals("请输入正确手机号", toast());
        // Cleared so the assertion after the login click must see a new toast, not the one left by
        // the send click.
        ShadowToast.reset();
        b.editCode.setText("123456");
        click(b.checkBox);
        click(b.loginButton);
        assertEquals("请输入正确手机号", toast());
        // The null checks come after this wait so that any request the clicks might have sent has
        // had its turn and would show up.
        TestApp.idleUntil(() -> true);
        assertNull(server.smsCode(phone));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeShowsTheBackendsMessage() {
        String phone = "13811110004";
        LoginActivity2 screen = smsLoginScreen();
        ActivityLogin2Binding b = binding(screen, R.id.editPhone);
        String code = sendCode(b, phone);
        // Always types a code that differs from the one sent: a sent 000000 gets 111111, anything
        // else gets 000000.
        b.editCode.setText(code.equals("000000") ? "111111" : "000000");
        click(b.checkBox);
        click(b.loginButton);
        TestApp.idleUntil(() -> "验证码错误或已过期".equals(toast()));
        // A failed code leaves no user behind and the screen stays open for another try.
        assertNull(server.store().userByPhone(phone));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theAgreementLeftUntickedStopsTheLogin() {
        String phone = "13811110005";
        LoginActivity2 screen = smsLoginScreen();
        ActivityLogin2Binding b = binding(screen, R.id.editPhone);
        b.editCode.setText(sendCode(b, phone));
        // The agreement box is never ticked in this test, so the login click must stop at the
        // toast.
        click(b.loginButton);
        assertEquals("请阅读并同意《花路用户服务协议》和《隐私权政策》", toast());
        TestApp.idleUntil(() -> true);
        // No user is created and no screen is started, since the login never reached the backend.
        assertNull(server.store().userByPhone(phone));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void bindingPhoneSignsInWithAnSmsCodeAndKeepsTheSocialAccount() {
        String phone = "13811110006";
        // A bind row is put straight into the store under its lock: its code matches the
        // bindingCode extra given to the screen below, and its openId is what the new user must
        // carry at the end.
        synchronized (server.store()) {
            JsonObject bind = new JsonObject();
            bind.addProperty("openId", "wx-open-6");
            bind.addProperty("mode", "wx");
            bind.addProperty("code", "BIND0006");
            bind.addProperty("createTime", System.currentTimeMillis());
            server.store().bindCodes.add(bind);
        }
        MyApplication.APP_STATUS = MyApplication.APP_STATUS_NORMAL;
        Intent intent = new Intent().putExtra("bindingCode", "BIND0006");
        BindingPhoneActivity screen = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
        ActivityBindingPhoneBinding b = binding(screen, R.id.editPhone);
        b.editPhone.setText(phone);
        click(b.sendButton);
        // Waits for both the stored code and the toast, so the code read next is the one for this
        // phone.
        TestApp.idleUntil(() -> server.smsCode(phone) != null && ("验证码短信已发至+86 " + phone).equals(toast()));
        b.editCode.setText(server.smsCode(phone));
        assertTrue(b.loginButton.isEnabled());
        click(b.loginButton);
        TestApp.started(screen, SexActivity.class);
        // The phone account created by the binding keeps the social openId from the bind row.
        assertEquals("wx-open-6", server.store().userByPhone(phone).get("openId").getAsString());
    }

    @Test
    public void aScannedLoginIsReportedAndGranted() throws Exception {
        // The returned uid is kept to check, at the end, which user granted the scanned login.
        int uid = TestApp.signIn(server, "13811110007", true);
        // The result extra carries the scanned tid that the backend's scan row is found by.
        Intent intent = new Intent().putExtra("result", "tid-0007");
        ScanLoginAuthorizationActivity screen = Robolectric.buildActivity(ScanLoginAuthorizationActivity.class, intent).setup().get();
        ActivityScanLoginAuthBinding b = binding(screen, R.id.tips);
        // The wait ends once the button is enabled, at which point the tips must already show the
        // scan as reported.
        TestApp.idleUntil(() -> b.button.isEnabled());
        assertEquals("扫码成功", b.tips.getText().toString());
        b.button.performClick();
        TestApp.idleUntil(screen::isFinishing);
        // The row found by the same tid must now be granted and hold the signed-in user's uid.
        JsonObject row = server.store().scanLogins.first(r -> "tid-0007".equals(r.get("tid").getAsString()));
        assertEquals("granted", row.get("status").getAsString());
        assertEquals(uid, row.get("uid").getAsInt());
    }
}
