/*
 * Drives the goods detail, spec popup, cart (as its own screen and as the main cart tab), order
 * confirmation and payment screens under Robolectric, checking both what the screens show and what
 * the stub server holds afterwards through ask and cartNumber. Every test logs in first, then
 * starts an activity, taps views and follows the activity each tap starts, reading its intent
 * extras such as the "guige" product-to-count map and "cartIds". The spec popup must already be
 * open before choose is called, because choose reads the newest popup window of the application.
 * The expected totals in the cart tests add up from the same lines: product 102 at 59.90 and
 * product 501 at 299.00.
 */
package com.syvolia;

import static com.syvolia.ShoppingJobsTest.login;
import static com.syvolia.ShoppingJobsTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvolia.medol.SerializableMap;
import com.syvolia.ui.home.CartActivity;
import com.syvolia.ui.home.GenerateOrderActivity;
import com.syvolia.ui.home.ShopsDetailsActivity;
import com.syvolia.ui.home.WholeCommentsActivity;
import com.syvolia.ui.my.MyDddressActivity;
import com.syvolia.ui.my.PhoneKefuActivity;
import com.syvolia.wxapi.PayActivity;
import com.syvolia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J19 goods detail, J20 comments, J21 cart, J22 confirm order, J23 pay. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingOrderJobsTest extends AppTestSupport {

    @Test
    public void goodsDetailShowsItsPartsCollectsAndAddsTheChosenProduct() {
        login("1");
        ShopsDetailsActivity detail = goods("1");
        assertEquals("纯棉T恤", text(detail.findViewById(R.id.tv_title)));
        assertEquals("¥59.9", text(detail.findViewById(R.id.tv_price)));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        // A WebView renders nothing here, so the page body is read from Robolectric's shadow,
        // which records the HTML passed to the last loadDataWithBaseURL call.
        assertTrue(Shadows.shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("100%棉"));
        assertEquals("评价(1)条", text(detail.findViewById(R.id.tv_pinlun)));
        assertEquals("面料舒服，尺码标准。", text(detail.findViewById(R.id.tv_comment)));

        click(detail.findViewById(R.id.bt_shouchang));
        assertTrue(detail.findViewById(R.id.bt_shouchang).isSelected());
        // Collecting is checked on the server for user 1 and goods 1, not only through the
        // button's selected state.
        assertEquals("true", ask("getGoodsInfos", "userId", "1", "goodsId", "1").getAsJsonObject("data").get("isFollowGoods").getAsString());
        click(detail.findViewById(R.id.bt_kefu));
        assertEquals("021-60000001", opened(detail, PhoneKefuActivity.class).getStringExtra("shopTel"));
        click(detail.findViewById(R.id.tv_whole_comments));
        WholeCommentsActivity comments = next(detail, WholeCommentsActivity.class);
        assertEquals("评论 (1条)", text(comments.findViewById(R.id.tv_total)));
        assertTrue(text(comments.findViewById(R.id.id_recycler_view)).contains("面料舒服，尺码标准。"));

        // Adding to the cart closes the popup with a toast, sets the badge to "1" and creates a
        // server line; the assertions tie black/M to product 103.
        click(detail.findViewById(R.id.tv_add_cart));
        View popup = choose("黑色", "M");
        click(popup.findViewById(R.id.tv_close));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(detail.findViewById(R.id.tv_totle)));
        assertEquals(1, cartNumber("103"));

        // Buying skips the cart: white/L plus one tap on the add button reaches the confirm screen
        // as product 102 with count 2 in the first "guige" entry.
        click(detail.findViewById(R.id.tv_buy));
        popup = choose("白色", "L");
        click(popup.findViewById(R.id.iv_edit_add));
        click(popup.findViewById(R.id.tv_close));
        Intent order = opened(detail, GenerateOrderActivity.class);
        assertEquals(2, (int) ((SerializableMap) order.getSerializableExtra("guige")).getMap().get(0).get("102"));
        click(detail.findViewById(R.id.tv_buy));
        // Calling choose with no values only returns the reopened popup, whose count is still 2
        // from the previous purchase.
        assertEquals("2", text(choose().findViewById(R.id.tv_edit_buy_number)));
        click(choose("黑色", "M").findViewById(R.id.tv_close));
        // Switching to black/M keeps the chosen count, so the order now carries product 103 with
        // 2.
        assertEquals(2, (int) ((SerializableMap) opened(detail, GenerateOrderActivity.class).getSerializableExtra("guige")).getMap().get(0).get("103"));

        // Adds a video file to the gallery of goods 2 on the server; the screen must still load,
        // which is checked only through its title.
        server.rows("goods").get(1).getAsJsonArray("gallery").add("img/clip.mp4");
        assertEquals("休闲长裤", text(goods("2").findViewById(R.id.tv_title)));
        // With the server down, tapping collect has no assertion after it: the test passes as long
        // as no exception escapes.
        server.setDown(true);
        click(goods("2").findViewById(R.id.bt_shouchang));
    }

    @Test
    public void specChoiceNeedsEveryGroupAndStockAndSetsThePrice() {
        login("1");
        ShopsDetailsActivity hoodie = goods("3");
        click(hoodie.findViewById(R.id.tv_add_cart));
        View popup = choose("蓝色", "M");
        // The popup price follows the chosen combination and shows without the ¥ sign that the
        // detail price has.
        assertEquals("169.0", text(popup.findViewById(R.id.tv_price_pup)));
        // Tapping M a second time clears it, so closing names the one group still unchosen in the
        // toast.
        click(find(popup, "M"));
        click(popup.findViewById(R.id.tv_close));
        assertEquals("请选择:尺码", ShadowToast.getTextOfLatestToast());

        ShopsDetailsActivity shirt = goods("1");
        click(shirt.findViewById(R.id.tv_add_cart));
        popup = choose("黑色", "L");
        // Black/L of goods 1 shows zero stock, and closing is refused; product 102 keeps its
        // earlier count and product 104 gets no line.
        assertEquals("库存0件", text(popup.findViewById(R.id.tv_kucun_num)));
        click(popup.findViewById(R.id.tv_close));
        assertEquals("没有更多库存", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cartNumber("102"));
        assertEquals(0, cartNumber("104"));
    }

    @Test
    public void cartSelectsCountsDeletesAndChecksOut() {
        login("1");
        // Empties the "values" array of one product of goods 1 on the server before the cart
        // loads; the total below is the same ¥657.90 as in the cart-tab test.
        server.rows("goods").get(0).getAsJsonArray("products").get(1).getAsJsonObject().add("values", new com.google.gson.JsonArray());
        CartActivity cart = start(CartActivity.class, intent(CartActivity.class));
        ListView lines = (ListView) cart.findViewById(R.id.elv_shopping_car);
        // Worked totals: 657.90 is 59.90 (product 102) plus 2 × 299.00 (product 501); one more 102
        // gives 717.80, and deselecting the second line leaves 2 × 59.90 = 119.80.
        assertEquals("¥657.90", text(cart.findViewById(R.id.tv_total_price)));
        click(lines.getChildAt(0).findViewById(R.id.iv_edit_add));
        assertEquals("¥717.80", text(cart.findViewById(R.id.tv_total_price)));
        click(lines.getChildAt(1).findViewById(R.id.iv_select));
        assertEquals("¥119.80", text(cart.findViewById(R.id.tv_total_price)));
        click(cart.findViewById(R.id.btn_order));
        Intent order = opened(cart, GenerateOrderActivity.class);
        // Checkout sends only the selected line: product 102 with its raised count, and its cart
        // id 1.
        assertEquals("{102=2}", ((SerializableMap) order.getSerializableExtra("guige")).getMap().get(0).toString());
        assertEquals("[1]", java.util.Arrays.toString(order.getStringArrayExtra("cartIds")));

        // The right title-bar button switches the cart to edit mode, where the bottom button
        // deletes the selected lines on the server too.
        click(cart.findViewById(R.id.tv_titlebar_right));
        click(cart.findViewById(R.id.btn_delete));
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals(0, cartNumber("102"));
        assertEquals(2, cartNumber("501"));
    }

    @Test
    public void cartTabCountsSelectsDeletesAndChecksOut() {
        login("1");
        server.rows("goods").get(4).getAsJsonArray("products").get(0).getAsJsonObject().add("values", new com.google.gson.JsonArray());
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.btn_tab_two));
        ListView lines = (ListView) main.findViewById(R.id.elv_shopping_car);
        assertEquals("¥657.90", text(main.findViewById(R.id.tv_total_price)));
        click(lines.getChildAt(1).findViewById(R.id.iv_edit_subtract));
        // One subtraction on the second line takes off 299.00 (657.90 − 358.90), bringing product
        // 501 down to one; the next tap is refused at one.
        assertEquals("¥358.90", text(main.findViewById(R.id.tv_total_price)));
        click(lines.getChildAt(1).findViewById(R.id.iv_edit_subtract));
        assertEquals("商品不能再减少了", ShadowToast.getTextOfLatestToast());
        // Every line starts selected, so select-all here clears them all and the total drops to
        // zero.
        click(main.findViewById(R.id.ll_select_all));
        assertEquals("¥0.00", text(main.findViewById(R.id.tv_total_price)));
        // Clears what earlier taps started so that the null check sees only what the order button
        // starts with nothing selected.
        Shadows.shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.btn_order));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        click(lines.getChildAt(0).findViewById(R.id.iv_select));
        click(main.findViewById(R.id.btn_order));
        assertEquals("[1]", java.util.Arrays.toString(opened(main, GenerateOrderActivity.class).getStringArrayExtra("cartIds")));
        click(main.findViewById(R.id.tv_titlebar_right));
        click(main.findViewById(R.id.btn_delete));
        assertEquals(0, cartNumber("102"));
        // The server still reports 2 for product 501 although the screen lowered it to 1; the
        // order at the end sends {501=1}, the count shown on screen.
        assertEquals(2, cartNumber("501"));
        click(main.findViewById(R.id.tv_titlebar_right));
        click(main.findViewById(R.id.ll_select_all));
        click(main.findViewById(R.id.btn_order));
        Intent order = opened(main, GenerateOrderActivity.class);
        assertEquals("{501=1}", ((SerializableMap) order.getSerializableExtra("guige")).getMap().get(0).toString());
    }

    @Test
    public void emptyCartAndSpecialPriceGoodsThatStayAtOne() {
        login("2");
        CartActivity empty = start(CartActivity.class, intent(CartActivity.class));
        // User 2 starts with an empty cart, which shows the empty panel and hides the list.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_no_contant).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rl).getVisibility());
        ShopsDetailsActivity juice = goods("8");
        click(juice.findViewById(R.id.tv_add_cart));
        View popup = choose("单瓶");
        click(popup.findViewById(R.id.iv_edit_add));
        // Goods 8 is special-price: the add button is refused in the popup and again on the cart
        // line, so the total stays one bottle, ¥9.90.
        assertEquals("特价商品只能购买一个", ShadowToast.getTextOfLatestToast());
        click(popup.findViewById(R.id.tv_close));
        CartActivity cart = start(CartActivity.class, intent(CartActivity.class));
        ListView lines = (ListView) cart.findViewById(R.id.elv_shopping_car);
        click(lines.getChildAt(0).findViewById(R.id.iv_edit_add));
        assertEquals("特价商品只能购买一个", ShadowToast.getTextOfLatestToast());
        assertEquals("¥9.90", text(cart.findViewById(R.id.tv_total_price)));
    }

    @Test
    public void confirmOrderTakesAnotherAddressAndOpensPay() {
        login("1");
        CartActivity cart = start(CartActivity.class, intent(CartActivity.class));
        // With every line selected by default, both cart lines reach the confirm screen; its total
        // 673.90 is the cart's 657.90 plus 16.00 freight.
        click(cart.findViewById(R.id.btn_order));
        GenerateOrderActivity confirm = next(cart, GenerateOrderActivity.class);
        assertEquals("收货人：小明", text(confirm.findViewById(R.id.tv_delivery_pp)));
        assertEquals(2, ((ListView) confirm.findViewById(R.id.lv_mylist)).getAdapter().getCount());
        assertEquals("¥16.00", text(confirm.findViewById(R.id.tv_freight)));
        assertEquals("¥673.90", text(confirm.findViewById(R.id.tv_price1)));

        click(confirm.findViewById(R.id.rl_sele_ardderr));
        // Peeking keeps the for-result intent queued for next(); it is needed later because
        // Robolectric delivers the address screen's result only through receiveResult.
        Intent asked = Shadows.shadowOf(confirm).peekNextStartedActivityForResult().intent;
        MyDddressActivity addresses = next(confirm, MyDddressActivity.class);
        click(((ListView) addresses.findViewById(R.id.lv_mylist)).getChildAt(1));
        // Tapping the second address finishes the address list, leaving a result code and intent
        // on its shadow.
        assertTrue(addresses.isFinishing());
        Shadows.shadowOf(confirm).receiveResult(asked, Shadows.shadowOf(addresses).getResultCode(),
                Shadows.shadowOf(addresses).getResultIntent());
        assertEquals("收货人：小明妈妈", text(confirm.findViewById(R.id.tv_delivery_pp)));
        ((EditText) confirm.findViewById(R.id.et_message)).setText("放门口");
        click(confirm.findViewById(R.id.tv_qure));
        PayActivity pay = next(confirm, PayActivity.class);
        // The pay screen shows the same total without the ¥ sign.
        assertEquals("673.90", text(pay.findViewById(R.id.tv_prie)));

        // Placing the order from the cart empties user 1's server cart.
        assertEquals(0, ask("getMyCart", "userId", "1").getAsJsonArray("data").size());
        JsonObject placed = null;
        // The new order is found among status 101 orders by the order number the pay screen shows;
        // when none matches, placed stays null and the next line fails with a
        // NullPointerException.
        for (JsonElement o : ask("myOrder", "userId", "1", "orderStatus", "101").getAsJsonObject("data").getAsJsonArray("obj")) {
            if (o.getAsJsonObject().get("orderSn").getAsString().equals(text(pay.findViewById(R.id.tv_order_num)))) {
                placed = o.getAsJsonObject();
            }
        }
        assertEquals("广东省广州市天河区天河路1号", placed.get("address").getAsString());
        assertEquals("放门口", placed.get("message").getAsString());
    }

    @Test
    public void orderWithoutAnAddressIsNotSent() {
        login("3");
        ShopsDetailsActivity shirt = goods("1");
        click(shirt.findViewById(R.id.tv_buy));
        click(choose("白色", "M").findViewById(R.id.tv_close));
        GenerateOrderActivity confirm = next(shirt, GenerateOrderActivity.class);
        // User 3 has no address; one shirt at 59.90 on the detail screen totals ¥65.90 here.
        assertEquals("¥65.90", text(confirm.findViewById(R.id.tv_price1)));
        click(confirm.findViewById(R.id.tv_qure));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Without an address the confirm tap sends nothing and opens no pay screen.
        assertNull(Shadows.shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void weChatPayAnswersCancelThenPaid() {
        login("1");
        PayActivity pay = payFor("1");
        click(pay.findViewById(R.id.tv_qure));
        // WeChat Pay is the default choice, and confirming stores payType "1" on order 1.
        assertEquals("1", ask("myOrderInfo", "userId", "1", "orderId", "1").getAsJsonObject("data").get("payType").getAsString());
        // No WeChat app runs in tests, so its callback screen is started by hand and given a
        // PayResp; it must be started again for the second answer because the first one finished.
        WXPayEntryActivity weChat = start(WXPayEntryActivity.class, intent(WXPayEntryActivity.class));
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChat.onResp(answer);
        // The cancel toast carries the error code, which the assertion shows as -2 for
        // ERR_USER_CANCEL.
        assertEquals("用户取消-2", ShadowToast.getTextOfLatestToast());
        assertTrue(weChat.isFinishing());
        assertFalse(pay.isFinishing());
        weChat = start(WXPayEntryActivity.class, intent(WXPayEntryActivity.class));
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        weChat.onResp(answer);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful answer also finishes the PayActivity that stayed open after the cancel.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        login("1");
        PayActivity pay = payFor("1");
        click(pay.findViewById(R.id.rb_zfb));
        click(pay.findViewById(R.id.tv_qure));
        // Waits up to 100 × 20 ms = 2 s for the Alipay answer, calling idle() after each pause
        // until the pay screen finishes; the Alipay PayTask stub answers "6001", unpaid, unless
        // paidForTests is set.
        for (int i = 0; i < 100 && !pay.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // Choosing Alipay stores payType "2" even though the payment failed.
        assertEquals("2", ask("myOrderInfo", "userId", "1", "orderId", "1").getAsJsonObject("data").get("payType").getAsString());
    }

    // ---- helpers

    /** PayActivity for an unpaid order, as the order screens start it. */
    static PayActivity payFor(String orderId) {
        // The price "125.80" is fixed whatever order id is given; the order id goes in both as a
        // one-element int array and as a string.
        Intent intent = intent(PayActivity.class).putExtra("orderIds", new int[]{Integer.parseInt(orderId)})
                .putExtra("prive", "125.80").putExtra("orderId", orderId).putExtra("orderSn", "20240601100000001");
        return start(PayActivity.class, intent);
    }

    static ShopsDetailsActivity goods(String id) {
        // The goods id travels as a String extra under "goodsId".
        return start(ShopsDetailsActivity.class, intent(ShopsDetailsActivity.class).putExtra("goodsId", id));
    }

    /** Taps the given values in the open spec popup, scrolling its groups, and returns its content. */
    static View choose(String... values) {
        // Only the newest popup window of the application is read, so a tap that opens the spec
        // popup must come first.
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView groups = (RecyclerView) content.findViewById(R.id.rv_sku);
        for (String value : values) {
            // RecyclerView binds only the rows near the screen, so a group further down has no
            // view until scrolled to; each pass scrolls one position further and idles so layout
            // runs.
            for (int i = 0; find(content, value) == null; i++) {
                groups.scrollToPosition(i);
                idle();
            }
            // Values are tapped in the order given, so a later value in the same group replaces an
            // earlier one.
            click(find(content, value));
        }
        return content;
    }

    /** The number of the product in user 1's cart on the server, 0 when it is not there. */
    static int cartNumber(String productId) {
        // Always reads user 1's cart, whoever is logged in, and returns the count of the first
        // line with that product.
        for (JsonElement line : ask("getMyCart", "userId", "1").getAsJsonArray("data")) {
            if (line.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                return line.getAsJsonObject().get("number").getAsInt();
            }
        }
        return 0;
    }
}
