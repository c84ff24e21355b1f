package com.syvolia.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compressed copies of pictures.
 */
public class imageOptionUtils {

    /** Longest side of a compressed copy, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a copy of the image at srcPath, at most MAX_SIDE pixels a side, to destPath as JPEG of
     * the given quality, and returns destPath.
     */
    public static String bitmapToString1(String srcPath, String destPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return bitmapToString2(BitmapFactory.decodeFile(srcPath, options), destPath, quality);
    }

    /**
     * Writes the bitmap to destPath as JPEG of the given quality, creating its folder, and returns
     * destPath.
     */
    public static String bitmapToString2(Bitmap bitmap, String destPath, int quality) {
        File file = new File(destPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        if (bitmap == null) {
            return destPath;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            L.e("bitmapToString2 " + destPath + ": " + e);
        } finally {
            ImageUtils.close(out);
        }
        return destPath;
    }

    /**
     * The bitmap re-encoded as JPEG, lowering the quality by 10 until it takes at most 100 KB.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }
}
