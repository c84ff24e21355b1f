/*
 * The icon is the right compound drawable from the layout, or a default drawable when none is set.
 * updateClearIcon shows or hides it after each focus change and text change by swapping only that
 * slot and keeping the other three drawables. onTouchEvent treats a release over the right
 * compound area as a tap on the icon while the icon is showing.
 */
package com.syvolia.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.syvolia.R;

/**
 * An EditText with a clear icon on the right, shown while it has focus and text; tapping the
 * icon empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of getCompoundDrawables is the right-hand drawable, so one set in XML replaces
        // the default icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.widget_clear);
        }
        // setCompoundDrawables uses the bounds as they are set, so bounds must be given here; the
        // intrinsic size draws the image unscaled.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            // onTextChanged runs from the super constructor, before the icon is set
            return;
        }
        // The icon is hidden when the field is unfocused or empty, so a field that already holds
        // text shows no icon until it gets focus.
        boolean visible = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts only on release, only while the icon is present, and only when x lies
        // between the start of the right compound area and the start of the right padding, which
        // is where the icon is drawn.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // setText triggers onTextChanged, which hides the icon because the length is now 0.
            setText("");
            // Returning true keeps this release from reaching the EditText's own touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
