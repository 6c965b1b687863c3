/*
 * Robolectric tests of choosing a delivery address for the campus shop, against a BackendServer
 * shared by the class, with every screen closed after each test. Screens are opened with
 * TestApp.open and results passed between them by hand through result(). The first test adds an
 * address: the school comes from the map screen and the rest is typed. The stored row is then
 * checked, and choosing it must return it to the caller and mark it chosen. The second test moves
 * an address to another school and checks that choosing it is refused.
 */
package com.garrilix.hualu.mall;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivityEditSchoolMallAddressBinding;
import com.garrilix.hualu.mall.activity.EditSchoolMallAddressActivity;
import com.garrilix.hualu.mall.activity.SchoolMapActivity;
import com.garrilix.hualu.mall.activity.SelectShippingAddressActivity;
import com.garrilix.hualu.mall.model.SchoolMallAddressModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: adding one (school from the store map), choosing one for the order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    /**
     * Closes every screen a test opened, so none carry over into the next test.
     */
    @After
    public void closeScreens() {
        TestApp.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Hands the finished screen's result back to the screen that started it with this intent. */
    private static void result(Activity from, Activity to, Intent started) {
        ShadowActivity done = shadowOf(from);
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, done.getResultCode(), done.getResultIntent());
    }

    @Test
    public void anAddressAddedInTheEditorIsListedAndChosenForTheOrder() throws Exception {
        int uid = Shop.shopper(server, "13900006001");
        SelectShippingAddressActivity select = TestApp.open(SelectShippingAddressActivity.class);
        // The empty-list text shows the address list has loaded before the add button is pressed.
        TestApp.idleUntil(() -> TestApp.findText(select, "当前门店没有收货地址") != null);
        TestApp.later();
        TestApp.findText(select, "新增收货地址").performClick();
        Intent toEdit = TestApp.started(select, EditSchoolMallAddressActivity.class);

        EditSchoolMallAddressActivity edit = TestApp.open(EditSchoolMallAddressActivity.class, toEdit);
        // The binding is found from the window's root view by its class.
        ActivityEditSchoolMallAddressBinding e = TestApp.binding(edit.getWindow().getDecorView(), ActivityEditSchoolMallAddressBinding.class);
        TestApp.later();
        e.addLayout.performClick();
        Intent toMap = TestApp.started(edit, SchoolMapActivity.class);
        SchoolMapActivity map = TestApp.open(SchoolMapActivity.class, toMap);
        TestApp.idleUntil(() -> TestApp.findText(map, "北方理工大学") != null);
        Shop.tapRow(TestApp.findText(map, "北方理工大学"));
        // The school picked on the map comes back to the editor through the map's result intent.
        result(map, edit, toMap);
        assertEquals("北方理工大学", e.school.getText().toString());

        // The space typed in the house number must be gone in the stored row.
        e.editAddress.setText("3号楼 201");
        e.editName.setText("小林");
        e.editPhone.setText("13800000000");
        e.nv.performClick();
        TestApp.later();
        TestApp.findText(edit, "保存").performClick();
        TestApp.toast("新增成功");
        JsonObject stored;
        // The store is read under its lock, and the row found is the first campus address of this
        // user.
        synchronized (server.store()) {
            stored = server.store().campusAddresses.first(a -> J.i(a, "uid") == uid);
        }
        assertEquals("3号楼201", J.str(stored, "houseNumber"));
        // The stored school is the one picked on the map.
        assertEquals(Shop.SCHOOL, J.i(stored, "schoolId"));
        assertFalse(J.b(stored, "sex"));
        // Once saved, the editor's result goes back to the list, which must then show the new row.
        result(edit, select, toEdit);

        RecyclerView list = select.findViewById(R.id.addressRecyclerView);
        TestApp.idleUntil(() -> Shop.row(list, R.id.name, "小林") != null);
        Shop.row(list, R.id.name, "小林").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        SchoolMallAddressModel chosen = (SchoolMallAddressModel) shadowOf(select).getResultIntent()
                .getSerializableExtra(SelectShippingAddressActivity.ADDRESS_MODEL);
        // The chosen model returned to the caller is the stored row, matched by id.
        assertEquals(J.i(stored, "id"), chosen.id);
        // stored is the object read from the store earlier, so this wait passes only once that
        // same row has its isChoice set.
        TestApp.idleUntil(() -> J.b(stored, "isChoice"));
    }

    @Test
    public void anAddressAtAnotherSchoolIsOutOfTheStoresReach() throws Exception {
        int uid = Shop.shopper(server, "13900006002");
        int away = Shop.address(server, uid, "小王");
        synchronized (server.store()) {
            // The address is moved under the lock to school 2, away from the shop's school.
            server.store().campusAddresses.get(away).addProperty("schoolId", 2);
        }
        SelectShippingAddressActivity select = TestApp.open(SelectShippingAddressActivity.class);
        RecyclerView list = select.findViewById(R.id.addressRecyclerView);
        TestApp.idleUntil(() -> Shop.row(list, R.id.name, "小王") != null);
        Shop.row(list, R.id.name, "小王").performClick();
        // Choosing it shows the out-of-range toast, and the list stays open for another choice.
        TestApp.toast("该地址超出配送范围，请重新选择~");
        assertFalse(select.isFinishing());
    }
}
