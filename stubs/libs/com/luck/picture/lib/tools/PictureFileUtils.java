// Stand-in for the PictureSelector 2.x library: a small working replacement, see README.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the PictureSelector 2.x library's file tools: the picked copies and their crops
 * live in one folder of the app's cache dir, which deleteCacheDirFile empties.
 */
public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
