// Stand-in for the SmartRefreshLayout 1.0 library: a small working replacement, see README.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout 1.0 library's layout interface, with the calls the app
 * makes on it. SmartRefreshLayout is the view that implements it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends a running refresh after the given milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends a running load-more after the given milliseconds. */
    RefreshLayout finishLoadmore(int delayed);

    /** Ends a running load-more now and calls no load-more listener until the next refresh. */
    RefreshLayout finishLoadmoreWithNoMoreData();
}
