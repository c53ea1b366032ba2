/*
 * Fetches an artist's introduction for the id in its arguments and shows it as a single-row list,
 * or shows an empty panel or a network panel instead. newInstance stores the id in the argument
 * bundle and onCreate reads it back. onCreateView then binds the views, sets a vertical layout
 * manager and starts the request, so the id is set before the view exists. The response callbacks
 * can arrive after the view is gone, so each checks getView first and returns early; onDestroyView
 * releases the bindings.
 */
package com.jalnetec.art.ui.artistdetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.GetArtistIntroBean;
import com.jalnetec.lib.fragment.BaseFragment;
import com.jalnetec.lib.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows an artist's introduction text and pictures.
 * Use the {@link IntroFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntroFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the artist id and onCreate reads it back.
     */
    private static final String ARG_ID = "param1";

    /**
     * Artist id sent to getArtistIntro; stays null when the fragment has no arguments.
     */
    private String id;

    /**
     * Holds the bindings made in onCreateView so onDestroyView can clear the three view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;

    /**
     * The framework recreates fragments through this constructor, so the id has to travel in the
     * arguments bundle rather than as a constructor parameter.
     */
    public IntroFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param id Parameter 1.
     * @return A new instance of fragment IntroFragment.
     */
    public static IntroFragment newInstance(String id) {
        IntroFragment fragment = new IntroFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_intro, container, false);
        // Binding must come before the recycler view is used on the next line, because the view
        // fields are null until then.
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData(){
        // Width of one picture cell: the screen width minus two 13dp and two 16dp margins, split
        // into three columns. For example, a 1080px screen at density 3 gives (1080 - 78 - 96) / 3
        // = 302px.
        final int picWidth = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 13) * 2 - Utils.dip2px(getActivity(), 16) * 2) / 3;
        API.SERVICE.getArtistIntro(id).enqueue(new Callback<GetArtistIntroBean>() {
            @Override
            public void onResponse(Call<GetArtistIntroBean> call, Response<GetArtistIntroBean> response) {
                // The callback may arrive after onDestroyView has cleared the bound views; without
                // this check the visibility calls would touch null fields.
                if (getView() == null) return;
                // Any result other than "1" counts as a server-side failure: the message is
                // toasted and the network panel replaces the empty panel.
                if(!response.body().getResult().equals("1")){
                    showToast(response.body().getMsg());
                    networkLl.setVisibility(View.VISIBLE);
                    emptyLl.setVisibility(View.GONE);
                    return;
                }
                networkLl.setVisibility(View.GONE);
                GetArtistIntroBean.DataBean dataBean = response.body().getData();
                // The adapter always has one row, so it is set even when both fields are empty;
                // the empty panel is then made visible as well.
                recyclerView.setAdapter(new IntroRecyclerAdapter(getContext(), dataBean, picWidth));
                // Content counts as empty only when both the text and the comma-separated image
                // string are empty or null; either one alone is enough to hide the panel.
                if(TextUtils.isEmpty(dataBean.getIntroduce()) && TextUtils.isEmpty(dataBean.getIntroduceImages())){
                    emptyLl.setVisibility(View.VISIBLE);
                }else {
                    emptyLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetArtistIntroBean> call, Throwable t) {
                // Same guard as in onResponse: a failure delivered after the view is destroyed is
                // ignored.
                if (getView() == null) return;
                networkLl.setVisibility(View.VISIBLE);
                emptyLl.setVisibility(View.GONE);
            }
        });
    }
}
