/*
 * Drives the account screens end to end under Robolectric against the stub mall server:
 * registration, phone-and-password login, WeChat and QQ login that first bind a phone, profile
 * editing, phone and password changes, and logout. Each test types into views, clicks, and follows
 * started activities with start and next. It then checks toasts, the next started intent and what
 * SPUtils holds. Server-side user state is read back through the app's own login request. SMS
 * codes are taken from the app's http log.
 */
package com.syvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.syvolia.common.util.SPUtils;
import com.syvolia.data.DataManager;
import com.syvolia.data.api.LoginBean;
import com.syvolia.ui.login.BangDingPhoneActivity;
import com.syvolia.ui.login.GuideActivity;
import com.syvolia.ui.login.Login1Activity;
import com.syvolia.ui.login.LoginActivity;
import com.syvolia.ui.login.RegisterActivity;
import com.syvolia.ui.my.AccountNumberActivity;
import com.syvolia.ui.my.MySettingActivity;
import com.syvolia.ui.my.UpIphoneActivity;
import com.syvolia.ui.my.UpIphoneNextActivity;
import com.syvolia.ui.my.UpPasswordActivity;
import com.syvolia.ui.my.userInfoActivity;
import com.syvolia.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J4 register, J5 login, J6 WeChat, J7 QQ, J8 bind a phone, J10 profile, J11 phone, J12 password, J13 log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {

    @Test
    public void registerSendsACodeCountsDownAndOpensMain() {
        RegisterActivity register = start(RegisterActivity.class, intent(RegisterActivity.class));
        TextView code = (TextView) register.findViewById(R.id.tv_code);
        type(register, R.id.et_phone, "13900000009");
        // With a phone number typed, the code button sends the request, disables itself and starts
        // counting down from 60s.
        click(register.findViewById(R.id.tv_code));
        assertFalse(code.isEnabled());
        assertEquals("60s", code.getText().toString());
        // Moves the main looper's clock 60 seconds ahead so the whole countdown runs out and the
        // button gets its label back.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(code.isEnabled());
        assertEquals(register.getString(R.string.code), code.getText().toString());
        // smsCode takes the code from the logged answer to the request the code button sent.
        type(register, R.id.et_code, smsCode());
        type(register, R.id.et_password, "abc12345");
        click(register.findViewById(R.id.tv_login));
        next(register, MainActivity.class);
        // The new account's id is assigned by the server, so it is read through a fresh login
        // instead of written out.
        assertEquals(login("13900000009", "abc12345").data.get(0).id, stored("memberId"));
        assertEquals("1", stored("userPassWord"));
    }

    @Test
    public void registerRefusesBadInputAndTheServersRefusals() {
        RegisterActivity register = start(RegisterActivity.class, intent(RegisterActivity.class));
        // With an empty phone the code button only toasts; it stays enabled because no countdown
        // starts.
        click(register.findViewById(R.id.tv_code));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.tv_code).isEnabled());
        // Each row is phone, code, password and the expected toast. The first five fail local
        // checks: empty fields, a digits-only password, then a seven-character one. The last two
        // reach the server: a code it never sent, and a number the seed already holds.
        String[][] cases = {{"", "1", "abc12345", "手机号不能为空"}, {"13900000009", "", "abc12345", "验证码不能为空"},
                {"13900000009", "1", "", "密码不能为空"}, {"13900000009", "1", "12345678", "密码包含数字和字母"},
                {"13900000009", "1", "abc1234", "请输入8-20位密码！"}, {"13900000009", "123456", "abc12345", "验证码错误"},
                {"13800000001", "123456", "abc12345", "该手机号已注册"}};
        for (String[] c : cases) {
            type(register, R.id.et_phone, c[0]);
            type(register, R.id.et_code, c[1]);
            type(register, R.id.et_password, c[2]);
            click(register.findViewById(R.id.tv_login));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case may open another screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void loginWithPhoneAndPasswordOpensMain() {
        LoginActivity start = start(LoginActivity.class, intent(LoginActivity.class));
        // The start screen's login button opens the phone-and-password screen.
        click(start.findViewById(R.id.tv_login));
        Login1Activity login = next(start, Login1Activity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "abc12345");
        click(login.findViewById(R.id.tv_login));
        next(login, MainActivity.class);
        // The seeded user with phone 13800000001 has member id 1.
        assertEquals("1", stored("memberId"));
        assertEquals("1", stored("userPassWord"));
    }

    @Test
    public void refusedLoginShowsWhyAndStoresNothing() {
        Login1Activity login = start(Login1Activity.class, intent(Login1Activity.class));
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.tv_login));
        // An empty password is refused before any request is made.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong123");
        click(login.findViewById(R.id.tv_login));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // stored returns "" for a missing key, so "" means the refused login stored no member id.
        assertEquals("", stored("memberId"));
    }

    @Test
    public void weChatLoginBindsANewAccountThenOpensMain() {
        LoginActivity start = start(LoginActivity.class, intent(LoginActivity.class));
        click(start.findViewById(R.id.iv_wx));
        // The login request goes to the WeChat app's package; weChat then plays that app's answer.
        assertEquals("com.tencent.mm", shadowOf(start).getNextStartedActivity().getComponent().getPackageName());
        Activity wx = weChat("newbie");
        // An auth code the server has not seen yet leads to the bind screen, and the bind screen
        // gets the openid the server derives from that code.
        BangDingPhoneActivity bind = next(wx, BangDingPhoneActivity.class);
        assertEquals("wx_newbie", bind.getIntent().getStringExtra("openid"));
        bind(bind, "13900000007");
        assertEquals("13900000007 1", stored("userTel") + " " + stored("userPassWord"));
        // Removing the flag makes the second login prove that it stores the flag again itself.
        SPUtils.remove(RuntimeEnvironment.getApplication(), "userPassWord");
        // The same auth code, now bound, goes straight to the main screen as member 3.
        next(weChat("newbie"), MainActivity.class);
        assertEquals("3 1", stored("memberId") + " " + stored("userPassWord"));
        // No http log line may contain a secret parameter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("http")) {
            assertFalse(item.msg, item.msg.contains("secret="));
        }
    }

    @Test
    public void qqLoginBindsAPhoneThenLogsInAsQq() {
        ResolveInfo qqApp = new ResolveInfo();
        qqApp.activityInfo = new ActivityInfo();
        qqApp.activityInfo.packageName = Tencent.QQ_PACKAGE;
        qqApp.activityInfo.name = "LoginActivity";
        // Makes the QQ login action resolve to an installed activity, so the SDK can start it for
        // result as qq expects.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Tencent.ACTION_LOGIN).setPackage(Tencent.QQ_PACKAGE), qqApp);
        LoginActivity login = qq("qq_bob");
        BangDingPhoneActivity bind = next(login, BangDingPhoneActivity.class);
        assertEquals("qq_bob", bind.getIntent().getStringExtra("openid"));
        // Binds the number of seeded user 2, so the later QQ login signs in as that member.
        bind(bind, "13800000002");
        // The second QQ login with the same openid is now bound and opens the main screen.
        next(qq("qq_bob"), MainActivity.class);
        assertEquals("2 1", stored("memberId") + " " + stored("userPassWord"));
    }

    @Test
    public void profileSavesNameSexBirthdayAndAvatar() throws Exception {
        loggedIn();
        userInfoActivity info = start(userInfoActivity.class, intent(userInfoActivity.class));
        // The nickname dialog takes its text in a view with the id et_phone and confirms with
        // tv_agree.
        click(info.findViewById(R.id.ll_nick_name));
        Dialog nick = ShadowDialog.getLatestDialog();
        ((TextView) nick.findViewById(R.id.et_phone)).setText("阿明");
        click(nick.findViewById(R.id.tv_agree));
        click(info.findViewById(R.id.ll_sex));
        sheetItem("女");
        click(info.findViewById(R.id.ll_time));
        Dialog birth = ShadowDialog.getLatestDialog();
        ((NumberPicker) birth.findViewById(R.id.view_birth_year)).setValue(1991);
        ((NumberPicker) birth.findViewById(R.id.view_birth_month)).setValue(3);
        ((NumberPicker) birth.findViewById(R.id.view_birth_day)).setValue(7);
        click(birth.findViewById(R.id.view_birth_sure));

        click(info.findViewById(R.id.iv_photo));
        sheetItem("从手机相册选取");
        File picked = File.createTempFile("picked", ".jpg");
        // A real 40 by 30 JPEG, so the app decodes and uploads an actual image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        ShadowActivity shadow = shadowOf(info);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the gallery pick with a file Uri to that image, which leads the app to ask for a
        // crop.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the crop app by writing the picture to the output Uri the crop request named
        // before answering OK.
        Files.write(new File(cropped.getPath()).toPath(), Files.readAllBytes(picked.toPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        idle();
        // After the upload, the stored avatar is a URL on the stub server under img/up/.
        assertTrue(stored("avatar").startsWith(server.baseUrl() + "img/up/"));

        String fromGallery = stored("avatar");
        // The camera path needs both permissions granted and external storage mounted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        click(info.findViewById(R.id.iv_photo));
        sheetItem("拍照");
        android.os.StrictMode.enableDeathOnFileUriExposure(); // as the platform does for an app that targets API 24+
        try {
            // The camera answers OK with no data intent, having written to the output it was
            // given.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        } finally {
            android.os.StrictMode.disableDeathOnFileUriExposure();
        }
        crop = shadow.getNextStartedActivityForResult();
        cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), Files.readAllBytes(picked.toPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        idle();
        // The camera upload must store a URL different from the gallery one.
        assertFalse(fromGallery.equals(stored("avatar")));

        click(info.findViewById(R.id.tv_next));
        // Saving closes the profile screen.
        assertTrue(info.isFinishing());
        LoginBean.Data me = login("13800000001", "abc12345").data.get(0);
        // The server holds what was chosen: the second sex option as 2, and the birthday built
        // from the dialog's padded parts, 1991, 3 and 7 giving 1991-03-07.
        assertEquals("阿明 2 1991-03-07", me.nickName + " " + me.sex + " " + me.birthday);
        assertEquals(stored("avatar"), me.img);
    }

    @Test
    public void phoneChangesInTwoSteps() {
        loggedIn();
        AccountNumberActivity account = start(AccountNumberActivity.class, intent(AccountNumberActivity.class));
        // The phone is shown masked, keeping the first three and last four digits.
        assertEquals("138****0001", text(account, R.id.tv_iphone));
        click(account.findViewById(R.id.ll_iphone));
        UpIphoneActivity old = next(account, UpIphoneActivity.class);
        // The first step sends the code to the stored number, so there is nothing to type.
        click(old.findViewById(R.id.tv_code));
        type(old, R.id.et_code, smsCode());
        click(old.findViewById(R.id.tv_login));
        UpIphoneNextActivity change = next(old, UpIphoneNextActivity.class);
        type(change, R.id.et_phone, "13900000011");
        click(change.findViewById(R.id.tv_code));
        type(change, R.id.et_code, smsCode());
        click(change.findViewById(R.id.tv_login));
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("139****0011", text(next(change, AccountNumberActivity.class), R.id.tv_iphone));
        // The new number logs in as member 1, so the server changed the same account.
        assertEquals("1", login("13900000011", "abc12345").data.get(0).id);
    }

    @Test
    public void phoneChangeRefusesAWrongCodeAndATakenNumber() {
        loggedIn();
        UpIphoneActivity old = start(UpIphoneActivity.class, intent(UpIphoneActivity.class));
        click(old.findViewById(R.id.tv_code));
        // The "x" prefix keeps the code non-empty but makes it wrong.
        type(old, R.id.et_code, "x" + smsCode());
        click(old.findViewById(R.id.tv_login));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).getNextStartedActivity());
        click(old.findViewById(R.id.iv_back));
        UpIphoneNextActivity change = start(UpIphoneNextActivity.class, intent(UpIphoneNextActivity.class));
        // This number belongs to seeded user 2.
        type(change, R.id.et_phone, "13800000002");
        click(change.findViewById(R.id.tv_code));
        type(change, R.id.et_code, smsCode());
        click(change.findViewById(R.id.tv_login));
        assertEquals("该手机号已被使用", ShadowToast.getTextOfLatestToast());
        // A refused change leaves the stored phone as it was.
        assertEquals("13800000001", stored("userTel"));
        click(change.findViewById(R.id.iv_back));
        start(AccountNumberActivity.class, intent(AccountNumberActivity.class));
        // Moves the clock 60 seconds ahead so delayed tasks posted by these screens run while they
        // are still open, before teardown destroys them.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    @Test
    public void forgottenPasswordIsChangedThenLogsIn() {
        // The forgotten-password screen shows the stored phone instead of asking for it.
        SPUtils.put(RuntimeEnvironment.getApplication(), "userTel", "13800000001");
        Login1Activity login = start(Login1Activity.class, intent(Login1Activity.class));
        click(login.findViewById(R.id.tv_forger_password));
        UpPasswordActivity up = next(login, UpPasswordActivity.class);
        assertEquals("13800000001", text(up, R.id.tv_phone));
        click(up.findViewById(R.id.tv_code));
        type(up, R.id.et_code, smsCode());
        type(up, R.id.et_password, "newpass99");
        click(up.findViewById(R.id.tv_login));
        assertTrue(up.isFinishing());
        // After a password change the stored flag is cleared to "".
        assertEquals("", stored("userPassWord"));
        // The first login screen is still running under the finished one, so the test types into
        // it again.
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "newpass99");
        click(login.findViewById(R.id.tv_login));
        next(login, MainActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    @Test
    public void logoutLeavesTheNextStartLoggedOut() {
        loggedIn();
        SPUtils.put(RuntimeEnvironment.getApplication(), "ccOne", "1");
        MySettingActivity settings = start(MySettingActivity.class, intent(MySettingActivity.class));
        click(settings.findViewById(R.id.ll_quit));
        // Confirms the logout dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        next(settings, LoginActivity.class);
        assertEquals("", stored("memberId"));
        GuideActivity again = start(GuideActivity.class, intent(GuideActivity.class));
        // With memberId cleared, a fresh GuideActivity sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** What Login1Activity stores for user 1. */
    private static void loggedIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "memberId", "1");
        SPUtils.put(RuntimeEnvironment.getApplication(), "userTel", "13800000001");
        SPUtils.put(RuntimeEnvironment.getApplication(), "userPassWord", "1");
    }

    private static String stored(String key) {
        // "" is the default passed to SPUtils.get, so a missing key reads as "".
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The SMS code of the app's last getCode, as its log shows the server's answer. */
    private static String smsCode() {
        // Scans every http log line and keeps the last match, so after several sends it returns
        // the newest code, or null if none was sent.
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("http")) {
            // Captures the digits of a "data" string field, but only on lines that also carry the
            // sent-code message.
            Matcher m = Pattern.compile("\"data\":\"(\\d+)\"").matcher(item.msg);
            if (item.msg.contains("验证码已发送") && m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /** The user as the server now holds it, through the app's own login request. */
    private static LoginBean login(String tel, String password) {
        List<LoginBean> answer = new ArrayList<>();
        String json = "{\"tel\":\"" + tel + "\",\"password\":\"" + password + "\"}";
        // The login is built by hand from test constants; subscribe collects each answer into the
        // list, and idle waits for the io-scheduled request and the main-thread callback.
        DataManager.getInstance().getLogin(RequestBody.create(MediaType.parse("application/json"), json)).subscribe(answer::add);
        idle();
        // A refused login fails the test here instead of returning a bean with no data.
        assertEquals("200", answer.get(0).code);
        return answer.get(0);
    }

    private static void sheetItem(String label) {
        // Looks through the latest dialog's action sheet content and clicks the first TextView
        // whose text equals the label exactly.
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.view_actionsheet_content);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && label.equals(((TextView) item).getText().toString())) {
                click(item);
                return;
            }
        }
        // A missing label fails loudly instead of letting the test click nothing.
        throw new AssertionError("no sheet item " + label);
    }

    /** The WeChat app's answer to the auth request. */
    private static Activity weChat(String authCode) {
        WXEntryActivity wx = start(WXEntryActivity.class, intent(WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = authCode;
        // Calls the response handler directly with an auth response carrying the code, as the SDK
        // would on the WeChat app's return.
        wx.onResp(resp);
        idle();
        return wx;
    }

    /** A QQ login from a new login screen, the QQ app answering with the openid. */
    private static LoginActivity qq(String openId) {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        click(login.findViewById(R.id.iv_qq));
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        // The QQ login screen's result carries a JSON response with the openid, a token and an
        // expiry, as the QQ app would return.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE,
                "{\"openid\":\"" + openId + "\",\"access_token\":\"t\",\"expires_in\":7776000}"));
        idle();
        return login;
    }

    private static void bind(BangDingPhoneActivity bind, String tel) {
        type(bind, R.id.et_phone, tel);
        // Sends the code to the new number and reads it back from the log before submitting.
        click(bind.findViewById(R.id.tv_code));
        type(bind, R.id.et_code, smsCode());
        click(bind.findViewById(R.id.tv_login));
        // A successful bind toasts and then opens the main screen.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        next(bind, MainActivity.class);
    }
}
