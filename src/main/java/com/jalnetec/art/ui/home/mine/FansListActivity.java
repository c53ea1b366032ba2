package com.jalnetec.art.ui.home.mine;

import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetFollowListBean;

import retrofit2.Call;

/**
 * The users who follow the user (an artist), paged, in the rows of the follows list: a row opens
 * the fan's page, and its button follows the fan back or stops following.
 */
public class FansListActivity extends FollowsListActivity {

    @Override
    protected String getTitleText() {
        return "我的粉丝";
    }

    @Override
    protected Call<GetFollowListBean> getList(int page) {
        return API.SERVICE.getFansList(ArtBean.userId, "" + page);
    }
}
