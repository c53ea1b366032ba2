package com.jalnetec.art.ui.home.mine.bought;

/**
 * The shipped-not-received tab: the all tab's list, of type "3".
 */
public class BoughtUnreceiptedFragment extends BoughtAllFragment {
    public static BoughtUnreceiptedFragment newInstance() {
        return newInstance(new BoughtUnreceiptedFragment(), "3");
    }
}
