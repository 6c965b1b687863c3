/*
 * Covers class schedules end to end under Robolectric against one backend shared by the class. The
 * tests cover the three display styles, the creation steps with a class-time template, and
 * listing, renaming, deleting and resetting templates. They also cover adding, editing and
 * deleting classes, the menu actions, and importing a schedule from a saved picture of its code. A
 * test signs in its own account, seeds schedules and lessons with the Home helpers, and opens
 * screens with TestApp.open. It follows started screens with Home.follow or TestApp.started, and
 * checks text on screen and rows in the store while holding the store's lock. After every test,
 * TestApp.closeAll runs.
 */
package com.garrilix.hualu.home;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivityClassTimeBinding;
import com.garrilix.hualu.databinding.ActivityCreateClassScheduleBinding;
import com.garrilix.hualu.databinding.ActivityCustomScanBinding;
import com.garrilix.hualu.databinding.ActivityEditClassBinding;
import com.garrilix.hualu.databinding.ActivityMyClassScheduleBinding;
import com.garrilix.hualu.databinding.FragmentClassScheduleABinding;
import com.garrilix.hualu.databinding.LayoutShareClassABinding;
import com.garrilix.hualu.mycenter.CenterTests;
import com.garrilix.hualu.home.activity.ClassTimeFormDetailActivity;
import com.garrilix.hualu.home.activity.ClassTimeListActivity;
import com.garrilix.hualu.home.activity.CreateClassScheduleActivity;
import com.garrilix.hualu.home.activity.CreateClassTimeActivity;
import com.garrilix.hualu.home.activity.CustomScanActivity;
import com.garrilix.hualu.home.activity.EditClassActivity;
import com.garrilix.hualu.home.activity.MyClassScheduleActivity;
import com.garrilix.hualu.home.fragment.AClassScheduleFragment;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.JsonObject;

