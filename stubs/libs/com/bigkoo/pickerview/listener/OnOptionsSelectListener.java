// Stand-in for the Android-PickerView 4.x library: a small working replacement, see README.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView 4.x library's confirm listener: the chosen index of each of
 * the three columns, and the confirm button.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
