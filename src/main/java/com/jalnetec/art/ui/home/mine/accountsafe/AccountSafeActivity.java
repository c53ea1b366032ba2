/*
 * Both flows read the form fields, check them locally, show a loading indicator and enqueue a
 * Retrofit call. One shared callback then clears the indicator and either toasts the server's
 * message or finishes. Every view field is filled by ButterKnife.bind in onCreate, so none is
 * usable before that call.
 */
package com.jalnetec.art.ui.home.mine.accountsafe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account safety: moves the account to a new phone checked with an SMS code (type "4"), or changes
 * the password given the old one. Either closes the screen once the server accepts it.
 */
public class AccountSafeActivity extends BaseActivity {
    /**
     * Fields are package-private because the binder class assigns them directly and nulls them
     * again on unbind.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.v_code_et)
    EditText vCodeEt;
    @BindView(R.id.get_verify_code_tv)
    TextView getVerifyCodeTv;
    @BindView(R.id.change_phone_tv)
    TextView changePhoneTv;
    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.re_password_et)
    EditText rePasswordEt;
    @BindView(R.id.change_password_tv)
    TextView changePasswordTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        // Must follow setContentView, since binding searches the window that layout has filled;
        // every field stays null until it runs.
        ButterKnife.bind(this);
        titleTv.setText("账号安全");
    }

    @OnClick({R.id.back_iv, R.id.get_verify_code_tv, R.id.change_phone_tv, R.id.change_password_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.get_verify_code_tv:
                // Sends whatever phone text is typed, with no local check in this method, together
                // with the code button view.
                ArtUtils.sendVCode(this, phoneEt.getText().toString(), "4", getVerifyCodeTv);
                break;
            case R.id.change_phone_tv:
                doChangePhone();
                break;
            case R.id.change_password_tv:
                doChangePassword();
                break;
        }
    }

    private void doChangePhone() {
        String phone = phoneEt.getText().toString();
        String code = vCodeEt.getText().toString();
        // checkPhone gets the activity and decides alone; a false result ends the change without
        // any further message from this method.
        if (!ArtUtils.checkPhone(this, phone)) {
            return;
        }
        // An empty code is stopped locally, so the server only receives requests carrying some
        // code text.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        showLoading();
        API.SERVICE.postChangePhone(phone, code, ArtBean.userId).enqueue(new ChangedCallback());
    }

    private void doChangePassword() {
        String oldPassword = oldPasswordEt.getText().toString();
        String newPassword = newPasswordEt.getText().toString();
        String rePassword = rePasswordEt.getText().toString();
        // Checks run in a fixed order and stop at the first failure: old password present, new one
        // accepted by isRightPassword, repeat equal to it. With an empty old password, only
        // "请输入原密码" (enter the old password) shows, even if the new one is also bad.
        if (TextUtils.isEmpty(oldPassword)) {
            showToast("请输入原密码");
            return;
        }
        if (!ArtUtils.isRightPassword(newPassword)) {
            showToast("密码为6-20位字母和数字组合");
            return;
        }
        if (!newPassword.equals(rePassword)) {
            showToast("两次输入的密码不一致");
            return;
        }
        showLoading();
        // The repeat is sent as well, though it was already compared with the new password above.
        API.SERVICE.postChangePassword(ArtBean.userId, oldPassword, newPassword, rePassword).enqueue(new ChangedCallback());
    }

    /** Shows the server's refusal, or closes the screen after a change it accepted. */
    private class ChangedCallback implements Callback<BaseBean> {
        /**
         * Only a result of "1" counts as success; any other value shows the server's msg and
         * leaves the form open for another try. Both requests share this, so either ends with
         * "修改成功" (changed successfully) and finish().
         */
        @Override
        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
            dismissLoading();
            if (!response.body().getResult().equals("1")) {
                showToast(response.body().getMsg());
                return;
            }
            showToast("修改成功");
            finish();
        }

        /**
         * A network failure only hides the loading indicator; no message is shown and the screen
         * stays open.
         */
        @Override
        public void onFailure(Call<BaseBean> call, Throwable t) {
            dismissLoading();
        }
    }
}
