/*
 * Covers the profile editors for name, sex, city, introduction and experience. Each test logs in,
 * opens an editor, acts on it by clicks, and then reads the user's row from the server store to
 * see what was saved. The picture test fills the image picker with written files, picks past the
 * nine-picture limit, deletes one, and checks the saved URL list. The last test makes every change
 * endpoint fail and checks that each editor reports the error, closes its dialog and stays open.
 */
package com.jalnetec.art.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnetec.art.Pictures;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.ui.home.mine.city.CityListActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives Bitmap real rendering, which the picker test needs for the bitmaps it
 * creates and writes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest extends ServerTest {
    /**
     * Returns the server store's row for the user, so reading it after a save shows what the
     * server kept.
     */
    private static Map<String, Object> user(String id) {
        return server.store.find("users", "userId", id);
    }

    /**
     * waitFor with a condition that is already true runs after the click, so whatever waitFor
     * processes happens before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    @Test
    public void changesTheNameButRefusesAnEmptyOne() {
        login(BUYER);
        EditNameActivity activity = Robolectric.setupActivity(EditNameActivity.class);
        EditText nameEt = activity.findViewById(R.id.content_et);
        // The editor opens prefilled with the logged-in buyer's current name.
        assertEquals("买家小王", nameEt.getText().toString());
        nameEt.setText("");
        click(activity, R.id.save_tv);
        // An empty name is refused with a prompt toast; the second save with a real name is the
        // one that succeeds.
        assertEquals("请输入昵称", toast());
        nameEt.setText("收藏家王");
        click(activity, R.id.save_tv);
        waitForToast("修改成功");
        assertEquals("收藏家王", user("2").get("userName"));
        // The new name must reach both the server row and the locally cached user info before the
        // editor finishes.
        assertEquals("收藏家王", ArtUtils.getUserInfo(RuntimeEnvironment.getApplication()).getUserName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changesTheSex() {
        login(BUYER);
        EditSexActivity activity = Robolectric.setupActivity(EditSexActivity.class);
        // The sex editor has no save button; tapping an option sends the change.
        click(activity, R.id.man_tv);
        waitForToast("修改成功");
        assertEquals("男", user("2").get("userSex"));
    }

    @Test
    public void picksTheCityFromTheIndexedList() {
        login(BUYER);
        CityListActivity activity = Robolectric.setupActivity(CityListActivity.class);
        ViewGroup layout = activity.findViewById(R.id.indexable_layout);
        // Child 0 of the indexable layout is the city list and child 1 is its letter index bar.
        ViewGroup list = (ViewGroup) layout.getChildAt(0);
        waitFor(() -> list.getChildCount() > 0);
        // The target city is not among the first rendered rows, so it only appears after the W
        // index entry is tapped.
        assertEquals(null, Pictures.find(list, TextView.class, "武汉市"));
        Pictures.find(layout.getChildAt(1), TextView.class, "W").performClick();
        waitFor(() -> Pictures.find(list, TextView.class, "武汉市") != null);
        ((View) Pictures.find(list, TextView.class, "武汉市")).performClick();
        waitForToast("修改成功");
        assertEquals("武汉市", user("2").get("location"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addsPicturesUpToNineThroughThePickerRemovesOneAndSavesTheIntroduction() {
        login(BUYER);
        // The regex replaces each letter with a full URL, so "a" becomes server.url() +
        // "files/eeeeea.png", giving seven comma-joined picture URLs.
        String seven = "a,b,c,d,e,f,g".replaceAll("(\\w)", server.url() + "files/eeeee$1.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditIntroActivity.class)
                .putExtra("content", "喜欢收藏当代艺术。").putExtra("images", seven);
        EditIntroActivity activity = Robolectric.buildActivity(EditIntroActivity.class, intent).setup().get();
        ViewGroup pics = activity.findViewById(R.id.pic_container_fl);
        // Seven pictures plus the add tile make 8 children.
        assertEquals(8, pics.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Three 60×40 bitmaps are saved as photo0 to photo2 for the picker to list.
            Pictures.write("photo" + i + ".jpg", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        }
        // Child 7 is the add tile that follows the seven pictures.
        pics.getChildAt(7).performClick();
        ShadowActivity.IntentForResult request = Pictures.open(activity);
        // Seven of nine slots are used, so only two picks fit; tapping the third picture brings
        // the limit toast checked next.
        ISListActivity picker = Pictures.tap(Pictures.start(request), 0, 1, 2);
        assertEquals("最多选择2张图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Pictures.confirm(activity, request, picker);
        // 7 + 2 = 9 pictures; at the limit the add tile is gone, so the count is 9.
        waitFor(() -> pics.getChildCount() == 9);
        pics.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        // Deleting the first picture leaves 8, and the add tile returns, so the child count stays
        // at 9.
        assertEquals(9, pics.getChildCount());
        click(activity, R.id.save_tv);
        waitForToast("保存成功");
        String[] saved = ((String) user("2").get("introduceImages")).split(",");
        // 8 URLs are saved: "a" was deleted, so the first is eeeeeb, and the last is a picked
        // photo uploaded under files/.
        assertEquals(8, saved.length);
        assertEquals(server.url() + "files/eeeeeb.png", saved[0]);
        assertTrue(saved[7].startsWith(server.url() + "files/"));
    }

    @Test
    public void removesTheExperiencePictureAndSavesTheNewText() {
        login(ARTIST);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditExperienceActivity.class)
                .putExtra("content", user("1").get("experience").toString())
                .putExtra("images", user("1").get("experienceImages").toString());
        EditExperienceActivity activity = Robolectric.buildActivity(EditExperienceActivity.class, intent).setup().get();
        ViewGroup pics = activity.findViewById(R.id.pic_container_fl);
        // User 1 has one experience picture; deleting it leaves only the add tile, and the save
        // then stores an empty string.
        pics.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        assertEquals(1, pics.getChildCount());
        ((EditText) activity.findViewById(R.id.content_et)).setText("2018年举办个展。");
        click(activity, R.id.save_tv);
        waitForToast("保存成功");
        assertEquals("2018年举办个展。", user("1").get("experience"));
        assertEquals("", user("1").get("experienceImages"));
    }

    @Test
    public void anEditTheServerFailsIsReportedAndTheEditorStaysOpen() {
        login(ARTIST);
        // Every change endpoint these four editors call is made to fail.
        server.failing.addAll(java.util.Arrays.asList("user/change_name", "user/change_sex", "user/change_introduce", "user/change_experience"));
        Intent intro = new Intent(RuntimeEnvironment.getApplication(), EditIntroActivity.class).putExtra("content", "简介");
        Intent experience = new Intent(RuntimeEnvironment.getApplication(), EditExperienceActivity.class).putExtra("content", "经历");
        Activity[] editors = {Robolectric.setupActivity(EditNameActivity.class), Robolectric.setupActivity(EditSexActivity.class),
                Robolectric.buildActivity(EditIntroActivity.class, intro).setup().get(),
                Robolectric.buildActivity(EditExperienceActivity.class, experience).setup().get()};
        for (Activity editor : editors) {
            // Toasts are reset so that each editor's wait sees its own error toast and not one
            // left by the previous editor.
            ShadowToast.reset();
            // The sex editor sends on tapping an option, so it gets the man_tv tap instead of a
            // save.
            click(editor, editor instanceof EditSexActivity ? R.id.man_tv : R.id.save_tv);
            waitForToast(editor.getString(R.string.network_error));
            // After the failure the progress dialog must be closed and the editor left open, so
            // the user can retry.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(editor.isFinishing());
        }
    }
}
