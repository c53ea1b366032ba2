/*
 * Tests shipping an order. The seller opens DeliverActivity from the message list, fills in a
 * tracking number from ScannerCodeActivity and a courier from CompanyListActivity, then submits.
 * Both helper screens are opened for a result: open builds the callee from the pending request and
 * stores it in request, and answer hands the callee's result back with that stored request. Calls
 * must therefore go open, then answer, for each pair. frame makes synthetic NV21 camera frames, so
 * the scanner decodes a real barcode without a camera. The other tests cover a refused camera and
 * failed requests.
 */
package com.jalnetec.art.ui.home.mine.sold.deliver;

import static com.jalnetec.art.Orders.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.jalnetec.art.Orders;
import com.jalnetec.art.Pictures;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.ui.home.mine.message.MessageListActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DeliverActivityTest extends ServerTest {
    /** A 640×480 NV21 camera frame, white, with a Code 128 barcode of the text in its middle. */
    static byte[] frame(String text) throws WriterException {
        // In NV21, a 640×480 frame has a 307200-byte luma plane followed by a 153600-byte
        // interleaved chroma plane, 460800 bytes in all.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // A chroma value of 128 means no colour, so with full luma the frame is plain white.
        Arrays.fill(frame, 640 * 480, frame.length, (byte) 128);
        // A null text gives a blank frame with no barcode.
        if (text == null) return frame;
        BitMatrix code = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 120);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Black modules are written into the luma plane only. With a 400×120 code the
                // block spans rows 180–299 and columns 120–519, centred because (640−400)/2 = 120
                // and (480−120)/2 = 180.
                if (code.get(x, y)) frame[(180 + y) * 640 + 120 + x] = 0;
            }
        }
        return frame;
    }

    /**
     * Holds the request recorded by the last open call. answer replies to it, so an answer without
     * a matching open uses the wrong request.
     */
    private ShadowActivity.IntentForResult request;

    /** Starts the activity the caller asked a result of. */
    private <T extends Activity> T open(Activity caller, Class<T> type) {
        request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    /** Hands the finished activity's result back to the caller. */
    private void answer(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        // The result code and data are read from the callee's shadow, just as they were set before
        // it finished.
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    @Test
    public void shipsFromTheMessagesWithAScannedNumberAndACompanyOfTheIndexedList() throws Exception {
        login(BUYER);
        String orderNumber = Orders.place("101");
        Orders.pay(orderNumber);
        login(ARTIST);
        MessageListActivity messages = Robolectric.setupActivity(MessageListActivity.class);
        ViewGroup toShip = messages.findViewById(R.id.hint_container_ll);
        waitFor(() -> toShip.getChildCount() == 1);
        // The paid order appears as the only to-ship entry, with its price formatted to two
        // decimals.
        assertEquals("¥800.00", ((TextView) toShip.getChildAt(0).findViewById(R.id.price_tv)).getText().toString());
        click(toShip.getChildAt(0).findViewById(R.id.deliver_tv));
        DeliverActivity deliver = Robolectric.buildActivity(DeliverActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        TextView name = deliver.findViewById(R.id.name_tv);
        waitFor(() -> "远山".equals(name.getText().toString()));
        assertEquals("王小", ((TextView) deliver.findViewById(R.id.accept_name_tv)).getText().toString());
        View submit = deliver.findViewById(R.id.submit_btn);
        click(submit);
        // With no tracking number, submit stops at validation and shows the toast at once.
        assertEquals("请输入快递单号", toast());

        click(deliver.findViewById(R.id.scanner_iv));
        // The camera permission is granted before the scanner starts, so it does not ask for it;
        // the refusal test covers the asking path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScannerCodeActivity scanner = open(deliver, ScannerCodeActivity.class);
        SurfaceView preview = scanner.findViewById(R.id.scanner_view);
        // Robolectric's fake surface holder does not fire its callbacks itself, so surfaceCreated
        // is called by hand to start the scanner's preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        shadowOf(scanner.camera).invokePreviewCallback(frame(null));
        // A frame without a barcode must leave the scanner open; only a decoded frame finishes it.
        assertFalse(scanner.isFinishing());
        shadowOf(scanner.camera).invokePreviewCallback(frame("SF1234567890"));
        answer(deliver, scanner);
        assertEquals("SF1234567890", ((TextView) deliver.findViewById(R.id.order_num_et)).getText().toString());
        click(submit);
        assertEquals("请选择快递公司", toast());

        click(deliver.findViewById(R.id.company_ll));
        CompanyListActivity companies = open(deliver, CompanyListActivity.class);
        ViewGroup layout = companies.findViewById(R.id.indexable_layout);
        // Child 0 of the indexable layout is the list and child 1 is the index bar. Tapping "S"
        // jumps to that section so the courier's row gets bound.
        ViewGroup list = (ViewGroup) layout.getChildAt(0);
        waitFor(() -> list.getChildCount() > 0);
        Pictures.find(layout.getChildAt(1), TextView.class, "S").performClick();
        waitFor(() -> Pictures.find(list, TextView.class, "顺丰速运") != null);
        ((View) Pictures.find(list, TextView.class, "顺丰速运")).performClick();
        answer(deliver, companies);
        assertEquals("顺丰速运", ((TextView) deliver.findViewById(R.id.company_tv)).getText().toString());

        click(submit);
        waitForToast("发货成功");
        assertTrue(deliver.isFinishing());
        Map<String, Object> order = server.store.find("orders", "orderNumber", orderNumber);
        // The order's deliverStatus and the parcel's courier id and number show that the submit
        // stored the scanned number and the chosen company.
        assertEquals("1", order.get("deliverStatus"));
        Map<String, Object> parcel = server.store.find("parcels", "orderNumber", orderNumber);
        assertEquals("1", parcel.get("expressId"));
        assertEquals("SF1234567890", parcel.get("expressNumber"));
    }

    @Test
    public void theScannerLeavesWhenTheCameraIsRefused() {
        ScannerCodeActivity scanner = Robolectric.setupActivity(ScannerCodeActivity.class);
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is fed straight to onRequestPermissionsResult with request code 1. The
        // scanner must finish without ever opening a camera.
        scanner.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许使用相机", toast());
        assertTrue(scanner.isFinishing());
        assertNull(scanner.camera);
    }

    private static final String NETWORK_ERROR = RuntimeEnvironment.getApplication().getString(R.string.network_error);

    @Test
    public void theDeliverScreenSaysWhenTheOrderOrTheShippingFails() {
        login(ARTIST);
        // Both endpoints fail, so the order fails to load and, later, the shipping fails too.
        server.failing.add("user/order_deliver_info");
        server.failing.add("user/order_deliver");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverActivity.class).putExtra("id", "1");
        DeliverActivity deliver = Robolectric.buildActivity(DeliverActivity.class, intent).setup().get();
        waitForToast(NETWORK_ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        ((TextView) deliver.findViewById(R.id.order_num_et)).setText("SF1234567890");
        Intent company = new Intent().putExtra("name", "顺丰速运").putExtra("id", "1");
        click(deliver.findViewById(R.id.company_ll));
        // The company result is faked with code 200 and the name and id extras, without opening
        // the company list.
        shadowOf(deliver).receiveResult(shadowOf(deliver).getNextStartedActivityForResult().intent, 200, company);
        click(deliver.findViewById(R.id.submit_btn));
        waitForToast(NETWORK_ERROR);
        // A failed shipment keeps the screen open so the seller can try again.
        assertFalse(deliver.isFinishing());
    }

    @Test
    public void theCompanyListSaysWhenItFails() {
        login(ARTIST);
        // The express list fails on its first load, and the loading dialog must still close.
        server.failing.add("system/express_list");
        Robolectric.setupActivity(CompanyListActivity.class);
        waitForToast(NETWORK_ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
