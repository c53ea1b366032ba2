package com.jalnetec.art.ui.home.mine.sold;

/**
 * The sold-not-shipped tab: the all tab's list, of type "2".
 */
public class SoldUndeliveredFragment extends SoldAllFragment {
    public static SoldUndeliveredFragment newInstance() {
        return newInstance(new SoldUndeliveredFragment(), "2");
    }
}
