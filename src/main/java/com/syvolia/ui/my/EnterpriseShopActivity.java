/*
 * Drives a three-panel enterprise shop application. stateHttp fetches the user's status for shop
 * category "2", and refubishView either opens the text form (ll_two) or shows the review result
 * (ll_three). next2 validates the form text into snapshot fields and moves to ll_one. There,
 * ll_sfz_1 to 7 pick document photos through camera or gallery, then a system crop, then
 * getImageToView1, which stores each photo as base64 in the field chosen by index; two WorksView
 * grids collect further pictures through PictureSelector. next1 checks the required documents,
 * encodes the grid pictures, and putPersonal posts everything as JSON, with the reply shown again
 * by refubishView. The photo flow relies on fields set before a launch and read in
 * onActivityResult: index, picIndex, timeStamp, path and ImageUri.
 */
package com.syvolia.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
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
import com.syvolia.common.util.ImageUtils;
import com.syvolia.common.util.L;
import com.syvolia.common.util.NetworkUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.common.util.imageOptionUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.PersonalReqBean;
import com.syvolia.ui.home.WholeClassifyNewActivity;
import com.syvolia.widget.ActionSheetDialog;
import com.syvolia.widget.ClearEditText;
import com.syvolia.widget.WorksView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//企业店铺
public class EnterpriseShopActivity extends BaseActivity {

    /**
     * Request codes 0, 1 and 2 route gallery, camera and crop results in onActivityResult. The
     * picture selector uses the literal 188 and the category screen uses 101, so any new request
     * code must avoid all five values.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Suffix of the camera output file. It is always prefixed with timeStamp, so each opening of
     * the photo dialog names a fresh file of the form <14 digits>faceImages.jpg.
     */
    private static final String IMAGE_FILE_NAME = "faceImages.jpg";
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int RESULT_REQUEST_CODE = 2;

    /**
     * The document fields below hold base64 text from ImageUtils.bitmapToBase64, not file paths.
     * getImageToView1 fills the license, ID card, bankLicence and productEmpower fields by index,
     * next1 fills productReport1 to 5, and putPersonal sends them.
     */
    private String productEmpower;  //产品授权表
    private String productReport5;  //检测报告
    private String productReport4;  //检测报告
    private String productReport3;  //检测报告
    private String productReport2;  //检测报告
    private String productReport1;  //检测报告
    private String license;  //营业执照
    /**
     * Filled by getImageToView1 for index 4, 3, 2 and 1 in that order. next1 refuses to submit
     * while any of these four or license is empty.
     */
    private String sjjyBIdcard;
    private String sjjyFIdcard;
    private String frBIdcard;
    private String frFIdcard;
    /**
     * Holds "2" or "1" from showCompanyTypeDialog, or the server value copied in by huixianView.
     * next2 will not leave the form while it is null or empty.
     */
    private String gtgsType;  //工商类型
    /**
     * Last non-null status data passed to refubishView. The re-apply button reads its litemallShop
     * to prefill the form.
     */
    private PersonalReqBean.Data ret;
    private File file1;
    /**
     * Document slot, 1 to 7, that the next cropped photo fills. swichOnclick sets it before
     * opening the photo dialog and getImageToView1 reads it after the crop returns, so it must
     * stay unchanged while a pick is in flight.
     */
    private int index;
    private String bankLicence;
    /**
     * Set only when stateHttp sees examineState "0". While set, huixianView prefills the form and
     * putPersonal includes it in the request.
     */
    private String shopId;
    /**
     * Snapshots of the form text, taken by next2 after each successful check. putPersonal sends
     * these values, so edits made after next2 reach the server only if next2 runs again.
     */
    private String etAddress;
    private String etGongSiName;
    private String etScrSfz;
    private String etScrPhone;
    private String etShicaoren;
    private String etSfz;
    private String etPhone;
    private String etName;
    private String etEmils;
    private String etShopName;
    /**
     * Set from the category screen's reply (request 101, result 102). putPersonal puts both into
     * the request map whether or not a category was chosen.
     */
    private String typeId;
    private String detailedId;
    private String title;
    /**
     * Paths read from mWorksView by next1; the switch there maps positions 0 to 4 onto
     * productReport1 to 5.
     */
    private ArrayList<String> mImageUrl;
    /**
     * 0 sends the PictureSelector result (request 188) to mWorksView, and any other value sends it
     * to mWorksView1. Each grid's addView callback sets it just before goPic.
     */
    private int picIndex;
    /**
     * Base64 pictures from mWorksView1, sent under the key qtzzPic as a JSON array when non-empty.
     */
    private String[] encodedQtzzPics;
    private Uri ImageUri1;
    private String etXinyong;

