package com.jalnetec.art.ui.home.mine.publish;

import android.content.Intent;
import android.os.Bundle;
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
 * Edits the artist's statement of an artwork being published or edited. The text comes in under
 * "data" and goes back under "data" with result code 300. EditMoreInfoActivity edits the further
 * details the same way.
 */
public class EditIntroActivity extends BaseActivity {
    protected String title = "艺术家自述";
    protected int resultCode = 300;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.content_et)
    EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_artwork_intro);
        ButterKnife.bind(this);
        titleTv.setText(title);
        contentEt.setHint("请输入" + title);
        contentEt.setText(getIntent().getStringExtra("data"));
    }

    @OnClick({R.id.back_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.save_tv:
                Intent intent = new Intent();
                intent.putExtra("data", contentEt.getText().toString());
                setResult(resultCode, intent);
                finish();
                break;
        }
    }
}
