/*
 * Shows a paged, pull-to-refresh list of the user's wallet records of type "2", fetched with
 * API.SERVICE.getWalletInfo and drawn by GetmoneyListAdapter. onCreateView binds the views,
 * registers with EventBus and calls init, which sets the refresh and load-more listeners and loads
 * page 1. refreshData and loadMore share currentPage: refresh resets it to 1, and load-more
 * advances it before each request and steps it back when the request fails. A REFRESH_GET_MONEY
 * event reloads from page 1. onDestroyView undoes the binding and the EventBus registration made
 * in onCreateView.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetWalletBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetmoneyFragment extends BaseFragment {

    @BindView(R.id.list_view)
    ListView   listView;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind on it, which
     * nulls the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout       emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout       networkLl;
    private GetmoneyListAdapter adapter;

    /**
     * Last page requested, counting from 1, so refreshData asks for "1" and the first loadMore
     * asks for "2".
     */
    private int currentPage = 1;

    public static GetmoneyFragment newInstance() {
        return new GetmoneyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_getmoney,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView, so each created view
        // registers once.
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
     * Delivered on the main thread, so refreshData can touch the views directly; any other
     * MessageEvent value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESH_GET_MONEY)
            refreshData();
    }


    private void init() {
        adapter = new GetmoneyListAdapter(getContext());
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // The first load runs only after the listener is in place.
        refreshData();
    }

    private void refreshData() {
        currentPage = 1;
        // Clearing the no-more-data flag turns load-more back on after an earlier empty page ended
        // it.
        refreshLayout.setNoMoreData(false);
        // type "2": withdrawal records
        API.SERVICE.getWalletInfo(ArtBean.userId, "2" ,currentPage + "")
                .enqueue(new Callback<GetWalletBean>() {
                    @Override
                    public void onResponse(Call<GetWalletBean> call, Response<GetWalletBean> response) {
                        // The callback can arrive after onDestroyView has nulled the bound views;
                        // returning here keeps it from touching them.
                        if (getView() == null) return;
                        refreshLayout.finishRefresh();
                        // Any result other than "1" counts as an error: the server message is
                        // toasted, the network panel is shown instead of the empty panel, and the
                        // adapter keeps its current rows.
                        if (!response.body().getResult().equals("1")) {
                            showToast(response.body().getMsg());
                            emptyLl.setVisibility(View.GONE);
                            networkLl.setVisibility(View.VISIBLE);
                            return;
                        }
                        // An empty first page shows the empty panel, and the list is still passed
                        // to the adapter in either case.
                        if (response.body().getData().getPutForwardList().size() == 0) {
                            emptyLl.setVisibility(View.VISIBLE);
                            networkLl.setVisibility(View.GONE);
                        } else {
                            emptyLl.setVisibility(View.GONE);
                            networkLl.setVisibility(View.GONE);
                        }
                        adapter.refreshData(response.body().getData().getPutForwardList());
                    }

                    @Override
                    public void onFailure(Call<GetWalletBean> call, Throwable t) {
                        if (getView() == null) return;
                        refreshLayout.finishRefresh();
                        emptyLl.setVisibility(View.GONE);
                        networkLl.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void loadMore() {
        // Advanced before the call. For example, from 1 it becomes 2 and "2" is requested; a
        // failure or error result sets it back to 1, so the next pull asks for page 2 again.
        currentPage++;
        API.SERVICE.getWalletInfo(ArtBean.userId, "2", currentPage + "")
                .enqueue(new Callback<GetWalletBean>() {
                    @Override
                    public void onResponse(Call<GetWalletBean> call, Response<GetWalletBean> response) {
                        if (getView() == null) return;
                        if (!response.body().getResult().equals("1")) {
                            showToast(response.body().getMsg());
                            refreshLayout.finishLoadMore();
                            currentPage--;
                            return;
                        }
                        // An empty page marks the end: load-more stays off until refreshData
                        // clears the flag, and currentPage keeps the empty page's number until
                        // that reset.
                        if (response.body().getData().getPutForwardList().size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();

                        } else {
                            refreshLayout.finishLoadMore();
                            adapter.loadMore(response.body().getData().getPutForwardList());

                        }
                    }

                    @Override
                    public void onFailure(Call<GetWalletBean> call, Throwable t) {
                        if (getView() == null) return;
                        refreshLayout.finishLoadMore();
                        currentPage--;
                    }
                });
    }
}
