/*
 * Drives ArtworkDetailActivity against the seeded local server. It covers the details and picture
 * pager, the full-screen viewer, favourites, the cart, sharing, the service phone and failed
 * requests. Each test starts from the reset server of ServerTest and logs in a seeded user where
 * the flow needs one. Results are read both from the screen and from the server's tables.
 */
package com.jalnetec.art.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.GetArtworkDetailBean;
import com.jalnetec.art.ui.home.shoppingcar.ShoppingCarActivity;
import com.jalnetec.art.ui.launch.LoginActivity;
import com.jalnetec.lib.photoview.PhotoViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ArtworkDetailActivityTest extends ServerTest {

    /** Opens the artwork page as the lists do (extra "id") and waits for the server's answer. */
    public static ArtworkDetailActivity open(String artworkId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtworkDetailActivity.class).putExtra("id", artworkId);
        ArtworkDetailActivity activity = Robolectric.buildActivity(ArtworkDetailActivity.class, intent).setup().get();
        // The name stays empty until the detail answer is shown, so non-empty text marks the load
        // as done.
        waitFor(() -> text(activity, R.id.artwork_name_tv).length() > 0);
        return activity;
    }

    private static String text(ArtworkDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(ArtworkDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        // One idle of the main looper runs whatever the click posted before the test checks the
        // result.
        waitFor(() -> true);
    }

    @Test
    public void showsTheArtworkAndOpensTheViewerAtTheTappedPicture() {
        // Artwork 101 has two pictures in the seed, which the dot count and the viewer checks
        // below rely on.
        ArtworkDetailActivity activity = open("101");
        assertEquals("远山, 2016", text(activity, R.id.artwork_name_tv));
        assertEquals("国画", text(activity, R.id.type_tv));
        assertEquals("40×30×2cm", text(activity, R.id.size_tv));
        assertEquals("¥800.00", text(activity, R.id.price_tv));
        assertEquals("林墨", text(activity, R.id.name_tv));
        assertEquals("远山，作者的代表作之一。", text(activity, R.id.artist_intro_content_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.artist_intro_content_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.more_info_content_tv).getVisibility());
        // Each label toggles its own text: more info opens, and the artist intro, open at start,
        // closes.
        click(activity, R.id.more_info_tv);
        click(activity, R.id.artist_intro_tv);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more_info_content_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.artist_intro_content_tv).getVisibility());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ly_dots)).getChildCount());
        // Switching without smooth scrolling changes the page at once; the wait lets the dot
        // update run on the looper.
        pager.setCurrentItem(1, false);
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.ly_dots)).getChildAt(1).isSelected());
        // Tapping the second page opens the viewer with the whole picture list and "current" set
        // to 1, which the viewer's pager then shows.
        pager.getChildAt(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        ArrayList<String> pictures = viewer.getStringArrayListExtra("piclist");
        // Picture URLs are built from the server's own address.
        assertEquals(server.url() + "files/f06292.png", pictures.get(1));
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, viewer).setup().get();
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void favouritesAndUnfavouritesAndTheStateSurvivesReopening() {
        login(BUYER);
        ArtworkDetailActivity activity = open("103");
        click(activity, R.id.like_iv);
        waitForToast("已收藏");
        assertTrue(activity.findViewById(R.id.like_iv).isSelected());
        // The favourite is stored on the server, so a freshly opened page of the same artwork
        // shows it selected.
        ArtworkDetailActivity again = open("103");
        assertTrue(again.findViewById(R.id.like_iv).isSelected());
        click(again, R.id.like_iv);
        waitForToast("已取消");
        assertFalse(again.findViewById(R.id.like_iv).isSelected());
        assertFalse(open("103").findViewById(R.id.like_iv).isSelected());
    }

    @Test
    public void aLoggedOutFavouriteOpensTheLoginScreen() {
        ArtworkDetailActivity activity = open("103");
        click(activity, R.id.like_iv);
        // Without a login, a favourite tap opens LoginActivity and writes nothing to the
        // collections table.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.store.table("collections").isEmpty());
    }

    @Test
    public void addsAnArtworkToTheCart() {
        login(BUYER);
        ArtworkDetailActivity activity = open("101");
        assertEquals("加入购物车", text(activity, R.id.add_shopping_car_iv));
        click(activity, R.id.add_shopping_car_iv);
        waitForToast("添加成功");
        // Cart rows are keyed by user id, "2" for the logged-in seeded buyer.
        assertEquals("101", server.store.all("carts", "userId", "2").get(0).get("artworkId"));
        click(activity, R.id.shopping_car_iv);
        assertEquals(ShoppingCarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesOnesOwnArtworkAndIgnoresASoldOne() {
        login(ARTIST);
        // The seeded artist cannot buy artwork 101, so the tap only shows a refusal toast.
        click(open("101"), R.id.add_shopping_car_iv);
        assertEquals("不可购买自己的艺术品", toast());
        // Marked sold directly in the store before opening, so the page shows the sold label; a
        // tap then adds no toast, checked by the unchanged toast count.
        server.store.find("artworks", "artworkId", "102").put("isSold", "1");
        ArtworkDetailActivity sold = open("102");
        assertEquals("已售", text(sold, R.id.add_shopping_car_iv));
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        click(sold, R.id.add_shopping_car_iv);
        waitFor(() -> true);
        assertEquals(toasts, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
    }

    @Test
    public void sharingOffersFourPlatformsAndReportsFailureWithNoClientOnTheDevice() {
        ArtworkDetailActivity activity = open("101");
        click(activity, R.id.share_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.wechat_iv, R.id.wechat_moment_iv, R.id.qq_iv, R.id.sina_iv}) {
            names.add(((TextView) dialog.findViewById(id)).getText().toString());
        }
        assertEquals("[微信, 朋友圈, QQ, 微博]", names.toString());
        // The test device has no client for the platform, so choosing WeChat closes the dialog and
        // ends in the failure toast.
        dialog.findViewById(R.id.wechat_iv).performClick();
        assertFalse(dialog.isShowing());
        // The failure comes after "分享中", so it is the toast left on the screen.
        waitFor(() -> true);
        assertEquals("分享失败", toast());
    }

    @Test
    public void theServiceButtonDialsTheServicePhone() {
        ArtworkDetailActivity activity = open("101");
        click(activity, R.id.server_iv);
        // Waits until an activity start appears, then checks it only opens the dialer with the
        // service number and does not place the call.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    private static final String NETWORK_ERROR = "网络不可用，请检查网络设置";

    @Test
    public void aDetailThatFailsToLoadSaysSoAndItsButtonsWaitForIt() {
        login(BUYER);
        // Requests to paths in server.failing fail, so the detail never loads and the app shows
        // its network-error toast.
        server.failing.add("Artwork/info");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtworkDetailActivity.class).putExtra("id", "101");
        ArtworkDetailActivity activity = Robolectric.buildActivity(ArtworkDetailActivity.class, intent).setup().get();
        waitForToast(NETWORK_ERROR);
        // The loading dialog is closed after the failure; while the detail is missing, none of the
        // three taps opens a new dialog or starts an activity.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        click(activity, R.id.share_iv);
        click(activity, R.id.name_tv);
        click(activity, R.id.add_shopping_car_iv);
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedFavouriteUnfavouriteOrCartAdditionClosesTheLoadingAndSaysSo() {
        login(BUYER);
        ArtworkDetailActivity activity = open("103");
        // Each failing path is checked in turn: favouriting, then, with favouriting working again,
        // unfavouriting and adding to the cart.
        server.failing.add("user/collection_add");
        click(activity, R.id.like_iv);
        waitForToast(NETWORK_ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.failing.clear();
        click(activity, R.id.like_iv);
        waitForToast("已收藏");
        server.failing.add("user/collection_delete");
        server.failing.add("user/cart_add");
        click(activity, R.id.like_iv);
        waitForToast(NETWORK_ERROR);
        // A failed unfavourite leaves the heart selected.
        assertTrue(activity.findViewById(R.id.like_iv).isSelected());
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        click(activity, R.id.add_shopping_car_iv);
        // Waits on the toast count, because the newest toast already shows the same error text
        // from the step before.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > toasts);
        assertEquals(NETWORK_ERROR, toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.store.all("carts", "userId", "2").isEmpty());
    }

    @Test
    public void anArtworksDetailWithItsPicturesSerializes() throws Exception {
        // Fetched straight through the API without the activity; writeObject throws if the bean or
        // anything it holds is not Serializable.
        GetArtworkDetailBean bean = API.SERVICE.getArtworkDetail("101", "").execute().body();
        assertEquals(2, bean.getData().getImageList().size());
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean);
    }
}
