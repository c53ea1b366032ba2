/*
 * Drives the verification screens through Robolectric against the test server of ServerTest. The
 * hub (MineVerifyActivity) loads both statuses, a row opens a terms web page, accepting the terms
 * opens the real-name or artist form, and a passed submit leads to a checking page whose back
 * button returns to the hub with the new status. The helpers follow that path in order: hub waits
 * out the loading dialog, terms taps a row and checks the loaded URL, accept ticks the agreement
 * and submits, and next builds the started screen from its intent. Pictures are first written to
 * storage and then chosen through the image picker by pickIn. Failures come from adding request
 * paths to server.failing, and the server's store is read back to check what was submitted.
 */
package com.jalnetec.art.ui.home.mine.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnetec.art.Pictures;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.stub.VerifyApi;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyTest extends ServerTest {
    /**
     * PHONE is used both to request a code and to read that code back with smsCode, so the form
     * must be given this same number.
     */
    private static final String PHONE = "13912345678", ID_CARD = "110101199001011234";
    /**
     * The toast the screens show when a request fails; the failure tests wait for exactly this
     * text.
     */
    private static final String NETWORK_ERROR = "网络不可用，请检查网络设置";

    /**
     * Clicks the view and then calls waitFor with a condition that already holds, so every click
     * goes through the same wait step before the caller checks the screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The hub, once its answer has come (the loading dialog is gone). */
    private static MineVerifyActivity hub() {
        // getLatestDialog must not be null here, so the hub has to show its loading dialog during
        // setup; the statuses read afterwards are the ones the server answered.
        MineVerifyActivity hub = Robolectric.setupActivity(MineVerifyActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return hub;
    }

    /** The screen that the activity started, started with that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each start can be
        // read once; the class check fails the test before a wrong screen is built from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The terms page that the hub's row opened, showing the page the server serves. */
    private static VerifyWebViewActivity terms(MineVerifyActivity hub, int row, String page) {
        click(hub, row);
        VerifyWebViewActivity terms = next(hub, VerifyWebViewActivity.class);
        // The page is served from the test server's files path, so terms.html must load as
        // server.url() + "files/terms.html"; the check reads the last URL the WebView's shadow was
        // asked to load.
        assertEquals(server.url() + "files/" + page, shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());
        return terms;
    }

    /**
     * The agreement is ticked before submit because submit alone only toasts and starts nothing,
     * as the real-name test shows.
     */
    private static <T extends Activity> T accept(VerifyWebViewActivity terms, Class<T> form) {
        click(terms, R.id.agree_tv);
        click(terms, R.id.submit_btn);
        return next(terms, form);
    }

    /** Picks in the picker that the caller opened; a single choice answers on the tap. */
    private static void pickIn(Activity caller, int... positions) {
        // Pictures opens the pick request the caller started, starts the picker and taps the
        // positions. A picker already finishing answered on the tap, which happens with one
        // choice; otherwise the choice must be confirmed. Either way the result goes back to the
        // caller for that request.
        ShadowActivity.IntentForResult request = Pictures.open(caller);
        ISListActivity picker = Pictures.tap(Pictures.start(request), positions);
        if (picker.isFinishing()) Pictures.answer(caller, request, picker);
        else Pictures.confirm(caller, request, picker);
    }

    /**
     * A blank 60x40 ARGB bitmap is enough picture content; the tests write it under file names
     * before picking.
     */
    private static Bitmap picture() {
        return Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void hubShowsBothStatusesAndHoldsTheArtistRowUntilTheRealNameCheckPasses() {
        // The artist account has both checks passed: both icons are selected and the artist row is
        // disabled, so it cannot be opened again.
        login(ARTIST);
        MineVerifyActivity artist = hub();
        assertEquals("已认证", text(artist, R.id.realname_tv));
        assertEquals("已认证", text(artist, R.id.artist_tv));
        assertTrue(artist.findViewById(R.id.realname_iv).isSelected() && artist.findViewById(R.id.artist_iv).isSelected());
        assertFalse(artist.findViewById(R.id.artist_tv).isEnabled());

        // The buyer has no passed real-name check, so tapping the artist row only toasts and
        // starts no activity.
        login(BUYER);
        MineVerifyActivity buyer = hub();
        assertEquals("我要认证", text(buyer, R.id.realname_tv));
        assertFalse(buyer.findViewById(R.id.realname_iv).isSelected());
        click(buyer, R.id.artist_tv);
        assertEquals("请先进行实名认证", toast());
        assertNull(shadowOf(buyer).getNextStartedActivity());
    }

    @Test
    public void submitsTheRealNameFormAndBackFromTheCheckingPageTheHubShowsItUnderReview() {
        login(BUYER);
        MineVerifyActivity hub = hub();
        VerifyWebViewActivity terms = terms(hub, R.id.realname_tv, "terms.html");
        // Submitting before ticking the agreement is refused and starts nothing.
        click(terms, R.id.submit_btn);
        assertEquals("请同意认证条款", toast());
        assertNull(shadowOf(terms).getNextStartedActivity());
        RealnameVerifyActivity form = accept(terms, RealnameVerifyActivity.class);
        type(form, R.id.real_name_et, "王小明");
        type(form, R.id.id_card_et, ID_CARD);
        type(form, R.id.phone_et, PHONE);
        // The code has to be requested before submit; smsCode(PHONE) later reads the code the
        // server sent to that number.
        click(form, R.id.get_verify_code_tv);
        waitForToast("验证码已发送，请注意查收");
        Pictures.write("card.jpg", picture());
        // Each picture slot opens the picker, and the slot's add view hides once its picture is
        // in.
        click(form, R.id.pic1_container_rl);
        pickIn(form, 0);
        waitFor(() -> form.findViewById(R.id.pic1_add_rl).getVisibility() == View.GONE);
        click(form, R.id.pic2_container_rl);
        pickIn(form, 0);
        waitFor(() -> form.findViewById(R.id.pic2_add_rl).getVisibility() == View.GONE);
        // A wrong code is refused by the submit with its own toast; the code read from smsCode
        // then passes.
        type(form, R.id.v_code_et, "000000");
        click(form, R.id.submit_btn);
        waitForToast("验证码错误");
        type(form, R.id.v_code_et, smsCode(PHONE));
        click(form, R.id.submit_btn);
        waitForToast("实名认证申请已提交，请耐心等待");

        // A passed submit starts the checking page, titled for the real-name check.
        VerifyCheckingActivity checking = next(form, VerifyCheckingActivity.class);
        assertEquals("实名认证", text(checking, R.id.title_tv));
        // Going back from the checking page has to close the form, the terms page and itself, and
        // the hub then shows the check as under review.
        click(checking, R.id.back_iv);
        waitFor(() -> "认证中".equals(text(hub, R.id.realname_tv)));
        assertTrue(form.isFinishing() && terms.isFinishing() && checking.isFinishing());
        // The row stored for userId 2 holds the typed ID number, and the uploaded ID picture is
        // kept as a URL under the server's files path.
        Map<String, Object> submitted = server.store.find("realNames", "userId", "2");
        assertEquals(ID_CARD, submitted.get("idCardNumber"));
        assertTrue(((String) submitted.get("idCardSide")).startsWith(server.url() + "files/"));
    }

    @Test
    public void realNameFormRefusesEachMissingFieldWithItsOwnToast() {
        login(BUYER);
        // The form is opened directly, without the hub and terms, so only its own checks are
        // tested.
        RealnameVerifyActivity form = Robolectric.setupActivity(RealnameVerifyActivity.class);
        // Asking for a code with no phone number is refused before any request.
        click(form, R.id.get_verify_code_tv);
        assertEquals("请输入手机号", toast());
        // toasts has one entry more than fields: each pass submits, checks the toast for the first
        // missing field, then fills that field so the next submit stops at the next one. The phone
        // is filled twice: 12345678901 fails the format check, then PHONE passes it. The last
        // toast, for the missing ID photo, is checked with nothing left to fill.
        String[] toasts = {"请输入真实姓名", "请输入身份证号", "请输入电话号", "请输入正确手机号", "请输入验证码", "请上传身份证头像照片"};
        int[] fields = {R.id.real_name_et, R.id.id_card_et, R.id.phone_et, R.id.phone_et, R.id.v_code_et};
        String[] values = {"王小明", ID_CARD, "12345678901", PHONE, "123456"};
        for (int i = 0; i < toasts.length; i++) {
            click(form, R.id.submit_btn);
            assertEquals(toasts[i], toast());
            if (i < fields.length) type(form, fields[i], values[i]);
        }
    }

    @Test
    public void appliesAsArtistWithNinePicturesAfterThePassedRealNameCheck() throws IOException {
        login(BUYER);
        // The real-name check is submitted and passed through the API and VerifyApi rather than
        // the screens, so the hub opens with it already passed.
        API.SERVICE.getVCode(PHONE, "3").execute();
        API.SERVICE.postRealName("2", "王小明", ID_CARD, PHONE, "face", "side", smsCode(PHONE)).execute();
        VerifyApi.pass(server.store, "2", "realname");
        MineVerifyActivity hub = hub();
        assertEquals("已认证", text(hub, R.id.realname_tv));
        assertEquals("我要认证", text(hub, R.id.artist_tv));
        ArtistVerifyActivity form = accept(terms(hub, R.id.artist_tv, "artist_terms.html"), ArtistVerifyActivity.class);

        // An empty description is refused first.
        click(form, R.id.submit_btn);
        assertEquals("描述一下您的擅长领域或您想跟我们说的话", toast());
        type(form, R.id.content_et, "水墨山水，二十年创作。");
        // Eight picked pictures plus the add tile make nine children, yet submit still asks for
        // nine pictures. Tapping child 8, the add tile, and picking one more fills that place: the
        // ninth child gets a delete icon and the count stays 9, so no add tile remains at the
        // limit.
        ViewGroup pics = form.findViewById(R.id.pic_container_fl);
        for (int i = 0; i < 9; i++) Pictures.write("work" + i + ".jpg", picture());
        pics.getChildAt(0).performClick();
        pickIn(form, 0, 1, 2, 3, 4, 5, 6, 7);
        waitFor(() -> pics.getChildCount() == 9);
        click(form, R.id.submit_btn);
        assertEquals("请上传9张作品", toast());
        pics.getChildAt(8).performClick();
        pickIn(form, 8);
        waitFor(() -> pics.getChildAt(8).findViewById(R.id.delete_iv) != null);
        assertEquals(9, pics.getChildCount());
        click(form, R.id.submit_btn);
        waitForToast("您的信息已提交，请耐心等待");

        VerifyCheckingActivity checking = next(form, VerifyCheckingActivity.class);
        assertEquals("艺术家认证", text(checking, R.id.title_tv));
        click(checking, R.id.back_iv);
        waitFor(() -> "认证中".equals(text(hub, R.id.artist_tv)));
        // The stored images field is a comma-joined list, here of nine entries.
        assertEquals(9, ((String) server.store.find("artistApplications", "userId", "2").get("images")).split(",").length);
        // isArtist stays "0" while the application is under review and reads "1" only after
        // VerifyApi passes the artist check.
        assertEquals("0", API.SERVICE.getUserInfo("2").execute().body().getData().getIsArtist());
        VerifyApi.pass(server.store, "2", "artist");
        assertEquals("1", API.SERVICE.getUserInfo("2").execute().body().getData().getIsArtist());
    }

    @Test
    public void aFailedStatusShowsTheErrorAndTheRowsWaitForIt() {
        login(BUYER);
        // The status request fails, so the hub shows the network error and neither row starts
        // anything.
        server.failing.add("user/authentication_check");
        MineVerifyActivity hub = hub();
        assertEquals(NETWORK_ERROR, toast());
        click(hub, R.id.realname_tv);
        click(hub, R.id.artist_tv);
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void aFailedCodeRequestOrRealNameSubmitShowsTheErrorAndKeepsTheForm() {
        login(BUYER);
        RealnameVerifyActivity form = Robolectric.setupActivity(RealnameVerifyActivity.class);
        type(form, R.id.real_name_et, "王小明");
        type(form, R.id.id_card_et, ID_CARD);
        type(form, R.id.phone_et, PHONE);
        type(form, R.id.v_code_et, "123456");
        // Only the code request fails here; the loading dialog must be closed and the typed fields
        // stay.
        server.failing.add("system/get_verification_code");
        click(form, R.id.get_verify_code_tv);
        waitForToast(NETWORK_ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Pictures.write("card.jpg", picture());
        click(form, R.id.pic1_container_rl);
        pickIn(form, 0);
        click(form, R.id.pic2_container_rl);
        pickIn(form, 0);
        waitFor(() -> form.findViewById(R.id.pic1_add_rl).getVisibility() == View.GONE
                && form.findViewById(R.id.pic2_add_rl).getVisibility() == View.GONE);
        // Toasts are reset so that waitForToast sees the submit's own error and not the earlier
        // one.
        ShadowToast.reset();
        server.failing.add("user/real_name_submit");
        click(form, R.id.submit_btn);
        waitForToast(NETWORK_ERROR);
        // After the failed submit the loading dialog is closed and the form is still open with its
        // data.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || form.isFinishing());
    }

    @Test
    public void aFailedArtistSubmitShowsTheError() {
        login(BUYER);
        // All nine pictures are picked in one go, so the ninth child already holds a picture when
        // submit is pressed.
        ArtistVerifyActivity form = Robolectric.setupActivity(ArtistVerifyActivity.class);
        type(form, R.id.content_et, "水墨山水，二十年创作。");
        ViewGroup pics = form.findViewById(R.id.pic_container_fl);
        for (int i = 0; i < 9; i++) Pictures.write("work" + i + ".jpg", picture());
        pics.getChildAt(0).performClick();
        pickIn(form, 0, 1, 2, 3, 4, 5, 6, 7, 8);
        waitFor(() -> pics.getChildAt(8) != null && pics.getChildAt(8).findViewById(R.id.delete_iv) != null);
        server.failing.add("user/artist_info_submit");
        click(form, R.id.submit_btn);
        waitForToast(NETWORK_ERROR);
    }
}
