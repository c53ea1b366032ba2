/*
 * Logs in as the buyer, types feedback and submits it, then waits for the thank-you toast and
 * checks that the first feedback row in the server store holds the buyer's id "2" and the exact
 * text.
 */
package com.jalnetec.art.ui.home.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackActivityTest extends ServerTest {
    @Test
    public void sendsTheFeedbackToTheServer() {
        login(BUYER);
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.content_et)).setText("希望增加版画分类");
        activity.findViewById(R.id.submit_tv).performClick();
        waitForToast("感谢您的反馈");
        Map<String, Object> row = server.store.table("feedback").get(0);
        assertEquals("2", row.get("userId"));
        assertEquals("希望增加版画分类", row.get("feedbackContent"));
    }
}
