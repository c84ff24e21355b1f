// Stand-in for the StatusBarCompat library: a small working replacement, see README.
package qiu.niorgai;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Stand-in for the qiu.niorgai StatusBarCompat library: makes the status bar translucent, with
 * the content drawn beneath it.
 */
public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    public static void translucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
