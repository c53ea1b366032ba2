package com.jalnetec.art.ui.home.mine.bought;

import static com.jalnetec.art.Orders.click;
import static com.jalnetec.art.Orders.row;
import static com.jalnetec.art.Orders.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetec.art.Orders;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.ui.PayDialog;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BoughtContainerActivityTest extends ServerTest {
    @Test
    public void listsUnpaidOrdersUnderAllAndUnpayCancelsOneAndOpensThePayDialogForAnother() throws IOException {
        login(BUYER);
        Orders.place("101");
        Orders.place("102,104");
        BoughtContainerActivity activity = Robolectric.setupActivity(BoughtContainerActivity.class);
        ViewGroup all = tab(activity, R.id.tab_all_tv, 0);
        waitFor(() -> all.getChildCount() == 2);
        View second = row(all, "春江");
        assertEquals("共2件商品 合计：", ((TextView) second.findViewById(R.id.total_num_tv)).getText().toString());
        assertEquals("¥3,400.00", ((TextView) second.findViewById(R.id.total_price_tv)).getText().toString());
        assertEquals("苏青", ((TextView) second.findViewById(R.id.name_tv)).getText().toString());

        ViewGroup unpay = tab(activity, R.id.tab_unpay_tv, 1);
        waitFor(() -> row(unpay, "远山") != null && row(unpay, "春江") != null);
        click(row(unpay, "远山").findViewById(R.id.cancel_tv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("取消成功");
        waitFor(() -> unpay.getChildCount() == 1 && row(unpay, "远山") == null);
        assertNull(server.store.find("orders", "artworkIds", "101"));
        assertEquals("0", server.store.find("artworks", "artworkId", "101").get("isSold"));

        click(row(unpay, "春江").findViewById(R.id.pay_tv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
