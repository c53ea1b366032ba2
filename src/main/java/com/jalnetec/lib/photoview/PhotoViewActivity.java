/*
 * Full-screen picture viewer. onCreate reads a list of URLs from the "piclist" extra and pages
 * through it, one zoomable PhotoView per URL, each loaded through Utils.loadImage. After the
 * adapter is set, it jumps to the page given by the "current" extra, or 0 when that extra is
 * absent.
 */
package com.jalnetec.lib.photoview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jalnetec.lib.R;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图浏览：extra "piclist" 为图片地址列表，"current" 为先显示的位置；每页图片可缩放
 */
public class PhotoViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // Declared final so the anonymous adapter can read it; getCount calls size on it, so the
        // intent must carry "piclist".
        final ArrayList<String> picList = getIntent().getStringArrayListExtra("piclist");
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                Utils.loadImage(PhotoViewActivity.this, picList.get(position), photoView);
                // Each page is added at full width and height so it fills the pager.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter because the pager needs the page count to move; ViewPager clamps
        // an index past the end to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("current", 0));
    }
}
