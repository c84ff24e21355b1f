// Stand-in for the PictureSelector 2.x library: a small working replacement, see README.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Stand-in for the PictureSelector 2.x library's option chain: forResult asks the system's image
 * picker (ACTION_GET_CONTENT for images, several at once when more than one may be picked) for the
 * caller's request code, and keeps the asked count and crop for obtainMultipleResult. There is no
 * gallery screen of its own, so isCamera and rotateEnabled change nothing.
 */
public class PictureSelectionModel {

    /** What the last forResult asked, read by PictureSelector.obtainMultipleResult. */
    static Context appContext;
    static int askedMax;
    static boolean askedCrop;
    static int askedAspectX;
    static int askedAspectY;

    private final Activity activity;
    private int maxSelectNum = 9;
    private boolean enableCrop;
    private int aspectX = 1;
    private int aspectY = 1;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        appContext = activity.getApplicationContext();
        askedMax = maxSelectNum;
        askedCrop = enableCrop;
        askedAspectX = aspectX;
        askedAspectY = aspectY;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以选择图片的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
