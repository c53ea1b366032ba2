/*
 * Shows the artist page layout with its toolbar forced visible and no data or click handling, so
 * only the collapsing header can be tried out. ButterKnife fills the annotated fields through
 * TestActivity_ViewBinding once the content view is set. An app bar listener then shows the title
 * row only while the bar is fully collapsed.
 */
package com.jalnetec.art.ui;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.lib.activity.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds sixteen view ids, all of which ArtistDetailActivity binds too, but with no title row
 * buttons and no tab container.
 */
public class TestActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.real_name_verify_iv)
    ImageView realNameVerifyIv;
    @BindView(R.id.artist_verify_iv)
    ImageView artistVerifyIv;
    @BindView(R.id.fans_num_tv)
    TextView fansNumTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.follow_iv)
    ImageView followIv;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tab_artwork_tv)
    TextView tabArtworkTv;
    @BindView(R.id.tab_intro_tv)
    TextView tabIntroTv;
    @BindView(R.id.tab_experience_tv)
    TextView tabExperienceTv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Has to follow setContentView, because the binding searches the window's decor view and
        // fails on any id that is not in the inflated layout yet.
        ButterKnife.bind(this);
        // The included artist page's toolbar starts gone; here it stays shown, so the title row
        // inside it can appear.
        toolbar.setVisibility(View.VISIBLE);

        // Only the COLLAPSED state shows the title row; EXPANDED and every in-between state hide
        // it, so it never overlaps the expanded header.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state == State.EXPANDED) {
                    //展开状态
                    titleRl.setVisibility(View.GONE);
                }else if(state == State.COLLAPSED){
                    //折叠状态
                    titleRl.setVisibility(View.VISIBLE);
                }else {
                    //中间状态
                    titleRl.setVisibility(View.GONE);
                }
            }
        });

    }

}
