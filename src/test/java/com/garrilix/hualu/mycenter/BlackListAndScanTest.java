/*
 * These tests cover the blacklist screen and the scanner. The blacklist test seeds a block link
 * under the store's monitor, toggles the row's button twice, and checks that the link goes away
 * and comes back while the row stays in the list. The scan test feeds codes straight into
 * ScanActivity.onScanQRCodeSuccess, and checks the ticket write-off, the toasts, or the started
 * login activity that each kind of code leads to.
 */
package com.garrilix.hualu.mycenter;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.login.activity.ScanLoginAuthorizationActivity;
import com.garrilix.hualu.mycenter.activity.BlackListActivity;
import com.garrilix.hualu.mycenter.activity.ScanActivity;
import com.garrilix.hualu.util.WebUrlUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The blacklist, and the scanner acting on a code by its prefix. */
@RunWith(RobolectricTestRunner.class)
public class BlackListAndScanTest {
    /**
     * One server for the class, started before the first test and stopped after the last.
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

    @Test
    public void aBlockedUserIsListedAndUnblockedInPlace() throws Exception {
        // The user to block signs in first; the student signs in last, so the session belongs to
        // the blocker.
        int blocked = TestApp.signIn(server, "13918000001", true);
        int me = CenterTests.signInStudent(server, "13918000002");
        synchronized (server.store()) {
            server.store().blacklist.addLink(me, blocked);
        }
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> TestApp.findText(activity, "花路用户0001") != null);
        TextView button = BadgeTest.rowOf(TestApp.findText(activity, "花路用户0001")).findViewById(R.id.cancel_button);
        // A blocked user's row offers to unblock.
        assertEquals("取消拉黑", button.getText().toString());

        TestApp.later();
        button.performClick();
        // Unblocking removes the server link, but the row stays and its button flips to offer
        // blocking again. The count of 1 shows no row was dropped.
        TestApp.idleUntil(() -> !server.store().blacklist.has(me, blocked));
        TestApp.idleUntil(() -> "拉黑".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.cancel_button)).getText()));
        assertEquals(1, list.getAdapter().getItemCount());

        TestApp.later();
        list.getChildAt(0).findViewById(R.id.cancel_button).performClick();
        // Tapping the same button again restores the block on the server.
        TestApp.idleUntil(() -> server.store().blacklist.has(me, blocked));
    }

    /** The scanner reads no camera here; codes reach the screen as its scan view reports them. */
    @Test
    public void aScannedCodeActsByItsPrefix() throws Exception {
        int me = CenterTests.signInStudent(server, "13918000003");
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();

        activity.onScanQRCodeSuccess("hualu=HL-TICKET-0001");
        // A code with the "hualu=" prefix writes off ticket 1, stamping a time and the scanning
        // user's id.
        TestApp.idleUntil(() -> server.store().tickets.get(1).get("writeOffTime").getAsLong() > 0);
        assertEquals(me, server.store().tickets.get(1).get("writeOffUid").getAsInt());
        activity.onScanQRCodeSuccess("hualu=HL-TICKET-0001");
        // Scanning the same ticket a second time only shows the already-written-off toast.
        TestApp.toast("该票已核销，请勿重复核销");

        // A link to the class form page is answered with a toast of its code, and any other URL is
        // rejected as not belonging to the platform.
        activity.onScanQRCodeSuccess(WebUrlUtil.getClassFormHtml() + "?code@SHARE7");
        TestApp.toast("code=SHARE7");
        activity.onScanQRCodeSuccess("https://example.com/other");
        TestApp.toast("非本平台二维码");

        // A "login=" code starts the login authorization screen with the text after the prefix as
        // "result", and closes the scanner.
        activity.onScanQRCodeSuccess("login=tid-42");
        Intent login = TestApp.started(activity, ScanLoginAuthorizationActivity.class);
        assertEquals("tid-42", login.getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }
}
