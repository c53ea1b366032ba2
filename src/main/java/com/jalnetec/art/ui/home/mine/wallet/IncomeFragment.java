/*
 * Shows a paged list of the user's wallet records of type "1", loaded with getWalletInfo into an
 * IncomeListAdapter, and opens IncomeDetailActivity for a tapped row. onCreateView binds the views
 * and calls init, which sets the item-click and refresh/load-more listeners and loads page 1.
 * refreshData and loadMore share currentPage: refresh resets it to 1, and load-more advances it
 * before each request and steps it back when the request fails. It registers for no EventBus
 * events, so it reloads only on a pull or when a new view is created.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetWalletBean;
import com.jalnetec.lib.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeFragment extends BaseFragment {

    @BindView(R.id.list_view)
    ListView   listView;
    /**
     * Set in onCreateView and unbound in onDestroyView, which nulls the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout       emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout       networkLl;
    private IncomeListAdapter adapter;

    /**
     * Last page requested, counting from 1 and sent as a string; refreshData resets it to 1.
     */
    private int currentPage = 1;

    public static IncomeFragment newInstance() {
        return new IncomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_incom,
                container, false);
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
        adapter = new IncomeListAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), IncomeDetailActivity.class);
                // The record's data id becomes the "id" extra that IncomeDetailActivity reads.
                intent.putExtra("id", adapter.getItem(position).getDataId());
                startActivity(intent);
            }
        });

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

        // The first load happens once both listeners are in place.
        refreshData();
    }

    private void refreshData() {
        currentPage = 1;
        // Clearing no-more-data lets load-more work again after an earlier empty page stopped it.
        refreshLayout.setNoMoreData(false);
        // type "1": income records
        API.SERVICE.getWalletInfo(ArtBean.userId, "1" ,currentPage + "")
                .enqueue(new Callback<GetWalletBean>() {
                    @Override
                    public void onResponse(Call<GetWalletBean> call, Response<GetWalletBean> response) {
                        // A late callback after onDestroyView finds the view gone and returns
                        // before touching the nulled fields.
                        if (getView() == null) return;
                        refreshLayout.finishRefresh();
                        // A result other than "1" is an error: the server message is toasted, the
                        // network panel replaces the empty panel, and the adapter is left
                        // unchanged.
                        if (!response.body().getResult().equals("1")) {
                            showToast(response.body().getMsg());
                            emptyLl.setVisibility(View.GONE);
                            networkLl.setVisibility(View.VISIBLE);
                            return;
                        }
                        // An empty page 1 shows the empty panel, and the list still goes to
                        // adapter.refreshData in either case.
                        if (response.body().getData().getBalanceList().size() == 0) {
                            emptyLl.setVisibility(View.VISIBLE);
                            networkLl.setVisibility(View.GONE);
                        } else {
                            emptyLl.setVisibility(View.GONE);
                            networkLl.setVisibility(View.GONE);
                        }
                        adapter.refreshData(response.body().getData().getBalanceList());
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
        // For example, currentPage 1 becomes 2 and "2" is requested; a failure or error result
        // drops it back to 1, so the next pull retries page 2.
        currentPage++;
        API.SERVICE.getWalletInfo(ArtBean.userId, "1", currentPage + "")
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
                        // An empty page turns load-more off until refreshData, and currentPage
                        // keeps the empty page's number until then.
                        if (response.body().getData().getBalanceList().size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();

                        } else {
                            refreshLayout.finishLoadMore();
                            adapter.loadMore(response.body().getData().getBalanceList());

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