import com.hjq.permissions.Permission;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class schedules: the three styles, creating one, class times, classes, sharing and importing by code. */
@RunWith(RobolectricTestRunner.class)
public class ClassScheduleTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @After
    public void closeScreens() {
        // Runs after each test, so the screens one test opened through TestApp are closed before
        // the next test starts.
        TestApp.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Today as the schedules count days: 1 Monday ... 7 Sunday. */
    private static int today() {
        // Calendar numbers Sunday 1 through Saturday 7, so adding 5, taking the remainder by 7 and
        // adding 1 makes Monday first. Sunday 1 gives 6 % 7 + 1 = 7, Monday 2 gives 7 % 7 + 1 = 1,
        // and Saturday 7 gives 12 % 7 + 1 = 6.
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    private static MyClassScheduleActivity openSchedule(int formId) {
        // The schedule to show is passed only as the CLASS_FORM_ID extra.
        return TestApp.open(MyClassScheduleActivity.class, new Intent().putExtra(MyClassScheduleActivity.CLASS_FORM_ID, formId));
    }

    /** The root view of the schedule page (0 A, 1 B, 2 C). */
    private static View page(MyClassScheduleActivity screen, int index) {
        // A one-element array lets the lambda hand the view back out. The wait ends once the pager
        // has created the fragment tagged "f" plus the index and its view exists.
        View[] root = new View[1];
        TestApp.idleUntil(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag("f" + index);
            root[0] = f == null ? null : f.getView();
            return root[0] != null;
        });
        return root[0];
    }

    @Test
    public void eachStyleShowsItsScheduleAndTheHeaderSwitchesBetweenThem() throws Exception {
        int uid = TestApp.signIn(server, "13971000001", true);
        // The last argument picks the style, 1 to 3, which the pager shows as pages 0 to 2. The
        // style C lesson is placed on today, because that style opens today's day.
        int a = Home.schedule(server, uid, "课表甲", 1);
        int b = Home.schedule(server, uid, "课表乙", 2);
        int c = Home.schedule(server, uid, "课表丙", 3);
        Home.lesson(server, uid, a, 1, 1, "高等数学");
        Home.lesson(server, uid, b, 2, 3, "大学英语");
        Home.lesson(server, uid, c, today(), 2, "线性代数");

        MyClassScheduleActivity screen = openSchedule(a);
        ActivityMyClassScheduleBinding binding = TestApp.binding(screen.getWindow().getDecorView(), ActivityMyClassScheduleBinding.class);
        Home.shows(binding.title, "课表甲");
        // The header lists all three schedules, and opening schedule a selects page 0.
        Home.rows(binding.headRecyclerView, 3);
        assertEquals(0, binding.viewPager.getCurrentItem());
        Home.shows(page(screen, 0), "高等数学");

        // Tapping header row 1 selects schedule b, and the pager moves to its style's page, 1.
        Home.tap(binding.headRecyclerView, 1, R.id.shapeText);
        Home.shows(binding.title, "课表乙");
        assertEquals(1, binding.viewPager.getCurrentItem());
        // style B lists each day's periods in a row that scrolls sideways: Tuesday, period 3 (the
        // switch reloads the page, so the row is found and scrolled again until the reload is shown)
        TestApp.idleUntil(() -> {
            View tuesday = Home.shows(page(screen, 1), "周二");
            // Climbs from the 周二 label up to the nearest ancestor that contains that day's period
            // list.
            while (tuesday.findViewById(R.id.recyclerView) == null) {
                tuesday = (View) tuesday.getParent();
            }
            RecyclerView periods = tuesday.findViewById(R.id.recyclerView);
            // Position 2 is period 3; 16 ms of main-looper time lets the list lay out the scrolled
            // rows before their text is looked up.
            periods.scrollToPosition(2);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return Home.text(periods, "大学英语") != null;
        });

        // style C lists the week by day, today's day open
        Home.tap(binding.headRecyclerView, 2, R.id.shapeText);
        Home.shows(binding.title, "课表丙");
        assertEquals(2, binding.viewPager.getCurrentItem());
        Home.shows(page(screen, 2), "线性代数");
    }

    @Test
    public void aNewScheduleGetsItsOwnClassTimesAndOpens() throws Exception {
        int uid = TestApp.signIn(server, "13971000002", true);
        CreateClassScheduleActivity create = TestApp.open(CreateClassScheduleActivity.class);
        ActivityCreateClassScheduleBinding form = TestApp.binding(create.getWindow().getDecorView(), ActivityCreateClassScheduleBinding.class);
        form.editName.setText("大二下");
        // Template B makes the new schedule style 2, which the store check below confirms through
        // classFormType.
        form.templateB.performClick();
        Home.click(create, "创建课程表");

        // A new account has no class-time templates, so creation goes through the empty template
        // list first.
        ClassTimeListActivity times = Home.follow(create, ClassTimeListActivity.class);
        Home.shows(times.getWindow().getDecorView(), "你还没创建过课程时间表，赶紧创建一个吧");
        Home.click(times, "新建课程时间表");
        Home.<EditText>view(times, R.id.editName).setText("早八作息");
        Home.view(times, R.id.confirm).performClick();

        CreateClassTimeActivity timing = Home.follow(times, CreateClassTimeActivity.class);
        // The template is generated with the form's defaults, shown as 45-minute classes,
        // 10-minute breaks and an afternoon that starts at 14:00.
        Home.click(timing, "生成课程时间表");
        ClassTimeFormDetailActivity detail = Home.follow(timing, ClassTimeFormDetailActivity.class);
        Home.shows(detail.getWindow().getDecorView(), "单节课时长45min，课间休息时长10min");
        Home.shows(detail.getWindow().getDecorView(), "14:00 - 14:45");
        Home.click(detail, "保存并使用");

        Intent opened = TestApp.started(detail, MyClassScheduleActivity.class);
        JsonObject made;
        synchronized (server.store()) {
            // The schedule is fetched by the id in the intent that opened it, and its timetableId
            // leads to the template named in the earlier step.
            made = server.store().classForms.get(opened.getIntExtra(MyClassScheduleActivity.CLASS_FORM_ID, 0));
            assertEquals(uid, J.i(made, "uid"));
            assertEquals("大二下", J.str(made, "classFormName"));
            assertEquals(2, J.i(made, "classFormType"));
            JsonObject t = server.store().timetables.get(J.i(made, "timetableId"));
            assertEquals("早八作息", J.str(t, "title"));
            assertEquals("08:30", J.str(t, "amFirstStartTime"));
        }
        // the screens of the creation steps close once the schedule exists
        TestApp.idleUntil(() -> create.isFinishing() && times.isFinishing());
    }

    @Test
    public void classTimesAreListedRenamedDeletedAndOpenedInDetail() throws Exception {
        int uid = TestApp.signIn(server, "13971000003", true);
        int form = Home.schedule(server, uid, "课表丁", 1);
        synchronized (server.store()) {
            // This second template joins the one the schedule already uses, so the list shows two
            // rows.
            server.store().timetables.add(J.o("uid", uid, "title", "周末作息", "amFirstStartTime", "09:00",
                    "pmFirstStartTime", "15:00", "pmFirstNode", 5, "simpleClassTime", 40, "classSpace", 5, "createTime", J.now()));
        }
        ClassTimeListActivity list = TestApp.open(ClassTimeListActivity.class, new Intent().putExtra("classFormId", form)
                .putExtra("classFormType", 1).putExtra("classFormName", "课表丁"));
        ActivityClassTimeBinding binding = TestApp.binding(list.getWindow().getDecorView(), ActivityClassTimeBinding.class);
        Home.rows(binding.recyclerView, 2);

        // Row 1 is the template added here; renaming it must show a toast and the new title.
        Home.tap(binding.recyclerView, 1, R.id.edit);
        Home.<EditText>view(list, R.id.editName).setText("晚课作息");
        Home.view(list, R.id.confirm).performClick();
        TestApp.toast("修改成功");
        Home.shows(binding.recyclerView, "晚课作息");

        Home.tap(binding.recyclerView, 1, R.id.delete);
        Home.click(list, "确定删除");
        TestApp.toast("删除成功");
        // After the delete, both the list and the store hold one template for this account.
        TestApp.idleUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 1);
        synchronized (server.store()) {
            assertEquals(1, server.store().timetables.count(t -> J.i(t, "uid") == uid));
        }

        // the template in use opens with its stored periods; saving keeps it on the schedule
        Home.tap(binding.recyclerView, 0);
        ClassTimeFormDetailActivity detail = Home.follow(list, ClassTimeFormDetailActivity.class);
        Home.shows(detail.getWindow().getDecorView(), "单节课时长45min，课间休息时长10min");
        Home.shows(detail.getWindow().getDecorView(), "08:00 - 08:45");
        Home.click(detail, "保存并使用");
        Intent opened = TestApp.started(detail, MyClassScheduleActivity.class);
        // Saving from the detail reopens the same schedule, not a new one.
        assertEquals(form, opened.getIntExtra(MyClassScheduleActivity.CLASS_FORM_ID, 0));
    }

    /** A template in use is set up anew (重新设置) with a later morning start, and saved with it. */
    @Test
    public void aClassTimeTemplateResetWithALaterMorningStartKeepsItsStartTimes() throws Exception {
        int uid = TestApp.signIn(server, "13971000008", true);
        int form = Home.schedule(server, uid, "课表癸", 1);
        ClassTimeListActivity list = TestApp.open(ClassTimeListActivity.class, new Intent().putExtra("classFormId", form)
                .putExtra("classFormType", 1).putExtra("classFormName", "课表癸"));
        Home.tap(TestApp.binding(list.getWindow().getDecorView(), ActivityClassTimeBinding.class).recyclerView, 0);
        ClassTimeFormDetailActivity detail = Home.follow(list, ClassTimeFormDetailActivity.class);
        Home.shows(detail.getWindow().getDecorView(), "08:00 - 08:45");
        // Resetting opens the timing form filled with the template's current morning start, 08:00.
        Home.click(detail, "重新设置");

        CreateClassTimeActivity timing = Home.follow(detail, CreateClassTimeActivity.class);
        Home.shows(timing.getWindow().getDecorView(), "08:00");
        Home.click(timing, "上午第一节课开始时间");
        // a tap just below the middle of the hour wheel picks the next hour
        WheelView hours = Home.<TimeWheelLayout>view(timing, R.id.startTimeLayout).getHourWheelView();
        long now = SystemClock.uptimeMillis();
        // The touch is at three quarters of the wheel's height, below its centre, and the
        // ACTION_UP 50 ms after the ACTION_DOWN at the same point makes it a tap, not a drag.
        hours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, hours.getHeight() * 3 / 4f, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, hours.getHeight() * 3 / 4f, 0));
        Home.click(timing, "确定");
        Home.shows(timing.getWindow().getDecorView(), "09:00");
        Home.click(timing, "生成课程时间表");

        ClassTimeFormDetailActivity reset = Home.follow(timing, ClassTimeFormDetailActivity.class);
        Home.shows(reset.getWindow().getDecorView(), "09:00 - 09:45");
        Home.click(reset, "保存并使用");
        TestApp.started(reset, MyClassScheduleActivity.class);
        synchronized (server.store()) {
            // The template is found through the schedule's timetableId. Only the morning start
            // changed, and the afternoon start stays 14:00.
            JsonObject t = server.store().timetables.get(J.i(server.store().classForms.get(form), "timetableId"));
            assertEquals("09:00", J.str(t, "amFirstStartTime"));
            assertEquals("14:00", J.str(t, "pmFirstStartTime"));
        }
    }

    /** An end picked at the start is put back to start + class length; that shown end is the one kept. */
    @Test
    public void anEndPickedAtTheStartIsKeptAsTheWheelShowsIt() throws Exception {
        int uid = TestApp.signIn(server, "13971000010", true);
        int form = Home.schedule(server, uid, "课表甲子", 1);
        ClassTimeListActivity list = TestApp.open(ClassTimeListActivity.class, new Intent().putExtra("classFormId", form)
                .putExtra("classFormType", 1).putExtra("classFormName", "课表甲子"));
        Home.tap(TestApp.binding(list.getWindow().getDecorView(), ActivityClassTimeBinding.class).recyclerView, 0);
        ClassTimeFormDetailActivity detail = Home.follow(list, ClassTimeFormDetailActivity.class);
        // Tapping the first period's row opens its start and end wheels.
        Home.tapRow(Home.shows(detail.getWindow().getDecorView(), "08:00 - 08:45"));

        TimeWheelLayout end = Home.view(detail, R.id.endTimeLayout);
        // The end is first set to a valid 09:00, so the next spin only has to move the hour back
        // to 8.
        CenterTests.spinTo(end.getHourWheelView(), 9);
        CenterTests.spinTo(end.getMinuteWheelView(), 0);
        // 08:00 is not after the 08:00 start: the wheel goes back to 08:45
        CenterTests.spinTo(end.getHourWheelView(), 8);
        assertEquals(8, end.getSelectedHour());
        assertEquals(45, end.getSelectedMinute());
        Home.click(detail, "确定");
        Home.shows(detail.getWindow().getDecorView(), "08:00 - 08:45");
        // The next period is worked out from the kept end: 08:45 plus the 10-minute break starts
        // at 08:55, and 45 minutes more ends at 09:40.
        Home.shows(detail.getWindow().getDecorView(), "08:55 - 09:40");
    }

    @Test
    public void aClassIsAddedInStyleAEditedAndDeletedInStyleC() throws Exception {
        int uid = TestApp.signIn(server, "13971000004", true);
        int a = Home.schedule(server, uid, "课表戊", 1);
        MyClassScheduleActivity screen = openSchedule(a);
        FragmentClassScheduleABinding grid = TestApp.binding(page(screen, 0), FragmentClassScheduleABinding.class);
        // The style A grid has seven rows, one per day; row 0, Monday, holds its periods in its
        // own list.
        Home.rows(grid.recyclerContent, 7);
        // Monday, first period: the first tap marks the cell, the second opens the editor
        RecyclerView monday = Home.row(grid.recyclerContent, 0).findViewById(R.id.recyclerView);
        Home.tap(monday, 0);
        Home.tap(monday, 0);
        Intent add = TestApp.started(screen, EditClassActivity.class);
        // The editor is built from the intent the schedule started, so it receives the same
        // extras.
        EditClassActivity editor = TestApp.open(EditClassActivity.class, add);
        ActivityEditClassBinding fields = TestApp.binding(editor.getWindow().getDecorView(), ActivityEditClassBinding.class);
        assertEquals("添加课程", fields.title.getText().toString());
        fields.editClassName.setText("数据结构");
        fields.editAddress.setText("教二203");
        Home.click(editor, "保存");
        TestApp.idleUntil(editor::isFinishing);
        synchronized (server.store()) {
            // The class is stored on day 1 and period 1, with the start time 08:00 taken from the
            // template.
            JsonObject cls = server.store().classes.first(r -> J.i(r, "formId") == a);
            assertEquals("数据结构", J.str(cls, "className"));
            assertEquals(1, J.i(cls, "dayOfWeek"));
            assertEquals(1, J.i(cls, "nodeNum"));
            assertEquals("08:00", J.str(cls, "startTime"));
        }
        // The editor's result intent is handed to the schedule by hand as the reply to the add
        // intent, and only then does the grid show the class.
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        Home.shows(monday, "数据结构");

        // style C: today's class opens its card, which edits and deletes it
        int c = Home.schedule(server, uid, "课表己", 3);
        int lesson = Home.lesson(server, uid, c, today(), 2, "概率论");
        MyClassScheduleActivity styleC = openSchedule(c);
        // Tapping today's class opens its card, whose 编辑 and 删除 buttons are clicked below.
        Home.tapRow(Home.shows(page(styleC, 2), "概率论"));
        Home.click(styleC, "编辑");
        Intent edit = TestApp.started(styleC, EditClassActivity.class);
        EditClassActivity editor2 = TestApp.open(EditClassActivity.class, edit);
        ActivityEditClassBinding fields2 = TestApp.binding(editor2.getWindow().getDecorView(), ActivityEditClassBinding.class);
        assertEquals("编辑课程", fields2.title.getText().toString());
        assertEquals("概率论", fields2.editClassName.getText().toString());
        fields2.editClassName.setText("概率论与数理统计");
        Home.click(editor2, "保存");
        TestApp.idleUntil(editor2::isFinishing);
        synchronized (server.store()) {
            assertEquals("概率论与数理统计", J.str(server.store().classes.get(lesson), "className"));
        }
        // As with the add, the edit result goes back by hand so that the card shows the new name
        // before it is deleted.
        shadowOf(styleC).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor2).getResultIntent());
        Home.tapRow(Home.shows(page(styleC, 2), "概率论与数理统计"));
        Home.click(styleC, "删除");
        // Deleting asks for confirmation, and the store check waits for the success toast.
        Home.click(styleC, "确认");
        TestApp.toast("课程删除成功");
        synchronized (server.store()) {
            assertNull(server.store().classes.get(lesson));
        }
    }

    /**
     * The gallery's decoding as on a device: Robolectric's image decoder gives a blank 100x100
     * picture for any content address, so the picked image is read through BitmapFactory.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class PickedImages {
        /**
         * Replaces MediaStore.Images.Media.getBitmap for a test that names this shadow. It decodes
         * the stream the resolver opens for the address and closes it with try-with-resources even
         * if decoding throws; data BitmapFactory cannot decode gives null.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Native graphics mode makes the drawn code and the saved picture hold real pixels, and
     * PickedImages makes the import decode those pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PickedImages.class)
    public void aScheduleSharedAsACodeIsImportedFromAPickedImage() throws Exception {
        int owner = TestApp.signIn(server, "13971000005", true);
        int form = Home.schedule(server, owner, "课表庚", 1);
        Home.lesson(server, owner, form, 3, 4, "计算机网络");
        // the picture 保存为图片 saves, once the share layout shows the code the app draws
        MyClassScheduleActivity screen = openSchedule(form);
        Home.shows(page(screen, 0), "计算机网络");
        // The share layout's binding is a private field of the style A fragment, so it is read by
        // reflection from the fragment tagged f0.
        Field share = AClassScheduleFragment.class.getDeclaredField("shareDataBinding");
        share.setAccessible(true);
        ImageView qr = ((LayoutShareClassABinding) share.get(screen.getSupportFragmentManager().findFragmentByTag("f0"))).code;
        // Saving waits until the code image has a drawable, since the saved picture includes the
        // share layout.
        TestApp.idleUntil(() -> qr.getDrawable() != null);
        // Storage permission is granted in advance, so saving proceeds without a permission
        // prompt.
        shadowOf(screen.getApplication()).grantPermissions(Permission.Group.STORAGE);
        Home.tap(TestApp.binding(screen.getWindow().getDecorView(), ActivityMyClassScheduleBinding.class).topRecyclerView, 3);
        TestApp.toast("保存成功");
        // The newest picture is not chosen by name; the first file in the app's pictures directory
        // is read, which is the one just saved.
        byte[] png = Files.readAllBytes(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0].toPath());

        int reader = TestApp.signIn(server, "13971000006", true);
        CustomScanActivity scan = TestApp.open(CustomScanActivity.class, new Intent().putExtra("isRefreshClassFormList", true));
        TestApp.binding(scan.getWindow().getDecorView(), ActivityCustomScanBinding.class).imgBtn.performClick();
        // The image button starts a pick intent for a result. The test registers the saved bytes
        // under a content address and replies with that address, as a gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(scan.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Home.shows(scan.getWindow().getDecorView(), "发现一张课程表是否要导入？");
        Home.click(scan, "是");
        // Accepting the import opens the copy, and its id comes from the started intent.
        Intent opened = TestApp.started(scan, MyClassScheduleActivity.class);
        int copy = opened.getIntExtra(MyClassScheduleActivity.CLASS_FORM_ID, 0);
        // The copy belongs to the reader, keeps the owner's schedule name and carries the class
        // over under the new form id.
        synchronized (server.store()) {
            JsonObject imported = server.store().classForms.get(copy);
            assertEquals(reader, J.i(imported, "uid"));
            assertEquals("课表庚", J.str(imported, "classFormName"));
            assertEquals("计算机网络", J.str(server.store().classes.first(r -> J.i(r, "formId") == copy), "className"));
        }
    }

    /** Deleting a schedule placed before the selected one keeps that one selected: 修改课表名 renames it. */
    @Test
    public void aScheduleDeletedBeforeTheSelectedOneLeavesTheRenameOnTheSelectedOne() throws Exception {
        int uid = TestApp.signIn(server, "13971000009", true);
        Home.schedule(server, uid, "课表子", 1);
        int b = Home.schedule(server, uid, "课表丑", 1);
        int c = Home.schedule(server, uid, "课表寅", 1);
        MyClassScheduleActivity screen = openSchedule(b);
        ActivityMyClassScheduleBinding binding = TestApp.binding(screen.getWindow().getDecorView(), ActivityMyClassScheduleBinding.class);
        Home.rows(binding.headRecyclerView, 3);
        // Header row 0 is 课表子, placed before the selected 课表丑, and it is deleted with its own
        // delete button.
        Home.tap(binding.headRecyclerView, 0, R.id.delete);
        Home.click(screen, "确认");
        TestApp.toast("删除成功");

        // Menu item 2 renames; the store check shows the rename lands on b, not on c, the schedule
        // that moved into b's old position.
        Home.tap(binding.topRecyclerView, 2);
        Home.<EditText>view(screen, R.id.editName).setText("课表卯");
        Home.view(screen, R.id.confirm).performClick();
        TestApp.toast("修改成功");
        synchronized (server.store()) {
            assertEquals("课表卯", J.str(server.store().classForms.get(b), "classFormName"));
            assertEquals("课表寅", J.str(server.store().classForms.get(c), "classFormName"));
        }
    }

    @Test
    public void theMenuSavesTheScheduleAsAnImageRenamesAndClearsIt() throws Exception {
        int uid = TestApp.signIn(server, "13971000007", true);
        int form = Home.schedule(server, uid, "课表辛", 1);
        Home.lesson(server, uid, form, 2, 2, "数据结构");
        MyClassScheduleActivity screen = openSchedule(form);
        ActivityMyClassScheduleBinding binding = TestApp.binding(screen.getWindow().getDecorView(), ActivityMyClassScheduleBinding.class);
        Home.shows(page(screen, 0), "数据结构");

        // 保存为图片: the picture is saved and offered for sharing
        shadowOf(screen.getApplication()).grantPermissions(Permission.Group.STORAGE);
        // Menu item 3 saves the picture; afterwards exactly one file that is not empty must exist,
        // and Home.view looks up the sharing panel's moments button.
        Home.tap(binding.topRecyclerView, 3);
        TestApp.toast("保存成功");
        File[] saved = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        Home.view(screen, R.id.wechatMoments);

        // 修改课表名: a name in use is refused, a free one is saved
        Home.tap(binding.topRecyclerView, 2);
        // The schedule's own current name counts as in use and is refused with a toast; a second
        // open of the dialog then saves a free name.
        Home.<EditText>view(screen, R.id.editName).setText("课表辛");
        Home.view(screen, R.id.confirm).performClick();
        TestApp.toast("该课程表名称已使用");
        Home.tap(binding.topRecyclerView, 2);
        Home.<EditText>view(screen, R.id.editName).setText("课表壬");
        Home.view(screen, R.id.confirm).performClick();
        TestApp.toast("修改成功");
        synchronized (server.store()) {
            assertEquals("课表壬", J.str(server.store().classForms.get(form), "classFormName"));
        }

        // 清空当前课表
        Home.tap(binding.topRecyclerView, 4);
        Home.click(screen, "确认");
        TestApp.idleUntil(() -> {
            synchronized (server.store()) {
                return server.store().classes.first(r -> J.i(r, "formId") == form) == null;
            }
        });
        TestApp.idleUntil(() -> Home.text(page(screen, 0), "数据结构") == null);
    }
}
