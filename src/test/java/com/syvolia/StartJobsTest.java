/*
 * Checks the app's first screens under Robolectric: the guide pager that leads to login once and
 * is skipped on later starts, the agreement dialog shown on the login screen, visitor mode, whose
 * cart tab sends back to login, and the four main tabs. Each test starts an activity directly and
 * follows it through the activity its taps start. shown() identifies the tab on screen as the
 * single visible BaseFragment in the main activity's fragment manager.
 */
package com.syvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvolia.common.util.SPUtils;
import com.syvolia.ui.home.IndexFragment;
import com.syvolia.ui.login.GuideActivity;
import com.syvolia.ui.login.LoginActivity;
import com.syvolia.ui.login.UserInfoActivity;
import com.syvolia.ui.my.YinSiActivity;
import com.syvolia.ui.my.myFragment;
import com.syvolia.ui.order.OrderFragment;
import com.syvolia.ui.shopping.cart.NewShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J1 first start, J2 agreement dialog, J3 visitor, J9 main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTestSupport {

    @Test
    public void firstStartShowsTheGuideOnceThenGoesToLogin() {
        GuideActivity guide = start(GuideActivity.class, intent(GuideActivity.class));
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The guide pages hold no text.
        assertEquals("", text(pager));
        // Jumps to the third page and idles so the pager creates and lays it out.
        pager.setCurrentItem(2);
        idle();
        View page3 = null;
        // ViewPager's child order need not follow page order, so the page is found as the child
        // with a click listener; click(null) fails the test when none has one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                page3 = pager.getChildAt(i);
            }
        }
        click(page3);
        assertTrue(guide.isFinishing());
        next(guide, LoginActivity.class);

        // A second start within the same test finishes at once and goes to login, so the first
        // run's tap must have stored that the guide was seen.
        GuideActivity again = start(GuideActivity.class, intent(GuideActivity.class));
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementDialogOpensBothPagesAndDisagreeLeaves() {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Each link opens its page while the dialog stays up, so both links can be tapped in turn.
        click(dialog.findViewById(R.id.tv_user_xieyi));
        assertEquals("用户协议", text(next(login, UserInfoActivity.class), R.id.tv_title));
        click(dialog.findViewById(R.id.tv_yinshi_zhengche));
        assertEquals("隐私政策", text(next(login, YinSiActivity.class), R.id.tv_title));
        // Disagreeing closes the dialog and the login screen with it.
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void visitorBrowsesButTheCartSendsToLogin() {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        click(login.findViewById(R.id.tv_user));
        MainActivity main = next(login, MainActivity.class);
        // The visitor button passes isSightseer=true to the main screen.
        assertTrue(main.getIntent().getBooleanExtra("isSightseer", false));
        assertTrue(shown(main) instanceof IndexFragment);
        // In visitor mode the cart tab finishes the main screen and opens login instead of showing
        // the cart fragment.
        click(main.findViewById(R.id.btn_tab_two));
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    @Test
    public void eachTabShowsItsFragment() {
        // A stored memberId lets the cart tab open its fragment here, whereas the visitor run was
        // sent to login.
        SPUtils.put(RuntimeEnvironment.getApplication(), "memberId", "1");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        assertTrue(shown(main) instanceof IndexFragment);
        click(main.findViewById(R.id.btn_tab_two));
        assertTrue(shown(main) instanceof NewShoppingCartFragment);
        click(main.findViewById(R.id.btn_tab_three));
        assertTrue(shown(main) instanceof OrderFragment);
        click(main.findViewById(R.id.btn_tab_four));
        assertTrue(shown(main) instanceof myFragment);
        click(main.findViewById(R.id.btn_tab_one));
        assertTrue(shown(main) instanceof IndexFragment);
        // The selected state follows the tab that was tapped last.
        assertTrue(main.findViewById(R.id.btn_tab_one).isSelected());
    }

    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only BaseFragment instances count, and the assertion fails as soon as a second one
            // is visible; null comes back when none is.
            if (f instanceof com.syvolia.base.BaseFragment && !f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }
}
