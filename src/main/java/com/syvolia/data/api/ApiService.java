/*
 * Declares the HTTP calls for Retrofit, each returning an RxJava Observable that sends its request
 * when subscribed; most send a caller-built body, some pass query parameters, one is multipart and
 * one form-encoded. Several calls share an answer type, so one bean class is decoded for different
 * endpoints.
 */
package com.syvolia.data.api;

import com.syvolia.common.WholeOrderBean;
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
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The mall's requests. Every path is relative to Api's base URL, so one server answers them all;
 * JSON bodies are built by the callers with Gson.
 */
public interface ApiService {

    /**
     * Sends body exactly as given, with its own media type; the answer is decoded into LoginBean.
     */
    @POST("getLogin")
    Observable<LoginBean> getLogin(@Body RequestBody body);

    /**
     * getIndexData and getCollect decode into the same IndexDataBean.
     */
    @POST("getIndexData")
    Observable<IndexDataBean> getIndexData(@Body RequestBody body);

    @POST("getCollect")
    Observable<IndexDataBean> getCollect(@Body RequestBody body);

    @POST("getSaidan")
    Observable<ApiResponse> getSaidan(@Body RequestBody body);

    @POST("getLogisticsInformation")
    Observable<LogisticsBean> getLogisticsInformation(@Body RequestBody body);

    @POST("getQure")
    Observable<ApiResponse> getQure(@Body RequestBody body);

    /**
     * putPersonal, ReqtPersonal and putEnterprise all answer with PersonalReqBean.
     */
    @POST("putPersonal")
    Observable<PersonalReqBean> putPersonal(@Body RequestBody body);

    @POST("ReqtPersonal")
    Observable<PersonalReqBean> ReqtPersonal(@Body RequestBody body);

    @POST("putEnterprise")
    Observable<PersonalReqBean> putEnterprise(@Body RequestBody body);

    /**
     * The shop list and the followed-shop list share ShopsListBean.
     */
    @POST("getShopsList")
    Observable<ShopsListBean> getShopsList(@Body RequestBody body);

    @POST("getFollowShopsList")
    Observable<ShopsListBean> getFollowShopsList(@Body RequestBody body);

    @POST("getShopsDetails")
    Observable<ShopsListDetailsBean> getShopsDetails(@Body RequestBody body);

    /**
     * Retrofit appends userId to the URL as an encoded query parameter; a null value is left out.
     */
    @GET("getCommodityType")
    Observable<WholeClassifyBean> getCommodityType(@Query("userId") String userId);

    @GET("getAddass")
    Observable<AddressBean> getAddass(@Query("userId") String userId);

    /**
     * Under Retrofit's RxJava 2 adapter, a non-2xx status reaches onError as an HttpException, not
     * onNext.
     */
    @POST("setDefaultAddress")
    Observable<ApiResponse> setDefaultAddress(@Body RequestBody body);

    @POST("delAddress")
    Observable<ApiResponse> delAddress(@Body RequestBody body);

    @POST("setUpAddress")
    Observable<ApiResponse> setUpAddress(@Body RequestBody body);

    /**
     * setUpPhoto answers with ApiResponse1 rather than ApiResponse.
     */
    @POST("setUpPhoto")
    Observable<ApiResponse1> setUpPhoto(@Body RequestBody body);

    @POST("editMyinfos")
    Observable<ApiResponse> editMyinfos(@Body RequestBody body);

    /**
     * Each part carries its own headers; the userId part is sent as a form-data field named
     * userId.
     */
    @Multipart
    @POST("uploadFile")
    Observable<ApiResponse> uploadFile(@Part MultipartBody.Part file, @Part("userId") RequestBody userId);

    /**
     * Takes no parameters and answers with NewCityBean.
     */
    @GET("getProvinceCityArea")
    Observable<NewCityBean> getProvinceCityArea();

    @POST("getHotAndHistory")
    Observable<HotandHistoryBean> getHotAndHistory(@Body RequestBody body);

    @POST("getSearchOrder")
    Observable<ShopSearchListBean> getSearchOrder(@Body RequestBody body);

    /**
     * getAboutUs and getVersion send bare GETs and share ApiResponse1.
     */
    @GET("getAboutUs")
    Observable<ApiResponse1> getAboutUs();

    @GET("getVersion")
    Observable<ApiResponse1> getVersion();

    @POST("getDelSearch")
    Observable<ApiResponse> getDelSearch(@Body RequestBody body);

    @POST("getGoodsInfos")
    Observable<ShopDetailsBean> getGoodsInfos(@Body RequestBody body);

    /**
     * addRefundExpress and addCart answer with the plain ApiResponse.
     */
    @POST("addRefundExpress")
    Observable<ApiResponse> addRefundExpress(@Body RequestBody body);

    @POST("addCart")
    Observable<ApiResponse> addCart(@Body RequestBody body);

