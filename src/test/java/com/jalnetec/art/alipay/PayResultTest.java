/*
 * Checks that PayResult reads resultStatus and result out of the brace-delimited payment string,
 * and that a null string or empty braces read as "".
 */
package com.jalnetec.art.alipay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void readsStatusAndResultOfTheSdkString() {
        PayResult payResult = new PayResult("resultStatus={9000};memo={处理成功};result={out_trade_no=2018&success=true}");
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("out_trade_no=2018&success=true", payResult.getResult());
    }

    @Test
    public void aMissingStringOrPartReadsEmpty() {
        assertEquals("", new PayResult(null).getResultStatus());
        assertEquals("", new PayResult("resultStatus={6001};memo={用户中途取消};result={}").getResult());
    }
}
