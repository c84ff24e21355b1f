/*
 * Runs the account page: a grid of nine entries that each open one activity, plus an avatar and
 * nickname read back from SPUtils storage on every resume. The avatar-change path runs in this
 * order. showPhotoDialog offers the camera or the gallery, and onActivityResult passes either
 * picture to startPhotoZoom for a square crop. getImageToView1 then decodes the crop, saves it and
 * sends it through postTopicHttp, and showIma redraws it as a circle. The steps share timeStamp,
 * path, ImageUri and file1, so each step depends on the fields set by the one before.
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
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.syvolia.base.BaseFragment;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.ImageUtils;
import com.syvolia.common.util.L;
import com.syvolia.common.util.NetworkUtils;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.common.util.imageOptionUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse1;
import com.syvolia.ui.home.NewsActivity;
import com.syvolia.ui.login.LoginActivity;
import com.syvolia.widget.ActionSheetDialog;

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
 * mContext, mActivity, memberId, gson and TAG are inherited rather than declared here.
 */
public class myFragment extends BaseFragment {

    /**
     * These view fields are filled by myFragment_ViewBinding and set back to null by its unbind,
     * so a callback that arrives later must check them before use.
     */
    @BindView(R.id.gridview)
    GridView gridview;

    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;

    @BindView(R.id.tv_nick)
    TextView tv_nick;

    @BindView(R.id.iv_news)
    ImageView iv_news;
    /**
     * newInstance builds the fragment on its first call and returns the same object afterwards, so
     * fields such as timeStamp, path and file1 live as long as that object.
     */
    private static myFragment instance;

    public static myFragment newInstance() {
        if (instance == null) {
            synchronized (myFragment.class) {
                if (instance == null) {
                    instance = new myFragment();
                }
            }
        }
        return instance;
    }

    /**
     * iconName and images are parallel arrays: index i gives the label and icon of grid cell i.
     * The same index is the position switched on in onItemClick, so the two arrays and the switch
     * cases 0 to 8 must keep the same order.
     */
    private String[] iconName = {"账号管理", "我的收藏", "我的评价", "我的关注", "电话客服", "设置", "地址管理", "售后订单", "商家入驻"};

    private int[] images = {R.mipmap.iv_my1, R.mipmap.iv_my2,
            R.mipmap.iv_my3, R.mipmap.iv_my4, R.mipmap.iv_my5, R.mipmap.iv_my6,
            R.mipmap.iv_my7, R.mipmap.iv_my8, R.mipmap.iv_my9};

    @Override
    public void onResume() {
        super.onResume();

            // Read again on every resume, so an avatar or nickname changed elsewhere shows up when
            // the user comes back to this page.
            String avatar = (String) SPUtils.get(mContext, "avatar", "");
            showIma1(avatar);
            String nickName = (String) SPUtils.get(mContext, "nickName", "");
            tv_nick.setText(nickName);
    }
    @Override
    protected void initInject() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @OnClick(R.id.iv_news)
    void news()
    {
        startActivity(new Intent(mContext, NewsActivity.class));
    }

    /**
     * The avatar row opens userInfoActivity; it does not open the photo dialog in this class.
     */
    @OnClick(R.id.ll_photo)
    void llPhoto() {
        startActivity(new Intent(mContext, userInfoActivity.class));

    }

