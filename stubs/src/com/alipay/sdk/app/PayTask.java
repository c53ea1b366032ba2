/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. It reads the order string that the
 * merchant server built; no Alipay account can confirm a payment on this device, so a well-formed
 * order ends cancelled (6001) and a malformed one failed (4000). It never answers 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the SDK and answers its result string: resultStatus={..};memo={..};result={..}.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (orderInfo == null || !orderInfo.contains("biz_content=") || !orderInfo.contains("&sign=")) {
            return "resultStatus={4000};memo={订单信息错误};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
