/*
 * Tests how the app handles events on its IM connection, using a backend server that is shared by
 * the class. One test gives the client a token that is rejected and checks that Im.start ends up
 * connected as the user with a new token. The other test simulates the account being kicked
 * offline and checks that the app opens the login screen in a cleared task and drops every token
 * and the IM user id.
 */
package com.garrilix.hualu.rongim;

import android.app.Application;
import android.content.Intent;

import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.util.GlobalUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM connection: a rejected token is renewed; being signed in elsewhere signs the user out. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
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
    public void aRejectedTokenIsRenewedFromTheBackendAndTheUserConnects() throws Exception {
        int me = TestApp.signIn(server, "13712000401", true);
        // A token in the "expired:" form is the one rejected here; it is set before Im.start, so
        // connecting has to go through renewal.
        GlobalUtil.setRongToken("expired:" + me);
        Im.start();
        assertEquals(String.valueOf(me), RongIMClient.getInstance().getCurrentUserId());
        // The renewed token starts with the user id and a colon; the token itself is the failure
        // message, so a mismatch shows what was stored.
        assertTrue(GlobalUtil.getRongToke(), GlobalUtil.getRongToke().startsWith(me + ":"));
    }

    @Test
    public void beingSignedInElsewhereSendsTheUserToLogin() throws Exception {
        TestApp.signIn(server, "13712000402", true);
        Im.start();
        // Simulates the server dropping this client because the account signed in on another
        // device.
        RongIMClient.kickedOfflineByOtherClient();
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda below hand the started intent back out.
        Intent[] opened = new Intent[1];
        TestApp.idleUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), opened[0].getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes login replace the whole task, so back cannot return to
        // screens that need a signed-in user.
        assertTrue((opened[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Both the app token and the IM token are cleared, and the IM client has no current user.
        assertNull(GlobalUtil.getToken());
        assertNull(GlobalUtil.getRongToke());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }
}
