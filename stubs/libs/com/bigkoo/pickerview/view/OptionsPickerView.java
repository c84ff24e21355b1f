// Stand-in for the Android-PickerView 4.x library: a small working replacement, see README.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android-PickerView 4.x library's options picker: a bottom dialog with a title
 * bar (cancel, title, confirm) and three NumberPicker columns. The second column shows the entries
 * of the first column's choice, the third those of the first two; each entry shows by toString().
 * Confirm reports the three chosen indexes (0 for an empty column) and closes the dialog.
 */
public class OptionsPickerView {

    private final Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<?> options1 = new ArrayList<>();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", 0);
        TextView titleView = barText(context, title, 1);
        titleView.setGravity(Gravity.CENTER);
        final TextView confirm = barText(context, "确定", 0);
        bar.addView(cancel);
        bar.addView(titleView);
        bar.addView(confirm);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            columns[i].setWrapSelectorWheel(false);
            // Below Android 10 the centre text colour and text size from the builder are ignored
            // here, whereas the library draws its own wheels and applies both on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                columns[i].setTextColor(textColorCenter);
                columns[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        contentTextSize, context.getResources().getDisplayMetrics()));
            }
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);

        columns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        columns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(),
                            columns[2].getValue(), confirm);
                }
            }
        });
    }

    private static TextView barText(Context context, String text, float weight) {
        TextView view = new TextView(context);
        view.setText(text);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** The second and third lists are indexed by the first column's index (and the second's). */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        options1 = options1Items == null ? new ArrayList<>() : options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(columns[0], options1);
        fillSecond();
    }

    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void fillSecond() {
        int first = columns[0].getValue();
        fill(columns[1], options2 != null && first < options2.size() ? options2.get(first) : null);
        fillThird();
    }

    private void fillThird() {
        int first = columns[0].getValue();
        int second = columns[1].getValue();
        List<?> items = null;
        if (options3 != null && first < options3.size() && second < options3.get(first).size()) {
            items = options3.get(first).get(second);
        }
        fill(columns[2], items);
    }

    /** Shows the items by toString() from the first; a missing or empty list shows one blank row. */
    private static void fill(NumberPicker column, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, count)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(names.length - 1);
        column.setDisplayedValues(names);
        column.setValue(0);
        column.setVisibility(items == null ? View.GONE : View.VISIBLE);
    }
}
