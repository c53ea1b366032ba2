/*
 * Shows the sold artworks as four tabs over one container. init adds four list fragments in a
 * fixed order and records the tab view paired with each. setTab shows the fragment at one index,
 * hides the rest and marks only its tab as selected. Tab clicks map to indices 0 to 3, the back
 * icon leaves the screen and the server icon calls ArtUtils.callPhone.
 */
package com.jalnetec.art.ui.home.mine.sold;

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

public class SoldContainerActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.server_iv)
    ImageView serverIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tab_all_tv)
    TextView tabAllTv;
    @BindView(R.id.tab_sold_tv)
    TextView tabSoldTv;
    @BindView(R.id.tab_undelivered_tv)
    TextView tabUndeliveredTv;
    @BindView(R.id.tab_unreceipted_tv)
    TextView tabUnreceiptedTv;
    @BindView(R.id.container_fl)
    FrameLayout containerFl;

    /**
     * Parallel lists filled together in init: the fragment at index i of fragmentList belongs to
     * the tab view at index i of tabList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<View> tabList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_container);
        // Binding must come before init, which reads titleTv and the tab views.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        titleTv.setText("我卖出的");
        // All four fragments are added in one transaction in tab order 0 to 3, matching the
        // indices the click handler passes to setTab. The same transaction first removes those the
        // manager restored after a recreation, so only these four are held.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) transaction.remove(fragment);
        SoldAllFragment soldAllFragment = SoldAllFragment.newInstance();
        fragmentList.add(soldAllFragment);
        tabList.add(tabAllTv);
        transaction.add(R.id.container_fl, soldAllFragment);
        SoldSellingFragment soldSellingFragment = SoldSellingFragment.newInstance();
        fragmentList.add(soldSellingFragment);
        tabList.add(tabSoldTv);
        transaction.add(R.id.container_fl, soldSellingFragment);
        SoldUndeliveredFragment soldUndeliveredFragment = SoldUndeliveredFragment.newInstance();
        fragmentList.add(soldUndeliveredFragment);
        tabList.add(tabUndeliveredTv);
        transaction.add(R.id.container_fl, soldUndeliveredFragment);
        SoldUnreceiptedFragment soldUnreceiptedFragment = SoldUnreceiptedFragment.newInstance();
        fragmentList.add(soldUnreceiptedFragment);
        tabList.add(tabUnreceiptedTv);
        transaction.add(R.id.container_fl, soldUnreceiptedFragment);
        transaction.commit();

        // Commits after the add transaction; committed transactions run in order, so the show and
        // hide steps act on fragments already added. The screen starts on the first tab.
        setTab(0);
    }

    @OnClick({R.id.back_iv, R.id.server_iv, R.id.tab_all_tv, R.id.tab_sold_tv, R.id.tab_undelivered_tv, R.id.tab_unreceipted_tv})
    public void onViewClicked(View view) {
        // Each tab ID passes the index of its fragment as added in init; reordering either side
        // breaks the pairing.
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
            case R.id.tab_sold_tv:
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

    /**
     * Example: setTab(2) hides fragments 0, 1 and 3, shows fragment 2 and selects only the third
     * tab; an index outside 0 to 3 hides all four and selects none.
     */
    private void setTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == index) {
                transaction.show(fragmentList.get(i));
                tabList.get(i).setSelected(true);
            } else {
                transaction.hide(fragmentList.get(i));
                tabList.get(i).setSelected(false);
            }
        }
        // One commit applies all the show and hide steps together.
        transaction.commit();
    }
}
