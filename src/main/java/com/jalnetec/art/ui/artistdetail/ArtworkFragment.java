/*
 * Shows one artist's artworks in a two-column grid. newInstance stores the artist id in the
 * arguments and onCreate reads it back. onCreateView binds the views, sets up the grid and
 * adapter, and calls initData. initData requests the list and, in its callback, fills the adapter
 * and toggles the empty and network-error panels. A fragment created without newInstance has a
 * null id, and the getView checks in both callbacks keep them away from views released in
 * onDestroyView.
 */
package com.jalnetec.art.ui.artistdetail;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtworkListBean;
import com.jalnetec.art.ui.home.arwork.all.ArtworkAllRecyclerAdapter;
import com.jalnetec.lib.fragment.BaseFragment;
import com.jalnetec.lib.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 艺术家的作品，两列；点击打开作品详情
 */
public class ArtworkFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the artist id and onCreate reads it back.
     */
    private static final String ARG_ID = "param1";

    /**
     * Artist id sent with the list request; stays null when no arguments were set.
     */
    private String id;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the three bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;
    private ArtworkAllRecyclerAdapter adapter;

    public static ArtworkFragment newInstance(String id) {
        ArtworkFragment fragment = new ArtworkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_artwork, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter built below gets the cell width: the screen width less three 8dp gaps,
        // halved. For example, with a 1080px screen and 24px for 8dp, (1080 - 72) / 2 = 504.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns, as in the artwork search results.
        adapter = new ArtworkAllRecyclerAdapter(getContext(), (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getContext(), 8) * 3) / 2);
        recyclerView.setAdapter(adapter);
        // Called only after the adapter exists, because the callback writes into it.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView, emptyLl and networkLl are null, which is why both callbacks
        // test getView before touching them.
        unbinder.unbind();
    }

    private void initData() {
        API.SERVICE.getArtistArtworkList(id).enqueue(new Callback<ArtworkListBean>() {
            @Override
            public void onResponse(Call<ArtworkListBean> call, Response<ArtworkListBean> response) {
                // Returns when the view was destroyed while the request was in flight, since the
                // bound fields are null by then.
                if (getView() == null) return;
                // Any result other than "1" counts as a server error: the message is toasted and
                // the network panel replaces the empty one.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    networkLl.setVisibility(View.VISIBLE);
                    emptyLl.setVisibility(View.GONE);
                    return;
                }
                networkLl.setVisibility(View.GONE);
                // refresh replaces the adapter's whole list, so loading again does not append
                // duplicates.
                adapter.refresh(response.body().getData());
                // An empty list still clears the grid before the empty panel appears.
                if (response.body().getData().size() == 0) {
                    emptyLl.setVisibility(View.VISIBLE);
                } else {
                    emptyLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ArtworkListBean> call, Throwable t) {
                if (getView() == null) return;
                // A transport failure shows the same network panel as a server error, but with no
                // toast.
                networkLl.setVisibility(View.VISIBLE);
                emptyLl.setVisibility(View.GONE);
            }
        });
    }
}
