package com.jalnetec.art.ui.home.mine.bought;

/**
 * The unpaid tab: the all tab's list, of type "1".
 */
public class BoughtUnpayFragment extends BoughtAllFragment {
    public static BoughtUnpayFragment newInstance() {
        return newInstance(new BoughtUnpayFragment(), "1");
    }
}
