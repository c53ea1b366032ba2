/*
 * Base fragment whose showToast sends messages through the shared Utils toast using the fragment's
 * context.
 */
package com.jalnetec.lib.fragment;

import android.support.v4.app.Fragment;

import com.jalnetec.lib.utils.Utils;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    public void showToast(String message) {
        Utils.showToast(getContext(), message);
    }
}
