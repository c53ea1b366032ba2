/*
 * Walks an artwork from the publish form to the pages that show it, and checks the form's
 * validation and the editor for an existing artwork, all against the test server. Text fields are
 * typed directly. Intro and more-info open editor screens, and year and class open
 * FilterListActivity; each runs through answer, which builds the opened screen from the started
 * intent, drives it and returns its result to the caller. Pictures are written to disk by pictures
 * and chosen in the image picker by pick. The editor tests open EditArtworkActivity with an
 * artwork id and wait until its name has loaded.
 */
package com.jalnetec.art.ui.home.mine.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetec.art.Pictures;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.ui.ArtworkDetailActivity;
import com.jalnetec.art.ui.ArtworkDetailActivityTest;
import com.jalnetec.art.ui.artistdetail.ArtistDetailActivity;
import com.jalnetec.art.ui.home.search.ArtworkSearchResultActivity;
import com.jalnetec.art.ui.home.search.filter.FilterListActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishArtworkActivityTest extends ServerTest {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is true at once, so the click's work gets one pass of waitFor before the
        // caller goes on.
        waitFor(() -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view, runs the screen it opens for a result, and hands that screen's answer back. */
    private static <T extends Activity> void answer(Activity caller, int id, Class<T> screen, Consumer<T> use) {
        click(caller, id);
        // The tap must have started a screen for a result, and of the class expected.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        // The opened screen is built from the very intent the caller started, so it sees the same
        // extras.
        T opened = Robolectric.buildActivity(screen, request.intent).setup().get();
        use.accept(opened);
        waitFor(() -> true);
        // The opened screen's result code and intent go back to the caller, which fills its form
        // from them.
        shadowOf(caller).receiveResult(request.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** Writes the text in a text editor and saves it. */
    private static void edit(Activity editor, String text) {
        type(editor, R.id.content_et, text);
        click(editor, R.id.save_tv);
    }

    /** Picks the row of a year or class list with this name and confirms it. */
    private static void choose(FilterListActivity filter, String name) {
        ListView list = filter.findViewById(R.id.list_view);
        // The list is filled from the server, so its rows are awaited before the search.
        waitFor(() -> list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            // getView with a null convert view builds a fresh row to read the name from; the loop
            // goes on after a match, so every row with that name is clicked.
            if (((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name_tv)).getText().toString().equals(name)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // submit_btn confirms the choice made in the list.
        click(filter, R.id.submit_btn);
    }

    /** Picks pictures in the picker from the add tile, the last tile of the grid, waits for the upload, and answers the paths picked. */
    private static List<String> pick(Activity activity, int count) {
        ViewGroup pics = activity.findViewById(R.id.pic_container_fl);
        int before = pics.getChildCount();
        // The add tile is the last child, at index before - 1.
        pics.getChildAt(before - 1).performClick();
        ShadowActivity.IntentForResult request = Pictures.open(activity);
        int[] positions = new int[count];
        // Positions 0 to count - 1 pick the first count files in the picker, e.g. 0 to 9 for a
        // count of 10.
        for (int i = 0; i < count; i++) positions[i] = i;
        ISListActivity picker = Pictures.tap(Pictures.start(request), positions);
        Pictures.confirm(activity, request, picker);
        // The grid changes size once the picked pictures are in place, and this wait finishes only
        // then.
        waitFor(() -> pics.getChildCount() != before);
        // The result extra lists the picked file paths in the order tapped, which the publish test
        // matches against the uploaded files.
        return shadowOf(picker).getResultIntent().getStringArrayListExtra("result");
    }

    private static void pictures(int count) {
        for (int i = 0; i < count; i++) {
            // Widths 80, 81 and up differ, so no two files have the same bytes and the byte
            // comparison in the publish test can tell them apart.
            Pictures.write("art" + i + ".jpg", Bitmap.createBitmap(80 + i, 60, Bitmap.Config.ARGB_8888));
        }
    }

    @Test
    public void publishesAnArtworkThatTheArtistsWorksAndItsPageThenShow() throws Exception {
        login(ARTIST);
        PublishArtworkActivity activity = Robolectric.setupActivity(PublishArtworkActivity.class);
        ViewGroup pics = activity.findViewById(R.id.pic_container_fl);
        pictures(10);
        // Ten are picked, but the form takes at most 9 and says so in a toast.
        List<String> picked = pick(activity, 10);
        assertEquals("最多选择9张图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(9, pics.getChildCount());
        // Deleting the first picture leaves the grid at 9 children, while the published artwork
        // ends with 8 pictures, as the 8 dots on its page show.
        pics.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        assertEquals(9, pics.getChildCount());

        type(activity, R.id.name_et, "溪山");
        // The intro and more-info text come back from their editor screens as results and show in
        // the form.
        answer(activity, R.id.intro_tv, EditIntroActivity.class, editor -> edit(editor, "雨后溪山，一气呵成。"));
        assertEquals("雨后溪山，一气呵成。", text(activity, R.id.intro_tv));
        answer(activity, R.id.more_info_tv, EditMoreInfoActivity.class, editor -> edit(editor, "宣纸水墨，已装裱。"));
        assertEquals("宣纸水墨，已装裱。", text(activity, R.id.more_info_tv));
        type(activity, R.id.length_et, "68");
        type(activity, R.id.width_et, "45");
        // Year and class are chosen by name from lists the server fills.
        answer(activity, R.id.year_ll, FilterListActivity.class, filter -> choose(filter, "2018"));
        answer(activity, R.id.type_ll, FilterListActivity.class, filter -> choose(filter, "国画"));
        assertEquals("2018", text(activity, R.id.year_tv));
        assertEquals("国画", text(activity, R.id.type_tv));
        type(activity, R.id.price_et, "1680");
        click(activity, R.id.submit_btn);
        waitForToast("发布成功");

        // The dialog shares the new artwork's page; with WeChat on the device the share goes to it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        dialog.findViewById(R.id.wechat_iv).performClick();
        // The share intent is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The test takes the first row of the artworks table as the new artwork.
        Map<String, Object> artwork = server.store.table("artworks").get(0);
        // The pictures go up in the order picked, less the first one, deleted before publishing.
        String[] urls = String.valueOf(artwork.get("artworkImageUrl")).split(",");
        for (int i = 0; i < urls.length; i++) {
            try (InputStream in = new URL(urls[i]).openStream()) {
                // URL i must hold the bytes of picked file i + 1, because picked file 0 was
                // deleted: the 8 URLs match files 1 to 8.
                assertArrayEquals(Files.readAllBytes(Paths.get(picked.get(i + 1))), in.readAllBytes());
            }
        }
        assertEquals("溪山", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared link is the artwork's own page, files/artwork followed by its artworkId and
        // .html.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("files/artwork" + artwork.get("artworkId") + ".html"));
        dialog.findViewById(R.id.confirm_btn).performClick();
        // Confirming the dialog finishes the form.
        waitFor(activity::isFinishing);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistDetailActivity.class).putExtra("id", "1");
        ArtistDetailActivity artist = Robolectric.buildActivity(ArtistDetailActivity.class, intent).setup().get();
        RecyclerView works = artist.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // The works list is in the artist screen's first fragment; it must hold 6 works and have
        // laid out a tile before the first one, expected to be the new artwork, is tapped.
        waitFor(() -> works.getAdapter().getItemCount() == 6 && works.getChildCount() > 0);
        works.getChildAt(0).performClick();
        // The artist screen passes the tapped artwork's id in the id extra of the screen it
        // starts.
        ArtworkDetailActivity page = ArtworkDetailActivityTest.open(shadowOf(artist).getNextStartedActivity().getStringExtra("id"));
        // The title joins name and year, 溪山 and 2018 giving 溪山, 2018; size joins length and width
        // as 68×45cm, and a price of 1680 shows as ¥1,680.00.
        assertEquals("溪山, 2018", text(page, R.id.artwork_name_tv));
        assertEquals("国画", text(page, R.id.type_tv));
        assertEquals("68×45cm", text(page, R.id.size_tv));
        assertEquals("¥1,680.00", text(page, R.id.price_tv));
        assertEquals("雨后溪山，一气呵成。", text(page, R.id.artist_intro_content_tv));
        assertEquals("宣纸水墨，已装裱。", text(page, R.id.more_info_content_tv));
        // One dot per picture: 9 picked less the one deleted gives 8.
        assertEquals(8, ((ViewGroup) page.findViewById(R.id.ly_dots)).getChildCount());

        // An artwork without a height is still found by the artworks tab's search.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ArtworkSearchResultActivity.class).putExtra("keyword", "溪山");
        RecyclerView found = Robolectric.buildActivity(ArtworkSearchResultActivity.class, search).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() == 1);
        assertEquals("溪山", ((TextView) found.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void refusesEachMissingFieldWithItsOwnToastAndShowsTheServersRefusal() {
        login(BUYER);
        PublishArtworkActivity activity = Robolectric.setupActivity(PublishArtworkActivity.class);
        // Fields are checked in form order, and the first empty one decides the toast, so filling
        // them one at a time walks through every message.
        click(activity, R.id.submit_btn);
        assertEquals("请输入商品名", toast());
        type(activity, R.id.name_et, "习作");
        click(activity, R.id.submit_btn);
        assertEquals("请输入艺术家自述", toast());
        answer(activity, R.id.intro_tv, EditIntroActivity.class, editor -> edit(editor, "一幅习作。"));
        click(activity, R.id.submit_btn);
        assertEquals("请输入更多信息", toast());
        answer(activity, R.id.more_info_tv, EditMoreInfoActivity.class, editor -> edit(editor, "纸本。"));
        click(activity, R.id.submit_btn);
        assertEquals("请上传新品图片", toast());
        pictures(1);
        pick(activity, 1);
        click(activity, R.id.submit_btn);
        assertEquals("请输入商品长度", toast());
        // A lone decimal point counts as no length at all, so it gets the same toast as an empty
        // field.
        type(activity, R.id.length_et, ".");
        click(activity, R.id.submit_btn);
        assertEquals("请输入商品长度", toast());
        // Zero passes the empty check but fails the check that the length is above zero.
        type(activity, R.id.length_et, "0");
        click(activity, R.id.submit_btn);
        assertEquals("商品长度不能小于等于0厘米", toast());
        type(activity, R.id.length_et, "30");
        click(activity, R.id.submit_btn);
        assertEquals("请输入商品宽度", toast());
        type(activity, R.id.width_et, ".");
        click(activity, R.id.submit_btn);
        assertEquals("请输入商品宽度", toast());
        type(activity, R.id.width_et, "20");
        click(activity, R.id.submit_btn);
        assertEquals("请选择商品年份", toast());
        answer(activity, R.id.year_ll, FilterListActivity.class, filter -> choose(filter, "2017"));
        click(activity, R.id.submit_btn);
        assertEquals("请选择商品分类", toast());
        answer(activity, R.id.type_ll, FilterListActivity.class, filter -> choose(filter, "油画"));
        click(activity, R.id.submit_btn);
        assertEquals("请输入商品价格", toast());
        type(activity, R.id.price_et, "300");
        click(activity, R.id.submit_btn);
        // Everything is filled in, but only an artist may publish.
        waitForToast("通过艺术家认证后才能发布作品");
        // The refused publish added no artwork: the table still holds 14 rows.
        assertEquals(14, server.store.table("artworks").size());
        // A network failure on the same form gives its own toast, and the loading dialog must
        // close.
        server.failing.add("user/artwork_add");
        click(activity, R.id.submit_btn);
        waitForToast("发布失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static EditArtworkActivity openEditor(String artworkId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditArtworkActivity.class).putExtra("id", artworkId);
        EditArtworkActivity activity = Robolectric.buildActivity(EditArtworkActivity.class, intent).setup().get();
        // The editor is filled from the server, so a non-empty name is the sign that it has
        // loaded.
        waitFor(() -> text(activity, R.id.name_et).length() > 0);
        return activity;
    }

    @Test
    public void editsAnOwnArtworkWhoseChangedTextShowsAtOnceAndOnItsPage() {
        login(ARTIST);
        EditArtworkActivity activity = openEditor("104");
        assertEquals("晨光", text(activity, R.id.name_et));
        assertEquals("晨光，作者的代表作之一。", text(activity, R.id.intro_tv));
        assertEquals("2016", text(activity, R.id.year_tv));
        assertEquals("国画", text(activity, R.id.type_tv));
        // The loaded price is shown with two decimals, 2150.00.
        assertEquals("2150.00", text(activity, R.id.price_et));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.pic_container_fl)).getChildCount());
        answer(activity, R.id.intro_tv, EditIntroActivity.class, editor -> {
            // The intro editor opens with the current intro already in it.
            assertEquals("晨光，作者的代表作之一。", text(editor, R.id.content_et));
            edit(editor, "清晨的第一缕光。");
        });
        assertEquals("清晨的第一缕光。", text(activity, R.id.intro_tv));
        type(activity, R.id.price_et, "2400");
        // Only the intro and price were changed; the name and year stay as loaded and must come
        // out unchanged on the page.
        click(activity, R.id.submit_btn);
        waitForToast("编辑成功");
        assertTrue(activity.isFinishing());

        ArtworkDetailActivity page = ArtworkDetailActivityTest.open("104");
        assertEquals("清晨的第一缕光。", text(page, R.id.artist_intro_content_tv));
        assertEquals("¥2,400.00", text(page, R.id.price_tv));
        assertEquals("晨光, 2016", text(page, R.id.artwork_name_tv));
    }

    @Test
    public void theEditorRefusesALoneDecimalPointAndSaysWhenTheEditFails() {
        login(ARTIST);
        EditArtworkActivity activity = openEditor("104");
        // The editor applies the same lone-decimal-point rule as the publish form, for length and
        // for width.
        type(activity, R.id.length_et, ".");
        click(activity, R.id.submit_btn);
        assertEquals("请输入商品长度", toast());
        type(activity, R.id.length_et, "70");
        type(activity, R.id.width_et, ".");
        click(activity, R.id.submit_btn);
        assertEquals("请输入商品宽度", toast());
        type(activity, R.id.width_et, "45");
        server.failing.add("user/artwork_edit");
        click(activity, R.id.submit_btn);
        waitForToast(RuntimeEnvironment.getApplication().getString(R.string.network_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Unlike a successful edit, which finishes the editor, a failed one leaves it open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSoldArtworkCannotBeEdited() {
        login(ARTIST);
        // Marking artwork 101 sold directly in the store makes the server refuse the edit.
        server.store.find("artworks", "artworkId", "101").put("isSold", "1");
        EditArtworkActivity activity = openEditor("101");
        type(activity, R.id.name_et, "远山（新）");
        click(activity, R.id.submit_btn);
        waitForToast("作品已售出，不能编辑");
        // The stored name stays as it was before the refused edit.
        assertEquals("远山", server.store.find("artworks", "artworkId", "101").get("artworkName"));
    }
}
