/*
 * Collects every fixed URL, request code and paging value the app uses when it calls its server or
 * opens web pages. Outside pages are written out in full. Server endpoints join one of two private
 * base strings with a path, so changing a base moves every endpoint built on it. Each field is a
 * compile-time constant that Java copies into the classes that read it, so those classes must be
 * recompiled after any value here changes. The integer groups at the end supply request codes and
 * the paging size.
 */
package com.qualavel.loveyinchuan;

public class ApiConfig2 {

    public static final String YC_ISSUE = "https://m.weibo.cn/p/1005051885504473";

    public static final String YC_GOV = "https://m.weibo.cn/p/1005052239586647";

    public static final String YC_NEWS = "http://www.ycen.com.cn/2017mobile";

    public static final String YC_CINEMA = "http://m.maoyan.com/imeituan/?_v_=yes&my_traffic_sources=group&ci=382&stid_b=1&cevent=imt%2Fhomepage%2Fcategory1%2F99#movie";

    public static final String YC_HOTEL = "https://m.ctrip.com/webapp/hotel/?secondwakeup=true&dpclickjump=true&from=http%3A%2F%2Fm.ctrip.com%2Fhtml5%2F";

    public static final String AIR_TICKET = "https://m.ctrip.com/html5/flight/swift/index?allianceid=ALLIANCE_ID&amp%3Bsid=SID&amp%3Btradeid=225&amp%3Bpopup=close&amp%3Bautoawaken=close&amp%3Bsourceid=2189&amp%3Bouid=v1c0a5s6_0";

    public static final String TRAIN_TICKET = "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=http%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=d99f6f56";

    public static final String BREAK_RULES = "https://m2.weizhang8.cn";

    public static final String YC_12345 = "http://www.zhyc12345.gov.cn/?m=app_citizen&c=index&welcom";

    /**
     * Private base for the server's app endpoints, so only the joined constants below are visible
     * outside this class.
     */
    private static final String SERVER_API = "http://smdt.yinchuan.gov.cn/YCCitizensHall-web/app";

    /**
     * Private base for the server's HTML pages; each page constant built on it ends its query with
     * token=, so the token must be appended last.
     */
    private static final String SERVER_API_H5 = "http://smdt.yinchuan.gov.cn/YC_citizensHall";

    /**
     * Folds at compile time into SERVER_API followed by /checkUpdate, and every later SERVER_API
     * constant is joined the same way.
     */
    public static final String GET_APP_VERSION = SERVER_API + "/checkUpdate";

    /**
     * A full literal not built from SERVER_API, so changing the base leaves this value as it is.
     */
    public static final String USER_VERSION = "http://192.168.100.102:8088/web/app/checkUpdate";

    public static final String SPLASH_IMG = SERVER_API + "/getLaunchImage";

    public static final String WEATHER_DATA = SERVER_API + "/getRecentWeather";

    public static final String UPDATE_ENT = SERVER_API + "/editEntInfo";//企业修改用户信息

    public static final String ENT_EXIT = SERVER_API + "/entExit";//企业退出

    public static final String PERSON_EXIT = SERVER_API + "/personExit";//用户退出接口

    public static final String PERSON_REGISTER = SERVER_API + "/personRegister";//用户注册

    public static final String PERSON_LOGIN = SERVER_API + "/personLogin";//用户登录

    public static final String ENT_LOGIN = SERVER_API + "/entLogin";//企业登录

    public static final String ENT_REGISTER = SERVER_API + "/entRegister";//企业注册

    public static final String QUERY_USER_DATA = SERVER_API + "/getPersonInfo"; //获取用户数据

    public static final String QUERY_ENT_DATA = SERVER_API + "/getEntInfo"; //获取企业数据

    public static final String UPDATE_USER = SERVER_API + "/editPersonInfo"; //修改用户信息

    public static final String UPLOAD_IMAGE = SERVER_API + "/uploadImage";//上传图片

    public static final String RESET_PASSWORD_PERSON = SERVER_API + "/forgetPersonPwd"; //个人重置密码

    public static final String RESET_PASSWORD_ENT = SERVER_API + "/forgetEntPwd"; //企业重置密码

    public static final String PERSON_AUTH_STATE = SERVER_API + "/getPersonAuthInfo"; //个人验证信息

    public static final String ENT_AUTH_STATE = SERVER_API + "/getEntAuthInfo"; //企业验证信息

    public static final String GET_CODE = SERVER_API + "/sendVerCode"; //获取验证码

    public static final String GET_KEY = SERVER_API + "/getMD5";//获取密钥

    public static final String GOVITEM_LIST = SERVER_API + "/getGovItemList";//指南列表页

    public static final String FUND_DATA = SERVER_API + "/getHousingFund";//公积金数据

    /**
     * These payment pages are full literals that share one path prefix and differ only in the
     * service segment before the partner marker.
     */
    public static final String CABLE_TV = "https://www.xiao4r.com/pay/to_query/CableTv-PARTNER_ID-android\n";

    public static final String TAP_WATER = "https://www.xiao4r.com/pay/to_query/TapWater-PARTNER_ID-android";

    public static final String HNS = "https://www.xiao4r.com/pay/to_query/Gas-PARTNER_ID-android";//煤气费

    public static final String MAP_NAV = "https://map.baidu.com/mobile/webapp/index/index/foo=bar/vt=map";

    public static final String GAS_PAYMENT = "http://weixin.yctianjia.com.cn/CPWC/GS-Modules-UserManagement-HomePage.HLP";//天然气费账单查询

    public static final String PHONE_PAY = "https://www.xiao4r.com/pay/phone/-PARTNER_ID-android ";//话费充值

