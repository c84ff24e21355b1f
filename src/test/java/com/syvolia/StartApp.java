/*
 * Starts GuideActivity with the launcher action and category, draws its whole decor view into a
 * bitmap of the view's own size and writes it as a PNG. NATIVE graphics mode makes drawing produce
 * real pixels, and the qualifiers fix the screen at 360×640 dp, xhdpi.
 */
package com.syvolia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.syvolia.ui.login.GuideActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app from its launcher against the stub mall server, and saves the first
 * screen as target/start.png (README, "Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Intent launcher = intent(GuideActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        View root = start(GuideActivity.class, launcher).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START screen saved to target/start.png");
    }
}
