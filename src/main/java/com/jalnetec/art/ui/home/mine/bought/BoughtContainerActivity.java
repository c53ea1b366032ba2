/*
 * Hosts four order-list fragments (all, unpaid, undelivered, unreceipted) in one container,
 * switched by a row of tab views. init adds the fragments and fills fragmentList and tabList in
 * the same order, so an index in setTab names both a fragment and its tab; setTab shows one
 * fragment, hides the others and marks only that tab selected. Tab clicks map to indexes 0 to 3 in
 * onViewClicked.
 */
package com.jalnetec.art.ui.home.mine.bought;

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
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BoughtContainerActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.server_iv)
    ImageView serverIv;
    @BindView(R.id.tab_all_tv)
    TextView tabAllTv;
    @BindView(R.id.tab_unpay_tv)
    TextView tabUnpayTv;
    @BindView(R.id.tab_undelivered_tv)
    TextView tabUndeliveredTv;
    @BindView(R.id.tab_unreceipted_tv)
    TextView tabUnreceiptedTv;
    @BindView(R.id.container_fl)
    FrameLayout containerFl;

    /**
     * Parallel to tabList: both are filled once in init and must stay the same length and order,
     * since setTab reads them with one index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<View> tabList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bought_container);
        // Views must be bound before init, which adds the tab views to tabList and would otherwise
        // store nulls.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // All four fragments are added once and later hidden or shown, never replaced, so each
        // keeps its loaded list. Those the manager restored after a recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: after a rotation the manager already holds the four fragments it restored;
        // removing them here keeps the container from holding eight.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) transaction.remove(fragment);
        BoughtAllFragment allFragment = BoughtAllFragment.newInstance();
        fragmentList.add(allFragment);
        tabList.add(tabAllTv);
        transaction.add(R.id.container_fl, allFragment);
        BoughtUnpayFragment unpayFragment = BoughtUnpayFragment.newInstance();
        fragmentList.add(unpayFragment);
        tabList.add(tabUnpayTv);
        transaction.add(R.id.container_fl, unpayFragment);
        BoughtUndeliveredFragment undeliveredFragment = BoughtUndeliveredFragment.newInstance();
        fragmentList.add(undeliveredFragment);
        tabList.add(tabUndeliveredTv);
        transaction.add(R.id.container_fl, undeliveredFragment);
        BoughtUnreceiptedFragment unreceiptedFragment = BoughtUnreceiptedFragment.newInstance();
        fragmentList.add(unreceiptedFragment);
        tabList.add(tabUnreceiptedTv);
        transaction.add(R.id.container_fl, unreceiptedFragment);
        // This commit and the one in setTab(0) run in the order they were committed, so the
        // fragments exist before being shown or hidden.
        transaction.commit();

        setTab(0);
    }

    @OnClick({R.id.back_iv, R.id.server_iv,
            R.id.tab_all_tv, R.id.tab_unpay_tv, R.id.tab_undelivered_tv, R.id.tab_unreceipted_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.server_iv:
                ArtUtils.callPhone(this);
                break;

            case R.id.tab_all_tv:
                setTab(0);
                break;
            case R.id.tab_unpay_tv:
                setTab(1);
                break;
            case R.id.tab_undelivered_tv:
                setTab(2);
                break;
            case R.id.tab_unreceipted_tv:
                setTab(3);
                break;
        }
    }

    private void setTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: setTab(2) shows the undelivered fragment, hides indexes 0, 1 and 3, and leaves
        // only tabUndeliveredTv selected.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == index) {
                transaction.show(fragmentList.get(i));
                tabList.get(i).setSelected(true);
            } else {
                transaction.hide(fragmentList.get(i));
                tabList.get(i).setSelected(false);
            }
        }
        transaction.commit();
    }
}
