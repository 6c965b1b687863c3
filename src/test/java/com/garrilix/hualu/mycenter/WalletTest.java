/*
 * Robolectric tests drive the wallet and payment-password screens against a backend server that is
 * started once before the class and stopped after it. Each test signs in its own student by a
 * distinct phone number and seeds the backend store directly, inside a lock on the store, before
 * it builds any screen, so the screens load that data. The withdrawal and password screens are
 * reached the way the app reaches them: the test clicks through and then builds the next activity
 * from the intent that was actually started. Assertions check both the visible text and the store
 * afterwards.
 */
package com.garrilix.hualu.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.mycenter.activity.BidingAccountActivity;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.garrilix.hualu.mycenter.activity.OldPasswordActivity;
import com.garrilix.hualu.mycenter.activity.PayPassWordActivity;
import com.garrilix.hualu.mycenter.activity.SettingPassWordActivity;
import com.garrilix.hualu.mycenter.activity.WithdrawalActivity;
import com.garrilix.hualu.mycenter.activity.WithdrawalRecordActivity;
import com.garrilix.hualu.view.BidingAccountDialog;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: balance, records, payee account, withdrawals; the payment password. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * One server and one store serve every test in the class, and nothing shown here clears the
     * store between tests, so each test uses its own phone number to keep its user, ledger rows
     * and accounts apart.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** A student with this balance and one income row in the ledger. */
    private static int userWithBalance(String phone, double balance) throws Exception {
        // Returns the signed-in student's user id, which keys the ledger row written below.
        int me = CenterTests.signInStudent(server, phone);
        // The store's lock is held across both the balance write and the ledger append, so the two
        // changes land together.
        synchronized (server.store()) {
            server.store().user(me).addProperty("balance", balance);
            JsonObject row = new JsonObject();
            row.addProperty("uid", me);
            // The amount equals the balance, so a balance of 15 produces a record shown as
            // "+15.00".
            row.addProperty("amount", balance);
            row.addProperty("income", true);
            // bussType is the label the record list shows next to the amount; the first test looks
            // for this exact text.
            row.addProperty("bussType", "红包");
            row.addProperty("createTime", System.currentTimeMillis());
            server.store().ledger.add(row);
        }
        return me;
    }

    /**
     * Writes a payee account straight into the store, bypassing the binding UI. The withdrawal
     * screen then has an account to show and send to.
     */
    private static void bindAccount(int me) {
        synchronized (server.store()) {
            JsonObject acc = new JsonObject();
            acc.addProperty("uid", me);
            acc.addProperty("accountAddress", "pay@example.com");
            acc.addProperty("accountName", "张三");
            acc.addProperty("type", "2");
            server.store().cashAccounts.add(acc);
        }
    }

    /** Opens the wallet and goes on to the withdrawal screen with its account info. */
    private static WithdrawalActivity openWithdrawal() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        View button = wallet.findViewById(R.id.withdrawalButton);
        // The withdrawal button stays GONE until the wallet has loaded a bound account (the first
        // test asserts this), so the test waits for it to appear before clicking.
        TestApp.idleUntil(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        // The intent the wallet actually started carries whatever account extras the withdrawal
        // screen needs, which is why the activity is built from it and not from a blank intent.
        Intent next = TestApp.started(wallet, WithdrawalActivity.class);
        return Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
    }

    @Test
    public void walletShowsBalanceAndRecordsAndBindsThePayeeAccount() throws Exception {
        int me = userWithBalance("13913000001", 15);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.balance);
        // The balance of 15 is shown with two decimals, so the test compares against "15.00" and
        // not "15".
        TestApp.idleUntil(() -> "15.00".contentEquals(balance.getText()));
        TestApp.idleUntil(() -> TestApp.findText(wallet, "+15.00") != null && TestApp.findText(wallet, "红包") != null);
        // With no payee account bound yet, the wallet hides the withdrawal button.
        assertEquals(View.GONE, wallet.findViewById(R.id.withdrawalButton).getVisibility());

        TestApp.findText(wallet, "去绑定").performClick();
        // Clicking the "bind" text opens a BidingAccountDialog; the test fetches that shown dialog
        // to fill in its fields.
        BidingAccountDialog dialog = CenterTests.shown(wallet, BidingAccountDialog.class);
        ((EditText) dialog.findViewById(R.id.editAccount)).setText("pay@example.com");
        ((EditText) dialog.findViewById(R.id.editName)).setText("张三");
        dialog.findViewById(R.id.confirm_button).performClick();
        // Saving the account is what reveals the withdrawal button, so its visibility marks that
        // the save round trip has finished.
        TestApp.idleUntil(() -> wallet.findViewById(R.id.withdrawalButton).getVisibility() == View.VISIBLE);
        // The account is looked up by uid, because other tests in the class add cash accounts to
        // the same store.
        JsonObject acc = server.store().cashAccounts.first(a -> a.get("uid").getAsInt() == me);
        assertEquals("pay@example.com", acc.get("accountAddress").getAsString());
        assertEquals("张三", ((TextView) wallet.findViewById(R.id.name)).getText().toString());

        // The title bar's right button leads to the withdrawal records; TestApp.started checks
        // that this activity was launched.
        wallet.baseLayoutBinding.rightButton.performClick();
        TestApp.started(wallet, WithdrawalRecordActivity.class);
    }

    @Test
    public void bindingScreenSavesThePayeeAccount() throws Exception {
        int me = CenterTests.signInStudent(server, "13913000002");
        BidingAccountActivity activity = Robolectric.buildActivity(BidingAccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editName)).setText("李四");
        ((EditText) activity.findViewById(R.id.editAccount)).setText("13913000002");
        TestApp.findText(activity, "绑定").performClick();
        // The binding screen closes itself only after the save succeeds, so the test waits for
        // finishing before it checks the result code and the store.
        TestApp.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject acc = server.store().cashAccounts.first(a -> a.get("uid").getAsInt() == me);
        assertEquals("李四", acc.get("accountName").getAsString());
    }

    @Test
    public void withdrawalTakesTheAmountAndShowsInTheRecords() throws Exception {
        int me = userWithBalance("13913000003", 25);
        bindAccount(me);
        WithdrawalActivity activity = openWithdrawal();
        // The withdrawal screen shows the balance with two decimals followed by the yuan unit.
        assertEquals("25.00元", ((TextView) activity.findViewById(R.id.balance)).getText().toString());
        // button2 selects a preset amount. With a balance of 25 the asserts below leave 5.00, so
        // this choice withdraws 20.
        activity.findViewById(R.id.button2).performClick();
        activity.findViewById(R.id.withdrawalButton).performClick();
        // The withdrawal request goes out only after this confirmation dialog is accepted.
        CenterTests.confirm(activity, "确定要提现吗？");
        TestApp.toast("提现成功，7个工作日内到账");
        // The backend balance drops from 25 to 5 once the request succeeds; the delta absorbs
        // floating-point error.
        assertEquals(5.0, server.store().user(me).get("balance").getAsDouble(), 0.001);
        // The screen updates its shown balance from the response and does not need reopening.
        assertEquals("5.00元", ((TextView) activity.findViewById(R.id.balance)).getText().toString());

        WithdrawalRecordActivity records = Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get();
        // A fresh records screen lists the new withdrawal with its pending status and the payee
        // account it goes to.
        TestApp.idleUntil(() -> TestApp.findText(records, "审核中") != null);
        assertTrue(TestApp.findText(records, "pay@example.com") != null);
    }

    @Test
    public void aWithdrawalLargerThanTheBalanceIsRefused() throws Exception {
        // 8.5 is less than the 20 that button2 selects, so both the selection and the submit are
        // refused.
        int me = userWithBalance("13913000004", 8.5);
        bindAccount(me);
        WithdrawalActivity activity = openWithdrawal();
        activity.findViewById(R.id.button2).performClick();
        TestApp.toast("可提现余额不足");
        // Clears the recorded toasts, so the next toast check must see a new toast raised by the
        // submit click and not the one from button2.
        ShadowToast.reset();
        activity.findViewById(R.id.withdrawalButton).performClick();
        TestApp.toast("可提现余额不足");
        // Lets pending work run, so a confirmation dialog, if one were going to open, would
        // already be showing when the next line checks for it.
        TestApp.idleUntil(() -> true);
        assertEquals(null, TestApp.findText(activity, "确定要提现吗？"));
        // No withdrawal row is stored for this user and the balance stays at 8.5.
        assertEquals(0, server.store().withdrawals.count(w -> w.get("uid").getAsInt() == me));
        assertEquals(8.5, server.store().user(me).get("balance").getAsDouble(), 0.001);
    }

    /** PayPassWordActivity: asks for an SMS code, checks it and opens the password entry. */
    private static SettingPassWordActivity passwordEntryAfterSmsCode(String phone) {
        // Sequence: request the SMS code, type in the code the backend issued, submit, and follow
        // the intent that opens the password entry screen.
        PayPassWordActivity activity = Robolectric.buildActivity(PayPassWordActivity.class).setup().get();
        TestApp.later();
        TestApp.findText(activity, "获取验证码").performClick();
        TestApp.toast("验证码已发送");
        ((EditText) activity.findViewById(R.id.editCode)).setText(server.smsCode(phone));
        ((View) activity.findViewById(R.id.imageView).getParent()).performClick();
        Intent next = TestApp.started(activity, SettingPassWordActivity.class);
        return Robolectric.buildActivity(SettingPassWordActivity.class, next).setup().get();
    }

    /**
     * One call is one round on the entry screen: type the password, then confirm. The first call
     * sets the password and the second call repeats it.
     */
    private static void enter(SettingPassWordActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.mPswEditText)).setText(password);
        TestApp.findText(activity, "确认").performClick();
    }

    @Test
    public void smsCodeThenTheSamePasswordTwiceSetsThePaymentPassword() throws Exception {
        int me = CenterTests.signInStudent(server, "13913000005");
        SettingPassWordActivity entry = passwordEntryAfterSmsCode("13913000005");
        enter(entry, "246810");
        // After the first entry the same screen asks for the password again instead of saving.
        assertEquals("再次输入支付密码", ((TextView) entry.findViewById(R.id.title)).getText().toString());
        enter(entry, "246810");
        TestApp.idleUntil(entry::isFinishing);
        // Two matching entries store the password on the user in the backend, and the screen
        // closes.
        assertEquals("246810", server.store().user(me).get("payPwd").getAsString());
    }

    @Test
    public void twoDifferentPasswordEntriesSetNothing() throws Exception {
        int me = CenterTests.signInStudent(server, "13913000006");
        SettingPassWordActivity entry = passwordEntryAfterSmsCode("13913000006");
        enter(entry, "246810");
        enter(entry, "135790");
        TestApp.toast("两次输入密码不一致请重新输入密码");
        // A mismatch shows a toast, clears the field for a fresh entry, keeps the screen open and
        // stores nothing.
        assertEquals("", ((EditText) entry.findViewById(R.id.mPswEditText)).getText().toString());
        assertFalse(entry.isFinishing());
        assertFalse(server.store().user(me).has("payPwd"));
    }

    @Test
    public void theOldPasswordLeadsToChangingIt() throws Exception {
        int me = CenterTests.signInStudent(server, "13913000007");
        synchronized (server.store()) {
            server.store().user(me).addProperty("payPwd", "112233");
        }
        // The second sign-in happens after payPwd is in the store, so whatever the app loads at
        // sign-in already sees that the user has a payment password.
        CenterTests.signInStudent(server, "13913000007");
        OldPasswordActivity old = Robolectric.buildActivity(OldPasswordActivity.class).setup().get();
        ((EditText) old.findViewById(R.id.mPswEditText)).setText("112233");
        ((View) old.findViewById(R.id.imageView).getParent()).performClick();
        Intent next = TestApp.started(old, SettingPassWordActivity.class);
        SettingPassWordActivity entry = Robolectric.buildActivity(SettingPassWordActivity.class, next).setup().get();
        enter(entry, "445566");
        enter(entry, "445566");
        TestApp.toast("修改成功");
        assertEquals("445566", server.store().user(me).get("payPwd").getAsString());
    }
}
