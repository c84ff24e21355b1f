package com.syvolia.ui.home;

import com.syvolia.R;
import com.syvolia.base.BaseFragment;

/**
 * Shared single instance with its own layout; every lifecycle hook is empty, so it loads no data.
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
