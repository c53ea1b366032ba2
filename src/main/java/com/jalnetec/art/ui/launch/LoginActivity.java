/*
 * One screen works in three modes held in the mode field. setMode rewrites the title, submit label
 * and password hint, and which of the code, nickname and switch rows show; onViewClicked branches
 * on mode for back and submit. Login posts phone and password, and on result "1" it saves the
 * user, posts MessageEvent.LOGIN on EventBus and finishes. Register and reset check more fields
 * and call their own API, and both land in onSubmitted, which switches back to login mode on
 * success. Every request shows the loading view first and dismisses it in both callbacks.
 */
package com.jalnetec.art.ui.launch;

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
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.UserBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with phone and password. The same form registers a new phone or resets a forgotten
 * password with an SMS code (type "1" to register, "2" to reset); both return to the login form.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Mode values used only in == comparisons, so their numbers carry no meaning of their own.
     */
    private static final int LOGIN = 0, REGISTER = 1, RESET = 2;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.code_ll)
    View codeLl;
    @BindView(R.id.v_code_et)
    EditText vCodeEt;
    @BindView(R.id.get_verify_code_tv)
    TextView getVerifyCodeTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.switch_ll)
    View switchLl;
    /**
     * The current mode, set only through setMode, so the visible rows always match it.
     */
    private int mode = LOGIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Starts in login mode so that the view states match mode whatever the layout's defaults
        // are.
        setMode(LOGIN);
    }

    private void setMode(int mode) {
        this.mode = mode;
        // Nested conditional: LOGIN, then REGISTER, and any other value gets the reset title.
        titleTv.setText(mode == LOGIN ? "登录" : mode == REGISTER ? "注册" : "找回密码");
        // Copies the title just set, so title and button label always agree; this line must stay
        // after the title line.
        submitTv.setText(titleTv.getText());
        passwordEt.setHint(mode == RESET ? "请输入新密码" : "请输入密码");
        // Example: REGISTER shows the code row and nickname and hides the switch row, RESET shows
        // the code row only, and LOGIN shows the switch row only.
        codeLl.setVisibility(mode == LOGIN ? View.GONE : View.VISIBLE);
        nameEt.setVisibility(mode == REGISTER ? View.VISIBLE : View.GONE);
        switchLl.setVisibility(mode == LOGIN ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back_iv, R.id.submit_tv, R.id.get_verify_code_tv, R.id.register_tv, R.id.forget_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Back steps out of register or reset into login instead of leaving the screen.
                if (mode == LOGIN) {
                    onBackPressed();
                } else {
                    setMode(LOGIN);
                }
                break;
            case R.id.submit_tv:
                if (mode == LOGIN) {
                    doLogin();
                } else {
                    doSubmit();
                }
                break;
            case R.id.get_verify_code_tv:
                // The phone text is passed as typed, without trimming.
                ArtUtils.sendVCode(this, phoneEt.getText().toString(), mode == REGISTER ? "1" : "2", getVerifyCodeTv);
                break;
            case R.id.register_tv:
                setMode(REGISTER);
                break;
            case R.id.forget_tv:
                setMode(RESET);
                break;
        }
    }

    private void doLogin() {
        String phone = phoneEt.getText().toString();
        // Neither field is trimmed, so spaces are sent as typed.
        String password = passwordEt.getText().toString();
        // Returns early when ArtUtils.checkPhone rejects the phone, and no toast is shown here for
        // that case.
        if (!ArtUtils.checkPhone(this, phone)) {
            return;
        }
        // Here the password is only checked for being non-empty, while doSubmit runs it through
        // isRightPassword.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Loading is shown only after all checks pass, so the early returns never leave it on
        // screen.
        showLoading();
        API.SERVICE.postLogin(phone, password).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                dismissLoading();
                // Result "1" means success. Anything else shows the server's message and keeps the
                // screen open.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                // User info is saved before MessageEvent.LOGIN is posted and the screen finishes.
                ArtUtils.saveUserInfo(LoginActivity.this, response.body().getData());
                EventBus.getDefault().post(MessageEvent.LOGIN);
                showToast("登录成功");
                finish();
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                // A network failure only hides the loading view; no message is shown and the form
                // stays filled.
                dismissLoading();
            }
        });
    }

    /**
     * Registers or resets the password; on success the login form comes back with the phone and
     * password still filled in.
     */
    private void doSubmit() {
        String phone = phoneEt.getText().toString();
        String password = passwordEt.getText().toString();
        String code = vCodeEt.getText().toString();
        String name = nameEt.getText().toString();
        if (!ArtUtils.checkPhone(this, phone)) {
            return;
        }
        if (!ArtUtils.isRightPassword(password)) {
            showToast("密码为6-20位字母和数字组合");
            return;
        }
        // Checks run in this order and stop at the first failure: phone, password, code, then the
        // nickname in register mode only.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (mode == REGISTER && TextUtils.isEmpty(name)) {
            showToast("请输入昵称");
            return;
        }
        showLoading();
        // The two modes use different calls and response types, UserBean and BaseBean, but both
        // pass result and message to onSubmitted.
        if (mode == REGISTER) {
            API.SERVICE.postRegister(phone, password, code, name).enqueue(new Callback<UserBean>() {
                @Override
                public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                    // onSubmitted dismisses the loading view, so this callback does not.
                    onSubmitted(response.body().getResult(), response.body().getMsg());
                }

                @Override
                public void onFailure(Call<UserBean> call, Throwable t) {
                    dismissLoading();
                }
            });
        } else {
            API.SERVICE.postForgetPassword(phone, password, code).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    onSubmitted(response.body().getResult(), response.body().getMsg());
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                    dismissLoading();
                }
            });
        }
    }

    /**
     * Shared ending for register and reset, and the mode it reads picks the success toast.
     */
    private void onSubmitted(String result, String msg) {
        dismissLoading();
        // A result other than "1" keeps the current mode, so the user can correct the form and
        // submit again.
        if (!result.equals("1")) {
            showToast(msg);
            return;
        }
        showToast(mode == REGISTER ? "注册成功，请登录" : "密码已重置，请登录");
        // Switching modes clears no field, so vCodeEt and nameEt keep their text while hidden.
        setMode(LOGIN);
    }
}
