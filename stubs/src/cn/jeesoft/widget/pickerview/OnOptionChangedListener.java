/*
 * Stand-in for cn.jeesoft.widget.pickerview.OnOptionChangedListener: the indices the picker's
 * three wheels show when its confirm button is pressed.
 */
package cn.jeesoft.widget.pickerview;

public interface OnOptionChangedListener {
    void onOptionChanged(int option1, int option2, int option3);
}
