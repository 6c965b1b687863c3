/*
 * Robolectric tests for editing the profile and for the About page, run against one backend shared
 * by the class. The profile tests fill in the form through its dialogs and wheel pickers, save
 * with the title bar's right button, wait for the activity to finish, and then check both the user
 * row in the store and the cached user info in GlobalUtil. The About test changes the app version
 * in the shared server config and restores it in a finally block, so that later tests still see
 * the starting version.
 */
package com.garrilix.hualu.mycenter;

import android.widget.EditText;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.mycenter.activity.AboutActivity;
import com.garrilix.hualu.mycenter.activity.UserBaseInfoActivity;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CustomAddressDialog;
import com.garrilix.hualu.view.CustomBirthdayDialog;
import com.garrilix.hualu.view.CustomSexDialog;
import com.garrilix.hualu.view.CustomUpdateAppDialog;
import com.garrilix.hualu.view.DateWheelLayout;
import com.garrilix.hualu.view.LinkageWheelLayout;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Profile editing and the About page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * One backend for the class, started before the first test and stopped after the last.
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
    public void nicknameSexBirthdayAndCityAreSaved() throws Exception {
        int me = CenterTests.signInStudent(server, "13912000001");
        UserBaseInfoActivity activity = Robolectric.buildActivity(UserBaseInfoActivity.class).setup().get();
        EditText nick = activity.findViewById(R.id.editNick);
        // Waits for the loaded profile to fill the nickname field before typing, so that the load
        // cannot overwrite the new nickname.
        TestApp.idleUntil(() -> "花路用户0001".contentEquals(nick.getText()));
        nick.setText("小满");

        activity.findViewById(R.id.sexLayout).performClick();
        CustomSexDialog sex = CenterTests.shown(activity, CustomSexDialog.class);
        sex.findViewById(R.id.woman).performClick();
        sex.findViewById(R.id.confirm).performClick();
        // The dialog writes its choice to the sex label at once, before anything is saved.
        assertEquals("女", ((TextView) activity.findViewById(R.id.sexText)).getText().toString());

        activity.findViewById(R.id.birthdayLayout).performClick();
        CustomBirthdayDialog birthday = CenterTests.shown(activity, CustomBirthdayDialog.class);
        DateWheelLayout date = birthday.findViewById(R.id.dateLayout);
        // Wheels are set year first, then month, then day, since the valid days can depend on the
        // month; 2001, 4 and 5 produce the label below.
        CenterTests.spinTo(date.getYearWheelView(), 2001);
        CenterTests.spinTo(date.getMonthWheelView(), 4);
        CenterTests.spinTo(date.getDayWheelView(), 5);
        birthday.findViewById(R.id.confirm).performClick();
        // April 5 falls within Aries, so the zodiac name follows the date in the label.
        assertEquals("2001-04-05 (白羊座)", ((TextView) activity.findViewById(R.id.birthday)).getText().toString());

        activity.findViewById(R.id.cityLayout).performClick();
        CustomAddressDialog city = CenterTests.shown(activity, CustomAddressDialog.class);
        LinkageWheelLayout wheels = city.findViewById(R.id.cityWheelLayout);
        // The province list is filled after the dialog shows, so the wheel is spun only once it
        // has items.
        TestApp.idleUntil(() -> wheels.getFirstWheelView().getItemCount() > 0);
        CenterTests.spinTo(wheels.getFirstWheelView(), "广东省");
        // The city wheel is spun after the province wheel, since it lists the cities of the chosen
        // province.
        CenterTests.spinTo(wheels.getSecondWheelView(), "深圳市");
        city.findViewById(R.id.confirm).performClick();
        assertEquals("深圳市", ((TextView) activity.findViewById(R.id.cityText)).getText().toString());

        TestApp.later();
        activity.baseLayoutBinding.rightButton.performClick();
        TestApp.idleUntil(activity::isFinishing);
        JsonObject user = server.store().user(me);
        assertEquals("小满", user.get("nickname").getAsString());
        // Sex is stored as a boolean, and it reads false after choosing woman.
        assertFalse(user.get("sex").getAsBoolean());
        assertEquals("2001-04-05", user.get("birthday").getAsString());
        assertEquals("广东省", user.get("addressProvince").getAsString());
        assertEquals("深圳市", user.get("addressCity").getAsString());
        // Saving also updates the cached user info, not only the server row.
        assertEquals("小满", GlobalUtil.getUserInfo().nickname);
    }

    @Test
    public void aUserWithNoBirthdayOpensThePickerAndSavesWithoutOne() throws Exception {
        int me = CenterTests.signInStudent(server, "13912000003");
        synchronized (server.store()) {
            // Removing the property makes the server return a profile with no birthday.
            server.store().user(me).remove("birthday");
        }
        TestApp.signIn(server, "13912000003", true);
        UserBaseInfoActivity activity = Robolectric.buildActivity(UserBaseInfoActivity.class).setup().get();
        EditText nick = activity.findViewById(R.id.editNick);
        TestApp.idleUntil(() -> "花路用户0003".contentEquals(nick.getText()));
        // The cached birthday is noted before saving so the test can check that saving without a
        // birthday leaves the cache as it was.
        String cached = GlobalUtil.getUserInfo().birthday;

        activity.findViewById(R.id.birthdayLayout).performClick();
        CustomBirthdayDialog birthday = CenterTests.shown(activity, CustomBirthdayDialog.class);
        // Cancelling closes the picker without choosing a date, so the save request has no
        // birthday to send.
        birthday.findViewById(R.id.cancel).performClick();

        TestApp.later();
        activity.baseLayoutBinding.rightButton.performClick();
        TestApp.idleUntil(activity::isFinishing);
        assertFalse(server.store().user(me).has("birthday"));
        assertEquals(cached, GlobalUtil.getUserInfo().birthday);
    }

    @Test
    public void aboutShowsTheVersionAndChecksForAnUpdate() throws Exception {
        CenterTests.signInStudent(server, "13912000002");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label is built from the app's own version.
        assertEquals("系统版本：1.0.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());

        TestApp.findText(activity, "检查更新").performClick();
        // With the server's version the same as the app's, the check ends in a toast and no
        // dialog.
        TestApp.toast("已经是最新版本啦！");

        // The object is read outside the lock, but each write to it is made while holding the
        // store's monitor.
        JsonObject version = server.store().config.getAsJsonObject("appVersion");
        synchronized (server.store()) {
            // A server version above the app's makes the next check show the update dialog.
            version.addProperty("androidVersion", "1.0.1");
        }
        try {
            TestApp.findText(activity, "检查更新").performClick();
            CenterTests.shown(activity, CustomUpdateAppDialog.class);
        } finally {
            synchronized (server.store()) {
                version.addProperty("androidVersion", "1.0.0");
            }
        }
    }
}
