/*
 * Exercises the my tab and the screens it opens under Robolectric with native graphics, against
 * the stub mall server: the tab and the visitor redirect, favourites with paging, reviews,
 * followed shops, addresses, settings, feedback, sharing, and personal and enterprise merchant
 * applications. Sessions are faked by writing memberId and userTel with logIn. Server state is
 * seeded with ask and read back with server.rows. The gallery, camera, crop and category screens
 * are played by the test: it takes the intent the app started and calls receiveResult with what
 * that app would answer. Real PNG files from image stand where a picture is expected.
 */
package com.syvolia;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvolia.common.util.SPUtils;
import com.syvolia.ui.home.NewsActivity;
import com.syvolia.ui.home.ShopsActivity;
import com.syvolia.ui.home.ShopsDetailsActivity;
import com.syvolia.ui.home.WholeClassifyNewActivity;
import com.syvolia.ui.login.LoginActivity;
import com.syvolia.ui.my.AboutActivity;
import com.syvolia.ui.my.AccountNumberActivity;
import com.syvolia.ui.my.BusinessResidentActivity;
import com.syvolia.ui.my.EnterpriseShopActivity;
import com.syvolia.ui.my.FeedBackActivity;
import com.syvolia.ui.my.GuiZheActivity;
import com.syvolia.ui.my.MyAppraiseActivity;
import com.syvolia.ui.my.MyCollectActivity;
import com.syvolia.ui.my.MyDddressActivity;
import com.syvolia.ui.my.MyFollowActivity;
import com.syvolia.ui.my.MyServiceActivity;
import com.syvolia.ui.my.MySettingActivity;
import com.syvolia.ui.my.NewAddAddsActivity;
import com.syvolia.ui.my.PersonalShopActivity;
import com.syvolia.ui.my.PhoneKefuActivity;
import com.syvolia.ui.my.YinSiActivity;
import com.syvolia.ui.my.myFragment;
import com.syvolia.ui.my.userInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The my tab's jobs: J34 the tab, J35 favourites, J36 reviews, J37 followed shops, J38 addresses,
 * J39 settings, J40 feedback, J41 sharing the app, J42 merchant applications.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyJobsTest extends AppTestSupport {

    @Test
    public void myTabShowsTheStoredProfileAndOpensEachCell() throws InterruptedException {
        logIn("1", "13800000001");
        // The tab shows the stored nickname and loads the stored avatar URL from the stub server.
        SPUtils.put(app(), "nickName", "小明");
        SPUtils.put(app(), "avatar", server.baseUrl() + "img/avatar.png");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.btn_tab_four));
        // The lookups below read getView() from newInstance(), so they need it to give back the
        // fragment the tab is showing.
        View tab = myFragment.newInstance().getView();
        assertEquals("小明", text(tab, R.id.tv_nick));
        // The order must match the grid positions 0 to 8.
        Class<?>[] cells = {AccountNumberActivity.class, MyCollectActivity.class, MyAppraiseActivity.class, MyFollowActivity.class,
                PhoneKefuActivity.class, MySettingActivity.class, MyDddressActivity.class, MyServiceActivity.class,
                BusinessResidentActivity.class};
        GridView grid = tab.findViewById(R.id.gridview);
        for (int i = 0; i < cells.length; i++) {
            // performItemClick calls the grid's item listener without touch events; assertStarted
            // consumes each start, so every cell is checked against its own intent.
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertStarted(main, cells[i]);
        }
        click(tab.findViewById(R.id.ll_photo));
        assertStarted(main, userInfoActivity.class);
        click(tab.findViewById(R.id.iv_news));
        assertStarted(main, NewsActivity.class);
        ImageView avatar = tab.findViewById(R.id.iv_photo);
        // The avatar loads off the main thread, so this polls up to 100 times, 20 ms apart with an
        // idle each time, until the image view holds a rounded drawable.
        for (int i = 0; i < 100 && !(avatar.getDrawable() instanceof RoundedBitmapDrawable); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(avatar.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void aVisitorIsSentToLoginFromTheMyTab() {
        // The isSightseer extra opens the main screen as a visitor.
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("isSightseer", true));
        click(main.findViewById(R.id.btn_tab_four));
        ((GridView) myFragment.newInstance().getView().findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        idle();
        assertEquals("登录失效请重新登录", ShadowToast.getTextOfLatestToast());
        assertStarted(main, LoginActivity.class);
    }

    @Test
    public void favouritesOpenTheGoodsDetail() {
        logIn("1", "13800000001");
        MyCollectActivity collect = start(MyCollectActivity.class, intent(MyCollectActivity.class));
        RecyclerView list = collect.findViewById(R.id.id_recycler_view);
        // User 1 has three seeded favourites.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("连帽卫衣", text(first, R.id.tv_name));
        click(first);
        // The goods id is passed as a string extra.
        assertEquals("3", next(collect, ShopsDetailsActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void favouritesAskAgainForANextPageThatFailed() {
        logIn("1", "13800000001");
        for (String goods : new String[]{"1", "2", "5", "6", "7", "8", "9", "10", "11", "12"}) {
            // Ten more favourites through the server's follow endpoint with type 3, so the list
            // spans more than one page.
            ask("followShop", "userId", "1", "valueId", goods, "followType", "3");
        }
        RecyclerView list = start(MyCollectActivity.class, intent(MyCollectActivity.class)).findViewById(R.id.id_recycler_view);
        // The first page holds 6 rows, and the adapter adds one extra item at the end.
        assertEquals(6 + 1, list.getAdapter().getItemCount());
        server.setDown(true);
        // While the server is down, loading the second page fails.
        ShoppingJobsTest.dragToEnd(list);
        server.setDown(false);
        ShoppingJobsTest.dragToEnd(list);
        // The second drag must ask again for the page that failed, giving two pages of 6 plus the
        // extra item.
        assertEquals(12 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void myReviewsAreListed() {
        logIn("2", "13800000002");
        MyAppraiseActivity reviews = start(MyAppraiseActivity.class, intent(MyAppraiseActivity.class));
        // User 2 has three seeded reviews.
        assertEquals("评论 (3条)", text(reviews, R.id.tv_total));
        RecyclerView list = reviews.findViewById(R.id.id_recycler_view);
        assertEquals("降噪一般，续航不错。", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_comment));
    }

    @Test
    public void followedShopsOpenTheShop() {
        logIn("1", "13800000001");
        MyFollowActivity follows = start(MyFollowActivity.class, intent(MyFollowActivity.class));
        RecyclerView list = follows.findViewById(R.id.id_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("数码旗舰店", text(first, R.id.tv_name));
        click(first);
        Intent shop = next(follows, ShopsActivity.class).getIntent();
        // The shop screen gets the shop id and category as string extras.
        assertEquals("2", shop.getStringExtra("id"));
        assertEquals("2", shop.getStringExtra("shopCategory"));
    }

    @Test
    public void addressesAreMadeDefaultDeletedAddedAndEdited() {
        logIn("1", "13800000001");
        MyDddressActivity list = start(MyDddressActivity.class, intent(MyDddressActivity.class));
        ListView rows = list.findViewById(R.id.lv_mylist);
        assertEquals(2, rows.getAdapter().getCount());
        // Manage mode is turned on before the row controls are clicked.
        click(list.findViewById(R.id.tv_guanli));
        // Making the second address the default moves it to the first row.
        click(rows.getChildAt(1).findViewById(R.id.rb_button));
        assertEquals("默认地址修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明妈妈", text(rows.getChildAt(0), R.id.tv_name));
        // Deletes the row now in second place.
        click(rows.getChildAt(1).findViewById(R.id.iv_clean));
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getAdapter().getCount());

        click(list.findViewById(R.id.tv_new_add));
        NewAddAddsActivity form = next(list, NewAddAddsActivity.class);
        fill(form, R.id.et_name, "小刚");
        fill(form, R.id.et_phone, "13800000005");
        // The wheel values 1, 1 and 0 pick the region that begins the saved address checked below.
        pickRegion(form, 1, 1, 0);
        fill(form, R.id.et_add, "科技园1号");
        click(form.findViewById(R.id.tv_sava));
        assertTrue(form.isFinishing());
        // The list is reopened so the new row is read back from the server; it comes after the one
        // row that remained.
        list = start(MyDddressActivity.class, intent(MyDddressActivity.class));
        rows = list.findViewById(R.id.lv_mylist);
        assertEquals("广东省深圳市南山区科技园1号", text(rows.getChildAt(1), R.id.tv_address));

        click(list.findViewById(R.id.tv_guanli));
        // The edit control opens the form filled with the row's values.
        click(rows.getChildAt(1).findViewById(R.id.iv_up));
        form = next(list, NewAddAddsActivity.class);
        assertEquals("小刚", text(form, R.id.et_name));
        // The wheel values 0, 0 and 1 pick a different region, and the count stays 2, so saving an
        // edit adds no row.
        pickRegion(form, 0, 0, 1);
        click(form.findViewById(R.id.tv_sava));
        rows = start(MyDddressActivity.class, intent(MyDddressActivity.class)).findViewById(R.id.lv_mylist);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("上海市市辖区徐汇区科技园1号", text(rows.getChildAt(1), R.id.tv_address));
    }

    @Test
    public void theAddressFormAndListRefuseWhatCannotBeSaved() {
        logIn("1", "13800000001");
        // With the state extra "1" the form adds an address; without it the form shows the edit
        // title checked below.
        NewAddAddsActivity form = start(NewAddAddsActivity.class, intent(NewAddAddsActivity.class).putExtra("state", "1"));
        // Checks run in field order, name, phone, region and detail, so each fill moves the
        // refusal to the next field.
        click(form.findViewById(R.id.tv_sava));
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_name, "小刚");
        click(form.findViewById(R.id.tv_sava));
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_phone, "13800000005");
        click(form.findViewById(R.id.tv_sava));
        assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());
        pickRegion(form, 0, 0, 0);
        click(form.findViewById(R.id.tv_sava));
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        assertEquals("修改收货地址", text(start(NewAddAddsActivity.class, intent(NewAddAddsActivity.class)), R.id.tv_title));

        MyDddressActivity one = start(MyDddressActivity.class, intent(MyDddressActivity.class));
        // Both screens load the same rows, so the second delete targets an address the first
        // delete has already removed on the server.
        MyDddressActivity other = start(MyDddressActivity.class, intent(MyDddressActivity.class));
        click(((ListView) one.findViewById(R.id.lv_mylist)).getChildAt(1).findViewById(R.id.iv_clean));
        click(((ListView) other.findViewById(R.id.lv_mylist)).getChildAt(1).findViewById(R.id.iv_clean));
        // The server's refusal reaches the user as a toast.
        assertEquals("地址不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowAboutClearTheCacheAndCheckForAnUpdate() throws IOException {
        logIn("1", "13800000001");
        File cached = new File(app().getCacheDir(), "page.tmp");
        // A 4096-byte file in the cache directory, so the shown size is not 0B.
        Files.write(cached.toPath(), new byte[4096]);
        MySettingActivity settings = start(MySettingActivity.class, intent(MySettingActivity.class));
        assertEquals("v1.0", text(settings, R.id.tv_version));
        assertNotEquals("0B", text(settings, R.id.tv_size));
        click(settings.findViewById(R.id.ll_clean_cache));
        // Clearing resets the shown size and deletes the file from disk.
        assertEquals("0B", text(settings, R.id.tv_size));
        assertFalse(cached.exists());
        click(settings.findViewById(R.id.ll_up));
        // The stub server reports a newer version than the app's.
        assertEquals("检测到新版本，请到应用商店更新版本", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.ll_yinshi));
        next(settings, YinSiActivity.class);
        click(settings.findViewById(R.id.ll_about));
        assertTrue(text(next(settings, AboutActivity.class), R.id.tv_content).startsWith("关于我们"));
    }

    @Test
    public void feedbackIsSentWithItsTypeTextAndImage() throws IOException {
        logIn("1", "13800000001");
        FeedBackActivity feedback = start(FeedBackActivity.class, intent(FeedBackActivity.class));
        // Empty text is refused first, then a missing type.
        click(feedback.findViewById(R.id.tv_send));
        assertEquals("意见反馈不能为空", ShadowToast.getTextOfLatestToast());
        fill(feedback, R.id.et_context, "希望增加夜间模式");
        click(feedback.findViewById(R.id.tv_send));
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        click(feedback.findViewById(R.id.ll_feed));
        // The type is picked from the dialog by its label.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "优化建议"));
        addImage(feedback, R.id.dialog_note_fragment_layout, image("shot.png"));
        // With the server down the send fails, and the progress bar is hidden again.
        server.setDown(true);
        click(feedback.findViewById(R.id.tv_send));
        assertEquals(View.GONE, feedback.findViewById(R.id.progressBar).getVisibility());
        server.setDown(false);
        click(feedback.findViewById(R.id.tv_send));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        JsonObject sent = server.rows("feedback").get(0);
        // The chosen label is stored as type 2, with the stored phone and the one added image.
        assertEquals("2", sent.get("feedbackType").getAsString());
        assertEquals("希望增加夜间模式", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("tel").getAsString());
        assertEquals(1, sent.getAsJsonArray("imgs").size());
    }

    @Test
    public void theAppLinkIsCopiedAndSharedToWeChat() throws InterruptedException {
        logIn("1", "13800000001");
        MySettingActivity settings = start(MySettingActivity.class, intent(MySettingActivity.class));
        click(settings.findViewById(R.id.ll_shear_app));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The copy icon puts the share link on the clipboard and closes the popup.
        click(share.getContentView().findViewById(R.id.iv_fz));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.shop.example/share/ios.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(share.isShowing());
        click(settings.findViewById(R.id.ll_shear_app));
        share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.iv_wx_share));
        assertFalse(share.isShowing());
        // The real SDK takes the request on the app's thread and, with no WeChat app installed, refuses it.
        String refused = "sendReq failed for wechat app signature check failed";
        // Polls up to 250 times, 20 ms apart, for the SDK's exact refusal line.
        for (int i = 0; i < 250 && !logged("MicroMsg.SDK.WXApiImplV10", refused); i++) {
            Thread.sleep(20);
        }
        assertTrue(logged("MicroMsg.SDK.WXApiImplV10", refused));
    }

    @Test
    public void aRefusedPersonalApplicationIsResubmittedThroughItsSteps() throws IOException {
        // User 2's seeded personal application was refused, and its reason is shown.
        logIn("2", "13800000002");
        BusinessResidentActivity menu = start(BusinessResidentActivity.class, intent(BusinessResidentActivity.class));
        click(menu.findViewById(R.id.tv_guizhe));
        WebView rules = next(menu, GuiZheActivity.class).findViewById(R.id.wv_webview);
        // The rules screen loads a page whose URL ends with this path.
        assertTrue(shadowOf(rules).getLastLoadedUrl().endsWith("/xy/rzlc/092013551831.html"));
        click(menu.findViewById(R.id.tv_personal_shop));
        PersonalShopActivity shop = next(menu, PersonalShopActivity.class);
        assertEquals("申请失败", text(shop, R.id.tv_three1));
        assertEquals("身份证照片不清晰，请重新上传", text(shop, R.id.tv_content));
        // This button reopens the form, filled with the previous shop name.
        click(shop.findViewById(R.id.tv_next_3));
        assertEquals("小红的花店", text(shop, R.id.et_shop_name));
        pickCategory(shop);
        click(shop.findViewById(R.id.tv_next_2));
        File photo = image("id.png");
        // The gallery fills all three ID slots, then the camera refills the third under the strict
        // file-Uri check.
        for (int slot : new int[]{R.id.ll_sfz_1, R.id.ll_sfz_2, R.id.ll_sfz_3}) {
            photo(shop, slot, photo);
        }
        cameraPhoto(shop, R.id.ll_sfz_3, photo);
        click(shop.findViewById(R.id.tv_next_1));
        assertEquals("待审核", text(shop, R.id.tv_three1));
        List<JsonObject> applications = server.rows("applications");
        // Only this resubmission is in the application rows.
        assertEquals(1, applications.size());
        JsonObject sent = applications.get(0).getAsJsonObject("personalShop");
        // detailedId 11 comes from the category pickCategory chose.
        assertEquals("11", sent.get("detailedId").getAsString());
        assertTrue(sent.has("frontIdCard") && sent.has("backIdCard") && sent.has("handIdCard"));
        // A freshly opened screen reads the pending status back from the server.
        assertEquals("待审核", text(start(PersonalShopActivity.class, intent(PersonalShopActivity.class)), R.id.tv_three1));
    }

    @Test
    public void anEnterpriseApplicationSendsItsPhotosAndProductReports() throws IOException {
        logIn("1", "13800000001");
        EnterpriseShopActivity shop = start(EnterpriseShopActivity.class, intent(EnterpriseShopActivity.class));
        // Every text field gets the same value.
        for (int field : ENTERPRISE_FIELDS) {
            fill(shop, field, "绿源农场");
        }
        click(shop.findViewById(R.id.ll_sele_gongsi));
        // The company type is picked from the dialog by its label and is sent as gtgsType 2.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有限责任公司"));
        pickCategory(shop);
        click(shop.findViewById(R.id.tv_next_2));
        File photo = image("licence.png");
        for (int slot : new int[]{R.id.ll_sfz_1, R.id.ll_sfz_2, R.id.ll_sfz_3, R.id.ll_sfz_4, R.id.ll_sfz_5}) {
            photo(shop, slot, photo);
        }
        cameraPhoto(shop, R.id.ll_sfz_6, photo);
        addImage(shop, R.id.dialog_note_fragment_layout, image("report.png"));
        addImage(shop, R.id.dialog_note_fragment_layout1, image("other.png"));
        click(shop.findViewById(R.id.tv_next_1));
        assertEquals("待审核", text(shop, R.id.tv_three1));
        // Index 1, because the seeded personal application already fills index 0.
        JsonObject sent = server.rows("applications").get(1).getAsJsonObject("litemallShop");
        assertEquals("2", sent.get("gtgsType").getAsString());
        assertEquals("绿源农场", sent.get("companyName").getAsString());
        assertTrue(sent.has("license") && sent.has("bankLicence") && sent.has("productReport1"));
        // The second image grid sends one other qualification picture.
        assertEquals(1, sent.getAsJsonArray("qtzzPic").size());
    }

    @Test
    public void applicationsAskForEachRequiredStepAndPhoto() throws IOException {
        logIn("1", "13800000001");
        PersonalShopActivity personal = start(PersonalShopActivity.class, intent(PersonalShopActivity.class));
        // The category is checked before the text fields.
        click(personal.findViewById(R.id.tv_next_2));
        assertEquals("请选择类目", ShadowToast.getTextOfLatestToast());
        pickCategory(personal);
        click(personal.findViewById(R.id.tv_next_2));
        assertEquals("商铺名称不能为空", ShadowToast.getTextOfLatestToast());
        for (int field : new int[]{R.id.et_shop_name, R.id.et_name, R.id.et_phone, R.id.et_sfz}) {
            fill(personal, field, "13800000001");
        }
        click(personal.findViewById(R.id.tv_next_2));
        // With every field filled, the form moves on to the photo step.
        assertEquals(View.VISIBLE, personal.findViewById(R.id.ll_one).getVisibility());
        click(personal.findViewById(R.id.tv_next_1));
        // Photos are checked in order: front of the ID, then the back.
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        photo(personal, R.id.ll_sfz_1, image("id.png"));
        click(personal.findViewById(R.id.tv_next_1));
        assertEquals("请上传身份证背面照片", ShadowToast.getTextOfLatestToast());

        EnterpriseShopActivity enterprise = start(EnterpriseShopActivity.class, intent(EnterpriseShopActivity.class));
        for (int field : ENTERPRISE_FIELDS) {
            fill(enterprise, field, "绿源农场");
        }
        // Filled fields without a company type are still refused.
        click(enterprise.findViewById(R.id.tv_next_2));
        assertEquals("请选择公司类型", ShadowToast.getTextOfLatestToast());
        // Submitting jumps straight to the photo checks, which start with the legal person's ID
        // front.
        click(enterprise.findViewById(R.id.tv_next_1));
        assertEquals("请上传法人身份证正面照片", ShadowToast.getTextOfLatestToast());
        // No refused submission adds a row; the seeded application is still the only one.
        assertEquals(1, server.rows("applications").size());
    }

    /**
     * Ids of every enterprise text field, filled with the same text by two tests.
     */
    private static final int[] ENTERPRISE_FIELDS = {R.id.et_shop_name, R.id.et_emils, R.id.et_name, R.id.et_phone, R.id.et_sfz,
            R.id.et_shicaoren, R.id.et_scr_phone, R.id.et_scr_sfz, R.id.et_scr_hongsi_name, R.id.et_scr_shop_address,
            R.id.et_scr_xinyong};

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores what the login stores. */
    private static void logIn(String memberId, String tel) {
        // Stores only the member id and phone, no password flag.
        SPUtils.put(app(), "memberId", memberId);
        SPUtils.put(app(), "userTel", tel);
    }

    private static void assertStarted(Activity from, Class<?> cls) {
        // Consumes the next started intent, so repeated calls check successive starts.
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only a whole-message match counts.
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    /** A small real image file, as the gallery or the camera leaves one. */
    private static File image(String name) throws IOException {
        // A 40 by 30 green PNG in the files directory; reusing a name overwrites the file.
        File file = new File(app().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Turns the region picker's three wheels to the given rows and confirms. */
    private static void pickRegion(Activity form, int... rows) {
        click(form.findViewById(R.id.ll_adss));
        // Collects the picker dialog's wheels in view order and sets the first rows.length of them
        // before confirming.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker, wheels);
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        click(find(picker, "确定"));
    }

    private static void wheels(View root, List<NumberPicker> out) {
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        }
        // Does not descend into a NumberPicker's own child views, whose inner text field would
        // otherwise be scanned.
        for (int i = 0; root instanceof ViewGroup && !(root instanceof NumberPicker) && i < ((ViewGroup) root).getChildCount(); i++) {
            wheels(((ViewGroup) root).getChildAt(i), out);
        }
    }

    /** Picks the first category of the first type in WholeClassifyNewActivity, which answers 102. */
    private static void pickCategory(Activity form) {
        click(form.findViewById(R.id.ll_sele_kemu));
        WholeClassifyNewActivity classify = next(form, WholeClassifyNewActivity.class);
        ((GridView) classify.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        ShadowActivity answer = shadowOf(classify);
        assertEquals(102, answer.getResultCode());
        // Passes the category screen's result to the form as the answer to the intent that started
        // it.
        shadowOf(form).receiveResult(classify.getIntent(), answer.getResultCode(), answer.getResultIntent());
        idle();
    }

    /** Fills a photo slot: the gallery's pick, then the crop app writes the picture to the asked output. */
    private static void photo(Activity form, int slot, File image) throws IOException {
        click(form.findViewById(slot));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选取"));
        ShadowActivity shadow = shadowOf(form);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the gallery pick with a file Uri, which leads the form to ask for a crop.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        crop(form, image);
    }

    /** Fills a photo slot from the camera, on a platform (API 24+) that refuses a file:// Uri leaving the app. */
    private static void cameraPhoto(Activity form, int slot, File image) throws IOException {
        // The camera path needs both permissions granted and external storage mounted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(form.findViewById(slot));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        StrictMode.enableDeathOnFileUriExposure();
        try {
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, null);
        } finally {
            StrictMode.disableDeathOnFileUriExposure();
        }
        crop(form, image);
    }

    /** The crop app writes the picture to the asked output. */
    private static void crop(Activity form, File image) throws IOException {
        ShadowActivity shadow = shadowOf(form);
        Intent crop = shadow.getNextStartedActivity();
        // "output" is the key of MediaStore.EXTRA_OUTPUT; REPLACE_EXISTING lets a slot that
        // already holds a photo be filled again.
        Files.copy(image.toPath(), Paths.get(((Uri) crop.getParcelableExtra("output")).getPath()), REPLACE_EXISTING);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Adds an image to a WorksView grid: its add tile, then the system picker's answer. */
    private static void addImage(Activity form, int works, File image) {
        GridView grid = form.findViewById(works).findViewById(R.id.view_gridview);
        // The grid's last item is the add tile, so it is built with getView and its image is
        // clicked to start the system picker.
        click(grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.item_works_image));
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        // The grid starts empty, so after one add it holds one image besides the add tile.
        assertEquals(1, grid.getAdapter().getCount() - 1);
    }
}
