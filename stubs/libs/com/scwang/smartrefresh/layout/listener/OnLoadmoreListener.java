// Stand-in for the SmartRefreshLayout 1.0 library: a small working replacement, see README.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for the SmartRefreshLayout 1.0 library's load-more listener: called when the user drags
 * the list up at its end and lets go past the footer's height.
 */
public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
