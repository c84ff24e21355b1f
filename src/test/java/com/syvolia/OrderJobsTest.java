/*
 * Robolectric tests that drive the order screens of the app the way a user would, then check what
 * the screens show and what the server holds afterwards. Each test opens a screen with start or
 * orderTab, taps list rows, buttons, dialogs and photo pickers, and then reads server state back
 * through ask, order and refund. The helpers find an order's row in a WholeOrderAdapter by its id
 * and list the ids in adapter order. They also fake finger drags that refresh a list or load its
 * next page, and they answer photo pickers with a generated PNG. Every expected count, status code
 * and button set rests on fixed order ids 1 to 10 and refund ids 1 to 3.
 */
package com.syvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.syvolia.base.BaseFragment;
import com.syvolia.common.util.SPUtils;
import com.syvolia.ui.my.MyServiceActivity;
import com.syvolia.ui.my.ServiceInfoActivity;
import com.syvolia.ui.my.TianXieWuLiuActivity;
import com.syvolia.ui.my.WuLiuActivity;
import com.syvolia.ui.order.AppraiseActivity;
import com.syvolia.ui.order.LogisticsInformationActivity;
import com.syvolia.ui.order.OrderInfoActivity;
import com.syvolia.ui.order.OrderServiceActivity;
import com.syvolia.ui.order.WaitAppraiseOrderFragment;
import com.syvolia.ui.order.WaitDeliveryOrderFragment;
import com.syvolia.ui.order.WaitOrderFragment;
import com.syvolia.ui.order.WaitTakeDeliveryFragment;
import com.syvolia.ui.order.WholeOrderFragment;
import com.syvolia.ui.order.adapter.WholeOrderAdapter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J24 order lists, J25 cancel, J26 delete, J27 confirm receipt, J28 tracking, J29 review, J30 details,
 * J31 after-sales request, J32 after-sales list, detail and cancel, J33 return shipping.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest extends AppTestSupport {

    /**
     * Runs before every test and stores the member fields in SPUtils, so each screen runs as
     * member 1. That is the same userId "1" that the server queries in these tests pass.
     */
    @Before
    public void logIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "memberId", "1");
        SPUtils.put(RuntimeEnvironment.getApplication(), "userTel", "13800000001");
        SPUtils.put(RuntimeEnvironment.getApplication(), "userPassWord", "1");
    }

    @Test
    public void orderTabShowsEachStatusListRefreshesAndLoadsMore() {
        MainActivity main = orderTab();
        // The whole list's first page holds 6 orders, and loading the second page brings the total
        // to 10.
        assertEquals(6, list(WholeOrderFragment.newInstance()).getExpandableListAdapter().getGroupCount());
        ExpandableListView whole = loadAll();
        assertEquals(10, whole.getExpandableListAdapter().getGroupCount());
        ((ListView) whole).setSelection(0);
        idle();
        // With the list scrolled to its top, dragging the list's parent down by 300 pixels
        // refreshes it, so the 10 groups drop back to the first page of 6.
        drag((View) whole.getParent(), 300);
        assertEquals(6, whole.getExpandableListAdapter().getGroupCount());
        // back on the tab with page 2 shown: the first page again, none of it twice
        loadAll();
        // Pausing and resuming MainActivity must reload page one in place of what is shown.
        // Appending it would give 16 groups instead of 6.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
        assertEquals(6, whole.getExpandableListAdapter().getGroupCount());

        // These are parallel arrays: tab t shows list fragment t, whose orders must be ids[t]. For
        // example, the fifth tab lists orders 9 and 10.
        int[] tabs = {R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5};
        BaseFragment[] lists = {WaitOrderFragment.newInstance(), WaitDeliveryOrderFragment.newInstance(),
                WaitTakeDeliveryFragment.newInstance(), WaitAppraiseOrderFragment.newInstance()};
        String[] ids = {"1", "4", "8", "9 10"};
        for (int t = 0; t < tabs.length; t++) {
            // Each tab click must select that tab and make its fragment visible before its ids are
            // read.
            click(main.findViewById(tabs[t]));
            assertTrue(main.findViewById(tabs[t]).isSelected());
            assertTrue(lists[t].isVisible());
            assertEquals(ids[t], orderIds(list(lists[t])));
        }
        // the tab is shared by the next MainActivity (a new login): it starts again on the first list
        main.finish();
        MainActivity again = orderTab();
        click(again.findViewById(R.id.tv_tab5));
        assertFalse(again.findViewById(R.id.tv_tab1).isSelected());
        assertEquals("9 10", orderIds(list(WaitAppraiseOrderFragment.newInstance())));
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() {
        MainActivity main = orderTab();
        click(main.findViewById(R.id.tv_tab2));
        ExpandableListView unpaid = list(WaitOrderFragment.newInstance());
        // Button 1 on order 1's row opens the cancel dialog. rb_three picks a reason and tv_agree
        // confirms it.
        click(button(unpaid, "1", R.id.tv_button1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.rb_three));
        click(dialog.findViewById(R.id.tv_agree));
        assertFalse(dialog.isShowing());
        // Order 1 was the only unpaid order, so the list ends up empty.
        assertEquals("", orderIds(unpaid));
        JsonObject order = order("1");
        // The server must record both the new order status and the cancel state. The values
        // checked are the ones the server stores.
        assertEquals("102", order.get("orderStatus").getAsString());
        assertEquals("2", order.get("cancelState").getAsString());
    }

    @Test
    public void deleteAnOrderAfterConfirming() {
        orderTab();
        ExpandableListView whole = loadAll();
        // Button 3 asks before deleting. Answering tv_cancel must leave order 3 on the server, so
        // its details still return code 200.
        click(button(whole, "3", R.id.tv_button3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_cancel));
        assertEquals("200", ask("myOrderInfo", "userId", "1", "orderId", "3").get("code").getAsString());
        click(button(whole, "3", R.id.tv_button3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        // After order 3 is deleted, the rest keep their list order. This order is not by id, which
        // shows the list follows the server's order.
        assertEquals("1 4 8 2 9 10", orderIds(whole));
        assertEquals("订单不存在", ask("myOrderInfo", "userId", "1", "orderId", "3").get("message").getAsString());
    }

    @Test
    public void confirmReceiptOfAShippedOrder() {
        MainActivity main = orderTab();
        click(main.findViewById(R.id.tv_tab4));
        ExpandableListView toReceive = list(WaitTakeDeliveryFragment.newInstance());
        // Button 6 confirms receipt after the dialog's agree. Order 8 then leaves the to-receive
        // list and its server status becomes 401.
        click(button(toReceive, "8", R.id.tv_button6));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        assertEquals("", orderIds(toReceive));
        assertEquals("401", order("8").get("orderStatus").getAsString());
    }

    @Test
    public void trackAShipment() {
        MainActivity main = orderTab();
        // Button 4 on order 8 opens tracking. The activity shows the carrier, waybill and status
        // labels and one trace line.
        click(button(list(WholeOrderFragment.newInstance()), "8", R.id.tv_button4));
        LogisticsInformationActivity track = next(main, LogisticsInformationActivity.class);
        assertEquals("承运公司:顺丰速运", text(track, R.id.tv_gongsi));
        assertEquals("运单编号:SF1000000008", text(track, R.id.tv_order_num));
        assertEquals("物流状态:在途中", text(track, R.id.tv_state));
        assertEquals(1, ((ListView) track.findViewById(R.id.lv_mylist)).getCount());

        // an order with no parcel yet: the server's message
        start(LogisticsInformationActivity.class, intent(LogisticsInformationActivity.class).putExtra("orderId", "4"));
        // Order 4 has no parcel, so the tracking screen only toasts the server's message.
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewAnOrderWithStarsTextAndPhotos() {
        MainActivity main = orderTab();
        // Button 5 on order 9 opens the review form. Three stars must switch the row's rating
        // label at once.
        click(button(list(WholeOrderFragment.newInstance()), "9", R.id.tv_button5));
        AppraiseActivity review = next(main, AppraiseActivity.class);
        View line = ((ListView) review.findViewById(R.id.lv_mylist)).getChildAt(0);
        ((RatingBar) line.findViewById(R.id.rating_bar_spoken)).setRating(3);
        assertEquals("一般", ((TextView) line.findViewById(R.id.tv_pingjia)).getText().toString());
        ((TextView) line.findViewById(R.id.et_context)).setText("很新鲜");
        pickPhoto(review, (GridView) line.findViewById(R.id.view_gridview));
        click(review.findViewById(R.id.tv_next));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());

        // The newest comment belongs to goods 10, the goods of order 9, and carries the stars, the
        // text and one uploaded picture.
        JsonObject mine = ask("getMyComments", "userId", "1").getAsJsonObject("data").getAsJsonArray("obj").get(0).getAsJsonObject();
        assertEquals("10", mine.get("orderGoodsId").getAsString());
        assertEquals(3, mine.get("star").getAsInt());
        assertEquals("很新鲜", mine.get("content").getAsString());
        assertEquals(1, mine.getAsJsonArray("picUrls").size());
        // Once reviewed, order 9's commentState reads false on the server.
        assertEquals("false", order("9").get("commentState").getAsString());
    }

    @Test
    public void reviewRowsKeepTheirStarsAndTextWhenARowIsReused() {
        // Calls getQure for order 8 on the server first. Without it, order 8's row shows buttons 4
        // and 6 rather than 5 (see listButtonsFollowTheOrderState), and button() would fail its
        // visibility check.
        ask("getQure", "userId", "1", "orderId", "8");
        MainActivity main = orderTab();
        click(button(list(WholeOrderFragment.newInstance()), "8", R.id.tv_button5));
        AppraiseActivity review = next(main, AppraiseActivity.class);
        ListView lines = (ListView) review.findViewById(R.id.lv_mylist);
        // The first visible row holds goods 1. Its stars and text are set before the row view is
        // handed back to the adapter for goods 2, as scrolling would.
        View line = lines.getChildAt(0);
        ((RatingBar) line.findViewById(R.id.rating_bar_spoken)).setRating(3);
        ((TextView) line.findViewById(R.id.et_context)).setText("很新鲜");
        // the list scrolls and shows the second goods in the first goods' row
        lines.getAdapter().getView(1, line, lines);
        ((TextView) line.findViewById(R.id.et_context)).setText("包装好");
        // Submitting must post goods 1's 3 stars and text even though its row now shows goods 2,
        // and post the second text for goods 2.
        click(review.findViewById(R.id.tv_next));
        // The last two comment rows on the server are the two goods of order 8, in list order.
        List<JsonObject> comments = server.rows("comments");
        JsonObject first = comments.get(comments.size() - 2);
        assertEquals("8", first.get("orderGoodsId").getAsString());
        assertEquals(3, first.get("star").getAsInt());
        assertEquals("很新鲜", first.get("content").getAsString());
        assertEquals("包装好", comments.get(comments.size() - 1).get("content").getAsString());
    }

    @Test
    public void orderDetailShowsTheOrderAndConfirmsReceipt() {
        MainActivity main = orderTab();
        // Tapping order 8's row opens its details, where the state, contact, order number, two
        // goods lines and freight are checked.
        click(row(list(WholeOrderFragment.newInstance()), "8"));
        OrderInfoActivity info = next(main, OrderInfoActivity.class);
        assertEquals("待收货", text(info, R.id.tv_state));
        assertEquals("小明 13800000001", text(info, R.id.tv_delivery_pp));
        assertEquals("20240528100000008", text(info, R.id.tv_order_num));
        assertEquals(2, ((ListView) info.findViewById(R.id.lv_mylist)).getCount());
        assertEquals("￥6.0", text(info, R.id.tv_freight));
        // tv_queren confirms receipt from the details screen, toasts, closes the screen and sets
        // status 401 on the server.
        click(info.findViewById(R.id.tv_queren));
        assertEquals("交易完成", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        assertEquals("401", order("8").get("orderStatus").getAsString());

        // details that could not load: pay waits for them instead of crashing
        server.setDown(true);
        // With the server down, the details for order 1 never load. Tapping tv_qure must not
        // throw, and the test passes only if the click returns.
        OrderInfoActivity failed = start(OrderInfoActivity.class, intent(OrderInfoActivity.class).putExtra("orderId", "1"));
        click(failed.findViewById(R.id.tv_qure));
    }

    // ---- rules the jobs rest on

    @Test
    public void listButtonsFollowTheOrderState() {
        MainActivity main = orderTab();
        ExpandableListView whole = loadAll();
        // Each entry pairs an order id with the visible buttons on its last row, written as the
        // digits 1 to 6, with empty meaning none. For example, order 8's "46" are tracking and
        // confirm receipt.
        String[][] shown = {{"1", "12"}, {"2", "3"}, {"3", "3"}, {"4", ""}, {"5", ""}, {"6", "3"}, {"7", ""},
                {"8", "46"}, {"9", "35"}, {"10", "3"}};
        int[] buttons = {R.id.tv_button1, R.id.tv_button2, R.id.tv_button3, R.id.tv_button4, R.id.tv_button5, R.id.tv_button6};
        for (String[] order : shown) {
            View row = row(whole, order[0]);
            StringBuilder visible = new StringBuilder();
            for (int b = 0; b < buttons.length; b++) {
                if (row.findViewById(buttons[b]).getVisibility() == View.VISIBLE) {
                    // Only six buttons exist, so single digits with no separator are enough.
                    visible.append(b + 1);
                }
            }
            // The order id in the message names which row failed.
            assertEquals("order " + order[0], order[1], visible.toString());
        }
        // a refunded order opens its after-sales request, the others their details
        click(row(whole, "6"));
        // Order 6 is refunded, so tapping its row opens the after-sales request with refundId 2
        // rather than the details.
        assertEquals("2", next(main, ServiceInfoActivity.class).getIntent().getStringExtra("refundId"));
    }

    @Test
    public void detailButtonsFollowTheOrderState() {
        // Each entry holds an order id, the state text on the details screen, and the visible
        // buttons named in the order of names, separated by spaces.
        String[][] shown = {{"1", "等待付款", "clean qure"}, {"2", "订单已取消", "dele"}, {"4", "等待发货", "shouhou"},
                {"5", "申请退款中", ""}, {"8", "待收货", "shouhou queren"}, {"9", "待评价", "shouhou dele saidan"}};
        int[] buttons = {R.id.tv_shouhou, R.id.tv_clean, R.id.tv_qure, R.id.tv_dele, R.id.tv_saidan, R.id.tv_queren};
        String[] names = {"shouhou", "clean", "qure", "dele", "saidan", "queren"};
        for (String[] order : shown) {
            // A new details screen is started for every order, so no button state carries over
            // between orders.
            OrderInfoActivity info = start(OrderInfoActivity.class, intent(OrderInfoActivity.class).putExtra("orderId", order[0]));
            assertEquals(order[1], text(info, R.id.tv_state));
            StringBuilder visible = new StringBuilder();
            for (int b = 0; b < buttons.length; b++) {
                if (info.findViewById(buttons[b]).getVisibility() == View.VISIBLE) {
                    visible.append(visible.length() > 0 ? " " : "").append(names[b]);
                }
            }
            assertEquals("order " + order[0], order[2], visible.toString());
        }
    }

    @Test
    public void afterSalesOnlyWithinSevenDaysOfReceipt() {
        // Order 9's receipt is older than seven days, so after-sales only toasts and starts no
        // activity.
        OrderInfoActivity old = start(OrderInfoActivity.class, intent(OrderInfoActivity.class).putExtra("orderId", "9"));
        click(old.findViewById(R.id.tv_shouhou));
        assertEquals("您好！已超过7天售后期，不能再申请售后", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(old).getNextStartedActivity());

        // Calling getQure again makes order 8 freshly received, so tv_shouhou opens the request
        // form for that order.
        ask("getQure", "userId", "1", "orderId", "8");
        OrderInfoActivity fresh = start(OrderInfoActivity.class, intent(OrderInfoActivity.class).putExtra("orderId", "8"));
        click(fresh.findViewById(R.id.tv_shouhou));
        assertEquals("8", next(fresh, OrderServiceActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void applyForAfterSalesWithReasonTextAndPhotos() {
        // Fills the after-sales form for order 4: reason, description and one photo.
        OrderServiceActivity apply = afterSalesForm("4");
        click(apply.findViewById(R.id.ll_sele_yuanyin));
        ViewGroup reasons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.view_actionsheet_content);
        // The fifth child of the reason sheet ends up stored as refundReason 3, so sheet positions
        // and reason codes are not the same index.
        click(reasons.getChildAt(4));
        assertEquals("少发漏发", text(apply, R.id.tv_yuanyin).trim());
        ((TextView) apply.findViewById(R.id.et_contne)).setText("少了一件");
        pickPhoto(apply, (GridView) apply.findViewById(R.id.view_gridview));
        click(apply.findViewById(R.id.tv_next));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());

        JsonObject order = order("4");
        // Submitting moves order 4 to status 202 and links it to the new refund through refundId.
        assertEquals("202", order.get("orderStatus").getAsString());
        JsonObject refund = refund(order.get("refundId").getAsString());
        assertEquals("3", refund.get("refundReason").getAsString());
        assertEquals("少了一件", refund.get("describe").getAsString());
        assertEquals(1, refund.getAsJsonArray("refundPic").size());
    }

    @Test
    public void afterSalesListDetailAndCancel() {
        // Member 1 has three after-sales requests. Group 0 is request 1, which is still refunding.
        MyServiceActivity mine = start(MyServiceActivity.class, intent(MyServiceActivity.class));
        ExpandableListView requests = (ExpandableListView) mine.findViewById(R.id.elv_mylist);
        android.widget.ExpandableListAdapter adapter = requests.getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        View group = adapter.getGroupView(0, true, null, requests);
        assertEquals("服务单号：1", ((TextView) group.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("退款中", ((TextView) group.findViewById(R.id.tv_order_state)).getText().toString());
        // Button 3 on the request's child row opens its detail screen.
        click(adapter.getChildView(0, 0, true, null, requests).findViewById(R.id.tv_button3));

        ServiceInfoActivity info = next(mine, ServiceInfoActivity.class);
        assertEquals("服务单号: 1", text(info, R.id.tv_refund));
        assertEquals("尺码偏小", text(info, R.id.tv_content));
        assertEquals(2, ((ListView) info.findViewById(R.id.lv_mylist)).getCount());
        // Cancelling request 1 sets its refundStatus to 3 and returns its order, order 5, to
        // status 401.
        click(info.findViewById(R.id.tv_clan));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        assertEquals(3, refund("1").get("refundStatus").getAsInt());
        assertEquals("401", order("5").get("orderStatus").getAsString());
    }

    @Test
    public void enterReturnShippingThenViewIt() {
        // Request 1 has no return shipment yet, so the label asks for one, and tapping it opens
        // the entry form.
        ServiceInfoActivity info = start(ServiceInfoActivity.class, intent(ServiceInfoActivity.class).putExtra("refundId", "1"));
        assertEquals("点击填写物流信息", text(info, R.id.tv_wuliu));
        click(info.findViewById(R.id.ll_wuliu));
        TianXieWuLiuActivity enter = next(info, TianXieWuLiuActivity.class);
        ((TextView) enter.findViewById(R.id.et_gongsi)).setText("顺丰速运");
        ((TextView) enter.findViewById(R.id.et_danhao)).setText("SF2000000001");
        ((TextView) enter.findViewById(R.id.et_phone)).setText("13800000001");
        pickPhoto(enter, (GridView) enter.findViewById(R.id.view_gridview));
        click(enter.findViewById(R.id.tv_next));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(enter.isFinishing());
        // Saving company, waybill, phone and a photo sets refundStatus 5. The reopened detail then
        // offers to view the shipment instead.
        assertEquals(5, refund("1").get("refundStatus").getAsInt());

        ServiceInfoActivity again = start(ServiceInfoActivity.class, intent(ServiceInfoActivity.class).putExtra("refundId", "1"));
        assertEquals("点击查看物流信息", text(again, R.id.tv_wuliu));
        click(again.findViewById(R.id.ll_wuliu));
        // The view screen shows back exactly the values entered above and the single uploaded
        // photo.
        WuLiuActivity view = next(again, WuLiuActivity.class);
        assertEquals("顺丰速运", text(view, R.id.et_gongsi));
        assertEquals("SF2000000001", text(view, R.id.et_danhao));
        assertEquals("13800000001", text(view, R.id.et_phone));
        assertEquals(1, ((GridView) view.findViewById(R.id.gridview)).getCount());
    }

    @Test
    public void afterSalesFormsRefuseMissingFields() {
        OrderServiceActivity apply = afterSalesForm("4");
        // An empty form is checked for the description before the reason, and neither failed
        // submit changes order 4's status 201.
        click(apply.findViewById(R.id.tv_next));
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.et_contne)).setText("坏了");
        click(apply.findViewById(R.id.tv_next));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertEquals("201", order("4").get("orderStatus").getAsString());

        TianXieWuLiuActivity enter = start(TianXieWuLiuActivity.class, intent(TianXieWuLiuActivity.class).putExtra("refundId", "1"));
        int[] fields = {R.id.et_gongsi, R.id.et_danhao, R.id.et_phone};
        String[] asks = {"请填写物流公司", "请填写物流单号", "请填写手机号"};
        // Each submit names the first empty field, which is then filled with "x". So the messages
        // come in the order company, waybill, phone.
        for (int f = 0; f < fields.length; f++) {
            click(enter.findViewById(R.id.tv_next));
            assertEquals(asks[f], ShadowToast.getTextOfLatestToast());
            ((TextView) enter.findViewById(fields[f])).setText("x");
        }
        click(enter.findViewById(R.id.tv_next));
        // With all fields filled, a missing photo still blocks the submit, and refund 1 stays at
        // status 2.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        assertEquals(2, refund("1").get("refundStatus").getAsInt());
    }

    @Test
    public void afterSalesDetailOffersWhatItsStatusAllows() {
        // Refund 2 is completed, so both cancel and shipping entry are hidden.
        ServiceInfoActivity refunded = start(ServiceInfoActivity.class, intent(ServiceInfoActivity.class).putExtra("refundId", "2"));
        assertEquals(View.GONE, refunded.findViewById(R.id.tv_clan).getVisibility());
        assertEquals(View.GONE, refunded.findViewById(R.id.ll_wuliu).getVisibility());

        ServiceInfoActivity refused = start(ServiceInfoActivity.class, intent(ServiceInfoActivity.class).putExtra("refundId", "3"));
        // Refund 3 has status 7. Cancel is refused with a toast, the screen stays open and the
        // status is unchanged.
        click(refused.findViewById(R.id.tv_clan));
        assertEquals("该售后单不能取消", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        assertEquals(7, refund("3").get("refundStatus").getAsInt());
    }

    // ---- helpers

    /** The after-sales form, opened from the order's details. */
    private static OrderServiceActivity afterSalesForm(String orderId) {
        // Requires an order whose details show tv_shouhou, for example order 4. Otherwise next
        // finds no started form.
        OrderInfoActivity info = start(OrderInfoActivity.class, intent(OrderInfoActivity.class).putExtra("orderId", orderId));
        click(info.findViewById(R.id.tv_shouhou));
        return next(info, OrderServiceActivity.class);
    }

    static JsonObject refund(String refundId) {
        // Reads the refund through the public refundInfo query and returns its data object.
        return ask("refundInfo?refundId=" + refundId).getAsJsonObject("data");
    }

    private MainActivity orderTab() {
        // Starts MainActivity and switches to its third bottom tab, which holds the order lists.
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.btn_tab_three));
        return main;
    }

    /** The whole list with its second page loaded: drag up at its end. */
    static ExpandableListView loadAll() {
        // Selects the last item so the list sits at its end. An upward drag of 300 pixels on the
        // parent then loads the second page.
        ExpandableListView whole = list(WholeOrderFragment.newInstance());
        ((ListView) whole).setSelection(whole.getCount() - 1);
        idle();
        drag((View) whole.getParent(), -300);
        return whole;
    }

    static ExpandableListView list(BaseFragment fragment) {
        // getView is null until the fragment's view exists, so call this only after the tab
        // holding the fragment was shown.
        return (ExpandableListView) fragment.getView().findViewById(R.id.elv_mylist);
    }

    /** The order ids a list shows, space-separated, in its order. */
    static String orderIds(ExpandableListView list) {
        // Reads the adapter's rets field directly, so ids come in group order whether or not a
        // group is on screen.
        WholeOrderAdapter adapter = (WholeOrderAdapter) list.getExpandableListAdapter();
        StringBuilder ids = new StringBuilder();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            ids.append(g > 0 ? " " : "").append(adapter.rets.get(g).orderId);
        }
        return ids.toString();
    }

    /** The last goods row of the order, the one with its price and buttons, as the list binds it. */
    static View row(ExpandableListView list, String orderId) {
        WholeOrderAdapter adapter = (WholeOrderAdapter) list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (adapter.rets.get(g).orderId.equals(orderId)) {
                // The last child of a group is the goods row that carries the price and buttons.
                // With a null convertView it is freshly built and bound, so its clicks go through
                // the adapter's current listeners.
                int last = adapter.getChildrenCount(g) - 1;
                return adapter.getChildView(g, last, true, null, list);
            }
        }
        // An order missing from the list fails the test here instead of returning null to the
        // caller.
        throw new AssertionError("order " + orderId + " not listed");
    }

    static View button(ExpandableListView list, String orderId, int id) {
        View button = row(list, orderId).findViewById(id);
        // Each button must be visible on the row before it is tapped, so a wrong order state fails
        // the test here.
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    /** A finger drag on the view by dy pixels (down > 0), then let go. */
    static void drag(View view, float dy) {
        // All four events share one timestamp as event time and down time. Moving first by a tenth
        // of dy, then by all of it, makes the move read as a drag.
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's centre. For example, dy = -300 moves from y to y - 30 and
        // then to y - 300 before lifting.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
        // After the queued work runs, one extra second of looper time lets delayed refresh or load
        // callbacks finish.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the add tile of a WorksView and answers the picker it opens with a small real image. */
    static void pickPhoto(Activity activity, GridView works) {
        // The last grid child is the add tile, so its image is tapped whatever photos are already
        // shown.
        click(works.getChildAt(works.getChildCount() - 1).findViewById(R.id.item_works_image));
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The picker must be asked for with ACTION_GET_CONTENT, or the test fails before any
        // result is sent.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        File file = new File(activity.getCacheDir(), "photo.png");
        try {
            // Writes an 8 by 6 RGB PNG into the activity's cache so the answered Uri points at a
            // real, decodable file.
            ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Delivers RESULT_OK with the file Uri to the activity's result handling, as the system
        // picker would.
        Shadows.shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** The order as the server now holds it, through the details request. */
    static JsonObject order(String orderId) {
        // Reads the order through the same details request the app uses, for member 1, and returns
        // its data object.
        return ask("myOrderInfo", "userId", "1", "orderId", orderId).getAsJsonObject("data");
    }
}
