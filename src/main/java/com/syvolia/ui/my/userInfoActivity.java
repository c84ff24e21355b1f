/*
 * Lets the user edit a profile (avatar, nickname, sex and birthday), filling the form from values
 * stored with SPUtils when the screen starts. Taps go through SwichOnclick to dialogs that change
 * only the on-screen text and the fields sexIndex and startTime. Nothing is sent until tv_next:
 * qureHttp then posts the nickname, sex and birthday as JSON through DataManager and, on code
 * "200", writes them back to SPUtils and closes. The avatar follows its own chain: a camera or
 * gallery intent, then a crop intent writing to a cache file, then onActivityResult decodes that
 * crop, saves it to file1, uploads it as Base64 and, on success, shows file1 as a circle. The
 * fields timeStamp, path and ImageUri carry state between those intents, so each step relies on
 * the step before it having set them.
 */
package com.syvolia.ui.my;

import android.Manifest;
import android.app.Dialog;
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
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.ImageUtils;
import com.syvolia.common.util.L;
import com.syvolia.common.util.NetworkUtils;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.common.util.imageOptionUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.ApiResponse1;
import com.syvolia.widget.ActionSheetDialog;
import com.syvolia.widget.ClearEditText;
import com.syvolia.widget.time.ChangeBirthSeleTimeDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class userInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.ll_nick_name)
    LinearLayout ll_nick_name;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Request codes for the three startActivityForResult calls; onActivityResult tells the steps
     * apart by them alone, so they must stay distinct.
     */
    private final static int CAMERA_REQUEST_CODE = 1;
    private final static int RESULT_REQUEST_CODE = 2;
    //图片名称
    private static final String IMAGE_FILE_NAME = "faceImages.jpg";
    private final static int IMAGE_REQUEST_CODE = 0;
    /**
     * Set each time the photo sheet opens, in the form yyyyMMddHHmmss (14 digits). The camera file
     * name is built from it at launch and rebuilt from it in onActivityResult, so both need the
     * same value.
     */
    private String timeStamp;
    private Uri ImageUri;
    private Uri cameraUri;
    /**
     * Screen width in pixels, set by initData; it stays 0 until then, and 0 would make the
     * nickname dialog 0 pixels wide.
     */
    private int width;
    private ChangeBirthSeleTimeDialog mChangeBirthDialog;
    /**
     * startTime holds the birthday text and sexIndex the sex code "0", "1" or "2". Both are what
     * qureHttp sends; initListener seeds them and the dialogs change them.
     */
    private String startTime,nickName,birthday,sexIndex,newNick;
    private Dialog dialog1;
    private String oldName;
    private String img_url,newImg_url;
    /**
     * Target path returned by imageOptionUtils.bitmapToString1; the cropped bitmap is saved here,
     * and showIma loads this file after a successful upload.
     */
    private File file1;
    private Uri path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initInject() {

    }

    /**
     * Single entry point for the six clickable views; the binding class forwards each of their
     * clicks here.
     */
    @OnClick({R.id.iv_back, R.id.iv_photo, R.id.ll_nick_name, R.id.ll_sex, R.id.ll_time,R.id.tv_next})
    void SwichOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_photo:
                showPhotoDialog();
                break;
            case R.id.ll_nick_name:
            namePop();
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_time:
                startTime();
                break;
            case R.id.tv_next:
                qureHttp();
                break;
            default:
                break;

        }
    }
    /**
     * Opens the birthday picker stretched to the full display width. A pick joins the year, month
     * and day strings with hyphens exactly as the dialog gives them (no padding is added here)
     * into startTime and the label; cancel dismisses the dialog.
     */
    private void startTime() {
        mChangeBirthDialog = new ChangeBirthSeleTimeDialog(mContext);
        mChangeBirthDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = mChangeBirthDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        mChangeBirthDialog.getWindow().setAttributes(lp);
        mChangeBirthDialog.setBirthdayListener(new ChangeBirthSeleTimeDialog.OnBirthListener() {

            @Override
            public void onClick(String year, String month, String day) {
                startTime=year+"-"+month+"-"+day;
                tv_time.setText(startTime);

                L.d(TAG,startTime);
            }

            @Override
            public void cancel() {
                mChangeBirthDialog.dismiss();
            }
        });
    }
    /**
     * Shows a centered dialog, two thirds of the screen wide, for a new nickname. Confirming puts
     * the text into tv_nick_name, which qureHttp reads later, so the new name is not sent until
     * tv_next is tapped.
     */
    private void namePop() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.nick_dialog_layout, null, false);

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        ClearEditText et_phone = (ClearEditText) contentView.findViewById(R.id.et_phone);
            tv_title.setText("修改昵称");
        //弹出框
        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(contentView);

        TextView textView = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView textView1 = (TextView) contentView.findViewById(R.id.tv_agree);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks only for zero length, so text made only of spaces
                // passes and becomes the nickname; empty text only shows a toast and leaves the
                // dialog open.
                newNick = et_phone.getText().toString();
                if (TextUtils.isEmpty(newNick)) {
                    UIUtils.showToastLong("请输入昵称");

                }else{
                    oldName = newNick;
                    tv_nick_name.setText(newNick);
                    dialog1.dismiss();
                }

        }
        });


        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Only the cancel or confirm buttons close the dialog; a tap outside it is ignored.
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer math rounds down. Example: a width of 1080 px gives 1080 * 2 / 3 = 720 px.
        lp.width = width * 2 / 3;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog1.show();
    }



    /**
     * Three-item sheet that maps each label to the sex code in sexIndex: the first item sets "0",
     * the second "1" and the third "2". initListener applies the same mapping in reverse.
     */
    private void showSexDialog() {
        new ActionSheetDialog(mContext).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保密", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            private Uri pictureUri;
                            @Override
                            public void onClick(int which) {


                                sexIndex = "0";
                                tv_sex.setText("保密");


                            }

                        }).addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        sexIndex = "1";
                        tv_sex.setText("男");

                    }
                })
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sexIndex="2";
                                tv_sex.setText("女");
                            }
                        }).show();
    }
    /**
     * Sends the profile edits. The nickname is read from the label rather than from newNick, so an
     * unchanged name is sent as it was loaded; memberId and gson are inherited fields. Any other
     * code, or an error, leaves the screen open and the local copies unchanged.
     */
    private void qureHttp() {
        nickName = tv_nick_name.getText().toString();
        Map<String, String> map = new HashMap<String, String>();
        map.put("nickName", nickName);
        map.put("userId", memberId);
        map.put("sex", sexIndex);
        map.put("birthday", startTime);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().editMyinfos(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        super.onNext(apiResponse);
                        // Compared as a string here, whereas postTopicHttp compares the int code
                        // of ApiResponse1.
                        if (apiResponse.getCode().equals("200")) {
                            UIUtils.showToastLong("修改成功");
                            // Stored under the same keys that initListener reads, so reopening the
                            // screen shows the saved values.
                            SPUtils.put(UIUtils.getContext(), "nickName", nickName);
                            SPUtils.put(UIUtils.getContext(), "userSex", sexIndex);
                            SPUtils.put(UIUtils.getContext(), "userBirthday", startTime);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Fills the form from SPUtils. Every default is an empty string, so with nothing stored the
     * name and date appear empty.
     */
    @Override
    protected void initListener() {
        //取数据给下面赋值
        showIma1((String) SPUtils.get(mContext, "avatar", ""));
        oldName = (String) SPUtils.get(mContext,"nickName","");
        tv_nick_name.setText(oldName);
        sexIndex = (String) SPUtils.get(UIUtils.getContext(), "userSex", "");
        // Any value other than "0" or "1" shows the third label. For example, the empty default ""
        // falls to the else branch and displays the same text as "2".
        if (sexIndex.equals("0")) {
            tv_sex.setText("保密");
        } else if (sexIndex.equals("1")) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
      startTime = (String) SPUtils.get(mContext, "userBirthday", "");
        tv_time.setText(startTime);
    }
    /**
     * Caches the screen width in pixels for namePop.
     */
    @Override
    protected void initData() {
        WindowManager wm1 = mContext.getWindowManager();
        DisplayMetrics dm1 = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(dm1);
        width = dm1.widthPixels;
    }



    /**
     * Offers camera or gallery. A new timeStamp is taken first so that each capture writes its own
     * file, named timeStamp + faceImages.jpg, in external storage.
     */
    private void showPhotoDialog() {
        timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            new ActionSheetDialog(mContext).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                private Uri pictureUri;

                                @Override
                                public void onClick(int which) {
                                    // Both the camera and storage permissions must already be
                                    // granted. If either is missing, both are requested and no
                                    // capture starts in this call, so the user has to choose
                                    // again.
                                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // 判断版本是否在7.0以上
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            pictureUri = FileProvider.getUriForFile(mContext, "com.syvolia.fileprovider", new File(Environment.getExternalStorageDirectory(), timeStamp+IMAGE_FILE_NAME));
                                        } else {
                                            pictureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), timeStamp+IMAGE_FILE_NAME));
                                        }
                                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                                        startActivityForResult(pictureIntent, CAMERA_REQUEST_CODE);
                                    } else {
                                        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);

                                    }
                                }

                            }).addSheetItem("从手机相册选取", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent albumIntent = new Intent();
                            albumIntent.setType("image/*");
                            albumIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            albumIntent.setAction(Intent.ACTION_PICK);
                            startActivityForResult(albumIntent, IMAGE_REQUEST_CODE);
                        }
                    }).show();
    }

    /**
     * Dispatches the three steps of the avatar flow: a picked image goes to crop, a captured photo
     * goes to crop, and a crop result is decoded and uploaded. A cancelled step stops the chain.
     * The camera branch ignores data because the photo was written to the EXTRA_OUTPUT file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.d(TAG, "11111111111111111111111111111111111111111");
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    if (hasSdcard()) {
                        // Rebuilds the same path the capture used, from the timeStamp that has not
                        // changed since launch.
                        cameraUri=Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + timeStamp+IMAGE_FILE_NAME));
                        // From API 24 a file:// Uri may not leave the app, so the crop app reads the
                        // photo through the FileProvider; path keeps the file for getImageToView1.
                        startPhotoZoom(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(mContext, "com.syvolia.fileprovider", new File(cameraUri.getPath())) : cameraUri);
                        path = cameraUri;
                    } else {
                        UIUtils.showToastShort("未找到存储卡，无法存储照片！");
                    }
                    break;
                // The cropped image is read from ImageUri rather than from data, because the crop
                // intent asked for return-data false.
                case RESULT_REQUEST_CODE:
                    if (resultCode == RESULT_OK) {
                        getImageToView1(ImageUri);
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Launches the crop activity on data and records data in path. Crop.jpg is deleted and
     * recreated so that no stale crop remains, and its Uri goes to EXTRA_OUTPUT with return-data
     * false, so the result is written to that file instead of coming back in the intent.
     */
    public void startPhotoZoom(Uri data) {
        path = data;
        L.d(TAG, "222222222222222222222222222222222222222222222"+ path);
        // Fixed name in the app's external cache dir, so each crop overwrites the previous one.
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
        intent.setDataAndType(data, "image/*");
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the crop app read the FileProvider content Uri passed from the camera branch.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1.2);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, RESULT_REQUEST_CODE);

    }

    /**
     * True only when external storage is mounted with read and write access (MEDIA_MOUNTED).
     */
    private boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Turns the crop result into the avatar. It resolves path to a file system path, passes that
     * path with a target under /mamafan/ to imageOptionUtils.bitmapToString1, and keeps the
     * returned path as file1. It then decodes the crop from ImageUri, saves it to file1 and
     * uploads it. The data argument is never read.
     */
    private void getImageToView1(Uri data) {
        L.d(TAG, "3333333333333333333"+ path);
        //网络不可用--则提示
        if (!NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            UIUtils.showToastShort("网络无效！");
        }
        if (path.toString().contains("content://")) {

            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = managedQuery(path, proj, null, null, null);
            int actual_image_column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            img_url = actualimagecursor.getString(actual_image_column_index);
            newImg_url = imageOptionUtils.bitmapToString1(
                    img_url, Environment.getExternalStorageDirectory()
                            + "/mamafan/"+timeStamp+"1"+IMAGE_FILE_NAME, 40);
            file1 = new File(newImg_url);
        } else {
            img_url = path.toString().substring(7,
                    path.toString().length());
            newImg_url = imageOptionUtils.bitmapToString1(
                    img_url, Environment.getExternalStorageDirectory()
                            + "/mamafan/"+timeStamp+"1"+IMAGE_FILE_NAME, 40);
            file1 = new File(newImg_url);
        }
        Bitmap photo = null;
        try {
            // decodeStream returns null when the crop file holds no decodable image, and that null
            // is passed on to the save and upload steps.
            photo = BitmapFactory.decodeStream(this.getContentResolver()
                    .openInputStream(ImageUri));
            ImageUtils.saveBitmapFile(photo,file1);
            postTopicHttp(photo);
        } catch (FileNotFoundException e) {
        }

    }
    /**
     * Uploads the bitmap, Base64-encoded in JSON together with the user id. On code 200 the
     * returned data is stored as the avatar, and file1 is shown at once.
     */
    private void postTopicHttp(Bitmap bitmap) {
        //请求网络
        String photoBase64 = ImageUtils.bitmapToBase64(bitmap);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userImg", photoBase64);
        map.put("userId", memberId);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().setUpPhoto(body)
                .subscribe(new RxObserver<ApiResponse1>(this, false) {
                    @Override
                    public void onNext(ApiResponse1 apiResponse1) {
                        super.onNext(apiResponse1);
                        if (apiResponse1.code==200) {
                            // This value is what initListener passes to showIma1 the next time the
                            // screen opens.
                            SPUtils.put(UIUtils.getContext(), "avatar",apiResponse1.data);
                            showIma();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Shows the local file1 as a circular avatar.
     */
    private void showIma() {
        // The upload can answer after unbind has set iv_photo to null; Glide takes no null view.
        if (iv_photo == null) {
            return;
        }
        // A new signature on each call, with both caches disabled, forces a fresh decode, because
        // file1 can keep the same path while its content changes.
        Glide.with(UIUtils.getContext())
                .load(file1)
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .signature(new StringSignature(System.currentTimeMillis() + ""))//加时间戳
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                .skipMemoryCache(true)//跳过内存缓存
                .centerCrop()
                .into(new BitmapImageViewTarget(iv_photo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // setCircular(true) on a RoundedBitmapDrawable clips the bitmap to a
                        // circle before it is set on the view.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        // As in showIma1: the load can finish after unbind.
                        if (iv_photo != null) {
                            iv_photo.setImageDrawable(circularBitmapDrawable);
                        }
                    }
                });
    }
    /**
     * Loads the stored avatar value, the string the upload returned or the empty default. Caches
     * are off, as in showIma, so a changed image behind the same value is loaded again.
     */
    private void showIma1(String path) {
        Glide.with(UIUtils.getContext())
                .load(path)
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .signature(new StringSignature(System.currentTimeMillis() + ""))//加时间戳
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                .skipMemoryCache(true)//跳过内存缓存
                .centerCrop()
                .into(new BitmapImageViewTarget(iv_photo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        if (iv_photo != null) {
                            iv_photo.setImageDrawable(circularBitmapDrawable);
                        }
                    }
                });
    }
}
