/*
 * Shows a birthday picker as a full-width dialog anchored to the bottom of the screen, with year,
 * month and day wheels that start on today's date. Years run from 1900 to the current year.
 * Changing the year or month recomputes the day wheel's maximum through updateDays, so February
 * 2024 offers 29 days. Confirm passes the optional OnBirthListener the year as text and the month
 * and day zero-padded, and cancel calls its cancel; either button then dismisses the dialog.
 */
package com.syvolia.widget.time;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.syvolia.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A bottom dialog to pick a birthday: year (1900 to this year), month and day wheels, starting at
 * today. Confirm reports the year and the two-digit month and day, then closes; cancel reports
 * cancel and closes.
 */
public class ChangeBirthSeleTimeDialog extends Dialog {

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private OnBirthListener mListener;

    public ChangeBirthSeleTimeDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.view_change_birth);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mYear = (NumberPicker) findViewById(R.id.view_birth_year);
        mMonth = (NumberPicker) findViewById(R.id.view_birth_month);
        mDay = (NumberPicker) findViewById(R.id.view_birth_day);
        Calendar today = Calendar.getInstance();
        mYear.setMinValue(1900);
        mYear.setMaxValue(today.get(Calendar.YEAR));
        mYear.setValue(today.get(Calendar.YEAR));
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        // Calendar.MONTH counts from 0 for January, so 1 is added to fit the wheel's 1 to 12
        // range.
        mMonth.setValue(today.get(Calendar.MONTH) + 1);
        mDay.setMinValue(1);
        // Sets the day maximum for today's month before today's day is put on the wheel.
        updateDays();
        mDay.setValue(today.get(Calendar.DAY_OF_MONTH));
        // Only the year and month decide a month's length, so the day wheel gets no listener.
        NumberPicker.OnValueChangeListener dateChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mYear.setOnValueChangedListener(dateChanged);
        mMonth.setOnValueChangedListener(dateChanged);
        findViewById(R.id.view_birth_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(String.valueOf(mYear.getValue()), twoDigits(mMonth.getValue()),
                            twoDigits(mDay.getValue()));
                }
                dismiss();
            }
        });
        findViewById(R.id.view_birth_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.cancel();
                }
                dismiss();
            }
        });
    }

    /** Limits the day wheel to the length of the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // clear() drops the current time fields, so this is midnight on the first of the chosen
        // month; for 2024 and wheel month 2 it sets month 1, and getActualMaximum returns 29.
        month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static String twoDigits(int value) {
        // Locale.US keeps ASCII digits whatever the device locale; 3 becomes "03".
        return String.format(Locale.US, "%02d", value);
    }

    public void setBirthdayListener(OnBirthListener listener) {
        mListener = listener;
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);

        void cancel();
    }
}
