/*
 * Checks the money formatting and the phone and password rules in ArtUtils. It also checks that a
 * failed picture upload closes the loading dialog its caller opened and shows the network toast.
 * The formatting calls pass a null context and still give the expected text.
 */
package com.jalnetec.art.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalnetec.art.ServerTest;
import com.jalnetec.art.ui.home.mine.FeedbackActivity;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ArtUtilsTest extends ServerTest {
    @Test
    public void moneyAlwaysShowsTwoDecimalsWithGrouping() {
        // The cases show grouping by thousands and exactly two decimals, with a leading zero kept:
        // 0.99 gives ¥0.99.
        assertEquals("¥1,000.00", ArtUtils.formatMoney(null, 1000));
        assertEquals("¥1,234.50", ArtUtils.formatMoney(null, 1234.5));
        assertEquals("¥0.99", ArtUtils.formatMoney(null, 0.99));
        assertEquals("1,234,567.00", ArtUtils.formatMoneyWithoutUnit(null, 1234567));
        assertEquals("5.10", ArtUtils.formatMoneyWithoutUnit(null, 5.1));
    }

    @Test
    public void cellphoneNeedsAKnownPrefixAndElevenDigits() {
        assertTrue(ArtUtils.isCellphone("13812345678"));
        assertTrue(ArtUtils.isCellphone("17012345678"));
        assertFalse(ArtUtils.isCellphone("1381234567"));
        assertFalse(ArtUtils.isCellphone("138123456789"));
        // Both 154 and 174 numbers have eleven digits and are still refused, so the prefix
        // decides.
        assertFalse(ArtUtils.isCellphone("15412345678"));
        assertFalse(ArtUtils.isCellphone("17412345678"));
        // A country-code prefix is refused, so only the bare eleven digits pass.
        assertFalse(ArtUtils.isCellphone("+8613812345678"));
    }

    @Test
    public void passwordNeedsSixToTwentyAsciiLettersAndDigitsOfBothKinds() {
        assertTrue(ArtUtils.isRightPassword("abc123"));
        assertTrue(ArtUtils.isRightPassword("a1234567890123456789"));
        assertFalse(ArtUtils.isRightPassword("ab123"));
        assertFalse(ArtUtils.isRightPassword("a12345678901234567890"));
        assertFalse(ArtUtils.isRightPassword("abcdef"));
        assertFalse(ArtUtils.isRightPassword("123456"));
        // Non-ASCII letters and a space each fail, even with letters and digits present.
        assertFalse(ArtUtils.isRightPassword("abc密码1"));
        assertFalse(ArtUtils.isRightPassword("abc 123"));
    }

    @Test
    public void aFailedUploadClosesTheCallersLoadingAndSaysSo() throws Exception {
        // Adding the path to server.failing makes the upload request fail.
        server.failing.add("system/file_upload");
        File picture = File.createTempFile("picture", ".png");
        picture.deleteOnExit();
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        // A screen shows its loading dialog before it hands its pictures over, as the callers do.
        activity.showLoading();
        // The success callback must not run on a failed upload.
        ArtUtils.uploadPic(activity, Collections.singletonList(picture.getPath()), urls -> fail());
        waitForToast("网络不可用，请检查网络设置");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
