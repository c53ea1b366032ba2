/*
 * Shows the second paged list of artists, built the same way as the all-artists list but asking
 * getArtistList with list-type argument "2". init sets up the adapter and the pull listeners and
 * starts the first load. refreshData restarts from page 1 and replaces the rows, while loadMore
 * fetches the page after currentPage and appends it. A LOGIN, LOGOUT or REFRESH_ARTIST event on
 * EventBus reloads the list from the start.
 */
package com.jalnetec.art.ui.home.artist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.ArtistListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistPopularFragment extends Fragment {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private ArtistListAdapter adapter;
    /**
     * Page last asked for; loadMore raises it first and undoes that when the page does not come
     * back.
     */
    private int currentPage = 1;

    public static ArtistPopularFragment newInstance() {
        return new ArtistPopularFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_popular, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Unregistered in onDestroyView, so no event reaches the unbound views.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the UI thread whatever thread posted. A follow toggle in any ArtistListAdapter row
     * posts REFRESH_ARTIST, so this list reloads from page 1 after it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.LOGIN||event == MessageEvent.LOGOUT||event == MessageEvent.REFRESH_ARTIST) {
            refreshData();
        }
    }

    private void init() {
        // Three thumbnails share what is left of the screen width after two 13dp and two 16dp
        // insets, rounded down. With insets of 39 and 48 pixels on a 1080-pixel screen, each side
        // is 906 / 3 = 302.
        int picWidth = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getContext(), 13) * 2 - Utils.dip2px(getContext(), 16) * 2) / 3;
        adapter = new ArtistListAdapter(getContext(), picWidth);
        listView.setAdapter(adapter);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ArtistPopularFragment.this.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ArtistPopularFragment.this.refreshData();
            }
        });


        refreshData();
    }


    private void refreshData() {
        currentPage = 1;
        // Turns pull-up back on if an earlier empty page switched it to no-more-data.
        refreshLayout.setNoMoreData(false);
        API.SERVICE.getArtistList("" + currentPage, "2", ArtBean.userId, "").enqueue(new Callback<ArtistListBean>() {
            @Override
            public void onResponse(Call<ArtistListBean> call, Response<ArtistListBean> response) {
                // A reply after onDestroyView finds the bound views nulled; it is ignored then.
                if (getView() == null) return;
                refreshLayout.finishRefresh();
                // Anything but "1" is treated as failure: the server message is shown and the
                // current rows stay.
                if (!response.body().getResult().equals("1")) {
                    Utils.showToast(getContext(), response.body().getMsg());
                    return;
                }

                adapter.refreshData(response.body().getData());
            }

            @Override
            public void onFailure(Call<ArtistListBean> call, Throwable t) {
                if (getView() == null) return;
                refreshLayout.finishRefresh();
                Utils.showToast(getContext(), R.string.network_error);
            }
        });
    }


    private void loadMore() {
        // Raised before the call so the request names the next page; after a refresh that is page
        // 2.
        currentPage++;
        API.SERVICE.getArtistList("" + currentPage, "2", ArtBean.userId, "").enqueue(new Callback<ArtistListBean>() {
            @Override
            public void onResponse(Call<ArtistListBean> call, Response<ArtistListBean> response) {
                if (getView() == null) return;

                if (!response.body().getResult().equals("1")) {
                    Utils.showToast(getContext(), response.body().getMsg());
                    refreshLayout.finishLoadMore();
                    // Undone so a retry asks for the same page; e.g. if page 4 fails, currentPage
                    // returns to 3.
                    currentPage--;
                    return;
                }

                // No items means the last page was passed: the footer shows no-more-data and
                // currentPage stays raised until refreshData sets it back to 1.
                if (response.body().getData().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    adapter.loadMore(response.body().getData());
                }

            }

            @Override
            public void onFailure(Call<ArtistListBean> call, Throwable t) {
                if (getView() == null) return;
                refreshLayout.finishLoadMore();
                // The network failure is handled the same way as a rejected page, but without a
                // message shown.
                currentPage--;

            }
        });
    }
}
