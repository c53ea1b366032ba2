package com.jalnetec.art;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.UserBean;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.stub.ArtServer;

import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests that talk to the server stand-in: it starts once, before the app's API class
 * is loaded, and goes back to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static final ArtServer server = ArtServer.start();
    /** Seeded users (stubs/server/seed.json). */
    protected static final String ARTIST = "13800000001", BUYER = "13800000002", PASSWORD = "abc123";

    @Before
    public void resetServer() {
        server.store.reset();
        server.failing.clear();
        ArtBean.userId = "";
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.nanoTime() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app has no request in flight, then runs what their answers posted. */
    public static void waitForCalls() {
        Dispatcher calls = ((OkHttpClient) API.RETROFIT.callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        waitFor(() -> true);
    }

    /** Stores a user as the login screen does after the server accepts the password. */
    public static void login(String phone) {
        try {
            UserBean bean = API.SERVICE.postLogin(phone, PASSWORD).execute().body();
            ArtUtils.saveUserInfo(RuntimeEnvironment.getApplication(), bean.getData());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the newest toast, which the app shows in its own toast layout (a library's toast is plain). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** The newest verification code the server logged for the phone. */
    public static String smsCode(String phone) {
        String code = null;
        Pattern pattern = Pattern.compile("code to " + phone + ": (\\d+)");
        for (String line : server.store.log) {
            Matcher m = pattern.matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }
}
