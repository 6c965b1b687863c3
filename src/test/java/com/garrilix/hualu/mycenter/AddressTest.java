/*
 * These tests cover postal and campus addresses. Each test seeds rows straight into the server's
 * store while holding its monitor, builds a screen with Robolectric, drives it, and then reads the
 * store back. The helpers address() seeding a postal row; pick and scrollTo drive the
 * province/city/county picker; tabList and detail locate the management tabs' lists and their
 * first address line. Editors are opened from intents captured with TestApp.started, and saving is
 * confirmed by the activity finishing with RESULT_OK and by the stored fields.
 */
package com.garrilix.hualu.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.mycenter.activity.AddressListActivity;
import com.garrilix.hualu.mycenter.activity.AddressManagementListActivity;
import com.garrilix.hualu.mycenter.activity.EditAddressActivity;
import com.garrilix.hualu.mycenter.model.AddressModel;
import com.garrilix.hualu.view.AddressDialog;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Postal addresses: the editor with its province/city/county picker, the pick list, the management tabs. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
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

    /**
     * Seeds a non-default Hubei/Wuhan/Hongshan postal address with a fixed phone for this user. It
     * returns the "id" field of the object that add gives back.
     */
    private static int address(int uid, String name, String detail) {
        // Holds the store's monitor while writing, as every seeding block in these tests does.
        synchronized (server.store()) {
            JsonObject a = new JsonObject();
            a.addProperty("uid", uid);
            a.addProperty("userName", name);
            a.addProperty("userPhone", "13800000000");
            a.addProperty("addressProvince", "湖北省");
            a.addProperty("addressCity", "武汉市");
            a.addProperty("addressArea", "洪山区");
            a.addProperty("addressDetail", detail);
            a.addProperty("addressIsDefault", false);
            a.addProperty("createTime", System.currentTimeMillis());
            return server.store().addresses.add(a).get("id").getAsInt();
        }
    }

    /** Taps the picker row with this name (scrolling it into view first). */
    private static void pick(Activity activity, RecyclerView list, String name) {
        // scrollTo always returns false, so it only scrolls on each idle pass; the wait ends once
        // the row's text is actually on screen.
        TestApp.idleUntil(() -> TestApp.findText(activity, name) != null || scrollTo(list, name));
        TestApp.findText(activity, name).performClick();
    }

    private static boolean scrollTo(RecyclerView list, String name) {
        // A null adapter skips the loop, so nothing scrolls until the picker's list has an
        // adapter.
        com.garrilix.hualu.address.BaseLinkageItemAdapter adapter = (com.garrilix.hualu.address.BaseLinkageItemAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Every matching position is scrolled to in turn, so with duplicate names the last
            // match ends up in view.
            if (name.equals(adapter.getItem(i).getLinkageName())) {
                list.scrollToPosition(i);
            }
        }
        return false;
    }

    @Test
    public void aNewAddressIsSavedWithProvinceCityAndCounty() throws Exception {
        int me = CenterTests.signInStudent(server, "13917000001");
        Intent intent = new Intent().putExtra("isAdd", true);
        // The "isAdd" extra opens the editor empty, for a new address.
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.recipientName)).setText("王五");
        ((EditText) activity.findViewById(R.id.editPhone)).setText("13917000001");
        activity.findViewById(R.id.tvArea).performClick();
        // Tapping the area field opens the picker dialog; its single list is reused for province,
        // then city, then county.
        AddressDialog dialog = CenterTests.shown(activity, AddressDialog.class);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        pick(activity, list, "广东省");
        pick(activity, list, "深圳市");
        pick(activity, list, "南山区");
        // The area field joins the three picked levels with hyphens.
        assertEquals("广东省-深圳市-南山区", ((TextView) activity.findViewById(R.id.tvArea)).getText().toString());
        ((EditText) activity.findViewById(R.id.editAddressDetail)).setText("科技园1号");

        TestApp.later();
        activity.baseLayoutBinding.rightButton.performClick();
        // Saving finishes the editor, so waiting for isFinishing makes sure the save request has
        // completed.
        TestApp.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // This user has no other address, so the first one with their uid is the one just saved.
        JsonObject saved = server.store().addresses.first(a -> a.get("uid").getAsInt() == me);
        assertEquals("王五", saved.get("userName").getAsString());
        assertEquals("广东省", saved.get("addressProvince").getAsString());
        assertEquals("深圳市", saved.get("addressCity").getAsString());
        assertEquals("南山区", saved.get("addressArea").getAsString());
        assertEquals("科技园1号", saved.get("addressDetail").getAsString());
    }

    @Test
    public void theManagementTabsListAddressesAndOneIsEdited() throws Exception {
        int me = CenterTests.signInStudent(server, "13917000002");
        // Seeds one postal and one campus address for the same user, one for each management tab.
        int id = address(me, "赵六", "珞喻路1号");
        synchronized (server.store()) {
            JsonObject campus = new JsonObject();
            campus.addProperty("uid", me);
            campus.addProperty("userName", "赵六");
            campus.addProperty("userPhone", "13917000002");
            campus.addProperty("schoolName", "东湖师范学院");
            campus.addProperty("houseNumber", "3栋201");
            campus.addProperty("createTime", System.currentTimeMillis());
            server.store().campusAddresses.add(campus);
        }
        AddressManagementListActivity activity = Robolectric.buildActivity(AddressManagementListActivity.class).setup().get();
        // The tab pages are fragments tagged "f0" and "f1"; tab 0 shows campus addresses and tab 1
        // postal ones.
        TestApp.idleUntil(() -> tabList(activity, 0) != null && tabList(activity, 1) != null);
        RecyclerView campus = tabList(activity, 0);
        RecyclerView postal = tabList(activity, 1);
        TestApp.idleUntil(() -> detail(campus) != null && detail(postal) != null);
        // A campus row joins the school name and the house number with two spaces.
        assertEquals("东湖师范学院  3栋201", detail(campus).getText().toString());
        // A postal row runs province, city, county and detail together with no separators.
        assertEquals("湖北省武汉市洪山区珞喻路1号", detail(postal).getText().toString());

        BadgeTest.rowOf(detail(postal)).performClick();
        // Tapping the postal row starts the editor with that address; the editor is then built
        // from the captured intent and shows its area prefilled.
        Intent next = TestApp.started(activity, EditAddressActivity.class);
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        assertEquals("湖北省-武汉市-洪山区", ((TextView) edit.findViewById(R.id.tvArea)).getText().toString());
        ((EditText) edit.findViewById(R.id.editAddressDetail)).setText("珞喻路2号");
        TestApp.later();
        edit.baseLayoutBinding.rightButton.performClick();
        TestApp.idleUntil(edit::isFinishing);
        // The same id now holds the new detail, and the count of 1 shows the edit changed the row
        // in place instead of adding one.
        assertEquals("珞喻路2号", server.store().addresses.get(id).get("addressDetail").getAsString());
        assertEquals(1, server.store().addresses.count(a -> a.get("uid").getAsInt() == me));
    }

    /** The address line of the first row, once one shows. */
    private static TextView detail(RecyclerView list) {
        // Depth-first search under the list returns null until a row with an address line has
        // bound, which lets callers poll for it.
        return CenterTests.find(list, TextView.class, v -> v.getId() == R.id.addressDetail);
    }

    private static RecyclerView tabList(AddressManagementListActivity activity, int tab) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        // Returns null while the page fragment or its view does not yet exist, so idleUntil can
        // keep polling.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void theAddressListReturnsThePickedAddress() throws Exception {
        int me = CenterTests.signInStudent(server, "13917000003");
        address(me, "孙七", "光谷大道5号");
        int second = address(me, "周八", "关山大道9号");
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both seeded addresses must be laid out as rows before a name is looked up.
        TestApp.idleUntil(() -> list.getChildCount() == 2);
        TextView name = TestApp.findText(activity, "周八");
        BadgeTest.rowOf(name).performClick();
        TestApp.idleUntil(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked row comes back as an AddressModel in the "addressModel" extra, carrying the
        // id of the second seeded address.
        assertEquals(second, ((AddressModel) result.getSerializableExtra("addressModel")).id);

        AddressListActivity again = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // the loading page covers the screen until the list answers
        TestApp.idleUntil(() -> TestApp.findText(again, "新增地址") != null);
        TestApp.findText(again, "新增地址").performClick();
        Intent add = TestApp.started(again, EditAddressActivity.class);
        // The add button opens the editor in add mode.
        assertTrue(add.getBooleanExtra("isAdd", false));
    }

    @Test
    public void anAddressWithoutCityOrCountyShowsProvinceAndDetailOnly() throws Exception {
        int me = CenterTests.signInStudent(server, "13917000004");
        synchronized (server.store()) {
            // The seeded row gets an empty city and no county field at all. The expected line
            // "北京市长安街1号" shows both contribute nothing to it.
            JsonObject a = server.store().addresses.get(address(me, "吴九", "长安街1号"));
            a.addProperty("addressProvince", "北京市");
            a.addProperty("addressCity", "");
            a.remove("addressArea");
        }
        AddressManagementListActivity activity = Robolectric.buildActivity(AddressManagementListActivity.class).setup().get();
        TestApp.idleUntil(() -> tabList(activity, 1) != null);
        RecyclerView postal = tabList(activity, 1);
        TestApp.idleUntil(() -> detail(postal) != null);
        assertEquals("北京市长安街1号", detail(postal).getText().toString());
    }
}
