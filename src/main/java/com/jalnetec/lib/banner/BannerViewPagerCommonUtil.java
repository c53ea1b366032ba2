/*
 * Builds an image carousel from a list of URLs. initVps adds one dot per URL to the dot row and
 * gives the pager an adapter that creates one ImageView per page and loads its URL. It then keeps
 * the selected dot in step with the shown page. The adapter reads the constructor's list on every
 * call. The click listener field is read at tap time, so setOnAdItemClickListener works before or
 * after initVps.
 */
package com.jalnetec.lib.banner;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnetec.lib.R;
import com.jalnetec.lib.utils.Utils;

import java.util.List;

/**
 * 轮播图：每个地址一页图片，下方一排圆点标出当前页
 */
public class BannerViewPagerCommonUtil {
    private Activity activity;
    private ViewPager viewPager;
    private LinearLayout dots;
    private int dotSize;
    private int dotMargin;
    private List<String> urls;
    private OnAdItemClickListener listener;

    /**
     * @param dotSize   圆点直径 dp
     * @param dotMargin 圆点左右间距 dp
     */
    public BannerViewPagerCommonUtil(Activity activity, ViewPager viewPager, LinearLayout dots, int dotSize, int dotMargin, List<String> urls) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.dots = dots;
        this.dotSize = dotSize;
        this.dotMargin = dotMargin;
        this.urls = urls;
    }

    public void initVps() {
        // Clears the old dots first, so calling initVps again does not add a second set.
        dots.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(activity);
            dot.setBackgroundResource(R.drawable.banner_dot_selector);
            // Dot size and margins are given in dp: at density 2, an 8dp dot becomes 16px
            // (8×2+0.5, truncated).
            int size = Utils.dip2px(activity, dotSize);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = Utils.dip2px(activity, dotMargin);
            dots.addView(dot, params);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, the one instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Utils.loadImage(activity, urls.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // position is the index in urls, fixed as a final value when the page
                            // was created.
                            listener.onItemClick(v, position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change re-marks the dots through selectDot.
                selectDot(position);
            }
        });
        // Marks the dot of the page already shown, because onPageSelected fires only when the page
        // changes.
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        // Exactly one dot is selected when position is within the dot count; for example, position
        // 1 of 3 selects the middle dot and clears the other two.
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnAdItemClickListener(OnAdItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdItemClickListener {
        /**
         * @param position 被点击图片在地址列表中的位置
         */
        void onItemClick(View ad, int position);
    }
}
