/*
 * Lets a horizontal drag reach child views instead of being taken as a pull to refresh. A touch
 * down records the start point. Once a move's horizontal travel passes the touch slop and beats
 * its vertical travel, a flag makes every later move in that gesture return false.
 */
package com.syvolia.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager嵌套在SwipeRefreshLayout时候 SwipeRefreshLayout拦截了ViewPager事件
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

	private float startY;
	private float startX;
	private final int mTouchSlop;
	/**
	 * True from the first clearly horizontal move until the next down, up or cancel.
	 */
	private boolean mIsVpDragger;

	public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			// With no break, this falls through to the reset below, so the superclass still sees
			// the down event.
			case MotionEvent.ACTION_DOWN: {
				startY = ev.getY();
				startX = ev.getX();
				mIsVpDragger = false;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				mIsVpDragger = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mIsVpDragger)
					return false;

				float endY = ev.getY();
				float endX = ev.getX();
				float distanceX = Math.abs(endX - startX);
				float distanceY = Math.abs(endY - startY);
				// With a slop of 8, a move 20 right and 5 down gives 20 > 8 and 20 > 5, so the
				// child gets the drag.
				if (distanceX > mTouchSlop && distanceX > distanceY) {
					mIsVpDragger = true;
					return false;
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
