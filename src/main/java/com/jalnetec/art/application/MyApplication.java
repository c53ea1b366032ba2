/*
 * Sets up process-wide state for the app: a static initializer registers factories that give
 * SmartRefreshLayout a classic header and a classic footer by default, and onCreate stores the
 * application instance in a static field and adds an Android log adapter to Logger. The static
 * block runs when the class is loaded, before onCreate.
 */
package com.jalnetec.art.application;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalnetec.lib.application.BaseApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Application: 控制应用生命周期
 */

public class MyApplication extends BaseApplication {
    /**
     * 应用上下文
     */
    private static MyApplication mContext;

    /**
     * 全局获取应用上下文
     *
     * @return 返回应用上下文
     */
    public static MyApplication getAppContext() {
        // Null until onCreate has assigned the field, so callers must not use it earlier.
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Added in onCreate so the adapter is registered once per process.
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    //静态代码块设置SmartRefreshLayout刷新头部和底部内容（static block apply before onCreate）
    static {
        //设置下拉头部内容
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });

        //设置上拉加载内容
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // The value of the chained setDrawableSize call is what gets returned, so the footer
            // has its drawable size of 20 set before the layout receives it.
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

    }

}
