/*
 * A screen with a single search field. A tap on search trims the input and, when it is not empty,
 * starts ArtistSearchResultActivity with it under the extra "keyword"; empty input only shows a
 * toast. The back icon leaves through onBackPressed.
 */
package com.jalnetec.art.ui.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.lib.activity.base.BaseActivity;

/**
 * Takes a keyword and opens the artist search results for it.
 */
public class SearchAristActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.search_et)
    EditText searchEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_arist);
        // Binding must follow setContentView, since the views are looked up in the window, and
        // titleTv is usable only after it.
        ButterKnife.bind(this);
        titleTv.setText("搜索艺术家");
    }

    @OnClick({R.id.back_iv, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.search_tv:
                // Trimmed, so input made only of spaces counts as empty and is rejected.
                String keyword = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入艺术家名字");
                    return;
                }
                Intent intent = new Intent(this, ArtistSearchResultActivity.class);
                // Intent extras are looked up by name, so this key must match the one the
                // receiving activity reads.
                intent.putExtra("keyword", keyword);
                // This screen is not finished, so going back from the results returns here.
                startActivity(intent);
                break;
        }
    }
}
