/*
 * Collects return-shipping details for a refund (carrier name, tracking number and phone) plus up
 * to six cropped photos, and posts them as JSON to addRefundExpress. initInject reads refundId
 * from the launching Intent and hooks the WorksView add button to goPic. goPic opens the image
 * picker with request code 188, and onActivityResult hands the cropped paths back to the
 * WorksView. next then reads those paths back, checks the text fields, Base64-encodes each image
 * and submits. The screen finishes only when the response code is "200".
 */
package com.syvolia.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.widget.WorksView;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TianXieWuLiuActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.dialog_note_fragment_layout)
    WorksView mWorksView;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.et_gongsi)
    EditText et_gongsi;
    @BindView(R.id.et_danhao)
    EditText et_danhao;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_shuoming)
    EditText et_shuoming;

    /**
     * Read from the "refundId" Intent extra in initInject; it is null if the extra is absent, and
     * is sent unchanged as the refundId field.
     */
    private String refundId;

    /**
     * A snapshot of the WorksView paths, taken again on every next() call.
     */
    private ArrayList<String> mImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tian_xie_wu_liu;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initInject() {


        refundId = getIntent().getStringExtra("refundId");

        // Only addView runs code here; taps on and deletes of existing images do nothing in this
        // activity.
        mWorksView.setClickWorksViewListener(new WorksView.ClickWorksViewListener() {
            @Override
            public void clickWorksView(int position) {

            }

            @Override
            public void deleteWorksView(int deletePosition) {

            }

            @Override
            public void addView() {
                goPic();
            }
        });

    }


    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Field text is captured again on every next() call, so edits made between taps are always
     * picked up.
     */
    private String etGongsi;
    private String etDanhao;
    private String etPhone;
    private String etShuoming;

    /**
     * Scratch state for the image loop in next(); it is reassigned for each image and each submit.
     */
    private String[] encodedImages;
    private Uri ImageUri;
    private Bitmap bitmap;
    @OnClick(R.id.tv_next)
    void next() {
        mImageUrl = mWorksView.getImagePathList();
        etGongsi = et_gongsi.getText().toString();
        etDanhao = et_danhao.getText().toString();
        etPhone = et_phone.getText().toString();
        etShuoming = et_shuoming.getText().toString();

        // Checks run in the order carrier, tracking number, phone. The first empty field shows its
        // prompt and returns, so one tap gives at most one toast.
        if (TextUtils.isEmpty(etGongsi)){
            UIUtils.showToastLong("请填写物流公司");
            return;
        }
        if (TextUtils.isEmpty(etDanhao)){
            UIUtils.showToastLong("请填写物流单号");
            return;
        }
        if (TextUtils.isEmpty(etPhone)){
            UIUtils.showToastLong("请填写手机号");
            return;
        }
        // With no images, the prompt is shown and nothing is sent; the whole upload lives in the
        // else branch.
        if(mImageUrl==null ||mImageUrl.size()==0){
            UIUtils.showToastLong("请上传凭证");
        }else{
            Map<String, Object> map = new HashMap<>();
            // One slot per path in WorksView order, so index i of expressPics matches image i.
            encodedImages=new String[mImageUrl.size()];
            for (int i=0;i<mImageUrl.size();i++){
                String newPath="file://"+mImageUrl.get(i);
                ImageUri = Uri.parse(newPath);
                try {
                    // Each image is fully decoded to a Bitmap, then Base64-encoded. If the file
                    // can't be opened, the trace is printed, that slot stays null, and the loop
                    // goes on to the next image.
                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(ImageUri));
                    encodedImages[i] = ImageUtils.bitmapToBase64(bitmap);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            map.put("expressPics", encodedImages);
            map.put("refundId", refundId);
            map.put("expressName", etGongsi);
            map.put("expressNo", etDanhao);
            map.put("userTel", etPhone);

            // gson is inherited from BaseActivity; the map becomes the JSON body sent with a UTF-8
            // JSON media type.
            String json = gson.toJson(map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            // Only code "200" gives the success toast and finish. Any other code leaves the screen
            // open with the form as typed. super is called first so the base observer's handling
            // still runs.
            DataManager.getInstance().addRefundExpress(requestBody)
                    .subscribe(new RxObserver<ApiResponse>(this, false) {
                        @Override
                        public void onNext(ApiResponse data) {
                            super.onNext(data);
                            if (data.getCode().equals("200")) {
                                UIUtils.showToastLong("上传成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }



    private void goPic() {
        // Remaining capacity is 6 minus the images already shown: with 2 present the picker allows
        // 4 more, and with none it allows 6. A missing view or list counts as zero.
        int picCount =0;
        if (mWorksView==null || mWorksView.getImagePathList()==null || mWorksView.getImagePathList().size()==0){

        }else{
            picCount = mWorksView.getImagePathList().size();
        }
        // Images only, camera allowed, and a forced square crop with rotation. 188 is the request
        // code that onActivityResult matches.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6 - picCount)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> stringList = new ArrayList<>();
            // Cut paths are used because crop is enabled in goPic. Each path is logged and
            // collected in selection order.
            for (LocalMedia media : selectList) {
                L.e("path----->>>" + media.getCutPath());
                stringList.add(media.getCutPath());
            }
            // next() later reads these paths back through getImagePathList.
            mWorksView.setData(stringList);
        }
    }

}
