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
 * Edits the further details of an artwork being published or edited. The text comes in under
 * "data" and goes back under "data" with result code 400.
 */
public class EditMoreInfoActivity extends BaseActivity {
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
        setContentView(R.layout.activity_edit_more_info);
        ButterKnife.bind(this);
        titleTv.setText("更多信息");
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
                setResult(400, intent);
                finish();
                break;
        }
    }
}
