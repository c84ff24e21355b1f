/*
 * Lets a user request after-sales service for an order: it lists the order's goods, takes a reason
 * from an action sheet, a text description and up to six picked and cropped images, then posts
 * them as JSON. initInject reads the order id and goods from the launching intent and fills the
 * list. initListener routes the image widget's add action to the picker, whose result returns
 * through onActivityResult under request code 188. The submit handler qure checks the description
 * and reason, base64-encodes each attached image, and closes the screen only when the response
 * code is "200".
 */
package com.syvolia.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.WholeOrderBean;
import com.syvolia.common.util.ImageUtils;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.ui.order.adapter.ShopInfoAdapter;
import com.syvolia.widget.ActionSheetDialog;
import com.syvolia.widget.ClearEditText;
import com.syvolia.widget.MyListView;
import com.syvolia.widget.WorksView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 申请售后界面
 */

public class OrderServiceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_sele_yuanyin)
    LinearLayout ll_sele_yuanyin;//选择原因
    @BindView(R.id.et_contne)
    ClearEditText et_contne;//问题描述
    @BindView(R.id.dialog_note_fragment_layout)
    WorksView mWorksView;//图片
    @BindView(R.id.lv_mylist)
    MyListView lv_mylist;//商品列表
    @BindView(R.id.tv_next)
    TextView tv_next;//申请售后
    @BindView(R.id.tv_yuanyin)
    TextView tv_yuanyin;//退货原因
    private ShopInfoAdapter adapter;
    private String orderId;
    private ArrayList<WholeOrderBean.OrderGoods> rets;
    /**
     * "111" marks that no reason has been picked yet; qure refuses to submit while it is still
     * "111", and each sheet item replaces it with a code from "1" to "7".
     */
    private String refundReason = "111";// 退换货理由(1、质量问题 2、配件问题 3、少发漏发 4、与商品描述不符 5、包装残破 6、发票问题 7、其他)
    private Uri ImageUri;
    /**
     * Refreshed from mWorksView on every submit, so it always reflects the images attached at that
     * moment.
     */
    private ArrayList<String> mImageUrl;//图片列表
    private String base64Pics[];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_service;
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all three views; the bindings route each of their clicks here, and the
     * view id picks the action.
     */
    @OnClick({R.id.tv_next, R.id.iv_back, R.id.ll_sele_yuanyin})
    void swichOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                qure();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sele_yuanyin:
                showRefundReasonDialog();
                break;
        }
    }

    //选择退货原因
    private void showRefundReasonDialog() {
        // Each item stores its code in refundReason and shows its own label in tv_yuanyin, so the
        // two always agree. Codes run from 1 to 7 in the order the items are added. Every label
        // after the first keeps its trailing space when shown.
        new ActionSheetDialog(mContext).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("\u8d28\u91cf\u95ee\u9898", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        refundReason = "1";
                        tv_yuanyin.setText("\u8d28\u91cf\u95ee\u9898");
                    }
                }).addSheetItem("\u914d\u4ef6\u95ee\u9898 ", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                refundReason = "2";
                tv_yuanyin.setText("\u914d\u4ef6\u95ee\u9898 ");
            }
        }).addSheetItem("\u5c11\u53d1\u6f0f\u53d1 ", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                refundReason = "3";
                tv_yuanyin.setText("\u5c11\u53d1\u6f0f\u53d1 ");
            }
        }).addSheetItem("\u4e0e\u5546\u54c1\u63cf\u8ff0\u4e0d\u7b26 ", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                refundReason = "4";
                tv_yuanyin.setText("\u4e0e\u5546\u54c1\u63cf\u8ff0\u4e0d\u7b26 ");
            }
        }).addSheetItem("\u5305\u88c5\u6b8b\u7834 ", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                refundReason = "5";
                tv_yuanyin.setText("\u5305\u88c5\u6b8b\u7834 ");
            }
        }).addSheetItem("\u53d1\u7968\u95ee\u9898 ", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                refundReason = "6";
                tv_yuanyin.setText("\u53d1\u7968\u95ee\u9898 ");
            }
        }).addSheetItem("\u5176\u4ed6 ", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                refundReason = "7";
                tv_yuanyin.setText("\u5176\u4ed6 ");
            }
        }).show();
    }

    /**
     * Holds the description read by the most recent qure call.
     */
    private String etContent;

    /**
     * Checks run first and return with a toast before any image is read or any request is sent. A
     * passing submit builds a map of user, order, reason, description and optional pictures, and
     * serializes it with gson.
     */
    private void qure() {
        etContent = et_contne.getText().toString();
        // isEmpty only rejects an empty string, so a description made only of spaces passes.
        if (TextUtils.isEmpty(etContent)) {
            UIUtils.showToastLong("\u95ee\u9898\u63cf\u8ff0\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (refundReason.equals("111")) {
            UIUtils.showToastLong("\u8bf7\u9009\u62e9\u9000\u6b3e\u539f\u56e0");
            return;
        }
        mImageUrl = mWorksView.getImagePathList();
        Map<String, Object> map = new HashMap<>();
        // With no images attached, the refundPic key is left out of the request entirely rather
        // than sent as an empty array.
        if (mImageUrl != null && mImageUrl.size() != 0) {
            base64Pics = new String[mImageUrl.size()];
            for (int i = 0; i < mImageUrl.size(); i++) {
                ImageUri = Uri.parse("file://" + mImageUrl.get(i));
                // try-with-resources closes each stream. If opening or reading throws IOException,
                // the trace is printed and that slot stays null, and the array is still sent.
                try (InputStream in = getContentResolver().openInputStream(ImageUri)) {
                    Bitmap bm = BitmapFactory.decodeStream(in);
                    base64Pics[i] = ImageUtils.bitmapToBase64(bm);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            map.put("refundPic", base64Pics);
        }
        // memberId and gson are not declared in this class; they come from BaseActivity.
        map.put("userId", memberId);
        map.put("orderId", orderId);
        map.put("refundReason", refundReason);//退换货理由
        map.put("describe", "" + etContent);//描述
        String data = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // The observer's onNext decides success from the server's code field, not from the
        // transport result.
        DataManager.getInstance().myOrderShouhou(body).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse result) {
                super.onNext(result);
                // The code is compared as a string. Any other value shows the server's message and
                // keeps the screen open, so the user can edit and submit again.
                if (result.getCode().equals("200")) {
                    UIUtils.showToastLong("\u63d0\u4ea4\u6210\u529f");
                    OrderServiceActivity.this.finish();
                } else
                    UIUtils.showToastLong(result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void initInject() {
        // Both extras must be supplied by the caller. rets is cast without a check and handed
        // straight to the adapter that backs the goods list.
        orderId = getIntent().getStringExtra("orderId");
        rets = (ArrayList<WholeOrderBean.OrderGoods>) getIntent().getSerializableExtra("rets");
        adapter = new ShopInfoAdapter(mContext, rets);
        lv_mylist.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // 为WorkView设置点击监听
        mWorksView.setClickWorksViewListener(new WorksView.ClickWorksViewListener() {

            @Override
            public void deleteWorksView(int position) {
            }

            @Override
            public void clickWorksView(int position) {
            }

            @Override
            public void addView() {
                goPic();
            }
        });
    }

    private void goPic() {
        // Number of images already attached, used to cap how many more the picker allows.
        int count = 0;

        if (mWorksView != null
                && mWorksView.getImagePathList() != null
                && mWorksView.getImagePathList().size() != 0) {
            count = mWorksView.getImagePathList().size();
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .maxSelectNum(6 - count)// int---图片需要选中的数量
                .isCamera(true)//是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)//裁剪比例 1:1
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.d(TAG, "11111111111111111111111111111111111111111");
        // A cancelled pick leaves the attached images unchanged.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);//图片选择结果回调
                    List<String> list = new ArrayList<>();

                    for (LocalMedia media : selectList) {
                        L.e("path----->>>" + media.getCutPath());
                        list.add(media.getCutPath());
                    }

                    mWorksView.setData(list);
                    break;
            }
        }
        // super runs for every result, including cancelled ones and other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
