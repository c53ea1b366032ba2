package com.jalnetec.art.ui.home.mine.sold;

/**
 * The shipped-not-received tab: the all tab's list, of type "3".
 */
public class SoldUnreceiptedFragment extends SoldAllFragment {
    public static SoldUnreceiptedFragment newInstance() {
        return newInstance(new SoldUnreceiptedFragment(), "3");
    }
}