    public static final String EXPRESS_QUERY = "http://www.kuaidi100.com/";

    public static final String INVITE_DOWNLOAD = "https://www.pgyer.com/APP_SHORTCUT";//邀请下载

    /**
     * Query fragments each start with & and end with =, so a value follows directly, e.g.
     * REPORT_LIST + USER_ID + "7" yields a URL ending in getReportList?&userID=7.
     */
    public static final String USER_TYPE = "&userType=";
    public static final String USER_ID = "&userID=";
    public static final String REPORT_ID = "&reportID=";
    public static final String REPORT_TYPE = "&reportType=";
    public static final String TYPE = "&type=";
    public static final String ENT_ID = "&entID=";

    /**
     * Ends with ? so the fragments above can follow it, while the endpoints without ? take no such
     * suffix in this class.
     */
    public static final String REPORT_LIST = SERVER_API + "/getReportList?";

    public static final String NEWS_LIST = SERVER_API + "/getNewsList?";

    public static final String MY_EXPRESS = SERVER_API + "/getUserExpress"; //我的快递

    public static final String MY_EXPRESS_DETAILS = SERVER_API + "/getExpressTrail";//快递详情

    /**
     * Every page from here to ENT_AUTH carries accessType=6 before token=; without an appended
     * token the URL ends at an empty token value.
     */
    public static final String MATTER_LIST = SERVER_API_H5 + "/views/service/declaration/appTheMattersHome.html?accessType=6&token=";//我要办理

    public static final String MATTER_DETAIL = SERVER_API_H5 + "/views/service/declaration/handleGuide.html?accessType=6&token=";//办事详情

    public static final String ONLINE_DECLARATION = SERVER_API_H5 + "/views/service/declaration/declare_home_wx.html?accessType=6&token=";//在线申报

    public static final String NOTICE = SERVER_API_H5 + "/views/information/informationList.html?accessType=6&token=";//通知

    public static final String RUN_QUERY = SERVER_API_H5 + "/views/service/runQuery/queryList.html?accessType=6&token=";

    public static final String MY_CONSULT = SERVER_API_H5 + "/views/interactive/consultingList.html?accessType=6&token=";//咨询列表

    public static final String CONSULT_DETAIL = SERVER_API_H5 + "/views/interactive/consultingInfo.html?accessType=6&token=";//咨询详情

    public static final String ASK_APPOINTMENT = SERVER_API_H5 + "/views/service/myReservation/Reservation_home3.html?accessType=6&token=";//我要预约

    public static final String MY_APPOINTMENT = SERVER_API_H5 + "/views/service/myReservation/Reservation_home.html?accessType=6&token=";//我的预约

    public static final String ASK_CONSULT = SERVER_API_H5 + "/views/interactive/myConsult.html?accessType=6&token=";//咨询首页

    public static final String PERSON_AUTH = SERVER_API_H5 + "/views/interactive/personalCertification.html?accessType=6&token=";//个人认证

    public static final String ENT_AUTH = SERVER_API_H5 + "/views/interactive/enterpriseCertification.html?accessType=6&token=";//企业认证

    /**
     * Back on the SERVER_API base, these endpoints have no trailing ? or token, so any parameters
     * are supplied by the caller.
     */
    public static final String MY_CERTS = SERVER_API + "/getCertsByIdCard";//我的证书

    public static final String BREAK_FAITH = SERVER_API + "/findCreditReport";//失信征集

    public static final String BREAK_LIST = SERVER_API + "/queryBlackList";//黑名单

    /**
     * Save and lookup endpoints come in pairs per record kind, each doSave path matched by a
     * find...ById path on the same base.
     */
    public static final String DO_SAVE_SPZF = SERVER_API + "/doSaveSPZF";

    public static final String DO_QUERY_SPZF = SERVER_API + "/findspzfById";

    public static final String DO_QUERY_SP = SERVER_API + "/findspById";

    public static final String DO_SAVE_SP = SERVER_API + "/doSaveSP";

    public static final String DO_SAVE_YP = SERVER_API + "/doSaveYP";//保存药品

    public static final String DO_QUERY_YP = SERVER_API + "/findypById";//查询药品数据

    public static final String DO_SAVE_WS = SERVER_API + "/doSaveWS";//保存卫生

    public static final String DO_QUERY_WS = SERVER_API + "/findwsById";//查询卫生

    public static final String DO_SAVE_YLSQ = SERVER_API + "/doSaveYLSQ";

    public static final String DO_FIND_YLSQ = SERVER_API + "/findylsqById";

    public static final String DO_SAVE_YLBA = SERVER_API + "/doSaveYLBA";

    public static final String DO_FIND_YLBA = SERVER_API + "/findylbaById";

    /**
     * Codes 1 to 4 tell the four message kinds apart and are distinct within this group.
     */
    public static final int CONSULT = 1;

    public static final int COMPLAIN = 2;

    public static final int SUGGEST = 3;

    public static final int PRAISE = 4;

    /**
     * Usage codes 2 and 3 equal COMPLAIN and SUGGEST, so values from the two groups only make
     * sense within their own group.
     */
    public final static int USAGE_REGISTER = 2;

    public final static int USAGE_MODIFY_PWD = 3;

    /**
     * Request parameter names for paging, sent with PAGE_SIZE so each page asks for 10 items.
     */
    public static final String KEY_PAGE_SIZE = "pageSize";

    public static final String KEY_PAGE_NUM = "pageNum";

    public static final int PAGE_SIZE = 10;

    /**
     * Being a compile-time constant, setting it to false lets javac drop code guarded by if
     * (DEBUG) in recompiled callers.
     */
    public static final boolean DEBUG = true;
}
