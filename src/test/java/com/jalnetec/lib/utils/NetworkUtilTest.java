/*
 * Sets the active network in Robolectric's connectivity shadow and checks
 * NetworkUtil.isAvaliable's answer and its toast. No network gives false with the network_error
 * toast. Mobile gives true with the network_mobile toast. Wi-Fi gives true and no toast.
 */
package com.jalnetec.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.jalnetec.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both fields are built anew for each test, because JUnit makes a new instance per test.
     */
    private final ShadowConnectivityManager connectivity =
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

    private String latestToast() {
        // The toast shows a custom view, so its text is read from that view's message field.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    private static NetworkInfo network(int type) {
        // The network reports itself connected and available, with the given type and subtype 0.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void answersAndWarnsByNetworkType() {
        connectivity.setActiveNetworkInfo(null);
        assertFalse(NetworkUtil.isAvaliable(context));
        assertEquals(context.getString(R.string.network_error), latestToast());

        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        assertTrue(NetworkUtil.isAvaliable(context));
        assertEquals(context.getString(R.string.network_mobile), latestToast());

        // Resetting drops the mobile toast, so a null latest toast proves Wi-Fi shows none.
        ShadowToast.reset();
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        assertTrue(NetworkUtil.isAvaliable(context));
        assertNull(ShadowToast.getLatestToast());
    }
}
