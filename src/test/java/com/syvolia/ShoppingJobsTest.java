/*
 * Robolectric tests drive the shopping screens against the test server and check what they show
 * and what the server then holds: home feed paging, sorting and price filtering, the two message
 * tabs with deletion, search history and results, category shortcuts and the category picker, and
 * following a shop. Most tests first store a member id with login, start an activity, then act
 * through clicks, synthetic drags and direct refresh calls. After each action, the main looper is
 * advanced so that delayed posts and request callbacks run before the assertions read adapter
 * counts, row text, started intents, or server data fetched with ask. A few tests have no
 * assertion and pass only if the screen survives a failing server.
 */
package com.syvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.syvolia.common.util.SPUtils;
import com.syvolia.ui.home.JPushNewsFragment;
import com.syvolia.ui.home.NewsActivity;
import com.syvolia.ui.home.ShopSearchActivity;
import com.syvolia.ui.home.ShopSearchListActivity;
import com.syvolia.ui.home.ShopsActivity;
import com.syvolia.ui.home.ShopsDetailsActivity;
import com.syvolia.ui.home.ShopsListActivity;
import com.syvolia.ui.home.WholeClassifyNewActivity;
import com.syvolia.ui.home.XiTongNewsFragment;
import com.syvolia.ui.login.LoginActivity;
import com.syvolia.ui.my.PersonalShopActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J14 home feed, J15 messages, J16 search, J17 categories, J18 shops. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest extends AppTestSupport {

    @Test
    public void homeFeedSortsPagesAndOpensGoodsAndShortcuts() {
        login("1");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // With member 1 logged in, the message badge reads 3 as soon as the screen starts.
        assertEquals("3", text(main.findViewById(R.id.tv_news_num)));
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.id_recycler_view);
        // The adapter counts one row more than the goods: six goods on the first page plus a
        // footer row, which position 12 shows once there are twelve goods.
        assertEquals(6 + 1, grid.getAdapter().getItemCount());
        // While the server is down, the first load-more must add nothing, and a later drag must
        // still be able to load the second page.
        server.setDown(true);
        dragToEnd(grid);
        server.setDown(false);
        dragToEnd(grid);
        // Six plus six goods after the second page, plus the footer.
        assertEquals(12 + 1, grid.getAdapter().getItemCount());
        // A third drag finds no further goods, so position 12 is still the footer and shows its
        // end-of-list text.
        dragToEnd(grid);
        assertEquals("我是有底线的", text(grid.getLayoutManager().findViewByPosition(12)));
        // A refresh drops back to the first page only.
        refresh(main.findViewById(R.id.swipe_container));
        assertEquals(6 + 1, grid.getAdapter().getItemCount());
        // The listener sits in SwipeRefreshLayout's private field mListener, so reflection is the
        // only way to fire a pull at a chosen moment.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(main.findViewById(R.id.swipe_container), "mListener");
        grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int state) {
                // Removing the listener on its first call means only one pull is posted; 150 ms
                // falls inside the 200 ms that later advances, so the pull runs during the drag's
                // load.
                list.removeOnScrollListener(this);
                list.postDelayed(pull::onRefresh, 150); // a pull while the next page loads
            }
        });
        dragToEnd(grid);
        dragToEnd(grid);
        // However the interleaved pull and page loads settle, the list ends at exactly two pages,
        // not three and not a duplicated page.
        assertEquals(12 + 1, grid.getAdapter().getItemCount());

        click(main.findViewById(R.id.tv_new_goods));
        // This tab narrows the feed to three goods.
        assertEquals(3 + 1, grid.getAdapter().getItemCount());
        click(main.findViewById(R.id.tv_xiaoliang));
        assertTrue(row(grid, 0).startsWith("果汁饮料"));
        // A second click on the same tab reverses the order, so a different good heads the list
        // and iv_xl1 is hidden.
        click(main.findViewById(R.id.tv_xiaoliang));
        assertTrue(row(grid, 0).startsWith("坚果礼盒"));
        assertEquals(View.GONE, main.findViewById(R.id.iv_xl1).getVisibility());
        click(main.findViewById(R.id.tv_pinlun));
        assertTrue(row(grid, 0).startsWith("纯棉T恤"));
        click(main.findViewById(R.id.tv_price));
        // The price tab opens a dialog; the range is picked by finding its text in the dialog's
        // view tree.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1001-2000元"));
        assertEquals(1 + 1, grid.getAdapter().getItemCount());
        // Only one good falls in the range, and the tab label takes the chosen range.
        assertEquals("1001-2000元", text(main.findViewById(R.id.tv_price)));

        click(grid.getLayoutManager().findViewByPosition(0));
        // The first row after the price filter is goods 4; opened consumes each started intent, so
        // later checks see only later launches.
        assertEquals("4", opened(main, ShopsDetailsActivity.class).getStringExtra("goodsId"));
        // The banner's first child is its ViewPager, which holds several page views at once.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            // Only the page whose left edge equals the pager's scroll offset is on screen, so only
            // that one is clicked.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                click(banner.getChildAt(i));
            }
        }
        assertEquals("4", opened(main, ShopsDetailsActivity.class).getStringExtra("goodsId"));
        click(main.findViewById(R.id.rl_search));
        opened(main, ShopSearchActivity.class);
        click(main.findViewById(R.id.rl_news));
        opened(main, NewsActivity.class);
        click(main.findViewById(R.id.tv_shops));
        opened(main, ShopsListActivity.class);
        click(main.findViewById(R.id.ll_whole_classify));
        opened(main, WholeClassifyNewActivity.class);
    }

    @Test
    public void priceTabWorksBeforeTheFeedHasLoaded() {
        login("1");
        server.setDown(true);
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.tv_price));
        assertTrue(main.findViewById(R.id.tv_price).isSelected());
    }

    @Test
    public void visitorIsSentToLoginFromGoodsAndCategoryShortcuts() {
        // No login here; the isSightseer extra starts the screen in visitor mode.
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("isSightseer", true));
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.id_recycler_view);
        click(grid.getLayoutManager().findViewByPosition(0));
        opened(main, LoginActivity.class);
        assertEquals("登录失效请重新登录", ShadowToast.getTextOfLatestToast());
        // A goods row sends a visitor to login with a toast but keeps the home screen, while a
        // category shortcut also finishes it.
        assertFalse(main.isFinishing());
        click(main.findViewById(R.id.ll_nongzi));
        opened(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void messagesShowBothTabsAndDeleteMessagesAndPushes() {
        login("1");
        // Closed before the messages come, the screen takes them without its views.
        org.robolectric.Robolectric.buildActivity(NewsActivity.class, intent(NewsActivity.class)).setup().pause().stop().destroy();
        // Lets the requests of the destroyed screen come back with no views to fill.
        idle();
        NewsActivity news = start(NewsActivity.class, intent(NewsActivity.class));
        // The fragment is reached through its static getCallingFragment, as the test has no handle
        // on the pager's fragments.
        ListView system = (ListView) XiTongNewsFragment.getCallingFragment().getView().findViewById(R.id.lv_cache);
        assertEquals(2, system.getAdapter().getCount());
        // A click on a system message deletes it: the list and the server's category-1 messages
        // each drop by one.
        system.performItemClick(system.getChildAt(0), 0, 0);
        idle();
        assertEquals(1, system.getAdapter().getCount());
        assertEquals("欢迎加入", text(system.getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals(1, ask("getNews", "userId", "1", "pushCategory", "1").getAsJsonArray("data").size());
        system.performItemClick(system.getChildAt(0), 0, 0);
        idle();
        assertEquals(0, system.getAdapter().getCount());
        View empty = XiTongNewsFragment.getCallingFragment().getView().findViewById(R.id.iv_cache);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With no messages left, the empty image takes the list's full height, and that height is
        // more than zero.
        assertEquals(system.getHeight(), empty.getHeight());
        assertTrue(empty.getHeight() > 0);

        // The tab layout's second child selects pager page 1, the push tab.
        click(((ViewGroup) news.findViewById(R.id.activity_news_tab_layout)).getChildAt(1));
        assertEquals(1, ((ViewPager) news.findViewById(R.id.vp_pager)).getCurrentItem());
        ListView push = (ListView) JPushNewsFragment.getCallingFragment().getView().findViewById(R.id.lv_cache);
        assertEquals(2, push.getAdapter().getCount());
        AdapterView.OnItemLongClickListener longPress = push.getOnItemLongClickListener();
        // A long press asks for confirmation; android.R.id.button1 is the dialog's positive
        // button.
        longPress.onItemLongClick(push, push.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(1, push.getAdapter().getCount());
        // Category 2 on the server keeps only the push that was not deleted.
        JsonArray left = ask("getNews", "userId", "1", "pushCategory", "2").getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals("订单已发货", left.get(0).getAsJsonObject().get("notificationTitle").getAsString());
        // A plain click also deletes a push, emptying the list.
        push.performItemClick(push.getChildAt(0), 0, 0);
        idle();
        assertEquals(0, push.getAdapter().getCount());
    }

    @Test
    public void searchShowsTermsDeletesThemAndSortsAndPagesResults() {
        login("1");
        ShopSearchActivity search = start(ShopSearchActivity.class, intent(ShopSearchActivity.class));
        View hots = search.findViewById(R.id.gridview);
        ListView history = (ListView) search.findViewById(R.id.lv_mylist);
        // The grid shows five hot terms; the history list starts with the latest term.
        assertEquals(5, ((AdapterView<?>) hots).getAdapter().getCount());
        assertEquals("T恤", text(history.getChildAt(0).findViewById(R.id.tv_title)));
        // Deleting one entry leaves one, and the server's history for user 1 now starts with the
        // other term.
        click(history.getChildAt(0).findViewById(R.id.iv_del));
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("耳机", historyOf("1").get(0).getAsJsonObject().get("searchName").getAsString());
        // Clearing empties both the list and the server history.
        click(search.findViewById(R.id.tv_clean_ls));
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(0, historyOf("1").size());

        ((EditText) search.findViewById(R.id.view_search_edit)).setText("手机");
        click(search.findViewById(R.id.view_search_icon));
        // The search screen stays under the results screen, so its field can be reused for the
        // next search below.
        ShopSearchListActivity found = next(search, ShopSearchListActivity.class);
        RecyclerView results = (RecyclerView) found.findViewById(R.id.id_recycler_view);
        assertEquals(1 + 1, results.getAdapter().getItemCount());
        // The submitted term is saved at the head of the server history.
        assertEquals("手机", historyOf("1").get(0).getAsJsonObject().get("searchName").getAsString());

        ((EditText) search.findViewById(R.id.view_search_edit)).setText("");
        click(search.findViewById(R.id.view_search_icon));
        ShopSearchListActivity all = next(search, ShopSearchListActivity.class);
        results = (RecyclerView) all.findViewById(R.id.id_recycler_view);
        assertEquals(6 + 1, results.getAdapter().getItemCount());
        // Same check as the home feed: a failed load-more adds nothing, and the next one loads
        // page two.
        server.setDown(true);
        dragToEnd(results);
        server.setDown(false);
        dragToEnd(results);
        assertEquals(12 + 1, results.getAdapter().getItemCount());
        click(all.findViewById(R.id.tv_xiaoliang));
        // Changing the sort reloads from the first page.
        assertEquals(6 + 1, results.getAdapter().getItemCount());
        assertTrue(row(results, 0).startsWith("果汁饮料"));
        click(results.getLayoutManager().findViewByPosition(0));
        // The top seller in this sort is goods 8.
        assertEquals("8", opened(all, ShopsDetailsActivity.class).getStringExtra("goodsId"));
        click(all.findViewById(R.id.tv_price));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2000以上"));
        // No good costs above 2000, so the no-data view shows.
        assertEquals(View.VISIBLE, all.findViewById(R.id.rl_no_data).getVisibility());

        server.setDown(true);
        // Started while the server is down, the screen has no history; clearing must still work
        // once the server is back.
        ShopSearchActivity offline = start(ShopSearchActivity.class, intent(ShopSearchActivity.class));
        server.setDown(false);
        click(offline.findViewById(R.id.tv_clean_ls));
    }

    @Test
    public void categoryShortcutsAndAllCategoriesOpenTheirResults() {
        login("1");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        int[] shortcuts = {R.id.ll_nongzi, R.id.ll_jixie, R.id.ll_shuiguo, R.id.ll_xumu};
        String[] goods = {"复合肥", "微耕机", "红富士苹果", "土鸡蛋"};
        // The two arrays pair by index: each shortcut opens a one-good search whose row begins
        // with the matching name.
        for (int i = 0; i < shortcuts.length; i++) {
            click(main.findViewById(shortcuts[i]));
            RecyclerView found = next(main, ShopSearchListActivity.class).findViewById(R.id.id_recycler_view);
            assertEquals(1 + 1, found.getAdapter().getItemCount());
            assertTrue(row(found, 0).startsWith(goods[i]));
        }

        click(main.findViewById(R.id.ll_whole_classify));
        WholeClassifyNewActivity all = next(main, WholeClassifyNewActivity.class);
        ListView menu = (ListView) all.findViewById(R.id.lv_menu);
        // The menu lists seven top-level categories; clicking the second shows its name as the
        // title.
        assertEquals(7, menu.getAdapter().getCount());
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        idle();
        assertEquals("数码", text(all.findViewById(R.id.tv_titile)));
        AdapterView<?> grid = (AdapterView<?>) all.findViewById(R.id.gridView);
        // The grid item is found by its text, not by position.
        View earphones = find(grid, "耳机");
        grid.performItemClick(earphones, 1, 1);
        ShopSearchListActivity results = next(all, ShopSearchListActivity.class);
        // The chosen subcategory reaches the results through the detailedId extra, 22 for this
        // one.
        assertEquals("22", results.getIntent().getStringExtra("detailedId"));
        assertEquals(1 + 1, ((RecyclerView) results.findViewById(R.id.id_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aCategoryWithoutSubcategoriesShowsAnEmptyGrid() {
        // Deleting the second category's detailed field on the server gives that category no
        // subcategory list at all.
        server.rows("categories").get(1).remove("detailed");
        WholeClassifyNewActivity all = start(WholeClassifyNewActivity.class, intent(WholeClassifyNewActivity.class));
        ListView menu = (ListView) all.findViewById(R.id.lv_menu);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        idle();
        // The grid must then be empty rather than fail.
        assertEquals(0, ((AdapterView<?>) all.findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void categoryPickerAnswersTheShopApplication() {
        login("1");
        PersonalShopActivity apply = start(PersonalShopActivity.class, intent(PersonalShopActivity.class));
        click(apply.findViewById(R.id.ll_sele_kemu));
        // Peeking leaves the for-result intent queued, so next can still start the picker, and it
        // is kept to be matched when the answer is delivered.
        Intent asked = Shadows.shadowOf(apply).peekNextStartedActivityForResult().intent;
        WholeClassifyNewActivity picker = next(apply, WholeClassifyNewActivity.class);
        AdapterView<?> grid = (AdapterView<?>) picker.findViewById(R.id.gridView);
        grid.performItemClick(find(grid, "种子"), 1, 1);
        idle();
        assertTrue(picker.isFinishing());
        // In this mode the picker finishes with result code 102 and the chosen subcategory's id,
        // 12 here, instead of opening a results screen.
        assertEquals(102, Shadows.shadowOf(picker).getResultCode());
        Intent answer = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("12", answer.getStringExtra("detailedId"));
        // Robolectric does not deliver results between activities, so the answer is handed back by
        // hand with the original request.
        Shadows.shadowOf(apply).receiveResult(asked, 102, answer);
        assertEquals("种子", text(apply.findViewById(R.id.tv_kemu)));
    }

    @Test
    public void shopsListOpensAShopThatIsFollowedAndUnfollowed() {
        login("1");
        ShopsListActivity list = start(ShopsListActivity.class, intent(ShopsListActivity.class));
        RecyclerView shops = (RecyclerView) list.findViewById(R.id.id_recycler_view);
        // Four shops plus the footer row.
        assertEquals(4 + 1, shops.getAdapter().getItemCount());
        click(list.findViewById(R.id.tv_pinlun));
        assertTrue(row(shops, 0).startsWith("数码旗舰店"));
        click(shops.getLayoutManager().findViewByPosition(0));
        ShopsActivity shop = next(list, ShopsActivity.class);
        assertEquals("数码旗舰店", text(shop.findViewById(R.id.tv_title)));
        // The opened shop is shop 2, the one followsShop2 reads; its own list shows two rows.
        assertEquals(2, ((RecyclerView) shop.findViewById(R.id.id_recycler_view)).getAdapter().getItemCount());
        assertEquals("已关注", text(shop.findViewById(R.id.tv_guanzhu)));
        // Each click toggles the label and writes the new follow state to the server for user 1.
        click(shop.findViewById(R.id.tv_guanzhu));
        assertEquals("关注", text(shop.findViewById(R.id.tv_guanzhu)));
        assertEquals("false", followsShop2());
        click(shop.findViewById(R.id.tv_guanzhu));
        assertEquals("已关注", text(shop.findViewById(R.id.tv_guanzhu)));
        assertEquals("true", followsShop2());

        server.setDown(true);
        // Following must survive a failing server; the test has no assertion.
        click(start(ShopsActivity.class, intent(ShopsActivity.class).putExtra("id", "2")).findViewById(R.id.tv_guanzhu));
    }

    // ---- helpers

    static void login(String memberId) {
        // Stores memberId in the app's preferences through SPUtils; tests that act as a visitor
        // skip this.
        SPUtils.put(RuntimeEnvironment.getApplication(), "memberId", memberId);
    }

    /** The intent the activity started last, checked to be for cls; it is not started. */
    static Intent opened(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns from the queue, so each call checks
        // the next launch that has not been checked yet.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String followsShop2() {
        // isFollow is read as a string, "true" or "false".
        return ask("getShopsDetails", "userId", "1", "shopId", "2").getAsJsonObject("data")
                .getAsJsonObject("shopInfos").get("isFollow").getAsString();
    }

    static JsonArray historyOf(String userId) {
        // Each history entry carries its term under searchName.
        return ask("getHotAndHistory", "userId", userId).getAsJsonObject("data").getAsJsonArray("history");
    }

    /** Drags the list up from its end, as a user does to load more. */
    static void dragToEnd(RecyclerView list) {
        // Scrolling to the last row and idling lays it out before the drag starts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // All three events share the down time t; the pointer moves 200 pixels up, from y 300 to y
        // 100, through the list's middle.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 100, 0));
        // The drag's load-more may be posted with a delay, so the clock has to move on before its
        // response is read.
        later();
    }

    /** Pulls the list down as a user does: the layout's refresh listener runs. */
    static void refresh(View swipe) {
        // The listener is called directly, so the refresh runs without the pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        later();
    }

    /** Lets what the app posted with a short delay run, then its requests come back. */
    static void later() {
        // Runs the main looper's tasks that fall due within the next 200 ms.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        idle();
    }

    /** The text a row of the list shows, after scrolling it into view. */
    static String row(RecyclerView list, int position) {
        // findViewByPosition returns only laid-out views, so the row is scrolled into view and
        // laid out first.
        list.scrollToPosition(position);
        idle();
        return text(list.getLayoutManager().findViewByPosition(position));
    }
}
