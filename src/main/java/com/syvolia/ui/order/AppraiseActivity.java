/*
 * Collects one review per ordered item and posts them all together. initInject builds one
 * InComments for each entry of the "rets" extra, with five stars and empty text, and the
 * AppraiseAdapter callbacks then update the comment at the tapped position. A photo tap stores
 * that row's WorksView and position and opens the picture selector. Its result fills the view, and
 * refubishData encodes every picture to Base64 onto that comment. tv_next sends the whole list as
 * JSON; a code of "200" shows a toast and closes the screen, and any other code shows the server
 * message.
 */
package com.syvolia.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.syvolia.medol.InComments;
import com.syvolia.ui.order.adapter.AppraiseAdapter;
import com.syvolia.widget.WorksView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppraiseActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv_mylist)
    ListView lv_mylist;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Position i in rets, in comments and in the adapter all refer to the same item.
     */
    private ArrayList<WholeOrderBean.OrderGoods> rets;
    private ArrayList<InComments> comments;
    private AppraiseAdapter adapter;
    private String goodsId;
    private String orderGoodsId;
    private int rating = 5;
    private String etContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_next)
    void qure() {
        // Produces a body of the form {"inComments":[...]}, holding every comment with its current
        // star, content and pictures.
        Map map = new HashMap<>();
        map.put("inComments", comments);

        String json = gson.toJson(map);
        L.d(TAG, comments + "-------------" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().getSaidan(body).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse apiResponse) {
                super.onNext(apiResponse);
                // Success is decided only by the response code being exactly the string "200".
                if (apiResponse.getCode().equals("200")) {
                    UIUtils.showToastLong("评论成功");
                    finish();
                } else {
                    UIUtils.showToastLong(apiResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_appraise;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initInject() {
        // These two extras are stored, but each comment takes its ids from its own entry in rets.
        orderGoodsId = getIntent().getStringExtra("orderGoodsId");
        goodsId = getIntent().getStringExtra("goodsId");
        // The "rets" extra must be present, because the loop below calls size on it.
        rets = (ArrayList<WholeOrderBean.OrderGoods>) getIntent().getSerializableExtra("rets");
        comments = new ArrayList<>();

        for (int i = 0; i < rets.size(); i++) {
            comments.add(new InComments());

            comments.get(i).goodsId = rets.get(i).goodsId;
            comments.get(i).orderGoodsId = rets.get(i).orderGoodsId;
            comments.get(i).userId = memberId;
            // The star is kept as a string; the default of "5" stays unless ratingChanged fires
            // for that row.
            comments.get(i).star = "" + 5;
            comments.get(i).content = "";
        }

        adapter = new AppraiseAdapter(mContext, rets);
        lv_mylist.setAdapter(adapter);

        adapter.setOnItemClickListener(new AppraiseAdapter.OnItemClickListener() {
            @Override
            public void editChanged(int position, String text) {
                comments.get(position).content=text;
            }

            @Override
            public void ratingChanged(int position, float Rating) {
                // The float rating is truncated, so 3.5 is stored as "3".
                comments.get(position).star=""+(int)Rating;
            }

            @Override
            public void worksOnclick(int position,WorksView view) {
                // Remembers which row's WorksView and comment to update once the picker returns.
                mWorksView = view;
                index=position;
                goPic();
            }
        });
    }

    private WorksView mWorksView;

    private void goPic() {
        // If the view already holds 2 images, up to 4 more may be picked. With no view or an empty
        // list, up to 6 may be picked.
        int mSize = mWorksView != null && mWorksView.getImagePathList() != null && mWorksView.getImagePathList().size() != 0 ? mWorksView.getImagePathList().size() : 0;
        // Request code 188 here must match the case handled in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6 - mSize)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(true)
                .forResult(188);
    }

    private Uri ImageUri;
    private ArrayList<String> mImageUrl;
    private Bitmap bitmap;
    private String[] base64Pics;
    private int index;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.d(TAG, "11111111111111111111111111111111111111111");
        // Any result except a cancel is handled. Request codes other than 188 are passed on to
        // super unchanged.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                // result of the picture selector opened in goPic()
                case 188:
                    // Crop is enabled in goPic, so each entry's cut path points to the cropped
                    // square image.
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    List<String> imagePathList = new ArrayList<>();

                    for (LocalMedia localMedia : mSelectList) {
                        L.e("path----->>>" + localMedia.getCutPath());
                        imagePathList.add(localMedia.getCutPath());
                    }
                    // After the new paths are handed to the view, refubishData reads back the
                    // view's whole list, so the encoded array covers every image the view holds.
                    mWorksView.setData(imagePathList);
                    refubishData();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refubishData() {
        mImageUrl = mWorksView.getImagePathList();
        if (mImageUrl != null && mImageUrl.size() != 0) {
            // A new array is built on each call, sized to the full list. A picture whose stream
            // fails to open leaves its slot null.
            base64Pics = new String[mImageUrl.size()];
            for (int i = 0; i < mImageUrl.size(); i++) {
                ImageUri = Uri.parse("file://" + mImageUrl.get(i));

                try (InputStream in = getContentResolver().openInputStream(ImageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    base64Pics[i] = ImageUtils.bitmapToBase64(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Uses the position saved by worksOnclick, so the pictures land on the row whose photo
        // area was tapped.
        comments.get(index).commentPic=base64Pics;
    }

    @Override
    protected void initData() {

    }
}
