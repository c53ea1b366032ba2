/*
 * Drives the shipping-address screens under Robolectric against the test server that ServerTest
 * provides. The list starts the add and edit forms by intent, so each test builds those forms
 * itself from the captured intent, fills them in, submits and then waits. The helpers build on one
 * another: add uses click, type and pickArea to run a whole add flow, then waits until the form
 * finishes and the list has grown. Results are checked on screen through toasts, dialogs and rows,
 * and in server.store. Adding a path to server.failing makes that endpoint fail, which is how the
 * error cases are produced.
 */
package com.jalnetec.art.ui.home.mine.shippingaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShippingAddressListActivityTest extends ServerTest {

    private static void click(View view) {
        // Every click goes through waitFor with a condition that already holds, so a click is
        // always paired with one waiting step before the test moves on.
        view.performClick();
        waitFor(() -> true);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The row the list shows at this position, as its adapter builds it. */
    private static View row(ShippingAddressListActivity list, int position) {
        ListView listView = list.findViewById(R.id.list_view);
        // Asks the adapter for a fresh view rather than reading the ListView's children, so a row
        // exists whether or not the list has been laid out. Listeners that getView attaches still
        // act on the live screen.
        return listView.getAdapter().getView(position, null, listView);
    }

    /** Picks the options of the area picker the screen opens, then confirms. */
    private static void pickArea(Activity form, int province, int city, int county) {
        click(form.findViewById(R.id.area_tv));
        // The area picker is found as the application's latest popup window; the cast assumes that
        // tapping area_tv opened a CharacterPickerWindow.
        CharacterPickerWindow picker = (CharacterPickerWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        picker.getPickerView().setSelectOptions(province, city, county);
        // The picker content's first child is clicked as its confirm action, which writes the
        // chosen area back into area_tv.
        click(((ViewGroup) picker.getContentView()).getChildAt(0));
    }

    /**
     * count is the list size expected once this save lands, for example 1 after the first add and
     * 2 after the second.
     */
    private static void add(ShippingAddressListActivity list, String name, String phone, String address, int count) {
        click(list.findViewById(R.id.submit_btn));
        // Robolectric records started activities but does not launch them, so the form is built
        // from the intent that submit_btn started.
        Activity form = Robolectric.buildActivity(AddShippingAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(form, R.id.name_et, name);
        type(form, R.id.phone_et, phone);
        type(form, R.id.address_et, address);
        pickArea(form, 1, 0, 2);
        // Options 1, 0, 2 must produce exactly this province, city and county text; the county is
        // later checked in the stored row.
        assertEquals("上海市 上海市 浦东新区", ((TextView) form.findViewById(R.id.area_tv)).getText().toString());
        click(form.findViewById(R.id.submit_btn));
        // The wait needs both conditions. A form that finishes without the list reloading, or a
        // list that reloads while the form stays open, keeps it waiting.
        waitFor(() -> form.isFinishing() && ((ListView) list.findViewById(R.id.list_view)).getCount() == count);
    }

    @Test
    public void addsTwoAddressesEditsOneMakesItDefaultAndDeletesTheOther() {
        login(BUYER);
        ShippingAddressListActivity list = Robolectric.setupActivity(ShippingAddressListActivity.class);
        // The empty view appearing shows that the first load has finished, so the count check
        // inside add cannot be met by a late first page.
        waitFor(() -> list.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
        add(list, "王小", "13911112222", "世纪大道1号", 1);
        add(list, "李四", "13933334444", "陆家嘴环路8号", 2);

        // The name check on the edit form confirms that row 1 holds the second address added.
        click(row(list, 1).findViewById(R.id.edit_tv));
        Intent edit = shadowOf(list).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(EditShippingAddressActivity.class, edit).setup().get();
        assertEquals("李四", ((EditText) form.findViewById(R.id.name_et)).getText().toString());
        type(form, R.id.name_et, "李四海");
        click(form.findViewById(R.id.submit_btn));
        waitForToast("编辑地址成功");

        // The row is rebuilt after the edit so that it reflects the adapter's current data and not
        // a view taken before the list reloaded.
        TextView defaultTv = row(list, 1).findViewById(R.id.default_tv);
        assertEquals("设为默认", defaultTv.getText().toString());
        click(defaultTv);
        waitForToast("设置默认地址成功");
        click(row(list, 0).findViewById(R.id.delete_tv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        waitFor(() -> ((ListView) list.findViewById(R.id.list_view)).getCount() == 1);

        // One stored row holding the edited contact, the default flag "1" and the picked county
        // shows that the edit, the default change and the delete each reached the server.
        List<Map<String, Object>> rows = server.store.all("addresses", "userId", "2");
        assertEquals(1, rows.size());
        assertEquals("李四海", rows.get(0).get("contact"));
        assertEquals("1", rows.get(0).get("isDefault"));
        assertEquals("浦东新区", rows.get(0).get("area"));
    }

    @Test
    public void theFormRefusesAWrongPhoneNumberItself() {
        login(BUYER);
        Activity form = Robolectric.setupActivity(AddShippingAddressActivity.class);
        type(form, R.id.name_et, "王小");
        type(form, R.id.phone_et, "12911112222");
        click(form.findViewById(R.id.submit_btn));
        // Validation happens before any request, so the toast is read at once without waiting and
        // the addresses table stays empty.
        assertEquals("请输入正确的手机号", toast());
        assertTrue(server.store.table("addresses").isEmpty());
    }

    @Test
    public void aFailedSaveKeepsTheFormOpenAndSaysSo() throws IOException {
        login(BUYER);
        // The address is created directly through the API so that the edit form gets an entity
        // exactly as getAddressList returns it.
        API.SERVICE.postAddAddress(ArtBean.userId, "南京路1号", "上海市", "上海市", "黄浦区", BUYER, "王小").execute();
        Intent edit = new Intent().putExtra("data", API.SERVICE.getAddressList(ArtBean.userId).execute().body().getData().get(0));
        Activity form = Robolectric.buildActivity(EditShippingAddressActivity.class, edit).setup().get();
        // The failure is added only after setup, so the form loads normally and only the submit
        // fails.
        server.failing.add("user/address_edit");
        click(form.findViewById(R.id.submit_btn));
        waitForToast(form.getString(R.string.network_error));
        // The progress dialog shown for the save has to be dismissed even though the request
        // failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());

        Activity add = Robolectric.setupActivity(AddShippingAddressActivity.class);
        type(add, R.id.name_et, "李四");
        type(add, R.id.phone_et, "13933334444");
        type(add, R.id.address_et, "陆家嘴环路8号");
        pickArea(add, 1, 0, 2);
        server.failing.add("user/address_add");
        // Clearing the toasts keeps this wait from matching the edit form's earlier network-error
        // toast.
        ShadowToast.reset();
        click(add.findViewById(R.id.submit_btn));
        waitForToast(add.getString(R.string.network_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aListThatFailsToLoadSaysSo() {
        login(BUYER);
        // The failure is registered before setup, so the very first load fails.
        server.failing.add("user/address");
        Activity list = Robolectric.setupActivity(ShippingAddressListActivity.class);
        waitForToast(list.getString(R.string.network_error));
    }
}
