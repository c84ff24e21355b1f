/*
 * A fragment that shows the fragment_finish_order layout and leaves all its setup hooks and error
 * display empty. newInstance hands every caller the same instance.
 */
package com.syvolia.ui.order;

import com.syvolia.R;
import com.syvolia.base.BaseFragment;

public class FinishOrderFragment extends BaseFragment {


    private static FinishOrderFragment instance;

    /**
     * Returns the shared instance of this fragment, creating it on first use.
     */
    public static FinishOrderFragment newInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (FinishOrderFragment.class) {
                if (instance == null) {
                    instance = new FinishOrderFragment();
                }
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finish_order;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg) {

    }
}
