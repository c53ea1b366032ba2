package com.jalnetec.lib.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnetec.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks that ToastUtils shows its own layouts. A short toast puts the text in R.id.message, and a
 * prompt puts the string resource in tv_prompt_text. The latest toast's view is read from
 * Robolectric's ShadowToast.
 */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void toastsShowTheirLayouts() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.showShortToast(context, "分享成功");
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("分享成功", ((TextView) toast.findViewById(R.id.message)).getText().toString());

        ToastUtils.showShortPrompt(context, R.string.network_error, android.R.drawable.ic_dialog_alert);
        View prompt = ShadowToast.getLatestToast().getView();
        assertEquals(context.getString(R.string.network_error),
                ((TextView) prompt.findViewById(R.id.tv_prompt_text)).getText().toString());
    }
}
