/*
 * Checks the account security screen against the test server while logged in as the buyer, who is
 * user 2 in the store. It covers moving the account to a new phone with the code sent to that
 * phone, and changing the password. Each change is confirmed by reading the stored row back.
 */
package com.jalnetec.art.ui.home.mine.accountsafe;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountSafeActivityTest extends ServerTest {
    private AccountSafeActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // The condition is true at once, so the click's work gets one pass of waitFor before the
        // test reads any result.
        waitFor(() -> true);
    }

    private String password() {
        return (String) server.store.find("users", "userId", "2").get("password");
    }

    @Test
    public void movesTheAccountToANewPhoneWithTheCodeSentToIt() {
        login(BUYER);
        activity = Robolectric.setupActivity(AccountSafeActivity.class);
        type(R.id.phone_et, "13912345678");
        click(R.id.get_verify_code_tv);
        waitForToast("验证码已发送，请注意查收");
        type(R.id.v_code_et, smsCode("13912345678"));
        click(R.id.change_phone_tv);
        waitForToast("修改成功");
        assertEquals("13912345678", server.store.find("users", "userId", "2").get("phone"));
    }

    @Test
    public void changesThePasswordButRefusesAWeakOneAndAWrongOldOne() {
        login(BUYER);
        activity = Robolectric.setupActivity(AccountSafeActivity.class);
        type(R.id.old_password_et, PASSWORD);
        type(R.id.new_password_et, "abcdef");
        type(R.id.re_password_et, "abcdef");
        click(R.id.change_password_tv);
        // A letters-only password fails the format check, and its toast is read straight after the
        // click.
        assertEquals("密码为6-20位字母和数字组合", toast());
        type(R.id.old_password_et, "wrong1");
        type(R.id.new_password_et, "xyz789");
        type(R.id.re_password_et, "xyz789");
        click(R.id.change_password_tv);
        waitForToast("原密码错误");
        assertEquals(PASSWORD, password());
        // The new and repeated fields still hold xyz789, so only the old password needs retyping.
        type(R.id.old_password_et, PASSWORD);
        click(R.id.change_password_tv);
        waitForToast("修改成功");
        assertEquals("xyz789", password());
    }
}
