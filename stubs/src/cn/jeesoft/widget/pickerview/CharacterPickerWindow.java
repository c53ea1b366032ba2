/*
 * Stand-in for cn.jeesoft.widget.pickerview.CharacterPickerWindow: a popup at the bottom of the
 * screen holding a CharacterPickerView under a "确定" button, which closes it and reports the
 * chosen indices to the listener.
 */
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CharacterPickerWindow extends PopupWindow {

    private final CharacterPickerView pickerView;
    private OnOptionChangedListener listener;

    public CharacterPickerWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setPadding(32, 24, 32, 24);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                int[] items = pickerView.getCurrentItems();
                if (listener != null) {
                    listener.onOptionChanged(items[0], items[1], items[2]);
                }
            }
        });
        root.addView(confirm);
        pickerView = new CharacterPickerView(context);
        root.addView(pickerView);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public CharacterPickerView getPickerView() {
        return pickerView;
    }

    public void setOnoptionsSelectListener(OnOptionChangedListener listener) {
        this.listener = listener;
    }
}
