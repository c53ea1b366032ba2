/*
 * Shows one artist's experience text and a set of square thumbnails that open a full-screen
 * picture viewer. newInstance puts the id into the arguments, onCreate reads it, and onCreateView
 * binds the views and calls initData. initData works out the thumbnail size first, then requests
 * the experience and builds the text, images and panels in the callback. The image field is a
 * comma-separated list of addresses. The same list object goes to the viewer together with the
 * tapped index.
 */
package com.jalnetec.art.ui.artistdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.GetArtistExperienceBean;
import com.jalnetec.lib.fragment.BaseFragment;
import com.jalnetec.lib.photoview.PhotoViewActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.FlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 艺术家经历：文字和图片，与简介的显示方式相同
 */
public class ExperienceFragment extends BaseFragment {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String ARG_ID = "param1";

    /**
     * Artist id for the experience request; null when no arguments were set.
     */
    private String id;

    /**
     * Kept from ButterKnife.bind so onDestroyView can null the four bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.pic_container_fl)
    FlowLayout picContainerFl;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.network_ll)
    LinearLayout networkLl;

    public static ExperienceFragment newInstance(String id) {
        ExperienceFragment fragment = new ExperienceFragment();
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
        View view = inflater.inflate(R.layout.fragment_experience, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because the callback writes into contentTv, picContainerFl and the
        // panels.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The thumbnail width is computed before the request, so the callback can capture it as a
     * final local. For example, with a 1080px screen, 39px for 13dp and 48px for 16dp: (1080 - 78
     * - 96) / 3 = 302, so three thumbnails and two gaps fill the row.
     */
    private void initData() {
        // 与简介相同：左右各 13dp 边距、两个 16dp 间隔，一行三张
        final int picWidth = (Utils.getScreenWidth(getActivity()) - Utils.dip2px(getActivity(), 13) * 2 - Utils.dip2px(getActivity(), 16) * 2) / 3;
        API.SERVICE.getArtistExperience(id).enqueue(new Callback<GetArtistExperienceBean>() {
            @Override
            public void onResponse(Call<GetArtistExperienceBean> call, Response<GetArtistExperienceBean> response) {
                // Returns if the view was destroyed before the reply came, since the bound fields
                // are then null.
                if (getView() == null) return;
                // A result other than "1" is toasted and shown as a network error, not as empty
                // content.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    networkLl.setVisibility(View.VISIBLE);
                    emptyLl.setVisibility(View.GONE);
                    return;
                }
                networkLl.setVisibility(View.GONE);
                GetArtistExperienceBean.DataBean dataBean = response.body().getData();
                contentTv.setText(dataBean.getExperience());
                // Clears thumbnails from any earlier load, so a reload does not double them.
                picContainerFl.removeAllViews();
                if (!TextUtils.isEmpty(dataBean.getExperienceImages())) {
                    final ArrayList<String> picList = new ArrayList<>();
                    // Each comma-separated part becomes one thumbnail, in order; split drops
                    // trailing empty parts.
                    Collections.addAll(picList, dataBean.getExperienceImages().split(","));
                    for (int i = 0; i < picList.size(); i++) {
                        RoundedImageView roundedImageView = new RoundedImageView(getContext());
                        roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        roundedImageView.setCornerRadius(Utils.dip2px(getContext(), 5));
                        // Every cell is square at the computed width whatever the picture's shape,
                        // and CENTER_CROP fills it.
                        roundedImageView.setLayoutParams(new ViewGroup.LayoutParams(picWidth, picWidth));
                        Utils.loadImage(getContext(), picList.get(i), roundedImageView);
                        // The loop index is copied into a final local so the listener can capture
                        // it. A tap passes the whole list as "piclist" and this position as
                        // "current".
                        final int finalI = i;
                        roundedImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                                intent.putExtra("piclist", picList);
                                intent.putExtra("current", finalI);
                                startActivity(intent);
                            }
                        });
                        picContainerFl.addView(roundedImageView);
                    }
                }
                // The empty panel shows only when both the text and the image list are empty;
                // either one alone counts as content.
                if (TextUtils.isEmpty(dataBean.getExperience()) && TextUtils.isEmpty(dataBean.getExperienceImages())) {
                    emptyLl.setVisibility(View.VISIBLE);
                } else {
                    emptyLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetArtistExperienceBean> call, Throwable t) {
                if (getView() == null) return;
                // A transport failure shows the network panel without a toast.
                networkLl.setVisibility(View.VISIBLE);
                emptyLl.setVisibility(View.GONE);
            }
        });
    }
}
