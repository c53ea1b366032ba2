/*
 * Shows the wallet screen: the user's balance above two tabs, IncomeFragment and GetmoneyFragment,
 * which share one FrameLayout. init builds both fragments once, and setTab hides one and shows the
 * other, so a tab switch never recreates a fragment. The balance is fetched again on every
 * onResume, so it is current whenever the user comes back from another activity such as
 * ApplyGetmoneyActivity.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetWalletBean;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.apply_tv)
    BoraxRoundTextView applyTv;
    @BindView(R.id.income_tv)
    TextView incomeTv;
    @BindView(R.id.get_money_tv)
    TextView getMoneyTv;
    @BindView(R.id.container_fl)
    FrameLayout containerFl;
    @BindView(R.id.unit_tv)
    TextView unitTv;

    /**
     * Both fragments are created in init and kept for the activity's life. setTab uses them
     * directly, so it must not run before init has assigned them.
     */
    private IncomeFragment incomeFragment;
    private GetmoneyFragment getmoneyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void init() {
        Utils.setNumberFont(this, moneyTv);
        Utils.setNumberFont(this, unitTv);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Drops any fragments the manager already holds, such as ones restored when the activity
        // is recreated. Without this, container_fl would end up with stale copies alongside the
        // two new fragments.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) transaction.remove(fragment);
        incomeFragment = IncomeFragment.newInstance();
        transaction.add(R.id.container_fl, incomeFragment);

        getmoneyFragment = GetmoneyFragment.newInstance();
        transaction.add(R.id.container_fl, getmoneyFragment);
        transaction.commit();

        // setTab's transaction is committed after the one above, and transactions run in commit
        // order, so its show and hide calls act on fragments that are already added. Index 0
        // starts the screen on the income tab.
        setTab(0);
    }

    /**
     * Runs from onResume, so each return to the screen shows the loading indicator and refetches
     * the balance. Both the response and the failure callback call dismissLoading first.
     */
    private void initData() {
        showLoading();
        API.SERVICE.getWalletInfo(ArtBean.userId, "1", "1").enqueue(new Callback<GetWalletBean>() {
            @Override
            public void onResponse(Call<GetWalletBean> call, Response<GetWalletBean> response) {
                dismissLoading();
                // Only a result of "1" updates moneyTv. The balance string is parsed to a double
                // and formatted through ArtUtils.formatMoneyWithoutUnit; any other result shows
                // the server message instead.
                if (response.body().getResult().equals("1")) {
                    moneyTv.setText(ArtUtils.formatMoneyWithoutUnit(WalletActivity.this, Double.parseDouble(response.body().getData().getUserBalance())));
                } else {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetWalletBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.explain_tv, R.id.apply_tv, R.id.income_tv, R.id.get_money_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.explain_tv:
                new NoticeDialog(this).show();
                break;
            case R.id.apply_tv:
                startActivity(new Intent(this, ApplyGetmoneyActivity.class));
                break;
            case R.id.income_tv:
                setTab(0);
                break;
            case R.id.get_money_tv:
                setTab(1);
                break;
        }
    }

    /**
     * Keeps the two tab labels' selected state in step with the visible fragment. An index other
     * than 0 or 1 commits an empty transaction and changes nothing.
     */
    private void setTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                incomeTv.setSelected(true);
                getMoneyTv.setSelected(false);
                transaction.show(incomeFragment);
                transaction.hide(getmoneyFragment);
                break;
            case 1:
                incomeTv.setSelected(false);
                getMoneyTv.setSelected(true);
                transaction.show(getmoneyFragment);
                transaction.hide(incomeFragment);
                break;
        }
        transaction.commit();
    }
}
