/*
 * Wraps each server endpoint used by the app in a method that forwards its arguments unchanged to
 * the shared ApiService and returns the resulting Observable. Every public method applies the same
 * RxUtils.io_main() transformer through compose, so callers get streams prepared the same way
 * whichever endpoint they call. Most endpoints take a caller-built RequestBody, some take plain
 * strings, and uploadFile alone builds its own multipart parts. Instances hold no per-call state,
 * so the methods can be called in any order and each call is independent of the others.
 */
package com.syvolia.data;

import com.syvolia.common.WholeOrderBean;
import com.syvolia.common.util.RxUtils;
import com.syvolia.data.api.Api;
import com.syvolia.data.api.ApiService;
import com.syvolia.data.api.LoginBean;
import com.syvolia.medol.AddOrderBean;
import com.syvolia.medol.AddressBean;
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.ApiResponse1;
import com.syvolia.medol.CommentsBean;
import com.syvolia.medol.HotandHistoryBean;
import com.syvolia.medol.IndexDataBean;
import com.syvolia.medol.LogisticsBean;
import com.syvolia.medol.MyCartBean;
import com.syvolia.medol.MyOrderInfoBean;
import com.syvolia.medol.NewCityBean;
import com.syvolia.medol.NewsBean;
import com.syvolia.medol.NewsNumBean;
import com.syvolia.medol.PayBean;
import com.syvolia.medol.PayZfbBean;
import com.syvolia.medol.PersonalReqBean;
import com.syvolia.medol.PriceBean;
import com.syvolia.medol.ServiceInfoBean;
import com.syvolia.medol.ShopDetailsBean;
import com.syvolia.medol.ShopSearchListBean;
import com.syvolia.medol.ShopsListBean;
import com.syvolia.medol.ShopsListDetailsBean;
import com.syvolia.medol.ShouHouBean;
import com.syvolia.medol.UserBean;
import com.syvolia.medol.WXCodeBean;
import com.syvolia.medol.WholeClassifyBean;
import com.syvolia.medol.WxUserBean;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DataManager {

    /**
     * Set once in the constructor and not reassigned anywhere in this class; every public method
     * goes through it.
     */
    private ApiService mApiService;
    /**
     * Filled by the first getInstance call and returned unchanged by later calls.
     */
    private static DataManager mInstance;

    /**
     * Takes the service from the Api singleton, so an instance made directly with this public
     * constructor and the one from getInstance share the same Retrofit service and HTTP client.
     */
    public DataManager() {
        mApiService = Api.getInstance().getApiService();
    }

    public static DataManager getInstance() {
        // Null only until the first call; that caller creates the instance and all later callers
        // reuse it.
        if (mInstance == null) {
            mInstance = new DataManager();
        }
        return mInstance;
    }

    /**
     * Each method follows this pattern: the service method builds the call and compose applies the
     * shared transformer; with Retrofit's RxJava 2 adapter the request is only sent when the
     * returned Observable is subscribed, and each new subscription sends it again.
     */
    public Observable<LoginBean> getLogin(RequestBody requestBody) {
        return mApiService.getLogin(requestBody)
                .compose(RxUtils.<LoginBean>io_main());
    }

    /**
     * Decodes into the same IndexDataBean type as getCollect below, so code that reads the result
     * can serve both endpoints.
     */
    public Observable<IndexDataBean> getIndexData(RequestBody requestBody) {
        return mApiService.getIndexData(requestBody)
                .compose(RxUtils.<IndexDataBean>io_main());
    }
    //获取收藏的商圈和商品
    public Observable<IndexDataBean> getCollect(RequestBody requestBody) {
        return mApiService.getCollect(requestBody)
                .compose(RxUtils.<IndexDataBean>io_main());
    }
    //撒单
    public Observable<ApiResponse> getSaidan(RequestBody requestBody) {
        return mApiService.getSaidan(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //接口查询物流信息1
    public Observable<LogisticsBean> getLogisticsInformation(RequestBody requestBody) {
        return mApiService.getLogisticsInformation(requestBody)
                .compose(RxUtils.<LogisticsBean>io_main());
    }
    // 确认收货1
    public Observable<ApiResponse> getQure(RequestBody requestBody) {
        return mApiService.getQure(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    // 添加个人认证1
    public Observable<PersonalReqBean> putPersonal(RequestBody requestBody) {
        // putPersonal, ReqtPersonal and putEnterprise all decode into PersonalReqBean, so adding
        // and querying share one result type.
        return mApiService.putPersonal(requestBody)
                .compose(RxUtils.<PersonalReqBean>io_main());
    }
    // 查询个人认证1
    public Observable<PersonalReqBean> ReqtPersonal(RequestBody requestBody) {
        return mApiService.ReqtPersonal(requestBody)
                .compose(RxUtils.<PersonalReqBean>io_main());
    }
    // 添加企业认证1
    public Observable<PersonalReqBean> putEnterprise(RequestBody requestBody) {
        return mApiService.putEnterprise(requestBody)
                .compose(RxUtils.<PersonalReqBean>io_main());
    }
    /**
     * 获取商家列表
     *
     * @return
     */
    public Observable<ShopsListBean> getShopsList(RequestBody requestBody) {
        return mApiService.getShopsList(requestBody)
                .compose(RxUtils.<ShopsListBean>io_main());
    }
    /**
     * 获取我的关注列表
     *
     * @return
     */
    public Observable<ShopsListBean> getFollowShopsList(RequestBody requestBody) {
        return mApiService.getFollowShopsList(requestBody)
                .compose(RxUtils.<ShopsListBean>io_main());
    }

    /**
     * 获取商家详情
     *
     * @return
     */
    public Observable<ShopsListDetailsBean> getShopsDetails(RequestBody requestBody) {
        return mApiService.getShopsDetails(requestBody)
                .compose(RxUtils.<ShopsListDetailsBean>io_main());
    }

    /**
     * 获取全部分类
     *
     * @return
     */
    public Observable<WholeClassifyBean> getCommodityType(String userId) {
        // Takes the user id as a plain string; where it is placed in the request is set by the
        // annotations on ApiService, not here, and the same holds for every string-parameter
        // method below.
        return mApiService.getCommodityType(userId)
                .compose(RxUtils.<WholeClassifyBean>io_main());
    }
    /**
     * 获取我的地址列表
     *
     * @return
     */
    public Observable<AddressBean> getAddass(String userId) {
        return mApiService.getAddass(userId)
                .compose(RxUtils.<AddressBean>io_main());
    }
    // 设置默认地址
    public Observable<ApiResponse> setDefaultAddress(RequestBody requestBody) {
        // The caller builds the whole body; nothing here checks or adds fields, so a wrong body
        // reaches the server as given.
        return mApiService.setDefaultAddress(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    // 删除地址
    public Observable<ApiResponse> delAddress(RequestBody requestBody) {
        return mApiService.delAddress(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //添加/修改地址
    public Observable<ApiResponse> setUpAddress(RequestBody requestBody) {
        return mApiService.setUpAddress(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //修改头像
    public Observable<ApiResponse1> setUpPhoto(RequestBody requestBody) {
        // Returns ApiResponse1, while uploadFile below returns ApiResponse, so the two
        // photo-related calls need different result handling.
        return mApiService.setUpPhoto(requestBody)
                .compose(RxUtils.<ApiResponse1>io_main());
    }
    //修改个人信息
    public Observable<ApiResponse> editMyinfos(RequestBody requestBody) {
        return mApiService.editMyinfos(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    /**
     * Uploads the user image file together with the user id
     */
    public Observable<ApiResponse>  uploadFile(File file,String userid) {
        // create part for file (photo, video, ...)
        MultipartBody.Part partBody = prepareFilePart("userImg", file);
        // A null file has already thrown NullPointerException in prepareFilePart through
        // file.getName(), synchronously inside this call, before any Observable exists.
        RequestBody id = createPartFromString(userid);
        // The file part goes first and the id part second, in the order the service method
        // declares them.
        return mApiService.uploadFile(partBody,id)
                .compose(RxUtils.<ApiResponse>io_main());
    }

    /**
     * Turns a plain string into a request body whose content is the string itself, typed
     * multipart/form-data, so it can be sent as a non-file field beside the file part.
     */
    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        return
                RequestBody.create(MediaType.parse("multipart/form-data"),descriptionString);

    }

    /**
     * partName is the form field name. file.getName() is only the last path element, so
     * /sdcard/x/a.jpg is sent with the filename "a.jpg".
     */
    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file);
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }
    /**
     * 获取省市区
     *
     * @return
     */
    public Observable<NewCityBean> getProvinceCityArea() {
        // Takes no input, so every subscription asks the server for the same complete region data.
        return mApiService.getProvinceCityArea()
                .compose(RxUtils.<NewCityBean>io_main());
    }
    public Observable<HotandHistoryBean> getHotAndHistory(RequestBody requestBody) {
        return mApiService.getHotAndHistory(requestBody)
                .compose(RxUtils.<HotandHistoryBean>io_main());
    }
    /**
     * 商家搜索
     *
     * @return
     */
    public Observable<ShopSearchListBean> getSearchOrder(RequestBody requestBody) {
        return mApiService.getSearchOrder(requestBody)
                .compose(RxUtils.<ShopSearchListBean>io_main());
    }
    /**
     * 关于 ; 服务条款
     *
     * @return
     */
    public Observable<ApiResponse1> getAboutUs() {
        // getAboutUs and getVersion take no parameters and both decode into ApiResponse1.
        return mApiService.getAboutUs()
                .compose(RxUtils.<ApiResponse1>io_main());
    }
    /**
     * 版本信息
     *
     * @return
     */
    public Observable<ApiResponse1> getVersion() {
        return mApiService.getVersion()
                .compose(RxUtils.<ApiResponse1>io_main());
    }
    //删除搜索
    public Observable<ApiResponse> getDelSearch(RequestBody requestBody) {
        return mApiService.getDelSearch(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //查询商品信息
    public Observable<ShopDetailsBean> getGoodsInfos(RequestBody requestBody) {
        return mApiService.getGoodsInfos(requestBody)
                .compose(RxUtils.<ShopDetailsBean>io_main());
    }
    //添加物流信息
    public Observable<ApiResponse> addRefundExpress(RequestBody requestBody) {
        return mApiService.addRefundExpress(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //添加购物车
    public Observable<ApiResponse> addCart(RequestBody requestBody) {
        return mApiService.addCart(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //提交订单
    public Observable<AddOrderBean> addOrder(RequestBody requestBody) {
        return mApiService.addOrder(requestBody)
                .compose(RxUtils.<AddOrderBean>io_main());
    }
    //预支付
    public Observable<PriceBean> addPrice(RequestBody requestBody) {
        return mApiService.addPrice(requestBody)
                .compose(RxUtils.<PriceBean>io_main());
    }
    //消息数量
    public Observable<NewsNumBean> newCountPush(String userId) {
        // Takes only the user id and returns a NewsNumBean, separate from the NewsBean returned by
        // getNews.
        return mApiService.newCountPush(userId)
                .compose(RxUtils.<NewsNumBean>io_main());
    }
    //取消订单
    public Observable<ApiResponse> cancleOrder(RequestBody requestBody) {
        return mApiService.cancleOrder(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //删除订单
    public Observable<ApiResponse> deleOrder(RequestBody requestBody) {
        return mApiService.deleOrder(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //服务列表
    public Observable<ShouHouBean> refundList(String userId) {
        return mApiService.refundList(userId)
                .compose(RxUtils.<ShouHouBean>io_main());
    }
    //退货详情
    public Observable<ServiceInfoBean> refundInfo(String id) {
        // refundInfo and cleanRefund each take a single id string and pass it on unchanged.
        return mApiService.refundInfo(id)
                .compose(RxUtils.<ServiceInfoBean>io_main());
    }
    //删除退货服务
    public Observable<ApiResponse> cleanRefund(String id) {
        return mApiService.cleanRefund(id)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //微信支付
    public Observable<PayBean> pay(RequestBody requestBody) {
        // The two payment calls decode into different types, PayBean here and PayZfbBean below, so
        // the caller handles each payment route's result separately.
        return mApiService.pay(requestBody)
                .compose(RxUtils.<PayBean>io_main());
    }
    //支付宝支付
    public Observable<PayZfbBean> payZfb(RequestBody requestBody) {
        return mApiService.payZfb(requestBody)
                .compose(RxUtils.<PayZfbBean>io_main());
    }
    //关注商圈
    public Observable<ApiResponse> followShop(RequestBody requestBody) {
        return mApiService.followShop(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //我的评价
    public Observable<CommentsBean> getMyComments(RequestBody requestBody) {
        // getMyComments and getComments both return CommentsBean and differ only in the endpoint
        // called.
        return mApiService.getMyComments(requestBody)
                .compose(RxUtils.<CommentsBean>io_main());
    }
    //评价列表
    public Observable<CommentsBean> getComments(RequestBody requestBody) {
        return mApiService.getComments(requestBody)
                .compose(RxUtils.<CommentsBean>io_main());
    }
    //我的购物车
    public Observable<MyCartBean> getMyCart(RequestBody requestBody) {
        return mApiService.getMyCart(requestBody)
                .compose(RxUtils.<MyCartBean>io_main());
    }
    //购物车多删除
    public Observable<ApiResponse> delMyCart(RequestBody requestBody) {
        return mApiService.delMyCart(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //全部订单
    public Observable<WholeOrderBean> myOrder(RequestBody requestBody) {
        // The result type lives in the common package rather than medol, unlike the other result
        // types here.
        return mApiService.myOrder(requestBody)
                .compose(RxUtils.<WholeOrderBean>io_main());
    }
    //订单详情
    public Observable<MyOrderInfoBean> myOrderInfo(RequestBody requestBody) {
        return mApiService.myOrderInfo(requestBody)
                .compose(RxUtils.<MyOrderInfoBean>io_main());
    }
    //售后
    public Observable<ApiResponse> myOrderShouhou(RequestBody requestBody) {
        return mApiService.myOrderShouhou(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //反馈
    public Observable<ApiResponse> feedback(RequestBody requestBody) {
        return mApiService.feedback(requestBody)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    /**
     * 微信登录
     *
     * @return
     */
    public Observable<WxUserBean> wxLogin(RequestBody requestBody) {
        // wxLogin and wxLoginBangDingPhone both decode into WxUserBean.
        return mApiService.wxLogin(requestBody)
                .compose(RxUtils.<WxUserBean>io_main());
    }
    // 微信绑定手机
    public Observable<WxUserBean> wxLoginBangDingPhone(RequestBody requestBody) {
        return mApiService.wxLoginBangDingPhone(requestBody)
                .compose(RxUtils.<WxUserBean>io_main());
    }
    /**
     * 微信登录/获取weixincode
     *
     * @return
     */
    public Observable<WXCodeBean> getWXCode(String appid, String secret, String code, String grant_type) {
        // The four strings are passed in the order received; since all are String, swapping two
        // arguments compiles and silently sends wrong values.
        return mApiService.getWXCode(appid, secret, code, grant_type)
                .compose(RxUtils.<WXCodeBean>io_main());
    }
    /**
     * 获取消息
     *
     * @return
     */
    public Observable<NewsBean> getNews(String userId, String pushCategory) {
        return mApiService.getNews(userId, pushCategory)
                .compose(RxUtils.<NewsBean>io_main());
    }
    /**
     * 删除消息
     *
     * @return
     */
    public Observable<ApiResponse> deleNews(String id, String userId) {
        // Both deleNews and delPush take the item id first and the user id second; as both are
        // strings, reversed arguments still compile.
        return mApiService.deleNews(id, userId)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    /**
     * 删除消息
     *
     * @return
     */
    public Observable<ApiResponse> delPush(String pushId, String userId) {
        return mApiService.delPush(pushId, userId)
                .compose(RxUtils.<ApiResponse>io_main());
    }
    //获取验证码
    public Observable<ApiResponse1> getCode(String tel) {
        // Sends only the phone number string; the reply is an ApiResponse1, not a typed bean.
        return mApiService.getCode(tel)
                .compose(RxUtils.<ApiResponse1>io_main());
    }
    /**
     * 注册
     *
     * @return
     */
    public Observable<UserBean> getRegister(RequestBody requestBody) {
        // Registration decodes into UserBean, whereas login above decodes into LoginBean.
        return mApiService.getRegister(requestBody)
                .compose(RxUtils.<UserBean>io_main());
    }
    /**
     * 修改密码
     *
     * @return
     */
    public Observable<ApiResponse1> getUpPassword(RequestBody requestBody) {
        return mApiService.getUpPassword(requestBody)
                .compose(RxUtils.<ApiResponse1>io_main());
    }
    /**
     * 修改手机号
     *
     * @return
     */
    public Observable<ApiResponse1> getUpPhone(RequestBody requestBody) {
        return mApiService.getUpPhone(requestBody)
                .compose(RxUtils.<ApiResponse1>io_main());
    }
    /**
     * 课程信息
     *
     * @return
     */
    public Observable<ApiResponse1> get_course(String reqJson, String pageNo, String pageCount) {
        // Page number and page count are passed as strings with no arithmetic or checks here, so
        // paging values are the caller's to compute.
        return mApiService.get_course(reqJson, pageNo, pageCount)
                .compose(RxUtils.<ApiResponse1>io_main());
    }
    /**
     * 添加课程
     *
     * @return
     */
    public Observable<ApiResponse> save_course(String reqJson, String unionId, String appId, String code) {
        // All four strings go to the service in the order received, and the result is a plain
        // ApiResponse.
        return mApiService.save_course(reqJson, unionId, appId, code)
                .compose(RxUtils.<ApiResponse>io_main());
    }

}
