/*
 * Hosts a four-tab bottom bar whose buttons swap fragments inside one container, creating each
 * tab's fragment on first use and hiding the others instead of replacing them. initData builds the
 * button array and shows tab 0. Each click goes through swichOnclick, which updates which button
 * is selected and calls switchFragment; that method shares the cache mMainFragments with
 * createFragment and hideFragment. When the launching intent marks the user as a sightseer, tabs
 * two and three open the login screen and close this activity. A second back press within two
 * seconds finishes every activity AppManager tracks and ends the process.
 */
package com.syvolia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.base.AppManager;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.BaseFragment;
import com.syvolia.common.util.UIUtils;
import com.syvolia.ui.home.IndexFragment;
import com.syvolia.ui.login.LoginActivity;
import com.syvolia.ui.my.myFragment;
import com.syvolia.ui.order.OrderFragment;
import com.syvolia.ui.shopping.cart.NewShoppingCartFragment;

public class MainActivity extends BaseActivity {

    public static boolean isForeground = false;

    public static final String MESSAGE_RECEIVED_ACTION = "com.syvolia.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";


    @BindView(R.id.fragment_container)
    RelativeLayout fragment_container;
    @BindView(R.id.btn_tab_two)
    Button btn_tab_two;
    @BindView(R.id.btn_tab_one)
    Button btn_tab_one;
    @BindView(R.id.btn_tab_three)
    Button btn_tab_three;
    @BindView(R.id.btn_tab_four)
    Button btn_tab_four;

    /**
     * Index of the selected tab, starting at 0 to match initData; clicks compare it with index so
     * the same tab is not shown again.
     */
    private int currentTabIndex;
    /**
     * One slot per button, filled on first use; a null slot means that tab's fragment has not been
     * added to the container yet.
     */
    private BaseFragment[] mMainFragments;
    private Button[] buttons;
    private FragmentTransaction transaction;
    private BaseFragment fragment;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long firstTime = 0;
    /**
     * Tab chosen by the latest click; an unmatched view id leaves the previous value in place.
     */
    private int index;
    /**
     * Screen width in pixels, read in initInject and used to size the popup dialog.
     */
    private int width;
    private boolean isSightseer;
    private Dialog dialog1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state stops the framework from recreating old tab fragments
        // on restore; mMainFragments starts empty again, so restored fragments would sit in the
        // container beside the new ones.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        // API 23 and later lay the content under the status bar and use dark status icons; older
        // versions only make the status bar translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        } else {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

    }

    @Override
    protected void initInject() {
        WindowManager wm = this.getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        width = dm.widthPixels;
        // The storage permission set is requested, with request code 1, only while write access is
        // not yet granted.
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                "android.permission.WRITE_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    PERMISSIONS_STORAGE, 1);
        }
    }

    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
            ,"android.permission.MOUNT_UNMOUNT_FILESYSTEMS"
    ,"android.permission.SYSTEM_ALERT_WINDOW"
    };

    @Override
    protected void initData() {

        // Defaults to false, so a launch through start(activity) gets all four tabs.
        isSightseer = getIntent().getBooleanExtra("isSightseer", false);
        buttons = new Button[]{btn_tab_one, btn_tab_two,
                btn_tab_three, btn_tab_four};
            // buttons must be assigned before this call, because createFragment sizes the cache
            // from buttons.length.
            switchFragment(0);
        buttons[0].setSelected(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.btn_tab_one, R.id.btn_tab_two, R.id.btn_tab_three, R.id.btn_tab_four})
    void swichOnclick(View v) {
        // Tabs one and four are open to everyone; tabs two and three are gated on isSightseer.
        switch (v.getId()) {
            case R.id.btn_tab_one:
                index = 0;
                break;
            case R.id.btn_tab_two:
                if (isSightseer) {
                    show();
                    return;
                }
                index = 1;
                break;
            case R.id.btn_tab_three:
                if (isSightseer) {
                    show();
                    return;
                }
                index = 2;
                break;
            case R.id.btn_tab_four:
                index = 3;
                break;
        }
        // Clicking the tab that is already selected does nothing, so no transaction is made.
        if (currentTabIndex != index) {
            if (currentTabIndex < 4) {
                buttons[currentTabIndex].setSelected(false);
            }
            buttons[index].setSelected(true);
            switchFragment(index);
            currentTabIndex = index;
        }
    }

    /**
     * Shows a short toast, opens the login screen and finishes this activity, so going back from
     * login does not return here.
     */
    private void show() {
        UIUtils.showToastShort("登录失效请重新登录");
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    /**
     * Builds one transaction: a missing fragment is added, every cached fragment (the new one too)
     * is hidden, then the target is shown. Showing last is required, since hiding afterwards would
     * leave nothing visible. commitAllowingStateLoss lets the switch go through even after state
     * has been saved, at the cost of the change possibly being lost on restore.
     */
    public void switchFragment(int index) {

        transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment(index, transaction);
        hideFragment(transaction);
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    private void shouPop() {
        final View base_pop = LayoutInflater.from(mContext).inflate(
                R.layout.cancel_login, null);
        TextView tv_title = (TextView) base_pop.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) base_pop.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) base_pop.findViewById(R.id.tv_agree);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                Intent it = new Intent(mContext, LoginActivity.class);
                startActivity(it);
                finish();
            }
        });


        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(base_pop);
        Window window = dialog1.getWindow();
        // 设置背景色透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Example: on a 1080-pixel-wide screen the dialog is 1080 * 2 / 3 = 720 pixels wide.
        wl.width = (width * 2) / 3;

        window.setGravity(Gravity.CENTER);
        window.setAttributes(wl);

        dialog1.show();
    }

    /**
     * Returns the cached fragment for index or builds one; only a new fragment is added to the
     * transaction, so each tab is added to the container once. An index outside 0..3 fails on the
     * array access.
     */
    private BaseFragment createFragment(int index, FragmentTransaction transaction) {
        if (mMainFragments == null) {
            mMainFragments = new BaseFragment[buttons.length];
        }
        BaseFragment fragment = mMainFragments[index];
        if (fragment == null) {
            switch (index) {
                case 0:

                    fragment = new IndexFragment();
                    Bundle bd = new Bundle();
                    // Only the home tab receives the sightseer flag as an argument.
                    bd.putBoolean("isSightseer", isSightseer);
                    fragment.setArguments(bd);

                    break;
                case 1:
                    fragment = NewShoppingCartFragment.newInstance();
                    break;
                case 2:
                    fragment = OrderFragment.newInstance();

                    break;
                case 3:
                    fragment = myFragment.newInstance();

                    break;
            }
            mMainFragments[index] = fragment;
            transaction.add(R.id.fragment_container, fragment);
        }
        return fragment;
    }

    private void hideFragment(FragmentTransaction transaction) {
        // The cache is non-null here because switchFragment always calls createFragment first.
        for (BaseFragment fragment : mMainFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at t=5000 with firstTime 0 gives a gap above 2000, so the hint
            // shows and firstTime becomes about 5000; a press at 6500 then gives 1500 and exits.
            if (secondTime - firstTime > 2000) {
                UIUtils.showToastShort("再按一次退出程序!");
                firstTime = System.currentTimeMillis();
            } else {
                MainActivity.this.finish();
                // Closes every activity AppManager tracks, then System.exit(0) ends the process.
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
