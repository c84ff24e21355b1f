/*
 * Holds app-wide fixed values: web page addresses, string keys, request and status codes, course
 * type numbers, OkHttp media types, layout defaults and storage paths. Every member is static and
 * is read directly from the class. Several values are computed when the class is first loaded, so
 * the Android resources and external storage calls they use must work at that moment.
 */
package com.syvolia.common.constant;

import android.os.Environment;

import com.syvolia.common.util.UIUtils;

import java.io.File;

import okhttp3.MediaType;

/**
 * All members are static, so callers read them through the class name and never need an instance.
 */
public class Constants {

    public static final  String APP_ID                 = "YOUR_WECHAT_APP_ID";//微信appid
    /**
     * 录直播
     */
    public static final  String OPEN_COURSE_URL        = "https://app.study-site.example/#/courselive/open";//录直播
    /**
     * Ends in "?", so callers append the query string straight after it.
     */
    public static final  String OPEN_COURSE_URL1       = "http://static.study-site.example/app/mobile/live.html?";//录直播

    /**
     * 微信支付appid
     */
    public static final  String WX_APP_ID                  = "YOUR_WECHAT_PAY_APP_ID";


    /**
     * 支付地址
     */
    public static final  String PAY_URL                = "https://app.study-site.example/#/newcourse/";
    public static final  String BOOK_DETAILS           = "https://app.study-site.example/#/examMistake/";
    public static final  String HISTORY_DETAILS        = "https://app.study-site.example/#/examRecord/";

