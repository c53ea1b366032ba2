/*
 * Stand-in for cn.jeesoft.widget.pickerview.CharacterPickerView: three linked wheels (NumberPicker)
 * side by side; turning the first refills the second with its children, the second the third.
 */
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class CharacterPickerView extends LinearLayout {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<String> options1 = new ArrayList<>();
    private List<List<String>> options2 = new ArrayList<>();
    private List<List<List<String>>> options3 = new ArrayList<>();

    public CharacterPickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(newVal, 0, 0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(wheels[0].getValue(), newVal, 0);
            }
        });
    }

    /**
     * The linked case: options2.get(i) are the children of options1.get(i), options3.get(i).get(j)
     * those of options2.get(i).get(j).
     */
    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        setSelectOptions(0, 0, 0);
    }

    /** Turns the wheels to these indices, refilling the second and third wheel to match. */
    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheels[0], options1, option1);
        fill(wheels[1], options2.isEmpty() ? new ArrayList<String>() : options2.get(option1), option2);
        List<List<String>> children = options3.isEmpty() ? new ArrayList<List<String>>() : options3.get(option1);
        fill(wheels[2], children.isEmpty() ? new ArrayList<String>() : children.get(option2), option3);
    }

    /** The index each wheel shows. */
    public int[] getCurrentItems() {
        return new int[]{wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue()};
    }

    private static void fill(NumberPicker wheel, List<String> items, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        wheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        wheel.setValue(index);
    }
}
