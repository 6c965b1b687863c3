/*
 * Robolectric tests for notes: writing a note in the list's editor and finding it by search,
 * removing a picture in that editor, and picking today on the month calendar to open and edit a
 * note on the detail page. Notes are seeded straight into the shared backend's store and dated
 * today, so the calendar marks today and the day's list holds them. Frame callbacks are paused
 * around each test, and settle moves the main looper on 16 ms per poll, so endless animations
 * cannot keep the looper busy. The editor saves HTML, which text converts back to plain text
 * before comparing. Pictures are checked both in the stored imgs string and in the adapter data
 * behind a row.
 */
package com.garrilix.hualu.mycenter;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.mycenter.activity.NotepadCalendarActivity;
import com.garrilix.hualu.mycenter.activity.NotepadDetailActivity;
import com.garrilix.hualu.mycenter.activity.NotepadListActivity;
import com.garrilix.hualu.mycenter.adapter.NotepadImgAdapter;
import com.garrilix.hualu.mycenter.model.NotepadListModel.ImgModel;
import com.garrilix.hualu.view.CustomBubbleAttachPopup;
import com.garrilix.hualu.view.CustomEditTextBottomPopup;
import com.garrilix.hualu.view.CustomMonthCalendar;
import com.google.gson.JsonObject;
import com.necer.view.CalendarView;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notes: writing and searching on the list, the calendar, and editing on the detail page. */
@RunWith(RobolectricTestRunner.class)
public class NotepadTest {
    /**
     * One backend for the whole class, started before the first test and stopped after the last.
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

    /**
     * The note list rocks its calendar icon for ever. Robolectric's choreographer moves the clock
     * on with every frame, so an endless animation would keep the main looper busy for ever; it is
     * paused here and the clock is moved on frame by frame while waiting.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resumeFrames() {
        // setPaused changes static Robolectric state, so it is turned back on after each test to
        // leave frames running for later test classes.
        ShadowChoreographer.setPaused(false);
    }

    /** Lets frames and the app's requests run until the condition holds. */
    private static void settle(BooleanSupplier condition) {
        TestApp.idleUntil(() -> {
            // Each poll moves the paused clock on by one 16 ms frame before checking the
            // condition, so posted work and animation steps advance a frame at a time.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static <T extends View> T shown(android.app.Activity activity, Class<T> type) {
        // The lambda can only report whether the view exists, so the view is looked up once more
        // to return it.
        settle(() -> TestApp.find(activity, type) != null);
        return TestApp.find(activity, type);
    }

    /** A note written today by uid, with these pictures. */
    private static int note(int uid, String content, String... imgs) {
        // The date fields come from the device clock, so the calendar test finds the note on
        // today's cell.
        Calendar now = Calendar.getInstance();
        synchronized (server.store()) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("content", content);
            row.addProperty("mood", 1);
            // The pictures are stored as one comma-joined string; two addresses give "a,b", and
            // none give an empty string.
            row.addProperty("imgs", String.join(",", imgs));
            row.addProperty("year", now.get(Calendar.YEAR));
            // Calendar.MONTH counts from zero, so May reads as 4 and is stored as 5.
            row.addProperty("month", now.get(Calendar.MONTH) + 1);
            row.addProperty("day", now.get(Calendar.DAY_OF_MONTH));
            row.addProperty("createTime", System.currentTimeMillis());
            return server.store().notes.add(row).get("id").getAsInt();
        }
    }

    /** A stored note's text (the editor sends HTML). */
    private static String text(JsonObject note) {
        // Legacy mode turns the markup into text that may carry trailing line breaks, which is why
        // callers test with contains.
        return Html.fromHtml(note.get("content").getAsString(), Html.FROM_HTML_MODE_LEGACY).toString();
    }

    private static void toast(String text) {
        // String.valueOf turns a missing toast into the text "null", so the comparison never
        // throws before the first toast appears.
        settle(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Taps the delete mark on the second picture of the editor's strip (after its head view). */
    private static void removeSecondPicture(CustomEditTextBottomPopup editor) {
        RecyclerView strip = editor.findViewById(R.id.recyclerView);
        // The strip holds a head view followed by the two pictures, so three children are
        // expected; waiting for the layout pass keeps child indexes matched to the bound items.
        settle(() -> strip.getChildCount() == 3 && !strip.isLayoutRequested());
        // Child 0 is the head view, so child 2 is the second picture.
        strip.getChildAt(2).findViewById(R.id.delete).performClick();
    }

    /** The addresses of the pictures a note's row shows. */
    private static List<String> pictures(View row) {
        List<String> urls = new ArrayList<>();
        // Reads the adapter's data instead of the image views, so the check does not depend on
        // images having loaded.
        for (ImgModel img : ((NotepadImgAdapter) ((RecyclerView) row.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            urls.add(img.url);
        }
        return urls;
    }

    @Test
    public void aNoteIsWrittenInTheEditorAndFoundBySearch() throws Exception {
        int me = CenterTests.signInStudent(server, "13916000001");
        note(me, "去图书馆还书");
        NotepadListActivity activity = Robolectric.buildActivity(NotepadListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // With one note stored the list reports two items, one more than the number of notes, and
        // it reports three once a second note is saved.
        settle(() -> list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.button).performClick();
        CustomEditTextBottomPopup editor = shown(activity, CustomEditTextBottomPopup.class);
        ((EditText) editor.findViewById(R.id.editText)).setText("晨跑五公里");
        // The success toast is awaited before reading the store, since it appears once the save
        // has finished.
        editor.findViewById(R.id.iv_confirm).performClick();
        toast("发布成功");
        // The new note's id is not known, so it is found by owner and by its plain text.
        JsonObject saved = server.store().notes.first(n -> n.get("uid").getAsInt() == me && text(n).contains("晨跑五公里"));
        assertTrue(saved != null);
        settle(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(R.id.editText)).setText("晨跑");
        settle(() -> list.getAdapter().getItemCount() == 1 && CenterTests.find(list, TextView.class,
                v -> v.getId() == R.id.content && "晨跑五公里".contentEquals(v.getText().toString().trim())) != null);
    }

    /** A picture removed in the list's editor is gone from the saved note and from its row. */
    @Test
    public void aPictureRemovedInTheListsEditorIsGoneFromTheNoteAndItsRow() throws Exception {
        int me = CenterTests.signInStudent(server, "13916000003");
        // Both pictures are addresses on the test server, so the app can fetch them.
        String receipt = server.getHost() + "/hualu/seed/receipt.png", shelf = server.getHost() + "/hualu/seed/shelf.png";
        int id = note(me, "买牛奶", receipt, shelf);
        NotepadListActivity activity = Robolectric.buildActivity(NotepadListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list has the note plus one other child, and the note's row is child 1.
        settle(() -> list.getChildCount() == 2);
        // The row's image button opens a bubble menu whose edit entry opens the editor with the
        // note's pictures.
        list.getChildAt(1).findViewById(R.id.imageView).performClick();
        shown(activity, CustomBubbleAttachPopup.class).findViewById(R.id.edit).performClick();
        CustomEditTextBottomPopup editor = shown(activity, CustomEditTextBottomPopup.class);
        removeSecondPicture(editor);
        editor.findViewById(R.id.iv_confirm).performClick();
        toast("发布成功");
        // Removing the second picture leaves one address, with no separating comma.
        assertEquals(receipt, server.store().notes.get(id).get("imgs").getAsString());
        // Waits for the list to lay out again so child 1 shows the rebound row.
        settle(() -> !list.isLayoutRequested());
        assertEquals(Collections.singletonList(receipt), pictures(list.getChildAt(1)));
    }

    /** On a phone-sized screen: the day's cards sit below a 300dp calendar. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theCalendarShowsTheDaysNotesAndTheDetailPageEditsOne() throws Exception {
        int me = CenterTests.signInStudent(server, "13916000002");
        String receipt = server.getHost() + "/hualu/seed/receipt.png", shelf = server.getHost() + "/hualu/seed/shelf.png";
        int id = note(me, "买牛奶", receipt, shelf);
        NotepadCalendarActivity calendar = Robolectric.buildActivity(NotepadCalendarActivity.class).setup().get();
        CustomMonthCalendar month = calendar.findViewById(R.id.monthCalendar);
        LocalDate today = LocalDate.now();
        // The adapter's point list holds the days that have notes, so today appears in it only
        // once the month's notes have loaded.
        settle(() -> month.getCalendarAdapter() != null
                && ((com.garrilix.hualu.mycenter.adapter.NotepadCalendarAdapter) month.getCalendarAdapter()).getPointList().contains(today));

        // The pager holds more than one month page, so the page is chosen by its first day
        // matching the first of the current month.
        CalendarView page = CenterTests.find(month, CalendarView.class, v -> today.withDayOfMonth(1).equals(v.getMonthDate()));
        LocalDate first = page.getMonthDate();
        // Joda counts weekdays Monday 1 to Sunday 7, so taking them modulo 7 makes Sunday 0 and
        // the grid start on the Sunday on or before the 1st; if the 1st is a Wednesday (3), start
        // is three days earlier.
        LocalDate start = first.minusDays(first.getDayOfWeek() % 7);
        // Days in the grid are children in date order, so the cell index is the day count from
        // start: a Wednesday 1st and today the 10th give 3 + 9 = 12.
        page.getChildAt(Days.daysBetween(start, today).getDays()).performClick();
        TextView count = calendar.findViewById(R.id.count);
        // Clicking today loads that day's notes, and the count label confirms that one was found.
        settle(() -> "共1条记事".contentEquals(count.getText()));

        RecyclerView cards = calendar.findViewById(R.id.recyclerView);
        settle(() -> cards.getChildCount() == 1);
        cards.getChildAt(0).performClick();
        // The card opens the detail page, which is then built from the captured intent because
        // Robolectric does not launch it.
        Intent next = TestApp.started(calendar, NotepadDetailActivity.class);

        NotepadDetailActivity detail = Robolectric.buildActivity(NotepadDetailActivity.class, next).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        settle(() -> rows.getChildCount() == 1);
        assertEquals("买牛奶", ((TextView) rows.getChildAt(0).findViewById(R.id.content)).getText().toString().trim());
        rows.getChildAt(0).findViewById(R.id.imageView).performClick();
        CustomBubbleAttachPopup menu = shown(detail, CustomBubbleAttachPopup.class);
        menu.findViewById(R.id.edit).performClick();
        CustomEditTextBottomPopup editor = shown(detail, CustomEditTextBottomPopup.class);
        ((EditText) editor.findViewById(R.id.editText)).setText("买牛奶和面包");
        removeSecondPicture(editor);
        editor.findViewById(R.id.iv_confirm).performClick();
        toast("发布成功");
        assertTrue(text(server.store().notes.get(id)).contains("买牛奶和面包"));
        // The text change and the picture removal are both saved in the same request.
        assertEquals(receipt, server.store().notes.get(id).get("imgs").getAsString());
        settle(() -> !rows.isLayoutRequested());
        // The row on the detail page is rebound from the saved note and shows only the remaining
        // picture.
        assertEquals(Collections.singletonList(receipt), pictures(rows.getChildAt(0)));
    }
}
