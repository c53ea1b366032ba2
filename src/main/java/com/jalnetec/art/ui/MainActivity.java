/*
 * Builds three tab fragments, adds them all to one container and switches between them by
 * visibility, keeping the matching tab_ll child selected. It also holds the search filter state: a
 * map of chosen classes and single year, price and size ids. That state is sent out to picker
 * screens, rewritten in onActivityResult by result code, and read in full when a search starts.
 */
package com.jalnetec.art.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetTypeListBean;
import com.jalnetec.art.entity.UserBean;
import com.jalnetec.art.ui.home.artist.ArtistContainerFragment;
import com.jalnetec.art.ui.home.arwork.popular.ArtworkPopularFragment;
import com.jalnetec.art.ui.home.mine.MineFragment;
import com.jalnetec.art.ui.home.search.ArtworkSearchResultActivity;
import com.jalnetec.art.ui.home.search.filter.FilterListActivity;
import com.jalnetec.art.ui.home.search.type.TypeListActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The launcher: the home tabs behind a bottom tab bar, switched by show/hide so each keeps its
 * list. It also keeps the artworks tab's search filter, whose views call onFilterClicked.
 */
public class MainActivity extends BaseActivity {

    /**
     * tab_ll needs at least as many children as fragments, because onCreate and setTab index its
     * children by fragment position.
     */
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;

    /**
     * Tab i of tab_ll shows fragments[i].
     */
    private Fragment[] fragments;

    /**
     * Keys are class ids and values carry the names shown on the class label. The map is replaced
     * whole, never merged, when TypeListActivity answers.
     */
    private HashMap<String, GetTypeListBean.DataBean.ClassListBean> classMap = new HashMap<>();
    /**
     * Holds the last picked year id. It is sent to FilterListActivity as typeId and to the search
     * as yearId, and priceId and sizeId work the same way.
     */
    private String yearId = "";
    private String priceId = "";
    private String sizeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Only checkIsLogin and saveUserInfo set ArtBean.userId, so a stored login is restored here.
        UserBean.DataBean user = ArtUtils.getUserInfo(this);
        // With no stored user, ArtBean.userId is left as it was.
        if (user != null) {
            ArtBean.userId = user.getUserId();
        }

        // The array order fixes the tab order: index 0 is ArtworkPopularFragment, 1 is
        // ArtistContainerFragment and 2 is MineFragment, matching tab_ll's children by position.
        fragments = new Fragment[]{ArtworkPopularFragment.newInstance(), ArtistContainerFragment.newInstance(), MineFragment.newInstance()};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // After a recreation the manager has restored the old tabs; they go before the new ones come.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) ft.remove(fragment);
        for (int i = 0; i < fragments.length; i++) {
            // All three fragments share one container, so visibility decides which one is on
            // screen and each keeps its views while hidden.
            ft.add(R.id.container_fl, fragments[i]);
            // i is copied into a final local because the anonymous listener can only capture
            // effectively final values, and the loop variable changes.
            final int index = i;
            tabLl.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTab(index);
                }
            });
        }
        // This add transaction is committed before setTab starts its own, so the show and hide
        // operations follow the adds in order.
        ft.commit();
        // Starting on tab 0 also hides the two fragments just added.
        setTab(0);
    }

    /**
     * Shows fragments[index], hides every other fragment in one transaction, and marks only the
     * matching tab view selected. For example, setTab(2) hides 0 and 1 and selects the third
     * child.
     */
    private void setTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            tabLl.getChildAt(i).setSelected(i == index);
        }
        ft.commit();
    }

    /**
     * The artworks tab's search row: each filter opens its picker, whose answer onActivityResult
     * keeps, and the search button opens the results for the keyword and the filters.
     */
    public void onFilterClicked(View view) {
        // FilterListActivity is the default for year, price and size, and the class and search
        // cases swap in a different screen.
        Intent intent = new Intent(this, FilterListActivity.class);
        switch (view.getId()) {
            case R.id.filter_class_tv:
                intent = new Intent(this, TypeListActivity.class);
                // The current class map travels to the picker under "data", and its answer comes
                // back as the whole new map.
                intent.putExtra("data", classMap);
                break;
            case R.id.filter_year_tv:
                // type names the list and typeId carries the current choice for it.
                intent.putExtra("type", "year");
                intent.putExtra("typeId", yearId);
                break;
            case R.id.filter_price_tv:
                intent.putExtra("type", "price");
                intent.putExtra("typeId", priceId);
                break;
            case R.id.filter_size_tv:
                intent.putExtra("type", "size");
                intent.putExtra("typeId", sizeId);
                break;
            case R.id.filter_search_tv:
                intent = new Intent(this, ArtworkSearchResultActivity.class);
                // keyword_et is looked up at click time because it is not a bound field here, and
                // its text is trimmed.
                intent.putExtra("keyword", ((EditText) findViewById(R.id.keyword_et)).getText().toString().trim());
                // Class ids go as one comma-joined string of the map's keys. Keys 3 and 7 give
                // "3,7", in HashMap order rather than pick order.
                intent.putExtra("classId", TextUtils.join(",", classMap.keySet()));
                intent.putExtra("yearId", yearId);
                intent.putExtra("priceId", priceId);
                intent.putExtra("sizeId", sizeId);
                // The search screen is started without a result request, and the return skips
                // startActivityForResult.
                startActivity(intent);
                return;
        }
        // Every picker uses request code 0, and onActivityResult tells them apart by resultCode
        // instead.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without an answer gives null data, so every filter keeps its value.
        if (data == null) {
            return;
        }
        // 100: the classes from TypeListActivity; 200, 300, 400: year, price, size from FilterListActivity.
        switch (resultCode) {
            case 100:
                // An empty answer clears all classes, and the label then falls back to 分类.
                classMap = (HashMap<String, GetTypeListBean.DataBean.ClassListBean>) data.getSerializableExtra("data");
                List<String> names = new ArrayList<>();
                for (GetTypeListBean.DataBean.ClassListBean bean : classMap.values()) {
                    names.add(bean.getClassName());
                }
                // Names are joined with commas, so two classes A and B show as "A,B".
                show(R.id.filter_class_tv, names.isEmpty() ? "分类" : TextUtils.join(",", names));
                break;
            case 200:
                GetTypeListBean.DataBean.YearListBean year = (GetTypeListBean.DataBean.YearListBean) data.getSerializableExtra("data");
                // Each single-choice filter keeps only the id for the search and shows the name on
                // its label.
                yearId = year.getYearId();
                show(R.id.filter_year_tv, year.getYearName());
                break;
            case 300:
                GetTypeListBean.DataBean.PriceListBean price = (GetTypeListBean.DataBean.PriceListBean) data.getSerializableExtra("data");
                priceId = price.getPriceId();
                show(R.id.filter_price_tv, price.getPriceName());
                break;
            case 400:
                GetTypeListBean.DataBean.SizeListBean size = (GetTypeListBean.DataBean.SizeListBean) data.getSerializableExtra("data");
                sizeId = size.getSizeId();
                show(R.id.filter_size_tv, size.getSizeName());
                break;
        }
    }

    /**
     * Looks the view up on every call and sets its text.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
