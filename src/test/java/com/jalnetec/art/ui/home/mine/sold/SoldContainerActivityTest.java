package com.jalnetec.art.ui.home.mine.sold;

import static com.jalnetec.art.Orders.click;
import static com.jalnetec.art.Orders.row;
import static com.jalnetec.art.Orders.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.jalnetec.art.Orders;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.ui.home.mine.publish.EditArtworkActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SoldContainerActivityTest extends ServerTest {
    @Test
    public void theOnSaleTabListsArtworksOnSaleOpensTheEditorAndDeletesOneAfterConfirming() throws IOException {
        login(BUYER);
        Orders.pay(Orders.place("101"));
        Orders.place("104");
        login(ARTIST);
        SoldContainerActivity activity = Robolectric.setupActivity(SoldContainerActivity.class);
        ListView onSale = (ListView) tab(activity, R.id.tab_sold_tv, 1);
        waitFor(() -> onSale.getCount() == 4 && row(onSale, "无题") != null);
        assertNull(row(onSale, "远山"));

        click(row(onSale, "晨光").findViewById(R.id.edit_tv));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditArtworkActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("104", edit.getStringExtra("id"));

        click(row(onSale, "无题").findViewById(R.id.delete_tv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        waitFor(() -> onSale.getCount() == 3 && row(onSale, "无题") == null);
        assertNull(server.store.find("artworks", "artworkId", "107"));
    }
}
