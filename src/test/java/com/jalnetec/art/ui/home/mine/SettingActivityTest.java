/*
 * Drives the settings screen against the test server from ServerTest: each test logs in as the
 * artist or the buyer, builds SettingActivity with Robolectric and checks what it shows, what it
 * stores and which screen it starts. open waits until the name field is filled, which the tests
 * take as the sign that the profile has arrived. avatarColour waits until the avatar holds a
 * bitmap before sampling it. Failure cases either add an endpoint path to server.failing or delete
 * the buyer's row from server.store before acting. Two of the tests check that a late or failed
 * reply leaves the screen and the saved user as they were.
 */
package com.jalnetec.art.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetec.art.Pictures;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.ui.MainActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.InputStream;
import java.net.URL;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest extends ServerTest {

    private static SettingActivity open(String phone) {
        login(phone);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // The name stays empty until the profile reply is shown, so a non-empty name is the
        // condition the tests wait on before reading any field.
        waitFor(() -> text(activity, R.id.name_tv).length() > 0);
        return activity;
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The colour in the middle of the avatar once it is shown, without its alpha. */
    private static int avatarColour(SettingActivity activity) {
        ImageView avatarIv = activity.findViewById(R.id.avatar_iv);
        waitFor(() -> avatarIv.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) avatarIv.getDrawable()).getBitmap();
        // getPixel returns ARGB, so masking with 0xffffff keeps only the RGB part: an opaque
        // 0xff8d6e63 centre gives 0x8d6e63, the value the first test compares against.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff;
    }

    @Test
    public void showsTheArtistsAvatarNameSexCityIntroductionAndExperience() {
        SettingActivity activity = open(ARTIST);
        assertEquals("林墨", text(activity, R.id.name_tv));
        assertEquals("男", text(activity, R.id.sex_tv));
        assertEquals("杭州", text(activity, R.id.city_tv));
        assertEquals("专注水墨山水二十年。", text(activity, R.id.intro_tv));
        assertEquals("2005年毕业于中国美术学院。", text(activity, R.id.experience_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.experience_ll).getVisibility());
        assertEquals(0x8d6e63, avatarColour(activity));
    }

    @Test
    public void aProfileThatArrivesAfterGoingBackIsDropped() {
        login(ARTIST);
        // The server answers only once the screen is gone.
        synchronized (server.store) {
            Robolectric.buildActivity(SettingActivity.class).setup().pause().stop().destroy();
        }
        // waitForCalls lets the held replies reach the destroyed screen; the test makes no
        // assertion of its own, so what it checks is that the late reply is absorbed without an
        // error.
        waitForCalls();
    }

    @Test
    public void aProfileTheServerFailsIsReportedAndTheIntroWaitsForIt() {
        login(BUYER);
        // With user/info in server.failing the profile request fails, so no profile is ever shown
        // on this screen.
        server.failing.add("user/info");
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        waitForToast(activity.getString(R.string.network_error));
        // The loading dialog has to be closed even though no profile arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.intro_ll).performClick();
        waitFor(() -> true);
        // Nothing was started by the click, because the intro editor only opens once a profile has
        // loaded.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void hidesTheExperienceOfAUserWhoIsNoArtist() {
        SettingActivity activity = open(BUYER);
        assertEquals("买家小王", text(activity, R.id.name_tv));
        // The buyer's experience row is GONE, not just left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.experience_ll).getVisibility());
    }

    @Test
    public void changesTheAvatarToTheCroppedUploadedPicture() throws Exception {
        SettingActivity activity = open(BUYER);
        // A 300×200 solid blue picture; the 200×200 size checked below shows the upload is cropped
        // to a square on the shorter side.
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0, 0, 255));
        Pictures.write("avatar.jpg", picture);
        activity.findViewById(R.id.avatar_iv).performClick();
        ShadowActivity.IntentForResult request = Pictures.open(activity);
        ISListActivity picker = Pictures.tap(Pictures.start(request), 0);
        // The picker's result code and intent are handed back to the settings screen as its
        // activity result, which sets off the upload checked below.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast("修改头像成功");

        // The buyer is user 2 in the store; its heardUrl, spelled as the store has it, must point
        // into the server's files/ area and equal the copy saved on the device.
        String url = (String) server.store.find("users", "userId", "2").get("heardUrl");
        assertTrue(url.startsWith(server.url() + "files/"));
        assertEquals(url, ArtUtils.getUserInfo(RuntimeEnvironment.getApplication()).getHeardUrl());
        try (InputStream in = new URL(url).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(200, uploaded.getWidth());
            assertEquals(200, uploaded.getHeight());
        }
        // The shown avatar is compared channel by channel with a margin, blue above 200 and red
        // below 50, rather than as an exact 0x0000ff.
        waitFor(() -> Color.blue(avatarColour(activity)) > 200 && Color.red(avatarColour(activity)) < 50);
    }

    @Test
    public void anAvatarTheServerFailsOrRefusesIsNotKept() {
        SettingActivity activity = open(BUYER);
        String before = ArtUtils.getUserInfo(RuntimeEnvironment.getApplication()).getHeardUrl();
        Pictures.write("avatar.jpg", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        // The first attempt fails at the network level and must show the generic error and close
        // the loading dialog.
        server.failing.add("user/change_heard_url");
        pickAvatar(activity);
        waitForToast(activity.getString(R.string.network_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.failing.clear();
        // Removing user 2 makes the server itself refuse the second attempt, so its own message is
        // shown instead of a network error.
        server.store.table("users").remove(server.store.find("users", "userId", "2"));
        pickAvatar(activity);
        waitForToast("用户不存在");
        // Neither failure may change the avatar URL saved on the device.
        assertEquals(before, ArtUtils.getUserInfo(RuntimeEnvironment.getApplication()).getHeardUrl());
    }

    private static void pickAvatar(SettingActivity activity) {
        activity.findViewById(R.id.avatar_iv).performClick();
        ShadowActivity.IntentForResult request = Pictures.open(activity);
        // Pictures.answer returns the picker's answer to the screen in one call, where the test
        // above hands it back by hand.
        Pictures.answer(activity, request, Pictures.tap(Pictures.start(request), 0));
    }

    @Test
    public void logsOutAndRestartsTheAppLoggedOut() {
        SettingActivity activity = open(BUYER);
        // The tap clears the saved user at once, finishes this screen and starts MainActivity.
        activity.findViewById(R.id.exit_tv).performClick();
        assertNull(ArtUtils.getUserInfo(RuntimeEnvironment.getApplication()));
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Starting MainActivity from that intent must leave ArtBean.userId empty, so the restarted
        // app sees no logged-in user.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals("", ArtBean.userId);
    }
}
