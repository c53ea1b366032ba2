/*
 * Hosts the artist screen's two lists, ArtistAllFragment and ArtistPopularFragment, as child
 * fragments stacked in container_fl. It switches between them by showing one and hiding the other
 * rather than replacing them, so each keeps its rows and page. init adds both in one transaction
 * and then selects tab 0; tab clicks call setTab, which also marks the matching label selected.
 * The shopping-car icon opens ShoppingCarActivity only when ArtUtils.checkIsLogin passes, and the
 * search box opens SearchAristActivity.
 */
package com.jalnetec.art.ui.home.artist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.ui.home.search.SearchAristActivity;
import com.jalnetec.art.ui.home.shoppingcar.ShoppingCarActivity;
import com.jalnetec.art.utils.ArtUtils;

public class ArtistContainerFragment extends Fragment {


    @BindView(R.id.tab_all_tv)
    TextView tabAllTv;
    @BindView(R.id.tab_popular_tv)
    TextView tabPopularTv;
    @BindView(R.id.shopping_car_iv)
    ImageView shoppingCarIv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.container_fl)
    FrameLayout containerFl;
    Unbinder unbinder;

    /**
     * Both children are built in init; setTab needs them non-null, so it must not run before init.
     */
    private ArtistAllFragment artistAllFragment;
    private ArtistPopularFragment artistPopularFragment;

    public static ArtistContainerFragment newInstance() {
        return new ArtistContainerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_container, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // After a recreation the manager has restored the old pair; it goes before the new one comes.
        for (Fragment fragment : getChildFragmentManager().getFragments()) ft.remove(fragment);

        artistAllFragment = ArtistAllFragment.newInstance();
        // Both children share one FrameLayout, and each loads its first page once its view is
        // created, whether shown or hidden.
        ft.add(R.id.container_fl, artistAllFragment);

        artistPopularFragment = ArtistPopularFragment.newInstance();
        ft.add(R.id.container_fl, artistPopularFragment);
        ft.commit();

        // This show/hide transaction is committed after the add transaction, and the manager runs
        // commits in order, so the hide reaches fragments that are already added.
        setTab(0);
    }

    @OnClick({R.id.tab_all_tv, R.id.tab_popular_tv, R.id.search_tv,R.id.shopping_car_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_all_tv:
                setTab(0);
                break;
            case R.id.tab_popular_tv:
                setTab(1);
                break;
            case R.id.shopping_car_iv:
                // When the check fails, the click is ignored here; what the user sees then is up
                // to checkIsLogin.
                if (!ArtUtils.checkIsLogin(getContext())) {
                    return;
                }
                Intent intent = new Intent(getContext(), ShoppingCarActivity.class);
                startActivity(intent);
                break;
            case R.id.search_tv:
                Intent searchIntent = new Intent(getContext(), SearchAristActivity.class);
                getContext().startActivity(searchIntent);
                break;
        }
    }

    private void setTab(int index) {
        // An index other than 0 or 1 commits an empty transaction and leaves both labels as they
        // are.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                ft.show(artistAllFragment);
                ft.hide(artistPopularFragment);
                tabAllTv.setSelected(true);
                tabPopularTv.setSelected(false);
                break;
            case 1:
                ft.show(artistPopularFragment);
                ft.hide(artistAllFragment);
                tabPopularTv.setSelected(true);
                tabAllTv.setSelected(false);
                break;
        }
        ft.commit();
    }

}
