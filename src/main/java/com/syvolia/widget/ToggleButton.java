/*
 * isOpen is the only state. performClick flips it, redraws and then calls the listener, while
 * setChecked sets it and redraws without calling the listener. onDraw paints the track as a
 * rounded rectangle with fully round ends and the knob as a white circle inset from the track,
 * both sized from the view's height. The default size is 50 by 30 dp, and resolveSize fits it to
 * the parent's measure specs.
 */
package com.syvolia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.syvolia.R;

/**
 * A switch: a track with a round knob, green with the knob right when on, grey with the knob left
 * when off. A tap flips it and reports the new state; setChecked only sets it.
 */
public class ToggleButton extends View {

    private boolean isOpen;
    private OnToggleListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so that a tap reaches performClick, which is where the state flips.
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        isOpen = checked;
        invalidate();
    }

    public void setOnToggleListener(OnToggleListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener is called, so the listener receives the new value.
        isOpen = !isOpen;
        invalidate();
        if (mListener != null) {
            mListener.onSwitchChangeListener(isOpen);
        }
        // super.performClick still runs, so any OnClickListener and accessibility click handling
        // still happen.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses an exact size when one is given and caps the default at an AT_MOST
        // limit; at density 2.0 the default is 100 by 60 pixels.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // At height 60 the inset is 5, so the knob's radius is 25 and it sits 5 pixels inside the
        // track.
        float inset = height / 12;
        mRect.set(0, 0, getWidth(), height);
        mPaint.setColor(ContextCompat.getColor(getContext(), isOpen ? R.color.colorPrimary : R.color.titleText9));
        canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
        float radius = height / 2 - inset;
        // The knob's centre is height / 2 from the left or right edge, so the circle sits centred
        // in the track's rounded end.
        float cx = isOpen ? getWidth() - height / 2 : height / 2;
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        canvas.drawCircle(cx, height / 2, radius, mPaint);
    }

    public interface OnToggleListener {
        void onSwitchChangeListener(boolean isOpen);
    }
}
