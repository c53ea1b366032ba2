/*
 * Drives a countdown on a resend-code text view: while ticking, the view is unclickable, grey and
 * shows the seconds left, and on finish it becomes clickable again in dark text with a retry
 * label.
 */
package com.jalnetec.lib.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
  private TextView mTextView;

  /**
   * @param textView          验证码按钮
   * @param millisInFuture    倒计时总时间
   * @param countDownInterval 倒计时间隔时间
   */
  public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.mTextView = textView;
  }

  @Override public void onTick(long millisUntilFinished) {
    mTextView.setClickable(false);
    // Integer division floors the value, so 59500 ms remaining shows as 59.
    mTextView.setText(millisUntilFinished / 1000 + "秒后重发");
    mTextView.setTextColor(Color.parseColor("#A7A8A8"));
  }

  @Override public void onFinish() {
    mTextView.setText("重新获取验证码");
    mTextView.setClickable(true);
    mTextView.setTextColor(Color.parseColor("#333333"));
  }
}