    public static final  String CACHE_IMG              = "http://assets.study-site.example/";
    public static final  String CACHE_IMG_JIAOWU       = "https://academic.study-site.example/";
    public static final  String INDEX_NOTE_URL         = "https://app.study-site.example/notes/mine?APPTYPE=aPhone";
    public static final  String INDEX_ALTERNATING_URL  = "https://app.study-site.example/answer/mine?APPTYPE=aPhone";
    public static final  String COURSE_INFO            = "https://app.study-site.example/#/course/versionswitch";//课程详情
    public static final  String MAIN_ACTIVATION_URL    = "https://app.study-site.example/#/course/setactivate/";//主界面激活
    public static final  String MAIN_HEARING_URL       = "https://app.study-site.example/#/again?";//主界面重听
    public static final  String MAIN_CRICLE_URL        = "https://www.study-site.example/c/h5/#/";//主界面同学圈
    public static final  String MAIN_INDEX_URL         = "https://app.study-site.example/#/index";//主界面
    public static final  String MAIN_UNACTIVITY_URL    = "https://app.study-site.example/#/course/noactive";//未激活课程
    public static final  String MAIN_OVERDUE_URL       = "https://app.study-site.example/#/course/overdue";//过期界面
    public static final  String MAIN_RELEARN_URL       = "https://app.study-site.example/#/course/learning";//重修课程
    public static final  String MEDIA_QUIE_URL         = "https://app.study-site.example/answer/create?APPTYPE=aPhone&clientType=aPhone";//创建问题
    public static final  String MEDIA_ERROR_URL        = "https://app.study-site.example/#/correctionvideo";
    /**
     * This host and port are the base of the next two addresses, which add "/question" and
     * "/singleitem"; changing one of them means changing all three.
     */
    public static final  String QUE_URL                = "http://10.10.50.108:4500";//问题地址
    public static final  String EXAM_URL               = "http://10.10.50.108:4500/question";//答题界面
    public static final  String ERROR_EXAM_URL         = "http://10.10.50.108:4500/singleitem";//错题本
    public static final  String MEDIA_NOTE_URL         = "https://app.study-site.example/notes/create?APPTYPE=aPhone&clientType=aPhone";//创建笔记
    public static final  String STUDY_NOTE_URL         = "https://app.study-site.example/notes/course?APPTYPE=aPhone";//所学课程（笔记）
    public static final  String STUDY_ALTERNATING_URL  = "https://app.study-site.example/answer/course?APPTYPE=aPhone";//所学课程（问答）
    public static final  String LECTURES_URL           = "http://assets.study-site.example";//讲义
    public static final  String QRCODE_URL             = "http://admin.study-site.example/upload/admin/subjectqrcode/";
    /**
     * From here down to USER_QQ these are plain string names, not data; their use as keys is up to
     * callers.
     */
    public static final  String COM_STUDY_INFO         = "study_info";
    public static final  String JUNYING_TITLE          = "https://app.study-site.example/";
    public static final  String CC_ONE                 = "ccOne";//是否第一次
    public static final  String COM_TEMP_TICKET        = "temp_ticket";//第一次令牌
    public static final  String COM_DEVICE_NUM         = "device_num";//设备号
    //用户信息
    public static final  String COM_DEFINITION         = "definition";
    public static final  String COM_EDU_USERID         = "edu_userId";//用户信息
    public static final  String COM_EDU_COUNT          = "edu_Count";//用户信息
    public static final  String COM_EDU_NECKNAME       = "edu_nickName";//用户信息
    public static final  String COM_EDU_NAME           = "edu_Name";//用户信息
    public static final  String COM_OPEN_INFO          = "open_info";//开课中参数
    public static final  String COM_RE_CHOOSE          = "re_choose";//重选参数
    public static final  String COM_MOBILE             = "mobile";//手机号
    public static final  String COM_EMAIL              = "email";//邮箱地址
    public static final  String COM_CC_ALI_TYPE        = "cc_ali_type";
    public static final  String CC_MEMBERID            = "memberId";
    public static final  String CC_MEMBER_NAME         = "memberName";
    public static final  String CC_PASSWORD            = "userPassWord";
    public static final  String CC_USER_LEVEL          = "userLevel";
    public static final  String CC_TEL                 = "userTel";
    public static final  String CC_AVATAR              = "avatar";
    public static final  String CC_NICK_NAME           = "nickName";
    public static final  String USER_SEK               = "userSex";
    public static final  String USER_BIRTHDAY          = "userBirthday";
    public static final  String USER_WX                = "userWx";
    public static final  String USER_QQ                = "userQq";
    /**
     * Held as a String, so it must be compared with equals against a string result, not with an
     * int.
     */
    public static final  String PAY_ALI_SUCCESS        = "9000";
    /**
     * Not final, unlike the keys around it, so it can be reassigned at run time.
     */
    public static        String COM_SOFTKEY_HEIGHT     = "soft_key_height";//键盘高度
    /**
     * request code
     */
    public static final  int    REQUEST_CODE_PICK      = 1;
    public static final  int    REQUEST_CODE_PICK_MULTI = 2;
    public static final  int    REQUEST_CODE_TAKE      = 3;
    public static final  int    REQUEST_CODE_CROP      = 4;
    public static final  int    REQUEST_CODE_RECORD_VIDEO = 5;
    /**
     * A limit of 6, separate from MAX_PHOTO_SIZE below, which is 9.
     */
    public static final  int    ChoosePicMaxNum        = 6;
    public static final  int    STATUS_SUCCESS         = 0;
    public static final  String IMA_PATH               = "http://assets.study-site.example/";
    public static final  String MULTIPART_FORM_DATA    = "multipart/form-data";
    public static final  String COURSETYPE             = "courseType";
    public static final  String EZTYPE                 = "EZType";
    /**
     * Differs from EZTYPE only in letter case, so the two are separate strings under any
     * case-sensitive lookup.
     */
    public static final  String EZWTYPE                = "ezType";
    public static final  int    EZCOURSE               = 2;
    public static final  int    STANDARDCOURSE         = 0;
    /**
     * Course type numbers; the values 1792, 1793 and 1794 are consecutive, and each constant must
     * keep a distinct value for a comparison against it to mean anything.
     */
    public static final  int    EZWEEKCOURSE           = 1793;
    public static final  int    YBCOURSE               = 1;
    public static final  int    CLASSCOURSE            = 1794;
    public static final  int    EZFREEDOMCOURSE        = 1792;
    public static final  int    EZFREEDOM              = 513;
    /**
     * Converts 267 density-independent units to pixels once, at class load; with density 3.0 this
     * gives 801, and with 2.625 it gives 700.875, which the cast truncates to 700. It is not
     * final, so it can be overwritten later.
     */
    public static          int    DEFAULT_SOFTKEY_HEIGHT = (int) (267 * UIUtils.getResources().getDisplayMetrics().density);
    /**
     * Fallback longitude and latitude in degrees, left non-final so they can be replaced at run
     * time.
     */
    public static          double DEFAULT_LONGITUDE      = 116.521321;
    public static          double DEFAULT_LATITUDE       = 39.911809;
    public static          int    DEFAULT_PAGE_SIZE      = 10;
    public static          int    MAX_PHOTO_SIZE         = 9;
    public static          long   DEFAULT_CLICK_INTERVAL = 1000;
    /**
     * Both media types are parsed once at class load and then shared by every request body that
     * uses them.
     */
    public static final  MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    public static final  MediaType MEDIA_TYPE_PNG      = MediaType.parse("image/png");
    /**
     * camera path
     */
    private static final String DEFAULT_SAVE_PATH      = Environment.getExternalStorageDirectory() + File.separator + "zhibo";
    /**
     * The subfolders join with "/" instead of File.separator, which is also "/" on Android; the
     * image folder, for example, becomes .../zhibo/image.
     */
    public static final  String DEFAULT_IMAGE_PATH     = DEFAULT_SAVE_PATH + "/image";
    public static final  String DEFAULT_THUMB_PATH     = DEFAULT_SAVE_PATH + "/thumb";
    public static final  String DEFAULT_VIDEO_PATH     = DEFAULT_SAVE_PATH + "/video";
    public static final  String DEFAULT_TEMP_PATH      = DEFAULT_SAVE_PATH + "/temp";
    public static final  String DEFAULT_OBJECT_PATH    = DEFAULT_SAVE_PATH + "/object";
    /**
     * Unlike the paths above, this sits under the public DCIM folder, not the storage root.
     */
    public static final  String DEFAULT_CAMERA_PATH    = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/zhibo";

    /**
     * EventBus type
     */
    public final class EventType {
        /**
         * The tag strings used by the EventBus are the values on the right; the value of
         * TAG_PAY_LIST_ACTIVITY starts with "jpush_" although its name does not, so senders and
         * receivers must match the value.
         */
        public static final String TAG_UNREAD_MSG_ACTIVITY          = "unread_msg_activity";
        public static final String TAG_FAMILY_MEMBER_ACTIVITY       = "family_member_activity";
        public static final String TAG_PAY_LIST_ACTIVITY            = "jpush_pay_list_activity";
        public static final String TAG_JPUSH_UNREAD_MSG_ACTIVITY    = "jpush_unread_msg_activity";
    }
}
