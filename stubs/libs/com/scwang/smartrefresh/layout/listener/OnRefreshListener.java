// Stand-in for the SmartRefreshLayout 1.0 library: a small working replacement, see README.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for the SmartRefreshLayout 1.0 library's refresh listener: called when the user pulls
 * the list down from its top and lets go past the header's height.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
