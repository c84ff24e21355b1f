// Stand-in for the PictureSelector 2.x library: a small working replacement, see README.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector 2.x library's entry point: create(activity).openGallery(...)
 * starts the option chain, and obtainMultipleResult turns the system picker's answer (a data Uri
 * or ClipData) into LocalMedia: each image is copied into the cache dir, and where a crop was
 * asked, centre-cropped to the asked aspect ratio into a second file, its cut path.
 */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only images are picked, whatever the type. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The picked images, at most as many as asked; empty for a cancel (no data). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || PictureSelectionModel.appContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= PictureSelectionModel.askedMax) {
                break;
            }
            try {
                LocalMedia media = copy(uri, result.size());
                if (media != null) {
                    result.add(media);
                }
            } catch (IOException e) {
                // An image that cannot be read is left out.
            }
        }
        return result;
    }

    private static LocalMedia copy(Uri uri, int index) throws IOException {
        ContentResolver resolver = PictureSelectionModel.appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        String name = "IMG_" + System.currentTimeMillis() + "_" + index;
        File dir = PictureFileUtils.getCacheDir(PictureSelectionModel.appContext);
        File file = new File(dir, name + "." + (extension == null ? "jpg" : extension));
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            return null;
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        if (!PictureSelectionModel.askedCrop) {
            return new LocalMedia(file.getPath(), null);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int aspectX = PictureSelectionModel.askedAspectX;
        int aspectY = PictureSelectionModel.askedAspectY;
        int cutWidth = width;
        int cutHeight = height;
        if ((long) width * aspectY > (long) height * aspectX) {
            cutWidth = (int) ((long) height * aspectX / aspectY);
        } else {
            cutHeight = (int) ((long) width * aspectY / aspectX);
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (width - cutWidth) / 2, (height - cutHeight) / 2,
                Math.max(1, cutWidth), Math.max(1, cutHeight));
        File cutFile = new File(dir, "CUT_" + name + ".jpg");
        OutputStream cutOut = new FileOutputStream(cutFile);
        try {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, cutOut);
        } finally {
            cutOut.close();
        }
        return new LocalMedia(file.getPath(), cutFile.getPath());
    }
}
