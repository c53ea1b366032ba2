/*
 * Drives the login screen through four flows against ServerTest's server: login, a refused login,
 * registration and password reset. Registration and reset read the verification code the server
 * logged, through smsCode. Checks made locally by the screen give a toast at once, read with
 * toast(). Server refusals arrive later and need waitForToast.
 */
package com.jalnetec.art.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.utils.ArtUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends ServerTest {
    /**
     * This list fills only while this instance is registered with the default EventBus.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    private LoginActivity open() {
        return Robolectric.setupActivity(LoginActivity.class);
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    @Test
    public void logsInWithASeededUser() {
        EventBus.getDefault().register(this);
        try {
            LoginActivity activity = open();
            type(activity, R.id.phone_et, BUYER);
            type(activity, R.id.password_et, PASSWORD);
            click(activity, R.id.submit_tv);
            // On success the screen finishes, so waiting for isFinishing waits for the server's
            // reply.
            waitFor(activity::isFinishing);
            assertEquals("2", ArtBean.userId);
            assertEquals("买家小王", ArtUtils.getUserInfo(RuntimeEnvironment.getApplication()).getUserName());
            assertTrue(events.contains(MessageEvent.LOGIN));
        } finally {
            // Unregistering in finally keeps a failed test from leaving this instance subscribed
            // to the shared default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void refusesAWrongPasswordWithTheServersMessageAndAnEmptyPhoneByItself() {
        LoginActivity activity = open();
        // An empty phone number is refused before any request is sent.
        click(activity, R.id.submit_tv);
        assertEquals("请输入手机号", toast());
        type(activity, R.id.phone_et, BUYER);
        type(activity, R.id.password_et, "wrong1");
        click(activity, R.id.submit_tv);
        waitForToast("手机号或密码错误");
        // A refused login stores no user info.
        assertNull(ArtUtils.getUserInfo(activity));
    }

    @Test
    public void registersANewPhoneWithTheLoggedCodeThenLogsIn() {
        LoginActivity activity = open();
        // The register link switches the form, and the same submit button then registers.
        click(activity, R.id.register_tv);
        type(activity, R.id.phone_et, "13912345678");
        click(activity, R.id.get_verify_code_tv);
        waitForToast("验证码已发送，请注意查收");
        type(activity, R.id.password_et, "123456");
        click(activity, R.id.submit_tv);
        // "123456" has no letter, so the screen refuses it before asking the server.
        assertEquals("密码为6-20位字母和数字组合", toast());
        type(activity, R.id.password_et, "new123");
        type(activity, R.id.v_code_et, smsCode("13912345678"));
        type(activity, R.id.name_et, "新用户");
        click(activity, R.id.submit_tv);
        // The screen stays open after registration, and the next submit logs in with the same
        // fields.
        waitForToast("注册成功，请登录");
        click(activity, R.id.submit_tv);
        waitFor(activity::isFinishing);
        assertEquals("新用户", ArtUtils.getUserInfo(activity).getUserName());
    }

    @Test
    public void resetsAForgottenPasswordWithTheLoggedCode() {
        LoginActivity activity = open();
        click(activity, R.id.forget_tv);
        type(activity, R.id.phone_et, ARTIST);
        click(activity, R.id.get_verify_code_tv);
        waitForToast("验证码已发送，请注意查收");
        type(activity, R.id.password_et, "xyz789");
        // The server's codes run from 100000 to 999999, so "000000" never matches.
        type(activity, R.id.v_code_et, "000000");
        click(activity, R.id.submit_tv);
        waitForToast("验证码错误");
        // A wrong code does not use up the real one, because useCode stops before removing a code
        // that does not match.
        type(activity, R.id.v_code_et, smsCode(ARTIST));
        click(activity, R.id.submit_tv);
        waitForToast("密码已重置，请登录");
        click(activity, R.id.submit_tv);
        waitFor(activity::isFinishing);
        // ARTIST's seeded user id is "1".
        assertEquals("1", ArtBean.userId);
    }
}
