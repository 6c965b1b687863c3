/*
 * Robolectric tests of the sign-up steps a signed-in user walks through: nickname and sex, then
 * birthday, city and photo screens. Each screen is built from the intent the previous one started.
 * Users are signed in with TestApp.signIn against a BackendServer shared by the class. The wheels
 * are moved by synthetic touches and the gallery is answered through Screens. The full run ends by
 * reading the user row the backend stored. The other two tests check that a blank or already used
 * nickname keeps the user on the first step with nothing started.
 */
package com.garrilix.hualu.login;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivityBirthdayBinding;
import com.garrilix.hualu.databinding.ActivityCityBinding;
import com.garrilix.hualu.databinding.ActivityHeadBinding;
import com.garrilix.hualu.databinding.ActivitySexBinding;
import com.garrilix.hualu.login.activity.BirthdayActivity;
import com.garrilix.hualu.login.activity.CityActivity;
import com.garrilix.hualu.login.activity.HeadPortraitActivity;
import com.garrilix.hualu.login.activity.SexActivity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

import static com.garrilix.hualu.login.Screens.binding;
import static com.garrilix.hualu.login.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up steps after a first login: sex and nickname, birthday, city, photos; the nickname check. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** A tap on the wheel at y (the wheel moves by the rows between its centre and y). */
    private static void tap(WheelView wheel, float y) {
        // Down and up share one x of 10 and one y, 50 ms apart, so the wheel sees a tap rather
        // than a drag.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        TestApp.signIn(server, "13822220001", false);
        SexActivity sex = Robolectric.buildActivity(SexActivity.class).setup().get();
        ActivitySexBinding b = binding(sex, R.id.editNick);
        // Next with no nickname typed at all.
        b.shapeView.performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A nickname of spaces only is refused the same as an empty one.
        b.editNick.setText("   ");
        b.shapeView.performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        // Checked after a wait, so a request started by either click would have had its turn to
        // open a screen.
        TestApp.idleUntil(() -> true);
        assertNull(shadowOf(sex).getNextStartedActivity());
    }

    @Test
    public void aNicknameTakenByAnotherUserKeepsTheUserOnTheStep() throws Exception {
        // The first user exists only to own a nickname; the second sign-in is the user who then
        // tries to take it.
        TestApp.signIn(server, "13822220003", false);
        String taken = server.store().userByPhone("13822220003").get("nickname").getAsString();
        TestApp.signIn(server, "13822220004", false);
        SexActivity sex = Robolectric.buildActivity(SexActivity.class).setup().get();
        ActivitySexBinding b = binding(sex, R.id.editNick);
        b.editNick.setText(taken);
        b.shapeView.performClick();
        TestApp.idleUntil(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(sex).getNextStartedActivity());
    }

    @Test
    public void theStepsSaveTheBasicInfoAndOpenMain() throws Exception {
        String phone = "13822220002";
        int uid = TestApp.signIn(server, phone, false);

        SexActivity sex = Robolectric.buildActivity(SexActivity.class).setup().get();
        ActivitySexBinding sb = binding(sex, R.id.editNick);
        // The nv view is clicked before the nickname; the stored sex is checked to be false at the
        // end.
        sb.nv.performClick();
        sb.editNick.setText("路小花");
        sb.shapeView.performClick();
        // Each step is built from the intent the step before it started, so extras carry over as
        // in the app.
        Intent next = TestApp.started(sex, BirthdayActivity.class);

        BirthdayActivity birthday = Robolectric.buildActivity(BirthdayActivity.class, next).setup().get();
        ActivityBirthdayBinding bb = binding(birthday, R.id.dateLayout);
        // The sign shown for the initial date is the first entry of the table below, the one for
        // January.
        assertEquals("摩羯座", bb.constellationText.getText().toString());
        WheelView months = bb.dateLayout.getMonthWheelView();
        // A tap a quarter of the wheel's height below its centre, so the month wheel moves down to
        // a later month.
        tap(months, months.getHeight() / 2f + months.getHeight() / 4f);
        int month = bb.dateLayout.getSelectedMonth();
        // The month must have moved off January, or the sign check that follows would pass without
        // any change.
        assertTrue(month > 1);
        String[] signOfTheFirst = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
                "处女座", "天秤座", "天蝎座", "射手座"};
        // The day stays on the first, so the sign is the one for the 1st of the picked month, e.g.
        // month 3 gives index 2.
        assertEquals(signOfTheFirst[month - 1], bb.constellationText.getText().toString());
        click(bb.shapeView);
        next = TestApp.started(birthday, CityActivity.class);

        // Next before the loaded cities reach the screen (the wheels are still empty) does nothing.
        // The asset loads in a moment, so the tap comes as soon as the screen is built and bound.
        ActivityController<CityActivity> opening = Robolectric.buildActivity(CityActivity.class, next).create();
        // Only create() has run, so the bindings are applied by hand to get the Next click wired
        // before the asset is loaded.
        ActivityCityBinding cb = binding(opening.get(), R.id.cityWheelLayout);
        cb.executePendingBindings();
        cb.shapeView.performClick();
        CityActivity city = opening.start().postCreate(null).resume().visible().get();
        // The early Next click opened nothing.
        assertNull(shadowOf(city).getNextStartedActivity());
        // The city wheel is filled once the loaded cities reach the screen; only then does the
        // city text hold the first city.
        TestApp.idleUntil(() -> cb.cityWheelLayout.getSecondWheelView().getItemCount() > 0);
        assertEquals("武汉市", cb.cityText.getText().toString());
        cb.shapeView.performClick();
        next = TestApp.started(city, HeadPortraitActivity.class);

        HeadPortraitActivity head = Robolectric.buildActivity(HeadPortraitActivity.class, next).setup().get();
        ActivityHeadBinding hb = binding(head, R.id.recyclerView);
        File photo = Screens.photo(head);
        TestApp.idleUntil(() -> hb.recyclerView.getChildCount() > 0);
        // The first row of the photo list is the one that opens the gallery.
        Screens.pickFromGallery(hb.recyclerView.getChildAt(0), photo);
        assertEquals("已上传1/6", hb.imgCount.getText().toString());
        click(hb.nextButton);
        TestApp.started(head, MainActivity.class);

        JsonObject user = server.store().user(uid);
        assertTrue(user.get("writeBasicInfo").getAsBoolean());
        assertEquals("路小花", user.get("nickname").getAsString());
        assertFalse(user.get("sex").getAsBoolean());
        // The birthday is day one of 2003 in the picked month, e.g. month 3 gives 2003-03-01.
        assertEquals(String.format("2003-%02d-01", month), user.get("birthday").getAsString());
        assertEquals(signOfTheFirst[month - 1], user.get("constellation").getAsString());
        assertEquals("湖北省", user.get("addressProvince").getAsString());
        assertEquals("武汉市", user.get("addressCity").getAsString());
        String url = user.get("headImg").getAsString();
        byte[] stored = server.store().files.get(url.substring(server.getHost().length() + 1));
        assertNotNull(stored);
        // Same byte count as the picked file, so the whole picture was uploaded.
        assertEquals(photo.length(), stored.length);
    }
}
