/*
 * Runs a shop application flow with a details form, an ID-photo step and a result panel. On start
 * it posts userId and shopCategory "1" as JSON to ask the server for the current application
 * state. refubishView then opens either the details form or the result panel. The details step
 * needs a category, which comes back from WholeClassifyNewActivity, and the photo step fills three
 * slots picked by index through camera or gallery, a crop, then Base64 encoding. Submitting sends
 * every collected field and re-renders from the response, so timeStamp, path, ImageUri and index
 * must stay set between launching an external screen and handling its result.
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Step views work in pairs: tv_one/tv_one1, tv_two/tv_two1 and tv_three/tv_three1 mark the active
 * step by selected state, while ll_one, ll_two and ll_three hold the panels shown for each step.
 */
public class
PersonalShopActivity extends BaseActivity {
    /*拍照*/
    private static final int IMAGE_REQUEST_CODE = 0;
    /**
     * Request codes 0, 1 and 2 serve the gallery, the camera and the crop; they do not clash with
     * 101, which onActivityResult uses for the category picker.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    /**
     * Always prefixed with the 14-digit timeStamp, so each photo dialog names a new camera file,
     * and the camera result rebuilds the same name to find it.
     */
    private static final String IMAGE_FILE_NAME = "faceImages.jpg";

    /**
     * Step label views; refubishView, next2 and next3 toggle their selected state to show which
     * step is current.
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
    @BindView(R.id.tv_kemu)
    TextView tv_kemu;


    /**
     * Panels: ll_two is the details form, ll_one the ID-photo step reached from next2, ll_three
     * the review result.
     */
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;

    @BindView(R.id.tv_next_1)
    TextView tv_next_1;
    @BindView(R.id.tv_next_2)
    TextView tv_next_2;
    @BindView(R.id.tv_next_3)
    TextView tv_next_3;

    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.iv_shibai)
    ImageView iv_shibai;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;

    @BindView(R.id.iv_back)
    ImageView iv_back;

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

    @BindView(R.id.ll_sele_kemu)
    LinearLayout ll_sele_kemu;
    /**
     * Filled from the category picker's result extras and sent unchanged by putPersonal; null
     * until a category is picked.
     */
    private String typeId;
    private String detailedId;

    @BindView(R.id.ll_sfz_1)
    LinearLayout ll_sfz_1;
    @BindView(R.id.ll_sfz_2)
    LinearLayout ll_sfz_2;
    @BindView(R.id.ll_sfz_3)
    LinearLayout ll_sfz_3;

    /**
     * Photo slot chosen before the dialog opens: 1 front, 2 back, 3 held in hand; getImageToView1
     * reads it to know which field to fill.
     */
    private int index;
    /**
     * Base64 JPEG data for each slot; next1 refuses to submit while any of them is null or empty.
     */
    private String frontIdCard;
    private String backIdCard;
    private String handIdCard;

    private String kemu;
    private String etShopName;
    private String etEmils;
    private String etName;
    private String etPhone;
    private String etSfz;
    /**
     * personalShop from the latest response, kept so next3 can refill the form for a resubmission.
     */
    private PersonalReqBean.PersonalShop ret;
    private String title;
    /**
     * Set only when the server reports examineState "0"; its presence both allows the form refill
     * and adds shopId to the submit request.
     */
    private String shopId;
    /**
     * path is the source image Uri handed to the crop, or the camera file Uri; url is the camera
     * file Uri built from timeStamp.
     */
    private Uri path;
    private Uri url;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_shop;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInject() {
        // The status query starts here, so the first screen stays blank until the response reaches
        // refubishView.
        stateHttp();
    }

    /**
     * 查询申请状态
     */
    private void stateHttp() {
        // The same JSON-in-body pattern as putPersonal, here with only the user and the category.
        Map<String, String> map = new HashMap<>();
        map.put("userId", memberId);
        // Category "1" is hard-coded; the query always asks about this one shop category.
        map.put("shopCategory", "1");
        String s = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        DataManager.getInstance().ReqtPersonal(body)
                .subscribe(new RxObserver<PersonalReqBean>(this, false) {
                    @Override
                    public void onNext(PersonalReqBean ret) {
                        super.onNext(ret);
                        // Codes are compared as strings; any value other than "200" only shows the
                        // server message and leaves the panels as they are.
                        if (ret.code.equals("200")) {
                            // examineState is null-checked here before comparing, so a response
                            // with no state does not set shopId.
                            if (ret.data.examineState != null && ret.data.examineState.equals("0")) {
                                shopId = ret.data.shopId;
                            }
                            // Runs for every successful response, including the case where shopId
                            // was not captured.
                            refubishView(ret.data);
                        } else {
                            UIUtils.showToastLong(ret.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 更新view
     *
     * @param data
     */
    private void refubishView(PersonalReqBean.Data data) {
        // Kept even when the form opens, so a later next3 can use it.
        ret = data.personalShop;
        // applyState is the string "true" to open the details form; any other value shows the
        // review result.
        if (data.applyState.equals("true")) {
            tv_one.setSelected(true);
            tv_one1.setSelected(true);
            ll_two.setVisibility(View.VISIBLE);
        } else {
            //显示审核结果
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
            // State "0" shows the retry button tv_next_3; "1" shows success; every other value,
            // including pending review, reuses the success image without a retry button.
            if (data.examineState.equals("0")) {
                tv_three1.setText("申请失败");
                iv_shibai.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shibai));
                tv_next_3.setVisibility(View.VISIBLE);
            } else if (data.examineState.equals("1")) {
                tv_three1.setText("申请成功");
                tv_next_3.setVisibility(View.GONE);
                iv_shibai.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shenqing_chenggong));
            } else {
                //待审核
                tv_three1.setText("待审核");
                tv_next_3.setVisibility(View.GONE);
                iv_shibai.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shenqing_chenggong));

            }
        }

    }

    @OnClick(R.id.tv_next_3)
    void next3() {
        // Reached only from the retry button on a failed result; it returns to the details form
        // with step one marked.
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

        // ret is null when the response had no personalShop, in which case the form stays blank.
        if (ret != null) {
            huixianView(ret);
        }

    }

    @OnClick(R.id.ll_sele_kemu)
    void seleKemu() {
        // Extra "state" = "1" is passed to the picker; its answer arrives in onActivityResult
        // under request code 101 with result code 102.
        Intent intent = new Intent(mContext, WholeClassifyNewActivity.class);
        intent.putExtra("state", "1");
        startActivityForResult(intent, 101);
    }

    /**
     * 回显view
     *
     * @param ret
     */
    private void huixianView(PersonalReqBean.PersonalShop ret) {
        // Refill happens only when shopId was captured, that is after a failed review; email is
        // copied only when non-empty so the field keeps its hint otherwise.
        if (shopId == null || TextUtils.isEmpty(shopId)) {
        } else {
            et_shop_name.setText(ret.shopName);
            et_name.setText(ret.shopUsername);
            et_phone.setText(ret.shopTel);
            et_sfz.setText(ret.idcard);
            if (ret.email == null || TextUtils.isEmpty(ret.email)) {
            } else {
                et_emils.setText(ret.email);
            }
        }


    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    @Override
    protected void initListener() {
        // Both permissions are asked for together with request code 300; the camera option checks
        // them again before launching.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
        }
    }

    @OnClick(R.id.ll_sfz_1)
    void sfz1() {
        // index must be set before the dialog so the later crop result lands in the right slot.
        index = 1;
        showPhotoDialog();
    }

    @OnClick(R.id.ll_sfz_2)
    void sfz2() {
        index = 2;
        showPhotoDialog();
    }

    @OnClick(R.id.ll_sfz_3)
    void sfz3() {
        index = 3;
        showPhotoDialog();
    }

    @OnClick(R.id.tv_next_2)
    void next2() {
        // Copied into fields because putPersonal, called later from next1, sends these values
        // rather than rereading the views.
        etShopName = et_shop_name.getText().toString();
        etEmils = et_emils.getText().toString();
        etName = et_name.getText().toString();
        etPhone = et_phone.getText().toString();
        etSfz = et_sfz.getText().toString();
        kemu = tv_kemu.getText().toString();
        // Checks stop at the first failure, each with a toast: category still showing its
        // placeholder text, then shop name, contact name, phone, ID number; email is the only text
        // field not checked.
        if (kemu.equals("请点击选择")) {
            UIUtils.showToastShort("请选择类目");
        } else if (TextUtils.isEmpty(etShopName)) {
            UIUtils.showToastLong("商铺名称不能为空");
        } else if (TextUtils.isEmpty(etName)) {
            UIUtils.showToastLong("联系人姓名不能为空");
        } else if (TextUtils.isEmpty(etPhone)) {
            UIUtils.showToastLong("手机号不能为空");
        } else if (TextUtils.isEmpty(etSfz)) {
            UIUtils.showToastLong("身份证不能为空");
        } else {
            // All checks passed: the ID-photo panel opens and step two is marked.
            ll_one.setVisibility(View.VISIBLE);
            ll_two.setVisibility(View.GONE);
            tv_one.setSelected(false);
            tv_one1.setSelected(false);
            tv_two.setSelected(true);
            tv_two1.setSelected(true);
        }

    }

    @OnClick(R.id.tv_next_1)
    void next1() {
        // Front, back and hand-held photos are checked in that order; only when all three are
        // non-empty is the request sent.
        if (TextUtils.isEmpty(frontIdCard)) {
            UIUtils.showToastLong("请上传身份证正面照片");
        } else if (TextUtils.isEmpty(backIdCard)) {
            UIUtils.showToastLong("请上传身份证背面照片");
        } else if (TextUtils.isEmpty(handIdCard)) {
            UIUtils.showToastLong("请上传手持身份证照片");
        } else {
            putPersonal();

        }

    }

    /**
     * 提交申请
     */
    private void putPersonal() {
        // Every value goes in as a string; an empty email is sent as an empty string rather than
        // left out.
        Map<String, String> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("frontIdCard", frontIdCard);
        map.put("backIdCard", backIdCard);
        map.put("handIdCard", handIdCard);
        map.put("typeId", typeId);
        map.put("detailedId", detailedId);
        map.put("shopName", etShopName);

        map.put("email", etEmils);
        map.put("shopUsername", etName);
        map.put("shopTel", etPhone);
        map.put("idcard", etSfz);
        // shopId is added only when a failed application was loaded, so a resubmission carries it
        // and a first application does not.
        if (shopId == null || TextUtils.isEmpty(shopId)) {

        } else {
            map.put("shopId", shopId);
        }
        String s = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        DataManager.getInstance().putPersonal(body)
                .subscribe(new RxObserver<PersonalReqBean>(this, false) {
                    @Override
                    public void onNext(PersonalReqBean ret) {
                        super.onNext(ret);
                        if (ret.code.equals("200")) {
                            // The submit response uses the same rendering as the status query, so
                            // the screen moves to whatever state the server returns.
                            refubishView(ret.data);
                        } else {
                            UIUtils.showToastLong(ret.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Shows the result panel with step three marked and no retry button, without changing the
     * result text or image.
     */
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
        tv_content.setText(data.message);
        tv_time.setText(data.time);
        tv_next_3.setVisibility(View.GONE);
    }

    private String timeStamp;

    private Uri ImageUri;

    /**
     * 提示上传方式
     */
    private void showPhotoDialog() {
        // A new timestamp each time the dialog opens; the camera branch of onActivityResult
        // rebuilds the file name from it, so it must not change between launch and result.
        timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    private Uri pictureUri;

                    @Override
                    public void onClick(int which) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED) {
                            // 激活相机
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // From API 24 the camera gets a FileProvider content Uri with read
                            // permission granted; older versions get a plain file Uri to the same
                            // file in external storage.
                            if (Build.VERSION.SDK_INT >= 24) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                pictureUri = FileProvider.getUriForFile(mContext,
                                        "com.syvolia.fileprovider",
                                        new File(Environment.getExternalStorageDirectory(), timeStamp + IMAGE_FILE_NAME));
                            } else {
                                // 把文件地址转换成Uri格式
                                pictureUri = Uri.fromFile(
                                        new File(Environment.getExternalStorageDirectory(), timeStamp + IMAGE_FILE_NAME));
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                            startActivityForResult(intent, CAMERA_REQUEST_CODE);
                        } else {
                            // Without both permissions nothing is launched; the user is asked
                            // again and must tap the option once more.
                            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                        }

                    }
                })
                .addSheetItem("从手机相册选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // 激活系统图库，选择一张图片
                        Intent intent = new Intent();
                        // Gallery pick restricted to images; the chosen Uri comes back as data
                        // under IMAGE_REQUEST_CODE.
                        intent.setType("image/*");
                        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(intent, IMAGE_REQUEST_CODE);
                    }
                }).show();
    }

    private boolean hasSdcard() {
        // True only when external storage reports MEDIA_MOUNTED; the camera result is dropped
        // otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.d(TAG, "11111111111111111111111111111111111111111");
        // Cancelled results of every request are ignored, so an abandoned pick or crop leaves the
        // current slot unchanged.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 101:
                    // Only result code 102 from the picker carries a category; its title replaces
                    // the placeholder text that next2 checks for.
                    if (resultCode == 102) {
                        Bundle b = data.getExtras();

                        if (b != null) {
                            typeId = b.getString("typeId");
                        }
                        detailedId = b.getString("detailedId");
                        title = b.getString("title");
                        tv_kemu.setText(title);
                    }

                    break;

                // 如果是直接从相册获取
                case IMAGE_REQUEST_CODE:
                    // The gallery's Uri goes straight to the crop, so path becomes that Uri.
                    startPhotoZoom(data.getData());
                    break;
                // 如果是调用相机拍照时
                case CAMERA_REQUEST_CODE:
                    if (hasSdcard()) {
                        // url points at the file the camera wrote, rebuilt from external storage
                        // plus timeStamp and IMAGE_FILE_NAME.
                        url = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + timeStamp + IMAGE_FILE_NAME));
                        // From API 24 a file:// Uri may not leave the app, so the crop app reads the
                        // photo through the FileProvider; path keeps the file for getImageToView1.
                        startPhotoZoom(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(mContext, "com.syvolia.fileprovider", new File(url.getPath())) : url);
                        // startPhotoZoom sets path to the Uri it receives, which is a content Uri
                        // from API 24; this line sets it back to the file Uri so getImageToView1
                        // takes its file branch.
                        path = url;
                    } else {
                        UIUtils.showToastShort("未找到存储卡，无法存储照片！");
                    }
                    break;
                // 取得裁剪后的图片
                case RESULT_REQUEST_CODE:
                    // The crop is read back only on RESULT_OK, when the crop screen
                    // confirmed.
                    if (resultCode == RESULT_OK) {
                        try {
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(ImageUri));
                            // ImageUri is the crop output file made in startPhotoZoom, and
                            // getImageToView1 reads the cropped image from it.
                            getImageToView1(ImageUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private String img_url;
    private File file1;
    private String newImg_url;

    /**
     * 显示裁剪后的图片并转为Base64保存
     */
    private void getImageToView1(Uri data) {
        L.d(TAG, "3333333333333333333" + path);
        // No network only shows a toast; processing of the image still continues.
        if (!NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            UIUtils.showToastShort("网络无效！");
        }
        // 相册的URL是content://打头，相机的URL是file://打头
        // 所以此处进行判断获取到真实的URL地址
        if (path.toString().contains("content://")) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = managedQuery(path, proj, null,
                    null, null);
            int actual_image_column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            img_url = actualimagecursor
                    .getString(actual_image_column_index);
            // The source file path, a target path built from timeStamp, and 100 are passed on; the
            // returned string is kept as a File in file1.
            newImg_url = imageOptionUtils.bitmapToString1(img_url, Environment.getExternalStorageDirectory() + "/mamafan/" + timeStamp + "1" + IMAGE_FILE_NAME, 100);
            file1 = new File(newImg_url);

        } else {
            img_url = path.toString().substring(7, path.toString().length());
            newImg_url = imageOptionUtils.bitmapToString1(img_url, Environment.getExternalStorageDirectory() + "/mamafan/" + timeStamp + "1" + IMAGE_FILE_NAME, 100);
            file1 = new File(newImg_url);
        }


        Bitmap bitmap = null;
        try {
            // The displayed and encoded bitmap comes from the crop output ImageUri, not from path;
            // index picks the view and field, and any index other than 1, 2 or 3 fills nothing.
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(ImageUri));
            if (index == 1) {
                iv_1.setImageBitmap(bitmap);
                frontIdCard = ImageUtils.bitmapToBase64(bitmap);
            } else if (index == 2) {
                iv_2.setImageBitmap(bitmap);
                backIdCard = ImageUtils.bitmapToBase64(bitmap);
            } else if (index == 3) {
                iv_3.setImageBitmap(bitmap);
                handIdCard = ImageUtils.bitmapToBase64(bitmap);
            }
        } catch (FileNotFoundException e) {
        }
    }

    public void startPhotoZoom(Uri uri) {
        // Stored so getImageToView1 can tell where the image came from; the camera branch
        // overrides it right after this call.
        path = uri;
        L.d(TAG, "222222222222222222222222222222222222222222222" + path);
        // One fixed crop file in the external cache is deleted and re-created each time, so every
        // crop writes to the same place and ImageUri always points at the latest one.
        File file = new File(getExternalCacheDir(), "Crop.jpg");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageUri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // A content Uri from the gallery or FileProvider needs this read grant for the crop app to
        // open it.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY 是宽高的比例
        intent.putExtra("scale", true);
        // Aspect extras fix the crop frame's proportions and output extras ask for a 600 by 600
        // result.
        intent.putExtra("aspectX", 1.2);
        intent.putExtra("aspectY", 1);
        // outputX，outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        // With return-data false the crop writes to ImageUri instead of returning a bitmap in the
        // Intent, and the result is read from that file under RESULT_REQUEST_CODE.
        intent.putExtra("return-data",false);
        intent.putExtra("output", ImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // The answer arrives under RESULT_REQUEST_CODE and is read back only when resultCode is
        // RESULT_OK.
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }
}
