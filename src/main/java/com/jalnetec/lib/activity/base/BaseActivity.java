/*
 * Base activity that keeps every live instance in a static list, so that finishAllActivities can
 * close them all at once. It also gives each activity one loading dialog, created when first
 * shown, plus toast and keyboard helpers. onCreate adds the instance and onDestroy closes the
 * dialog and removes it, so subclasses that override either method must call super.
 */
package com.jalnetec.lib.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalnetec.lib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类：提示、加载框、键盘，并记录所有打开的页面
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Every BaseActivity between onCreate and onDestroy, for finishAllActivities.
     */
    private static final List<BaseActivity> activities = new ArrayList<BaseActivity>();

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only after super.onCreate; onDestroy removes it again, so the list holds an
        // activity only between those two calls.
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        // Closed before destroy, because Android reports a leaked window for a dialog still
        // showing when its activity is destroyed.
        dismissLoading();
        activities.remove(this);
        super.onDestroy();
    }

    public void showToast(String message) {
        Utils.showToast(this, message);
    }

    /**
     * 加载框，返回键可取消；已显示时不再弹出
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        // Skips showing while the activity is finishing, and never shows the same dialog twice.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载框；未显示时什么也不做
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view == null) {
            // With no focused view the decor view still supplies a window token, so the keyboard
            // can be hidden anyway.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivities() {
        // Loops over a copy, so removals made by onDestroy cannot change the list while it is
        // being walked.
        for (BaseActivity activity : new ArrayList<BaseActivity>(activities)) {
            activity.finish();
        }
    }
}
