/*
 * Robolectric tests of the student check screen against a BackendServer shared by the class. Each
 * test picks a card photo, types a real name and opens the school list. The first test filters the
 * list and picks a school, then a department and major on the next screen. The second adds a
 * school the list lacks by typing its three names. Results between these separately built screens
 * are handed back by hand. The final Next click must leave the chosen names, the photo URL and the
 * cleaned real name in the user's stored row.
 */
package com.garrilix.hualu.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivityDepartmentsBinding;
import com.garrilix.hualu.databinding.ActivitySchool2Binding;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.login.activity.SchoolActivity2;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;

import static com.garrilix.hualu.login.Screens.binding;
import static com.garrilix.hualu.login.Screens.click;
import static com.garrilix.hualu.login.Screens.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Student authentication: card photo, real name, school, department and major, sent to the backend. */
@RunWith(RobolectricTestRunner.class)
public class StudentAuthTest {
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
    public void theStudentCheckWithSchoolDepartmentAndMajorReachesTheBackend() throws Exception {
        int uid = TestApp.signIn(server, "13833330001", true);
        DepartmentsActivity auth = Robolectric.buildActivity(DepartmentsActivity.class).setup().get();
        ActivityDepartmentsBinding b = binding(auth, R.id.editName);
        File card = Screens.photo(auth);
        // The card photo is picked through the screen's camera view, as the gallery would return
        // it.
        Screens.pickFromGallery(b.cameraView, card);
        // The space in the typed name must be gone from the stored realName at the end.
        b.editName.setText("王 小路");

        click(b.schoolName);
        Intent toSchools = TestApp.started(auth, SchoolActivity2.class);
        SchoolActivity2 schools = Robolectric.buildActivity(SchoolActivity2.class, toSchools).setup().get();
        ActivitySchool2Binding sb = binding(schools, R.id.recyclerView);
        // A school the filter will drop is first seen listed, then waited out after typing, so the
        // filter is known to have run.
        TestApp.idleUntil(() -> TestApp.findText(schools, "北方理工大学") != null);
        sb.editText.setText("师范");
        TestApp.idleUntil(() -> TestApp.findText(schools, "北方理工大学") == null);
        clickRow(schools, "东湖师范学院");
        Intent toMajors = TestApp.started(schools, SchoolActivity.class);
        // The school picked from the filtered list opens the major screen with schoolType 2.
        assertEquals(2, toMajors.getIntExtra("schoolType", 0));

        SchoolActivity school = Robolectric.buildActivity(SchoolActivity.class, toMajors).setup().get();
        clickRow(school, "计算机学院");
        clickRow(school, "软件工程");
        // Picking a major finishes the major screen with RESULT_OK.
        TestApp.idleUntil(school::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(school).getResultCode());
        // The screens were built separately, so each result is delivered by hand, innermost first:
        // the school list finishes only after it has received the major screen's result.
        shadowOf(schools).receiveResult(toMajors, Activity.RESULT_OK, null);
        TestApp.idleUntil(schools::isFinishing);
        // The result intents passed on are null, so the names checked next reach this screen by
        // some route other than the result data.
        shadowOf(auth).receiveResult(toSchools, shadowOf(schools).getResultCode(), null);
        TestApp.idleUntil(() -> true);
        assertEquals("东湖师范学院", b.schoolName.getText().toString());
        assertEquals("计算机学院-软件工程", b.tvDepartmentsAndMajorName.getText().toString());

        click(b.nextButton);
        TestApp.idleUntil(auth::isFinishing);
        JsonObject user = server.store().user(uid);
        assertEquals(2, user.get("studentAuth").getAsInt());
        assertEquals("东湖师范学院", user.get("schoolName").getAsString());
        assertEquals("计算机学院", user.get("schoolDepartmentName").getAsString());
        assertEquals("软件工程", user.get("schoolMajorName").getAsString());
        assertEquals("王小路", user.get("realName").getAsString());
        String url = user.get("authImg").getAsString();
        // The authImg URL must point at a file the backend kept, keyed as in the sign-up test.
        assertNotNull(server.store().files.get(url.substring(server.getHost().length() + 1)));
    }

    @Test
    public void aSchoolNotInTheListIsAddedByItsNames() throws Exception {
        int uid = TestApp.signIn(server, "13833330002", true);
        DepartmentsActivity auth = Robolectric.buildActivity(DepartmentsActivity.class).setup().get();
        ActivityDepartmentsBinding b = binding(auth, R.id.editName);
        Screens.pickFromGallery(b.cameraView, Screens.photo(auth));
        b.editName.setText("李花");
        click(b.schoolName);
        Intent toSchools = TestApp.started(auth, SchoolActivity2.class);
        SchoolActivity2 schools = Robolectric.buildActivity(SchoolActivity2.class, toSchools).setup().get();
        click(Screens.<ActivitySchool2Binding>binding(schools, R.id.recyclerView).addLayout);
        // The edit fields of the add form only exist once the add layout's click has been handled,
        // so they are looked up after the wait.
        TestApp.idleUntil(() -> schools.findViewById(R.id.editSchool) != null);
        ((EditText) schools.findViewById(R.id.editSchool)).setText("西山艺术学院");
        ((EditText) schools.findViewById(R.id.editDepartment)).setText("美术系");
        ((EditText) schools.findViewById(R.id.editMajor)).setText("油画");
        schools.findViewById(R.id.confirm).performClick();
        TestApp.idleUntil(schools::isFinishing);
        // The typed school, department and major must reach the auth screen through this result,
        // as its Next click below sends them.
        shadowOf(auth).receiveResult(toSchools, shadowOf(schools).getResultCode(), null);

        click(b.nextButton);
        TestApp.idleUntil(auth::isFinishing);
        JsonObject user = server.store().user(uid);
        assertEquals("西山艺术学院", user.get("schoolName").getAsString());
        assertEquals("美术系", user.get("schoolDepartmentName").getAsString());
        assertEquals("油画", user.get("schoolMajorName").getAsString());
    }
}
