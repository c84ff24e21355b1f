// Stand-in for the SmartRefreshLayout 1.0 library: a small working replacement, see README.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout 1.0 library's layout: it holds one scrolling child (a list).
 * Pulling the child down while it is at its top and letting go past the header's height calls the
 * refresh listener; dragging it up while it cannot scroll further down calls the load-more
 * listener. The child stays moved aside, with a text header or footer, until finishRefresh or
 * finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerHeight;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private int state = IDLE;
    private boolean noMoreData;
    private boolean dragging;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = makeText(context, Gravity.TOP);
        footer = makeText(context, Gravity.BOTTOM);
        applyOffset(0);
    }

    private TextView makeText(Context context, int gravity) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, gravity));
        return text;
    }

    /** The scrolling child: the first one that is not the header or footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(REFRESHING, delayed);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        return finish(LOADING, delayed);
    }

    /** Goes back to rest after the delay, if the layout is then still in the given state. */
    private RefreshLayout finish(final int busy, int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == busy) {
                    state = IDLE;
                    animateTo(0);
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        noMoreData = true;
        footer.setText("没有更多数据了");
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && loadmoreListener != null && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float pulled = (ev.getY() - downY) / 2;
                if (pulled > 0 && (refreshListener == null || content.canScrollVertically(-1))
                        || pulled < 0 && (loadmoreListener == null || content.canScrollVertically(1))) {
                    pulled = 0;
                }
                dragging = true;
                applyOffset(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (offset >= triggerHeight) {
            state = REFRESHING;
            noMoreData = false;
            header.setText("正在刷新...");
            footer.setText("");
            animateTo(triggerHeight);
            refreshListener.onRefresh(this);
        } else if (offset <= -triggerHeight && !noMoreData) {
            state = LOADING;
            footer.setText("正在加载...");
            animateTo(-triggerHeight);
            loadmoreListener.onLoadmore(this);
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves the child by the pulled distance; the header or footer slides into the gap. */
    private void applyOffset(float value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value - triggerHeight);
        footer.setTranslationY(value + triggerHeight);
        if (state == IDLE) {
            header.setText(value >= triggerHeight ? "释放立即刷新" : "下拉刷新");
            if (!noMoreData) {
                footer.setText(value <= -triggerHeight ? "释放立即加载" : "上拉加载更多");
            }
        }
    }
}