    /**
     * tv_next_1 submits the upload step, tv_next_2 validates the text form, and tv_next_3 restarts
     * the application from the result panel.
     */
    @BindView(R.id.tv_next_1)
    TextView tv_next_1;
    @BindView(R.id.tv_next_2)
    TextView tv_next_2;
    @BindView(R.id.tv_next_3)
    TextView tv_next_3;
    /**
     * Result panel texts; refubishView fills them with the server's message and time.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Step indicators. Each step has a pair, such as tv_one with tv_one1, and the code selects
     * both members of a pair together to highlight that step.
     */
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_one1)
    TextView tv_one1;
    @BindView(R.id.tv_two1)
    TextView tv_two1;
    @BindView(R.id.tv_three1)
    TextView tv_three1;
    /**
     * The three panels, switched only through visibility: next2 hides ll_two and shows ll_one, and
     * the result is shown in ll_three.
     */
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.tv_sele_gongsi)
    TextView tv_sele_gongsi;
    /**
     * iv_1 to iv_7 preview the cropped photo for index 1 to 7, as chosen in getImageToView1.
     */
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_5)
    ImageView iv_5;
    @BindView(R.id.iv_6)
    ImageView iv_6;
    @BindView(R.id.iv_7)
    ImageView iv_7;
    @BindView(R.id.iv_8)
    ImageView iv_8;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Result icon, switched by refubishView between the failure and success images.
     */
    @BindView(R.id.iv_shibai)
    ImageView iv_shibai;
    @BindView(R.id.tv_kemu)
    TextView tv_kemu;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * ll_sfz_1 to ll_sfz_7 each set index to their own number in swichOnclick and then open the
     * photo dialog.
     */
    @BindView(R.id.ll_sfz_1)
    LinearLayout ll_sfz_1;
    @BindView(R.id.ll_sfz_2)
    LinearLayout ll_sfz_2;
    @BindView(R.id.ll_sfz_3)
    LinearLayout ll_sfz_3;
    @BindView(R.id.ll_sfz_4)
    LinearLayout ll_sfz_4;
    @BindView(R.id.ll_sfz_5)
    LinearLayout ll_sfz_5;
    @BindView(R.id.ll_sfz_6)
    LinearLayout ll_sfz_6;
    @BindView(R.id.ll_sfz_7)
    LinearLayout ll_sfz_7;
    @BindView(R.id.ll_sfz_8)
    LinearLayout ll_sfz_8;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.ll_sele_gongsi)
    LinearLayout ll_sele_gongsi;
    @BindView(R.id.ll_sele_kemu)
    LinearLayout ll_sele_kemu;

    @OnClick(R.id.ll_sele_gongsi)
    void seleGs() {
        showCompanyTypeDialog();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Opens the category picker with state "1". onActivityResult reads typeId, detailedId and
     * title only when the picker returns result code 102.
     */
    @OnClick(R.id.ll_sele_kemu)
    void seleKemu() {
        Intent intent = new Intent(mContext, WholeClassifyNewActivity.class);
        intent.putExtra("state", "1");
        startActivityForResult(intent, 101);
    }

    private Uri path;
    @BindView(R.id.et_shop_name)
    ClearEditText et_shop_name;
    @BindView(R.id.et_emils)
    ClearEditText et_emils;
    @BindView(R.id.et_name)
    ClearEditText et_name;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_sfz)
    ClearEditText et_sfz;
    @BindView(R.id.et_shicaoren)
    ClearEditText et_shicaoren;
    @BindView(R.id.et_scr_phone)
    ClearEditText et_scr_phone;
    @BindView(R.id.et_scr_sfz)
    ClearEditText et_scr_sfz;
    @BindView(R.id.et_scr_hongsi_name)
    ClearEditText et_scr_hongsi_name;
    @BindView(R.id.et_scr_shop_address)
    ClearEditText et_scr_shop_address;
    @BindView(R.id.et_scr_xinyong)
    ClearEditText et_scr_xinyong;

    /**
     * Two picture grids: mWorksView feeds productReport1 to 5, and mWorksView1 feeds the qtzzPic
     * array.
     */
    @BindView(R.id.dialog_note_fragment_layout)
    WorksView mWorksView;
    @BindView(R.id.dialog_note_fragment_layout1)
    WorksView mWorksView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_enterprise_shop;
    }

    /**
     * Wires both picture grids. Each grid's add button records in picIndex which grid is asking,
     * then opens the picker, so the result under code 188 lands in the right grid.
     */
    @Override
    protected void initInject() {
        mWorksView.setClickWorksViewListener(new WorksView.ClickWorksViewListener() {
            @Override
            public void addView() {
                //选择图片
                picIndex = 0;
                goPic();
            }

            @Override
            public void deleteWorksView(int possition) {

            }

            @Override
            public void clickWorksView(int possition) {
            }
        });
        mWorksView1.setClickWorksViewListener(new WorksView.ClickWorksViewListener() {
            @Override
            public void addView() {
                //选择图片
                picIndex = 1;
                goPic();
            }

            @Override
            public void deleteWorksView(int possition) {

            }

            @Override
            public void clickWorksView(int possition) {
            }
        });

    }

    /**
     * Computes how many more pictures may be picked: 6 minus the number mWorksView already holds.
     * For example, with 2 held, maxSelectNum becomes 4; with none, it is 6.
     */
    private void goPic() {
        int size = 0;
        if (mWorksView != null && mWorksView.getImagePathList() != null && mWorksView.getImagePathList().size() != 0) {
            size = mWorksView.getImagePathList().size();
        }
        // Gallery with a camera entry and 1:1 cropping. Case 188 in onActivityResult reads each
        // item's cropped path, so this crop setting and that read belong together.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6 - size)
                .isCamera(true)
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(true)
                .forResult(188);

    }

    /**
     * Starts the status query; its reply, through refubishView, decides which panel is shown.
     */
    @Override
    protected void initData() {
        stateHttp();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Each ll_sfz_N sets index to N before opening the photo dialog; the crop result later uses
     * index to pick both the preview and the field it fills. The two tv_next buttons advance the
     * steps instead.
     */
    @OnClick({R.id.ll_sfz_1, R.id.ll_sfz_2, R.id.ll_sfz_3, R.id.ll_sfz_4, R.id.ll_sfz_5, R.id.ll_sfz_6, R.id.ll_sfz_7, R.id.tv_next_1, R.id.tv_next_2})
    void swichOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_1: //下一步
                next1();
                break;
            case R.id.tv_next_2: //下一步
                next2();
                break;
            case R.id.ll_sfz_1:  //法人身份证正面
                index = 1;
                showPhotoDialog();
                break;
            case R.id.ll_sfz_2: //法人身份证反面
                index = 2;
                showPhotoDialog();
                break;
            case R.id.ll_sfz_3:  //实际经营人身份证正面
                index = 3;
                showPhotoDialog();
                break;
            case R.id.ll_sfz_4: //实际经营人身份证反面
                index = 4;
                showPhotoDialog();
                break;
            case R.id.ll_sfz_5: //营业执照
                index = 5;
                showPhotoDialog();
                break;
            // Index 6 fills bankLicence, which next1 does not require and putPersonal sends only
            // when present.
            case R.id.ll_sfz_6:
                index = 6;
                showPhotoDialog();
                break;
            case R.id.ll_sfz_7: //产品授权表
                index = 7;
                showPhotoDialog();
                break;
        }
    }

    /**
     * Prefill runs only when shopId is set. stateHttp sets it only for a rejected application
     * (examineState "0"). For gtgsType, "2" shows the limited company label and any other value
     * shows the individual business label, matching the codes set in showCompanyTypeDialog.
     */
    private void huixianView(PersonalReqBean.LitemallShop shop) {
        if (shopId != null && !TextUtils.isEmpty(shopId)) {
            et_shop_name.setText(shop.shopName);
            // Writes the email only when the server has one, so an empty value leaves the field's
            // current text as it is.
            if (shop.email != null && !TextUtils.isEmpty(shop.email)) {
                et_emils.setText(shop.email);
            }
            et_name.setText(shop.frName);
            et_phone.setText(shop.shopPhone);
            et_sfz.setText(shop.frIdcard);
            et_shicaoren.setText(shop.shopMaster);
            // Copying the server type into gtgsType lets next2's type check pass without the user
            // reopening the type dialog.
            gtgsType = shop.gtgsType;
            if (gtgsType.equals("2")) {
                tv_sele_gongsi.setText("有限责任公司");
            } else {
                tv_sele_gongsi.setText("个体工商户");
            }
            et_scr_phone.setText(shop.masterTel);
            et_scr_sfz.setText(shop.masterIdcard);
            et_scr_hongsi_name.setText(shop.companyName);
            et_scr_shop_address.setText(shop.shopAddress);
            et_scr_xinyong.setText(shop.xyCode);
        }
    }

    /**
     * Reads all eleven text fields into the snapshot fields first, then checks them and gtgsType
     * in a fixed order. The first empty one shows a toast and returns, so the panel does not
     * change. On success it shows ll_one, hides ll_two and moves the highlight from step one to
     * step two.
     */
    private void next2() {
        etShopName = et_shop_name.getText().toString();
        etEmils = et_emils.getText().toString();
        etName = et_name.getText().toString();
        etPhone = et_phone.getText().toString();
        etSfz = et_sfz.getText().toString();
        etShicaoren = et_shicaoren.getText().toString();

        etScrPhone = et_scr_phone.getText().toString();
        etScrSfz = et_scr_sfz.getText().toString();
        etGongSiName = et_scr_hongsi_name.getText().toString();
        etAddress = et_scr_shop_address.getText().toString();
        etXinyong = et_scr_xinyong.getText().toString();

        if (TextUtils.isEmpty(etShopName)) {
            UIUtils.showToastLong("商品名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(etEmils)) {
            UIUtils.showToastLong("邮箱不能为空");
            return;
        }
        if (TextUtils.isEmpty(etName)) {
            UIUtils.showToastLong("法人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPhone)) {
            UIUtils.showToastLong("法人手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etSfz)) {
            UIUtils.showToastLong("法人身份证不能为空");
            return;
        }
        if (TextUtils.isEmpty(etShicaoren)) {
            UIUtils.showToastLong("实际经营人姓名不能为空");
            return;
        }
        // gtgsType is not a text field; only the type dialog or huixianView sets it.
        if (gtgsType == null || TextUtils.isEmpty(gtgsType)) {
            UIUtils.showToastLong("请选择公司类型");
            return;
        }
        if (TextUtils.isEmpty(etScrPhone)) {
            UIUtils.showToastLong("实际经营人手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etScrSfz)) {
            UIUtils.showToastLong("实际经营人身份证不能为空");
            return;
        }
        if (TextUtils.isEmpty(etGongSiName)) {
            UIUtils.showToastLong("公司名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(etAddress)) {
            UIUtils.showToastLong("公司地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(etXinyong)) {
            UIUtils.showToastLong("信用代码不能为空");
            return;
        }

        // Only visibility and selection change here; nothing is sent until tv_next_1 runs next1.
        ll_one.setVisibility(View.VISIBLE);
        ll_two.setVisibility(View.GONE);
        tv_one.setSelected(false);
        tv_one1.setSelected(false);
        tv_two.setSelected(true);
        tv_two1.setSelected(true);

    }

    /**
     * Builds the submit JSON from the snapshots taken by next2 and the base64 images. The five
     * required documents always go in the map, while shopId, bankLicence, productEmpower, the
     * reports and qtzzPic go in only when non-empty. On code "200" the reply data goes to
     * refubishView, which switches the panels; any other code toasts the server message.
     */
    private void putPersonal() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("companyName", etGongSiName);
        map.put("dpadress", etAddress);
        map.put("gtgsType", gtgsType);
        map.put("xyCode", etXinyong);
        map.put("frFIdcard", frFIdcard);
        map.put("frBIdcard", frBIdcard);
        map.put("sjjyFIdcard", sjjyFIdcard);
        map.put("sjjyBIdcard", sjjyBIdcard);
        map.put("license", license);
        // shopId is set only after a rejected status, so only a resubmission includes it.
        if (shopId != null && !TextUtils.isEmpty(shopId)) {
            map.put("shopId", shopId);
        }
        if (!TextUtils.isEmpty(bankLicence)) {
            map.put("bankLicence", bankLicence);
        }
        if (!TextUtils.isEmpty(productEmpower)) {
            map.put("productEmpower", productEmpower);
        }
        if (!TextUtils.isEmpty(productReport1)) {
            map.put("productReport1", productReport1);
        }
        if (!TextUtils.isEmpty(productReport2)) {
            map.put("productReport2", productReport2);
        }
        if (!TextUtils.isEmpty(productReport3)) {
            map.put("productReport3", productReport3);
        }
        if (!TextUtils.isEmpty(productReport4)) {
            map.put("productReport4", productReport4);
        }
        if (!TextUtils.isEmpty(productReport5)) {
            map.put("productReport5", productReport5);
        }

        // Sent as one JSON array of base64 strings, in the same order as the pictures in
        // mWorksView1.
        if (encodedQtzzPics != null && encodedQtzzPics.length != 0) {
            map.put("qtzzPic", encodedQtzzPics);
        }
        L.d(TAG, "----------------productReport1------------------" + productReport1);

        map.put("typeId", typeId);
        map.put("detailedId", detailedId);
        map.put("shopName", etShopName);
        map.put("email", etEmils);
        map.put("frName", etName);
        map.put("shopPhone", etPhone);
        map.put("frIdcard", etSfz);
        map.put("masterTel", etScrPhone);
        map.put("masterIdcard", etScrSfz);
        map.put("shopMaster", etShicaoren);

        // Serialized with the activity's gson field and posted as a UTF-8 JSON body.
        String jsonString = gson.toJson(map);
        L.d(TAG, "----------------shopId------------------" + shopId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        DataManager.getInstance().putEnterprise(requestBody).subscribe(new RxObserver<PersonalReqBean>(this, false) {
            @Override
            public void onNext(PersonalReqBean personalReqBan) {
                super.onNext(personalReqBan);
                // Only the string "200" counts as success; the reply's data then drives
                // refubishView in the same way as the status query's reply.
                if (personalReqBan.code.equals("200")) {
                    refubishView(personalReqBan.data);

                } else {
                    UIUtils.showToastLong(personalReqBan.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }


    private void next3(PersonalReqBean.Data data) {
        ll_one.setVisibility(View.GONE);
        ll_two.setVisibility(View.GONE);
        ll_three.setVisibility(View.VISIBLE);
        tv_one.setSelected(false);
        tv_one1.setSelected(false);
        tv_two.setSelected(false);
        tv_two1.setSelected(false);
        tv_three.setSelected(true);
        tv_three1.setSelected(true);
        tv_next_3.setVisibility(View.GONE);
        tv_content.setText(data.message);
        tv_time.setText(data.time);
    }

    /**
     * Submit step. It requires both ID card sides for both people and the license, showing a toast
     * for the first one missing. Then it encodes both picture grids and calls putPersonal.
     * bankLicence and productEmpower are not required.
     */
    private void next1() { //下一步

        if (TextUtils.isEmpty(frFIdcard)) {
            UIUtils.showToastLong("请上传法人身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(frBIdcard)) {
            UIUtils.showToastLong("请上传法人身份证背面照片");
            return;
        }
        if (TextUtils.isEmpty(sjjyFIdcard)) {
            UIUtils.showToastLong("请上传实际经营人正面身份证");
            return;
        }
        if (TextUtils.isEmpty(sjjyBIdcard)) {
            UIUtils.showToastLong("请上传实际经营人背面身份证");
            return;
        }
        if (TextUtils.isEmpty(license)) {
            UIUtils.showToastLong("请上传营业执照");
            return;
        }

        mImageUrl = mWorksView.getImagePathList();
        if (mImageUrl != null && mImageUrl.size() != 0) {
            for (int i = 0; i < mImageUrl.size(); i++) {
                switch (i) {
                    case 0:
                        productReport1 = ImageUtils.bitmapToBase64(ImageUtils.decodeUri(mContext, Uri.parse("file://" + mImageUrl.get(i)), 300, 300));
                        break;
                    case 1:
                        productReport2 = ImageUtils.bitmapToBase64(ImageUtils.decodeUri(mContext, Uri.parse("file://" + mImageUrl.get(i)), 300, 300));
                        break;
                    case 2:
                        productReport3 = ImageUtils.bitmapToBase64(ImageUtils.decodeUri(mContext, Uri.parse("file://" + mImageUrl.get(i)), 300, 300));
                        break;
                    case 3:
                        productReport4 = ImageUtils.bitmapToBase64(ImageUtils.decodeUri(mContext, Uri.parse("file://" + mImageUrl.get(i)), 300, 300));
                        break;
                    case 4:
                        productReport5 = ImageUtils.bitmapToBase64(ImageUtils.decodeUri(mContext, Uri.parse("file://" + mImageUrl.get(i)), 300, 300));
                        break;
                }
            }
        }
        // Each image in mWorksView1 is decoded at full size and base64-encoded into encodedQtzzPics
        // at the same index. If a file cannot be opened, that slot stays null.
        final ArrayList<String> qtzzPic = mWorksView1.getImagePathList();
        if (qtzzPic != null && qtzzPic.size() != 0) {
            encodedQtzzPics = new String[qtzzPic.size()];
            for (int i = 0; i < qtzzPic.size(); i++) {
                ImageUri1 = Uri.parse("file://" + qtzzPic.get(i));
                try {
                    Bitmap bit1 = BitmapFactory.decodeStream(getContentResolver().openInputStream(ImageUri1));
                    encodedQtzzPics[i] = ImageUtils.bitmapToBase64(bit1);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after encoding whatever succeeded; putPersonal leaves out any report value that is
        // still empty.
        putPersonal();

    }

    /**
     * 选择公司类型的对话框
     */
    private void showCompanyTypeDialog() {
        // The two items set gtgsType to "2" and "1". Each code must stay paired with its label,
        // because huixianView maps "2" back to the first label and any other code to the second.
        new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("有限责任公司", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                gtgsType = "2";
                                tv_sele_gongsi.setText("有限责任公司");
                            }
                        }).addSheetItem("个体工商户", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        gtgsType = "1";
                        tv_sele_gongsi.setText("个体工商户");
                    }
                }).show();
    }


    /**
     * Set each time the photo dialog opens. onActivityResult reuses it to rebuild the camera file
     * name, and getImageToView1 uses it to name its copy, so it ties one pick to its files.
     */
    private String timeStamp;

    /**
     * 选择上传证件照的对话框
     */
    private void showPhotoDialog() {
        // SimpleDateFormat here uses the default locale and gives a 14-digit stamp that prefixes
        // IMAGE_FILE_NAME.
        timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            private Uri pictureUri;

                            @Override
                            public void onClick(int which) {
                                // Launches the camera only when both camera and storage-write
                                // permissions are granted. Otherwise it only requests them with
                                // code 300 and launches nothing on this tap.
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    // 调用系统相机的Activity来获取相机拍摄的照片
                                    Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        /* 7.0及以上通过FileProvider提供拍照输出的Uri */
                                        //给目标应用一个临时授权
                                        iCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        pictureUri = FileProvider.getUriForFile(mContext, "com.syvolia.fileprovider", new File(Environment.getExternalStorageDirectory(), timeStamp + IMAGE_FILE_NAME));
                                    } else {
                                        /* 拍照保存在sd卡中，文件名由时间戳加
                                        IMAGE_FILE_NAME 组成 */
                                        pictureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), timeStamp + IMAGE_FILE_NAME));
                                    }
                                    // The camera writes the full photo to this Uri, so
                                    // onActivityResult finds the picture by rebuilding the file
                                    // path rather than reading the returned intent.
                                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                                    startActivityForResult(iCamera, CAMERA_REQUEST_CODE);
                                } else {
                                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                                }

                            }
                        }).addSheetItem("从手机相册选取", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // ACTION_PICK on the external images collection returns the chosen image's
                        // Uri in data.getData(), which goes straight to cropping.
                        Intent intentFromGallery = new Intent();
                        // 设置文件类型
                        intentFromGallery.setType("image/*");
                        intentFromGallery.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intentFromGallery.setAction(Intent.ACTION_PICK);
                        startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
                    }
                }).show();
    }

    /**
     * True only when external storage is mounted read-write; MEDIA_MOUNTED_READ_ONLY counts as no
     * card.
     */
    private boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Routes every result by request code, and a cancelled result skips all handling. Camera and
     * gallery results both go to startPhotoZoom, whose crop result (RESULT_REQUEST_CODE) reaches
     * getImageToView1. Code 188 fills a picture grid and 101 sets the category.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        L.d(TAG, "11111111111111111111111111111111111111111");
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // Collects the cropped path of every picked item and hands the list to the grid
                // chosen by picIndex.
                case 188:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);

                    List<String> list = new ArrayList<>();
                    for (LocalMedia localMedia : medias) {
                        L.e("path----->>>" + localMedia.getCutPath());
                        list.add(localMedia.getCutPath());
                    }
                    if (picIndex == 0) {
                        mWorksView.setData(list);
                    } else {
                        mWorksView1.setData(list);
                    }
                    break;
                // 拍照
                case CAMERA_REQUEST_CODE:
                    if (hasSdcard()) {
                        // Rebuilds the same path the camera was told to write to (external storage
                        // root + timeStamp + IMAGE_FILE_NAME). This works only while timeStamp is
                        // unchanged since the dialog opened.
                        url = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory() + "/" + timeStamp + IMAGE_FILE_NAME));

                        // From API 24 a file:// Uri may not leave the app, so the crop app reads
                        // the photo through the FileProvider; path keeps the file for
                        // getImageToView1.
                        startPhotoZoom(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(mContext, "com.syvolia.fileprovider", new File(url.getPath())) : url);
                        path = url;

                    } else {
                        UIUtils.showToastShort("未找到存储卡，无法存储照片！");
                    }

                    break;
                // 从相册返回的数据
                case IMAGE_REQUEST_CODE:
                    // The picked image's Uri goes to cropping; startPhotoZoom stores it in path
                    // for getImageToView1.
                    startPhotoZoom(data.getData());
                    break;
                // 从剪切图片返回的数据
                case RESULT_REQUEST_CODE:
                    // Only on RESULT_OK has the crop app written to ImageUri.
                    if (resultCode == RESULT_OK) {
                        try {
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(ImageUri));
                            getImageToView1(ImageUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 101:
                    // The category screen answers with result code 102; any other code, including
                    // RESULT_OK, leaves the category unchanged.
                    if (resultCode == 102) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            typeId = extras.getString("typeId");
                        }
                        detailedId = extras.getString("detailedId");

                        title = extras.getString("title");
                        tv_kemu.setText(title);
                    }
                    break;
            }
        }
        // Passes every result on to the superclass, cancelled ones included.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Uri url;
    private Uri ImageUri;
    private String img_url;
    private String newImg_url;

    /**
     * 保存裁剪之后的图片数据，并显示在对应的控件上
     *
     * @param mImageUri 裁剪后的图片
     */
    private void getImageToView1(Uri mImageUri) {
        L.d(TAG, "3333333333333333333" + path);
        // Only warns when offline; the photo is still stored locally and sent later by
        // putPersonal.
        if (!NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            UIUtils.showToastShort("网络无效！");
        }
        if (path.toString().contains("content://")) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(path, filePathColumn, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            img_url = cursor.getString(column_index);
            newImg_url = imageOptionUtils.bitmapToString1(img_url, Environment.getExternalStorageDirectory() + "/mamafan/" + timeStamp + "1" + IMAGE_FILE_NAME, 100);
            file1 = new File(newImg_url);
        } else {
            img_url = path.toString().substring(7, path.toString().length());
            newImg_url = imageOptionUtils.bitmapToString1(img_url, Environment.getExternalStorageDirectory() + "/mamafan/" + timeStamp + "1" + IMAGE_FILE_NAME, 100);
            file1 = new File(newImg_url);
        }
        // 把得到的图片绑定在控件上显示
        try {
            // The preview and the stored value both come from the cropped file ImageUri, not from
            // path. index picks both the view and the field; for example, index 5 shows in iv_5
            // and fills license. If Crop.jpg cannot be opened, nothing is stored.
            Bitmap bit = BitmapFactory.decodeStream(getContentResolver().openInputStream(ImageUri));
            if (index == 1) {
                iv_1.setImageBitmap(bit);
                frFIdcard = ImageUtils.bitmapToBase64(bit);
            } else if (index == 2) {
                iv_2.setImageBitmap(bit);
                frBIdcard = ImageUtils.bitmapToBase64(bit);
            } else if (index == 3) {
                iv_3.setImageBitmap(bit);
                sjjyFIdcard = ImageUtils.bitmapToBase64(bit);
            } else if (index == 4) {
                iv_4.setImageBitmap(bit);
                sjjyBIdcard = ImageUtils.bitmapToBase64(bit);
            } else if (index == 5) {
                iv_5.setImageBitmap(bit);
                license = ImageUtils.bitmapToBase64(bit);
            } else if (index == 6) {
                iv_6.setImageBitmap(bit);
                bankLicence = ImageUtils.bitmapToBase64(bit);
            } else if (index == 7) {
                iv_7.setImageBitmap(bit);
                productEmpower = ImageUtils.bitmapToBase64(bit);
            }

        } catch (FileNotFoundException e) {
        }
    }

    /**
     * 裁剪原始的图片
     */
    public void startPhotoZoom(Uri uri) {
        this.path = uri;
        L.d(TAG, "222222222222222222222222222222222222222222222" + path);
        // Crop.jpg is deleted and recreated empty before each crop, so each crop reuses the same
        // output file and only the latest photo is read back.
        File file = new File(getExternalCacheDir(), "Crop.jpg");
        try {
            if (file.exists()) { //判断文件是否已存在，存在删除
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageUri = Uri.fromFile(file);
        // Uses the CROP action with its extras. The result is written to ImageUri, and return-data
        // is false, so no bitmap travels in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // A FileProvider source Uri can be read by the crop app only with this grant.
        if (Build.VERSION.SDK_INT >= 24) {
            // 授予目录临时共享权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // 设置裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // 裁剪框比例
        intent.putExtra("aspectX", 1.2);
        intent.putExtra("aspectY", 1);
        // 裁剪后图片大小
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra("output", ImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }


    /**
     * 查询入驻申请状态
     */
    private void stateHttp() {
        // Asks for the status of shop category "2". Only examineState "0" keeps shopId, so only a
        // rejected application is resubmitted under its id.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("shopCategory", "2");//商铺品类：企业
        String s1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s1);
        DataManager.getInstance().ReqtPersonal(requestBody).subscribe(new RxObserver<PersonalReqBean>(this, false) {
            @Override
            public void onNext(PersonalReqBean personalReqBan) {
                super.onNext(personalReqBan);
                if (personalReqBan.code.equals("200")) {
                    if (personalReqBan.data.examineState != null && personalReqBan.data.examineState.equals("0")) {
                        shopId = personalReqBan.data.shopId;
                    }
                    // Runs for every "200" reply, whether or not shopId was kept.
                    refubishView(personalReqBan.data);

                } else {
                    UIUtils.showToastLong(personalReqBan.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Chooses the panel from the status. Null data, or applyState "true", opens the form with step
     * one highlighted. Anything else shows the result panel: examineState "0" shows the failure
     * icon and the re-apply button, "1" shows success, and any other value shows pending. Non-null
     * data is also kept in ret for re-apply.
     */
    private void refubishView(PersonalReqBean.Data data) {
        if (data == null) {
            tv_one.setSelected(true);
            tv_one1.setSelected(true);
            ll_two.setVisibility(View.VISIBLE);
            return;
        }
        ret = data;

        if (data.applyState.equals("true")) {
            tv_one.setSelected(true);
            tv_one1.setSelected(true);
            ll_two.setVisibility(View.VISIBLE);
        } else {
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
            ll_three.setVisibility(View.VISIBLE);
            tv_one.setSelected(false);
            tv_one1.setSelected(false);
            tv_two.setSelected(false);
            tv_two1.setSelected(false);
            tv_three.setSelected(true);
            tv_three1.setSelected(true);
            tv_content.setText(data.message);
            tv_time.setText(data.time);
            if (data.examineState.equals("0")) {
                tv_three1.setText("申请失败");
                iv_shibai.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shibai));
                tv_next_3.setVisibility(View.VISIBLE);
            } else if (data.examineState.equals("1")) {
                tv_three1.setText("申请成功");
                tv_next_3.setVisibility(View.GONE);
                iv_shibai.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shenqing_chenggong));
            } else {
                tv_three1.setText("待审核");
                tv_next_3.setVisibility(View.GONE);
                iv_shibai.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shenqing_chenggong));

            }
        }

    }

    /**
     * Re-apply: shows the form panel again, highlights only step one, and prefills from
     * ret.litemallShop when the last status had one.
     */
    @OnClick(R.id.tv_next_3)
    void next3() { //重新申请
        ll_one.setVisibility(View.GONE);
        ll_two.setVisibility(View.VISIBLE);
        ll_three.setVisibility(View.GONE);
        tv_three1.setText("申请成功");
        tv_one.setSelected(true);
        tv_one1.setSelected(true);
        tv_two.setSelected(false);
        tv_two1.setSelected(false);
        tv_three.setSelected(false);
        tv_three1.setSelected(false);
        if (ret != null && ret.litemallShop != null) {
            huixianView(ret.litemallShop);

        }


    }


}
