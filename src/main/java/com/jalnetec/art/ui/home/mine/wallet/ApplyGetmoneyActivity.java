/*
 * Collects a bank, a card number and an amount, then submits them for the current user. The bank
 * picked in a dialog is remembered in bankId. doSubmit refuses to send until the bank, the card
 * and the amount are all present, checks them in that order, and stops with a toast at the first
 * one missing. Clicks on back, bank and submit all reach onViewClicked, which dispatches on the
 * view id.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.jalnetec.art.entity.GetBankListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.view.BoraxRoundButton;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies for a withdrawal (user/wallet_put_forward): a bank from system/bank_list, a card number
 * and an amount. On success the withdrawal list is told to reload and the screen closes.
 */
public class ApplyGetmoneyActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.card_et)
    EditText cardEt;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;

    /**
     * Null until a bank is picked and replaced on each later pick; it is set together with the
     * name shown in bankTv.
     */
    private String bankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_getmoney);
        ButterKnife.bind(this);

        titleTv.setText("申请提现");
    }

    @OnClick({R.id.back_iv, R.id.bank_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.bank_tv:
                chooseBank();
                break;
            case R.id.submit_btn:
                doSubmit();
                break;
        }
    }

    /**
     * Fetches the banks and lets the user pick one of them.
     */
    private void chooseBank() {
        // Fetched again on every tap; the bank list is not kept between taps.
        API.SERVICE.getBankList(ArtBean.userId).enqueue(new Callback<GetBankListBean>() {
            @Override
            public void onResponse(Call<GetBankListBean> call, Response<GetBankListBean> response) {
                // Any result other than "1" shows the server's message and opens no dialog.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                final List<GetBankListBean.DataBean> bankList = response.body().getData();
                // The names are kept in the same order as bankList, so the index a tap reports
                // maps straight back: tapping the second name gives which = 1, which reads
                // bankList.get(1).
                String[] names = new String[bankList.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = bankList.get(i).getBankName();
                }
                new AlertDialog.Builder(ApplyGetmoneyActivity.this)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bankId = bankList.get(which).getBankId();
                                bankTv.setText(bankList.get(which).getBankName());
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(Call<GetBankListBean> call, Throwable t) {
                showToast(getString(R.string.network_error));
            }
        });
    }

    private void doSubmit() {
        // Trimmed, so input that is only whitespace counts as empty in the checks below.
        String cardNumber = cardEt.getText().toString().trim();
        String money = moneyEt.getText().toString().trim();

        if (TextUtils.isEmpty(bankId)) {
            showToast("请选择银行");
            return;
        }

        if (TextUtils.isEmpty(cardNumber)) {
            showToast("请输入银行卡号");
            return;
        }

        // Only emptiness is checked; the amount goes to the server as the trimmed text.
        if (TextUtils.isEmpty(money)) {
            showToast("请输入提现金额");
            return;
        }

        // Each callback below calls dismissLoading first, so the loading indicator is hidden on
        // every path.
        showLoading();
        API.SERVICE.postGetMoney(ArtBean.userId, cardNumber, money, bankId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                showToast("提现申请已提交");
                // Posted before finish, so the subscriber is told before this screen closes.
                EventBus.getDefault().post(MessageEvent.REFRESH_GET_MONEY);
                finish();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }
}
