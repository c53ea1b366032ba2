/*
 * Opens AboutUsActivity, checks its title, and waits for its WebView to be given a URL. That URL
 * must be about.html under the test server's files path. The test then downloads the page itself
 * and checks that it holds the expected site name.
 */
package com.jalnetec.art.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutUsActivityTest extends ServerTest {
    @Test
    public void showsTheAboutPageNamedBySystemInfo() throws Exception {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        // The URL is loaded only after a server answer arrives, so the test polls the shadow until
        // a loaded URL is recorded.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(server.url() + "files/about.html", url);
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token, so
            // contains() searches the full page.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("艺术天空"));
        }
    }
}
