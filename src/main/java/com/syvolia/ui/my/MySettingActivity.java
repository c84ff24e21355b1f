/*
 * Settings screen that shows the cache size and app version, and routes taps to privacy, about,
 * feedback, cache clearing, sharing, the version check and logout. initInject registers the WeChat
 * API, reads versionName and versionCode and stores the screen width that later sizes the logout
 * dialog; it also writes tv_size and tv_version, so views must already be bound when it runs.
 * Sharing uses a bottom popup that dims the window, with isSelector tracking whether it is open
 * and closePopupWindow restoring the dim and the flag on each exit path. Confirming logout removes
 * stored login values and returns to LoginActivity.
 */
package com.syvolia.ui.my;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syvolia.R;
import com.syvolia.base.AppManager;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.CleanDataUtils;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.common.util.imageOptionUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse1;
import com.syvolia.ui.login.LoginActivity;

public class MySettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_quit)
    LinearLayout ll_quit;

    @BindView(R.id.ll_up)
    LinearLayout ll_up;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_shear_app)
    LinearLayout ll_shear_app;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_clean_cache)
    LinearLayout ll_clean_cache;
    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.view_note_right_switch)
    Switch viewNoteRightSwitch;
    /**
     * WeChat API handle created in initInject; sendWxUrl uses it from a worker thread.
     */
    private IWXAPI api;
    /**
     * Address both shared to WeChat and copied to the clipboard from the popup.
     */
    private String shareUrl = "http://www.shop.example/share/ios.html";
    private String version;
    private PopupWindow popupWindow;
    private String isPublic;

    @Override
    protected void initInject() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // A failure here is only printed, leaving version null and versionCode 0; with versionCode
        // 0 the update check reports a new version for any positive server value.
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(),0);
            version = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Saved for shouPop, which sizes the logout dialog to two thirds of this width.
        width = dm.widthPixels;
        isPublic = "0";
        tv_size.setText(CleanDataUtils.getTotalCacheSize(mContext));
        tv_version.setText("v"+ version);
    }

    @Override
    protected void initListener() {
        // Checked maps to "0" and unchecked to "1", the same "0" that initInject sets as the
        // starting value.
        viewNoteRightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    isPublic = "0";
                }else{
                    isPublic = "1";
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * One handler serves all seven rows and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_about, R.id.ll_clean_cache, R.id.ll_feedback, R.id.ll_quit, R.id.ll_shear_app, R.id.ll_up,R.id.ll_yinshi})
    void swichOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_yinshi:
                startActivity(new Intent(mContext,YinSiActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.ll_clean_cache:
                // The size is read again after clearing, so the label shows what remains rather
                // than the old total.
                CleanDataUtils.clearAllCache(mContext);
                tv_size.setText(CleanDataUtils.getTotalCacheSize(mContext));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.ll_quit:
                shouPop();
                break;
            case R.id.ll_shear_app:
                //弹框
                if (isSelector) {
                    closePopupWindow(popupWindow);
                } else {
                    isSelector = true;
                    showPopupWindow(ll_shear_app);
                }

                break;
            case R.id.ll_up:
                up();
                break;
        }
    }

    //关闭选择器
    private void closePopupWindow(PopupWindow popupWindow) {
        // Restores full window opacity and clears isSelector before dismissing. The isShowing
        // check matters because dismiss() fires the OnDismissListener, which calls this method
        // again; that second pass finds the popup already hidden, so the calls stop there.
        isSelector = false;
        //返回布局正常的透明度
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        lp1.alpha = 1f;
        getWindow().setAttributes(lp1);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 弹出选择器
     */
    private void showPopupWindow(LinearLayout ll) {
        // A new content view and popup are built on each open, replacing the popupWindow field
        // that the listeners below read when closing.
        View view = View.inflate(this, R.layout.pupupwindow_share_wx, null);

        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        ImageView iv_wx_share = (ImageView) view.findViewById(R.id.iv_wx_share);
        ImageView iv_wx_pyq_share = (ImageView) view.findViewById(R.id.iv_wx_pyq_share);
        ImageView iv_fz = (ImageView) view.findViewById(R.id.iv_fz);
        tv_close.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                closePopupWindow(popupWindow);
            }
        });

        iv_fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies shareUrl as plain text with no label, then closes the popup.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, shareUrl);
                clipboard.setPrimaryClip(clipData);
                closePopupWindow(popupWindow);
            }
        });

        iv_wx_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWxUrl(SendMessageToWX.Req.WXSceneSession);

            }
        });
        iv_wx_pyq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWxUrl(SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        // Dims the activity to 70% opacity while the popup shows; closePopupWindow sets alpha back
        // to 1.
        popupWindow = new PopupWindow(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);// 设置动画
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The popup spans the full screen width and a quarter of its height, e.g. a 1080 by 1920
        // screen gives 1080 by 480.
        int width = wm.getDefaultDisplay().getWidth();    //获取屏幕的宽度
        int height = wm.getDefaultDisplay().getHeight() / 4; //获取PopWindow的高度，也可以直接设置改PopWindow布局的高度。
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);// 使其聚集 ,要想监听菜单里控件的事件就必须要调用此方法

        popupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸根据、


        popupWindow.setContentView(view);
        // Dismissals not made through closePopupWindow, such as an outside tap, still reset the
        // dim and isSelector through this listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                closePopupWindow(popupWindow);
            }
        });
        // Anchored at the bottom centre of the window that holds ll, with zero offsets.
        popupWindow.showAtLocation(ll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 第三方分享
     *
     * @param flag
     */
    private void sendWxUrl(final int flag) {
        // flag should be WXSceneSession or WXSceneTimeline. Any value other than WXSceneSession is
        // sent as a timeline share.
        WXWebpageObject webpage = new WXWebpageObject();
        // Title, description and URL are set on the UI thread; only the thumbnail work and the
        // send run on the worker thread.
        webpage.webpageUrl = shareUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "益农商城";
        msg.description = "益农商城下载";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The launcher icon is compressed, then scaled to 200 by 200 pixels before it is
                // attached as the thumbnail.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                Bitmap thumbs = Bitmap.createScaledBitmap(imageOptionUtils.compressImage(thumb), 200, 200, true);
                msg.setThumbImage(thumbs);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = flag == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        }).start();
        // Closes right away on the UI thread, without waiting for the worker thread to send.
        closePopupWindow(popupWindow);
    }

    private void up() {
        // The server's data is parsed as an integer and compared with the installed versionCode,
        // e.g. data "12" against versionCode 11 shows the update toast, while "11" shows the
        // no-update toast.
        DataManager.getInstance().getVersion().subscribe(new RxObserver<ApiResponse1>(this, false) {
            @Override
            public void onNext(ApiResponse1 apiResponse) {
                super.onNext(apiResponse);
                if (Integer.parseInt(apiResponse.data) > versionCode) {
                    //更新
                    UIUtils.showToastShort("检测到新版本，请到应用商店更新版本");

                } else {
                    UIUtils.showToastShort("暂无新版本");
                }
            }
        });
    }

    private void shouPop() {
        // Builds a confirm dialog from the cancel_login layout; both buttons dismiss the dialog
        // field, which is assigned below before show(), so it is set by the time a button is
        // tapped.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.cancel_login, null, false);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView) contentView.findViewById(R.id.tv_title1);
        tv_title.setText("提示");
        tv_title1.setText("退出账号");
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) contentView.findViewById(R.id.tv_agree);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The five stored login values are removed before LoginActivity is started and the
                // open activities are finished.
                SPUtils.remove(mContext, "memberId");
                SPUtils.remove(mContext, "userPassWord");
                SPUtils.remove(mContext, "memberName");
                SPUtils.remove(mContext, "avatar");
                SPUtils.remove(mContext, "nickName");
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                MySettingActivity.this.finish();
                AppManager.getAppManager().finishAllActivity();

            }
        });
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Two thirds of the width stored in initInject, e.g. 1080 gives 720; the multiplication
        // comes first, so 1000 gives 666.
        lp.width = width * 2 / 3;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Logout confirm dialog, replaced on each shouPop call.
     */
    private Dialog dialog;
    private int width;
    private int versionCode;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_setting;
    }

    /**
     * True while the share popup is meant to be open; set when it opens and cleared by
     * closePopupWindow.
     */
    private boolean isSelector;

    @BindView(R.id.ll_yinshi)
    LinearLayout ll_yinshi;
    @BindView(R.id.tv_version)
    TextView tv_version;
}