    private static final String IMAGE_FILE_NAME = "faceImages.jpg";//头像文件
    /**
     * The three request codes tell onActivityResult which of camera, gallery or crop is answering.
     */
    private static final int CAMERA_REQUEST_CODE = 1;// 相机
    private static final int IMAGE_REQUEST_CODE = 0;//相册
    private static final int RESULT_REQUEST_CODE = 2;//裁剪
    /**
     * Set by showPhotoDialog in the form yyyyMMddHHmmss (14 digits, one-second resolution). It
     * prefixes both the camera file name and the compressed copy, so it must be set before any
     * result arrives.
     */
    private String timeStamp;
    private Uri url;
    private String img_url;
    private String newImg_url;
    private File file1;
    private Uri path;
    private Uri ImageUri;
    @Override
    protected void initData() {

        gridview.setAdapter(new MyGridAdapter(mActivity, iconName, images));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A null or empty memberId sends the user to login and returns before any entry
                // opens.
                if (memberId==null|| TextUtils.isEmpty(memberId)){
                    UIUtils.showToastShort("登录失效请重新登录");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // A single Intent serves all cases, each setting only its target class. With nine
                // cells, positions 0 to 8 are the only ones that occur, and default does nothing.
                Intent intent=new Intent();
                switch (position) {
                    case 0://账号管理

                        intent.setClass(mContext, AccountNumberActivity.class);
                        startActivity(intent);
                        break;
                    case 1://我的收藏

                        intent.setClass(mContext, MyCollectActivity.class);
                        startActivity(intent);
                        break;
                    case 2://我的评价
                        intent.setClass(mContext, MyAppraiseActivity.class);
                        startActivity(intent);
                        break;
                    case 3:///我的关注
                        intent.setClass(mContext, MyFollowActivity.class);
                        startActivity(intent);
                        break;
                    case 4://电话客服
                        intent.setClass(mContext, PhoneKefuActivity.class);
                        startActivity(intent);
                        break;
                    case 5://设置
                        intent.setClass(mContext, MySettingActivity.class);
                        startActivity(intent);
                        break;
                    case 6://地址管理
                        intent.setClass(mContext, MyDddressActivity.class);
                        startActivity(intent);
                        break;
                    case 7://售后订单
                        intent.setClass(mContext, MyServiceActivity.class);
                        startActivity(intent);
                        break;
                    case 8://商家入驻
                        intent.setClass(mContext, BusinessResidentActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }


    /**
     * 底部弹出框
     */
    private void showPhotoDialog() {
        // 图片名称 时间戳
        timeStamp = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
        // The camera item needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is missing it
        // only requests them with code 300, and that tap opens nothing.
        new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    private Uri pictureUri;

                    @Override
                    public void onClick(int which) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            Intent cameraintent = new Intent("android.media.action.IMAGE_CAPTURE");
                            if(Build.VERSION.SDK_INT>=24){
                                cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                pictureUri = FileProvider.getUriForFile(mContext, "com.syvolia.fileprovider", new File(Environment.getExternalStorageDirectory(), timeStamp+IMAGE_FILE_NAME));
                            }else{
                                pictureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), timeStamp+IMAGE_FILE_NAME));
                            }
                            // With EXTRA_OUTPUT the camera writes the photo to that file and the
                            // result Intent carries no image. That is why onActivityResult
                            // rebuilds the path from timeStamp instead of reading data.
                            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                            startActivityForResult(cameraintent, CAMERA_REQUEST_CODE);
                        } else {
                            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                        }
                    }
                })
                .addSheetItem("从手机相册选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // ACTION_PICK on the external images collection; the chosen image's Uri
                        // comes back through data.getData().
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(intent, IMAGE_REQUEST_CODE);
                    }
                }).show();
    }

    /**
     * 返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.d(TAG, "11111111111111111111111111111111111111111");
        // Any result except a cancel is handled here; the crop case additionally requires
        // RESULT_OK.
        if (resultCode != mActivity.RESULT_CANCELED) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    //相册
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:

                    if (hasSdcard()) {
                        // Rebuilds the camera's file name: external storage root, then timeStamp,
                        // then IMAGE_FILE_NAME.
                        url = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + timeStamp + IMAGE_FILE_NAME));
                        // From API 24 a file:// Uri may not leave the app, so the crop app reads the
                        // photo through the FileProvider; path keeps the file for getImageToView1.
                        startPhotoZoom(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(mContext, "com.syvolia.fileprovider", new File(url.getPath())) : url);
                        path = url;
                    } else {
                        UIUtils.showToastShort("未找到存储卡，无法存储照片！");
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    if (resultCode == mActivity.RESULT_OK) {
                        // The crop was written to the ImageUri file, not returned in data.
                        getImageToView1(ImageUri);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片的方法
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Records the source for getImageToView1. For the camera, onActivityResult replaces it
        // right after this call.
        path = uri;
        L.d(TAG, "222222222222222222222222222222222222222222222" + path);
        // Crop.jpg has a fixed name in the external cache. It is deleted and recreated for each
        // crop so an old result is never decoded; an IOException is only printed and the crop
        // still starts.
        File outputImage = new File(mActivity.getExternalCacheDir(), "Crop.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageUri=Uri.fromFile(outputImage);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        if(Build.VERSION.SDK_INT>=24){
            intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false the crop is written to EXTRA_OUTPUT instead of being returned as
        // a bitmap inside the Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * SD卡是否存在
     *
     * @return
     */
    private boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts, so a read-only mount (MEDIA_MOUNTED_READ_ONLY) returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /***
     * 从data中将图像数据在组件中显示
     *
     */
    private void getImageToView1(Uri uri) {
        L.d(TAG, "3333333333333333333" + path);
        // Without a network this only shows a toast; the code below still runs and attempts the
        // upload.
        if (!NetworkUtils.isConnected() && !NetworkUtils.isWifiConnected()) {
            UIUtils.showToastShort("网络无效！");
        }
        if (path.toString().contains("content://")) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = mActivity.managedQuery(path, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            img_url = cursor.getString(column_index);
            // Passes the source path and a target under /mamafan/ named timeStamp + "1" +
            // IMAGE_FILE_NAME; the returned path becomes file1.
            newImg_url = imageOptionUtils.bitmapToString1(img_url, Environment.getExternalStorageDirectory() + "/mamafan/" + timeStamp + "1" + IMAGE_FILE_NAME, 40);
            file1 = new File(newImg_url);
        } else {
            img_url = path.toString().substring(7, path.toString().length());
            newImg_url = imageOptionUtils.bitmapToString1(img_url, Environment.getExternalStorageDirectory() + "/mamafan/" + timeStamp + "1" + IMAGE_FILE_NAME, 40);
            file1 = new File(newImg_url);
        }
        try {
            // Decodes the crop output rather than the source and writes it into file1, so file1
            // ends up holding the cropped image. If the crop file cannot be opened, the exception
            // is swallowed and nothing is saved or uploaded.
            Bitmap bitmap = BitmapFactory.decodeStream(mActivity.getContentResolver().openInputStream(ImageUri));

            ImageUtils.saveBitmapFile(bitmap, file1);
            postTopicHttp(bitmap);
        } catch (FileNotFoundException e) {
        }
    }

    private void postTopicHttp(Bitmap bitmap) {


        // The bitmap goes as Base64 in a JSON body of the form {"userImg": ..., "userId":
        // memberId}, serialized by gson and posted as application/json.
        String imagestr = ImageUtils.bitmapToBase64(bitmap);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userImg", imagestr);
        map.put("userId", memberId);

        String json = gson.toJson(map);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().setUpPhoto(body)
                .subscribe(new RxObserver<ApiResponse1>(this, false) {

                    @Override
                    public void onNext(ApiResponse1 response) {
                        super.onNext(response);
                        // Only code 200 stores response.data as "avatar", which the next onResume
                        // loads. showIma meanwhile shows the local file1 at once.
                        if (response.code == 200) {
                            SPUtils.put(UIUtils.getContext(), "avatar", response.data);
                            showIma();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are left to RxObserver; the stored avatar stays unchanged.
                        super.onError(e);

                    }
                });

    }

    private void showIma() {
        // The upload can answer after unbind has set iv_photo to null; Glide takes no null view.
        if (iv_photo == null) {
            return;
        }
        // The current-millis signature together with both caches off forces a fresh decode each
        // time, because file1 can keep the same path with new contents.
        Glide.with(UIUtils.getContext())
                .load(file1)
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .signature(new StringSignature("" + System.currentTimeMillis()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .into(new BitmapImageViewTarget(iv_photo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // As in showIma1: unbind may have set iv_photo to null by now.
                        if (iv_photo == null) {
                            return;
                        }
                        // Wraps the bitmap in a circular drawable so the avatar is drawn as a
                        // circle.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv_photo.setImageDrawable(circularBitmapDrawable);
                    }
                });


    }

    private void showIma1(String url) {

        // Same settings as showIma, but it loads the stored avatar string from onResume instead of
        // the local file.
        Glide.with(UIUtils.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .signature(new StringSignature("" + System.currentTimeMillis()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .into(new BitmapImageViewTarget(iv_photo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The load finishes asynchronously. By then unbind may have set iv_photo
                        // to null, and the fragment, detached, has no resources to ask.
                        if (iv_photo == null) {
                            return;
                        }
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv_photo.setImageDrawable(circularBitmapDrawable);

                    }
                });


    }
}
