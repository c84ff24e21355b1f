package com.syvolia.ui.home;

import com.syvolia.R;
import com.syvolia.base.BaseFragment;

/**
 * Shared single instance, until onDestroy clears it, with its own layout; every other lifecycle hook
 * is empty, so it loads no data.
 */
public class ShangPuFragment extends BaseFragment {


    private static ShangPuFragment instance;
    public static ShangPuFragment getCallingFragment() {
        if (instance == null) {
            synchronized (ShangPuFragment.class) {
                if (instance == null) {
                    instance = new ShangPuFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next host gets a new fragment, not this one with the views and activity it had.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shangpu;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initListener() {

    }
}
