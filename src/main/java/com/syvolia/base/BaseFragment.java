/*
 * Fragment counterpart of BaseActivity: onAttach loads memberId, onCreateView inflates and binds,
 * onViewCreated runs initInject, initData and initListener, and onDestroyView unbinds, so a
 * fragment whose view is rebuilt binds again and reruns its hooks each time.
 */
package com.syvolia.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.syvolia.common.util.SPUtils;

/**
 * Every tab and list: inflates its layout, binds its views, then runs its hooks. The account is
 * read on each attach, as the tab fragments outlive the activity that first held them.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    protected Context mContext;
    protected Gson gson = new Gson();
    protected String memberId;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        mContext = context;
        memberId = (String) SPUtils.get(context, "memberId", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds to the inflated view, since the fragment's own view is not set yet at this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInject();
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public BaseActivity getBaseActivity() {
        // Casts the host; a host that is not a BaseActivity throws ClassCastException, and a
        // detached fragment gets null.
        return (BaseActivity) getActivity();
    }
}