    @POST("addOrder")
    Observable<AddOrderBean> addOrder(@Body RequestBody body);

    @POST("addPrice")
    Observable<PriceBean> addPrice(@Body RequestBody body);

    /**
     * The only call that returns NewsNumBean; userId goes in the query.
     */
    @GET("newCountPush")
    Observable<NewsNumBean> newCountPush(@Query("userId") String userId);

    /**
     * cancleOrder and deleOrder take a body, unlike the GET-based refund calls below.
     */
    @POST("cancleOrder")
    Observable<ApiResponse> cancleOrder(@Body RequestBody body);

    @POST("deleOrder")
    Observable<ApiResponse> deleOrder(@Body RequestBody body);

    /**
     * refundList takes the user, while refundInfo and cleanRefund each take one refundId.
     */
    @GET("refundList")
    Observable<ShouHouBean> refundList(@Query("userId") String userId);

    @GET("refundInfo")
    Observable<ServiceInfoBean> refundInfo(@Query("refundId") String refundId);

    /**
     * Each subscription issues a new request, so subscribing twice calls it twice.
     */
    @GET("cleanRefund")
    Observable<ApiResponse> cleanRefund(@Query("refundId") String refundId);

    /**
     * pay answers with PayBean and payZfb with PayZfbBean; both take a caller-built body.
     */
    @POST("pay")
    Observable<PayBean> pay(@Body RequestBody body);

    @POST("payZfb")
    Observable<PayZfbBean> payZfb(@Body RequestBody body);

    @POST("followShop")
    Observable<ApiResponse> followShop(@Body RequestBody body);

    /**
     * getMyComments and getComments share CommentsBean.
     */
    @POST("getMyComments")
    Observable<CommentsBean> getMyComments(@Body RequestBody body);

    @POST("getComments")
    Observable<CommentsBean> getComments(@Body RequestBody body);

    @POST("getMyCart")
    Observable<MyCartBean> getMyCart(@Body RequestBody body);

    @POST("delMyCart")
    Observable<ApiResponse> delMyCart(@Body RequestBody body);

    /**
     * myOrder decodes into WholeOrderBean from the common package.
     */
    @POST("myOrder")
    Observable<WholeOrderBean> myOrder(@Body RequestBody body);

    @POST("myOrderInfo")
    Observable<MyOrderInfoBean> myOrderInfo(@Body RequestBody body);

    @POST("myOrderShouhou")
    Observable<ApiResponse> myOrderShouhou(@Body RequestBody body);

    @POST("feedback")
    Observable<ApiResponse> feedback(@Body RequestBody body);

    /**
     * wxLogin and wxLoginBangDingPhone both answer with WxUserBean.
     */
    @POST("wxLogin")
    Observable<WxUserBean> wxLogin(@Body RequestBody body);

    @POST("wxLoginBangDingPhone")
    Observable<WxUserBean> wxLoginBangDingPhone(@Body RequestBody body);

    /** WeChat's token exchange: the auth code for an openid. */
    @GET("sns/oauth2/access_token")
    Observable<WXCodeBean> getWXCode(@Query("appid") String appid, @Query("secret") String secret,
                                     @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * Both query values are sent as given; a null one is dropped from the URL.
     */
    @GET("getNews")
    Observable<NewsBean> getNews(@Query("userId") String userId, @Query("pushCategory") String pushCategory);

    /**
     * deleNews and delPush each send an id and the userId as query parameters.
     */
    @GET("deleNews")
    Observable<ApiResponse> deleNews(@Query("id") String id, @Query("userId") String userId);

    @GET("delPush")
    Observable<ApiResponse> delPush(@Query("pushId") String pushId, @Query("userId") String userId);

    /**
     * tel is placed in the URL query, not in a body.
     */
    @GET("getCode")
    Observable<ApiResponse1> getCode(@Query("tel") String tel);

    /**
     * getRegister decodes into UserBean; getUpPassword and getUpPhone into ApiResponse1.
     */
    @POST("getRegister")
    Observable<UserBean> getRegister(@Body RequestBody body);

    @POST("getUpPassword")
    Observable<ApiResponse1> getUpPassword(@Body RequestBody body);

    @POST("getUpPhone")
    Observable<ApiResponse1> getUpPhone(@Body RequestBody body);

    /**
     * reqJson travels as a URL-encoded query value, and paging values are strings, e.g. pageNo
     * "1".
     */
    @GET("get_course")
    Observable<ApiResponse1> get_course(@Query("reqJson") String reqJson, @Query("pageNo") String pageNo,
                                        @Query("pageCount") String pageCount);

    /**
     * Sends the four values as an application/x-www-form-urlencoded body; a null field is left
     * out.
     */
    @FormUrlEncoded
    @POST("save_course")
    Observable<ApiResponse> save_course(@Field("reqJson") String reqJson, @Field("unionId") String unionId,
                                        @Field("appId") String appId, @Field("code") String code);
}
