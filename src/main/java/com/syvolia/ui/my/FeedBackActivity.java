/*
 * Screen where a user writes feedback, picks one of four feedback types and may attach cropped
 * images before sending. Images come from the picture selector started by goPic and reach
 * mWorksView through onActivityResult. send later reads them back from mWorksView, encodes each
 * file to Base64 and posts everything as one JSON body through DataManager. feedbackType and the
 * entered text are shared state between the type dialog and send. A reply with code "200" closes
 * the screen.
 */
package com.syvolia.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.ImageUtils;
import com.syvolia.common.util.L;
import com.syvolia.common.util.NoLeakHandler;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.widget.ActionSheetDialog;
import com.syvolia.widget.ClearEditText;
import com.syvolia.widget.WorksView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity implements NoLeakHandler.HandlerCallback {

    /**
     * Feedback text box. send reads it once per call into etContent.
     */
    @BindView(R.id.et_context)
    ClearEditText et_contne;
    /**
     * "111" marks that no type has been chosen yet, and send refuses to post while it still holds
     * this value. Each item of the type dialog replaces it with "1" to "4".
     */
    private String feedbackType = "111";
    private String etContent;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_feed)
    LinearLayout ll_feed;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_send)
    TextView tv_send;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ll_feed)
    void feed() {
        showTypeDialog();
    }

    @OnClick(R.id.tv_send)
    void tvSend() {

        send();
    }

    @BindView(R.id.dialog_note_fragment_layout)
    WorksView mWorksView;
    /**
     * Uri of the image currently being read in send. It is rebuilt for each path.
     */
    private Uri ImageUri;
    private ArrayList<String> mImageUrl;

    private String encodedImages [];

    /**
     * Checks run in order: empty text is rejected first, then a missing type. Only after both pass
     * does the progress bar appear, so a rejected send leaves the screen unchanged. The body
     * carries imgs only when at least one image is attached. The other five keys are always
     * present.
     */
    private void send() {
        etContent = et_contne.getText().toString();
        if (TextUtils.isEmpty(etContent)) {
            UIUtils.showToastLong("意见反馈不能为空");
            return;
        }
        if (feedbackType.equals("111")) {
            UIUtils.showToastLong("请选择反馈类型");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Paths are read from mWorksView at send time, so they reflect what the view holds now
        // rather than what was first picked.
        mImageUrl = mWorksView.getImagePathList();
        Map<String, Object> params = new HashMap<>();
        if (mImageUrl != null && mImageUrl.size() != 0) {
            // each selected image is sent as a Base64 string
            encodedImages = new String[mImageUrl.size()];
            for (int i = 0; i < mImageUrl.size(); i++) {
                String path = mImageUrl.get(i);
                ImageUri = Uri.parse("file://" + path);


                // A file that cannot be opened leaves its slot in encodedImages null. The remaining
                // images are still encoded and the array is sent with that gap.
                try (InputStream in = getContentResolver().openInputStream(ImageUri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);

                    encodedImages[i] = ImageUtils.bitmapToBase64(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            params.put("imgs", encodedImages);
        }
        // Name and phone come from shared preferences. They fall back to empty strings when never
        // saved, and the request still goes out with those blank values.
        String nickName = (String) SPUtils.get(mContext, "nickName", "");
        String userTel = (String) SPUtils.get(mContext, "userTel", "");
        params.put("feedbackType",feedbackType);
        params.put("content", etContent);
        params.put("userId", memberId);
        params.put("nickName", nickName);
        params.put("tel", userTel);

        // gson turns the map, including the String array under imgs, into the JSON text that
        // becomes the request body.
        String paramStr = gson.toJson(params);
        L.d(TAG, paramStr);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, paramStr);

        DataManager.getInstance().feedback(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse response) {
                        super.onNext(response);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }

                        // Only a code of exactly "200" counts as success and closes the screen.
                        // Any other code shows the server's message and keeps the entered text, so
                        // the user can send again.
                        if (response.getCode().equals("200")) {
                            UIUtils.showToastLong("提交成功");
                            FeedBackActivity.this.finish();
                        } else {
                            UIUtils.showToastLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the bar is hidden and the screen stays open with its input
                        // intact. This method adds no message of its own.
                        super.onError(e);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Offers the four feedback types. Each item stores its code "1" to "4" in feedbackType and
     * shows its label in tv_state.
     */
    private void showTypeDialog() {
        // The first item's listener is built separately and passed in below. Like the inline ones,
        // it ignores which and sets a fixed code and label.
        final ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {


            private Uri pictureUri;

            @Override
            public void onClick(int which) {
                feedbackType = "1";
                tv_state.setText("功能建议");


            }


        };
        new ActionSheetDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("功能建议", ActionSheetDialog.SheetItemColor.Blue,
                        listener)
                .addSheetItem("优化建议", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        feedbackType = "2";
                        tv_state.setText("优化建议");
                    }
                })
                .addSheetItem("合作咨询", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        feedbackType = "3";
                        tv_state.setText("合作咨询");
                    }
                })
                .addSheetItem("其他", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        feedbackType = "4";
                        tv_state.setText("其他");
                    }
                })
                .show();
    }

    /**
     * Message code 0x100 closes the screen. Any other code is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0x100:
                finish();
                break;

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    /**
     * Only addView is acted on here: tapping the add slot opens the picker. The click and delete
     * callbacks do nothing on this screen.
     */
    @Override
    protected void initInject() {
        mWorksView.setClickWorksViewListener(new WorksView.ClickWorksViewListener() {
            @Override
            public void clickWorksView(int position) {

            }

            @Override
            public void deleteWorksView(int position) {

            }

            @Override
            public void addView() {
                goPic();
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Limits the new selection so the total stays at six. For example, with 2 images already
     * shown, maxSelectNum is 6 - 2 = 4. Crop is on with a 1:1 ratio, which is why onActivityResult
     * reads cut paths. Request code 188 must match the check there.
     */
    private void goPic() {
        int currentSelectImageCount = 0;
        if(mWorksView != null && mWorksView.getImagePathList() != null && mWorksView.getImagePathList().size() != 0){
            currentSelectImageCount = mWorksView.getImagePathList().size();
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6 - currentSelectImageCount)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1,1)
                .rotateEnabled(true)
                .forResult(188);
    }

    /**
     * For request 188, collects each selected item's cropped file path and hands the list to
     * mWorksView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 188){
            List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
            List<String> ImagePathList = new ArrayList<>();
            for (LocalMedia localMedia : selectListPic) {
                L.e("path----->>>" + localMedia.getCutPath());
                ImagePathList.add(localMedia.getCutPath());
            }
            mWorksView.setData(ImagePathList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture library's cache directory when the screen is destroyed, after the
        // base class has run its own teardown.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
