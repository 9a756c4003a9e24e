/*
 * Holds the constants that the app uses to reach its backend. Most entries are a path appended to
 * SERVER_API, so changing that one base moves all of them together. A few are absolute addresses
 * on other hosts, or rest on DOMAIN_NAME, and do not follow SERVER_API. Besides addresses there
 * are paging keys, a default page size and two integer codes. The strings are constant
 * expressions, so the compiler folds each concatenation, and callers get the values copied in at
 * their own compile time; after a base changes, those callers must be recompiled.
 */
package com.qualavel.loveyinchuan;

/**
 * There are no methods and no instance fields, so every member is read statically through the
 * class name.
 */
public class ApiConfig {

    /**
     * Private, so only this class can use it, and only INVITE_REGISTER builds on it; changing
     * SERVER_API leaves the invite page where it is.
     */
    private static final String DOMAIN_NAME = "http://portal.example:28181/CityPortal-web";

    /**
     * Has no trailing slash, so every appended path starts with "/". For example, LOGIN resolves
     * to this base followed by "/app/login".
     */
    public static final String SERVER_API = "https://api-server.example:5000/loveyc-web";
    public static final String SERVER_API_TEST = "http://192.168.111.137:8080/web";

    /**
     * This is a compile-time boolean, so callers' checks against it are compiled with the value
     * fixed as true.
     */
    public static final boolean DEBUG = true;
    /**
     * This is a key string rather than an address, and it is paired with KEY_PAGE_SIZE below.
     */
    public static final String KEY_PAGE_NUM = "pageNum";
    /**
     * This key goes with PAGE_SIZE near the bottom, which holds the count 10 as an int.
     */
    public static final String KEY_PAGE_SIZE = "pageSize";
    //公共
    public static final String GET_KEY = SERVER_API + "/app/getMD5";

    //天气
    public static final String CITY_LIST = SERVER_API + "/app/getWeatherCityList";
    /**
     * This is resolved under the same base as CITY_LIST, so the two always sit on one server.
     */
    public static final String WEATHER_DATA = SERVER_API + "/app/getRecentWeather";
    //登录
    public static final String LOGIN = SERVER_API + "/app/login";
    /**
     * Uses a path separate from LOGIN, so the two sign-in routes can be changed apart.
     */
    public static final String LOGIN_SHORTCUT = SERVER_API + "/app/loginByMsgCode";
    public static final String REGISTER = SERVER_API + "/app/register";
    /**
     * GET_CODE, ENTERPRISE_GET_CODE and GET_PHONE_CODE are three different paths (sendMsgCode,
     * sendVerCode and sendPhoneCode), so callers must choose the right one for each flow.
     */
    public static final String GET_CODE = SERVER_API + "/app/sendMsgCode";
    public static final String VERIFY_APP = SERVER_API + "/app/verifyApp";
    public static final String BINDING_APP = SERVER_API + "/app/bindingApp";
    public static final String RESET_PASSWORD = SERVER_API + "/app/resetPassword";
    public static final String VERIFY_CODE = SERVER_API + "/app/verifyMsgCode";
    /**
     * This sits in the ENT_ group of paths rather than beside GET_CODE.
     */
    public static final String ENTERPRISE_GET_CODE = SERVER_API + "/app/sendVerCode";
    public static final String ENT_REGISTER = SERVER_API + "/app/entRegister";
    public static final String ENT_LOGIN = SERVER_API + "/app/entLogin";
    public static final String BIND_ENT = SERVER_API + "/app/bindEnt";
    public static final String BIND_ENT_INFO = SERVER_API + "/app/getBindEnt";
    public static final String RESET_PASSWORD_ENT = SERVER_API + "/app/forgetEntPwd";
    public static final String UN_BIND_ENT = SERVER_API + "/app/unBindEnt";
    public static final String ENT_AUTH_STATE = SERVER_API + "/app/getBindEntAuthInfo";
    public static final String GET_PHONE_CODE = SERVER_API + "/app/sendPhoneCode";
    public static final String CALL_EXPRESS_SHOP = SERVER_API + "/app/callExpressShop";
    public static final String CHECK_USER_BIND_ENT = SERVER_API + "/app/checkUserBindEnt";
    public static final String GET_BANKS = SERVER_API + "/app/banks";
    /**
     * Written as a full literal that repeats SERVER_API's text instead of concatenating it, so
     * editing SERVER_API does not change this value.
     */
    public static final String INTRODUCTION = "https://api-server.example:5000/loveyc-web/view/Introduction/Introduction.html";
    //我
    public static final String QUERY_USER_DATA = SERVER_API + "/app/getPersonInfo";
    public static final String UPDATE_CAR = SERVER_API + "/app/updateVehicle";
    public static final String COMMON_VEHICLE = SERVER_API + "/app/setCommonVehicle";
    public static final String QUERYUSER = SERVER_API + "/app/getUserInfoById";
    public static final String UPDATE_USER = SERVER_API + "/app/updateUser";
    public static final String QUERY_CAR = SERVER_API + "/app/queryUserVehicle";
    public static final String SIGN_DAYS = SERVER_API + "/app/insertUserSign";
    public static final String ADD_FUN_ACCESS = SERVER_API + "/app/addFunAccess";
    public static final String Get_Authority = SERVER_API + "/app/getAllRoleRight";
    public static final String INVITE_STATE = SERVER_API + "/app/checkUserTask";
    /**
     * Ends in "phone=", so the caller appends a phone number directly. Because it rests on
     * DOMAIN_NAME, it is the one entry here that uses that base.
     */
    public static final String INVITE_REGISTER = DOMAIN_NAME + "/view/invite/welcome.html?phone=";

    //上传证件照图片
    public static final String UPLOAD_IMAGE = SERVER_API + "/app/uploadImage";
    //用户设置
    public static final String UPDATA_SETTINGS = SERVER_API + "/app/saveSettings";

    //人脸认证
    public static final String FACE_TOKEN = SERVER_API + "/app/getFaceToken";
    /**
     * This absolute address on another host ends in "token=", so a token string is appended by the
     * caller; it does not depend on SERVER_API.
     */
    public static final String AUTHENCATION = "https://api.megvii.com/faceid/lite/do?token=";
    public static final String ID_FACE_AUTHORIZE = SERVER_API + "/app/faceIdAuth";

    //考试
    public static final String GET_EXAM_QUERY = SERVER_API + "/app/getExamQuery";
    /**
     * Holds the same path as PERSONNEL_EXAMINATION, so both strings are equal. They are still
     * separate constants, and editing one leaves the other unchanged.
     */
    public static final String GET_EXAM_TIME = SERVER_API + "/app/getExamTime";
    public static final String GET_EXAM_MAJOR = SERVER_API + "/app/getExamMajor";
    public static final String SAVE_MOVE_CODE = SERVER_API + "/app/saveCarQRCodestr";

    //首页
    public static final String FEATURE_ROUTE = SERVER_API+"/app/getFeatureRouteList";
    public static final String GET_HOTLINE = SERVER_API+"/app/getHotLine1";
    //首页banner
    public static final String GET_HOME_BANNER = SERVER_API+"/app/v2/homeAreaList";
    //首页banner根据type获取list
    public static final String GET_PIC_LIST = SERVER_API+"/app/v2/getPictureList";
    /**
     * Sits under "/app/v2/" like GET_PIC_LIST, while PROCESSES_LIST just below stays under
     * "/app/".
     */
    public static final String MY_PIC = SERVER_API+"/app/v2/myPictures";
    public static final String PROCESSES_LIST = SERVER_API+"/app/pictureDealList";
    //评论与点赞次数
    public static final String COMMENT = SERVER_API+"/app/pictureComment";
    public static final String LIKE = SERVER_API+"/app/pictureLike";
    public static final String COMMENT_LIST = SERVER_API+"/app/pictureCommentList";
    public static final String TAKE_PIC = SERVER_API+"/app/takeAPicture";
    /**
     * Exists beside TAKE_PIC, one level down under "/app/v2/", so both upload routes remain
     * addressable.
     */
    public static final String TAKE_PIC_V2 = SERVER_API+"/app/v2/takeAPicture";
    public static final String USER_POINTS = SERVER_API+"/app/getTopTenOfUserPoints";
    public static final String FACE_AUTH_FAIL = SERVER_API+"/app/faceAuthFail";
    public static final String GET_APP_VERSION = SERVER_API + "/app/checkUpdate";

    /**
     * This path sits beside TAKE_PIC and TAKE_PIC_V2 under the same base.
     */
    public static final String TAKE_VIDEO = SERVER_API+"/app/takeVideo";

    //附近停车场
    public static final String STOP_CAR = SERVER_API+"/app/getNearbyParkingLot";

    //信用查询
    public static final String BREAK_SEARCH = SERVER_API+"/app/credit";

    /**
     * This path and BREAK_LIST both sit under the same base as BREAK_SEARCH.
     */
    public static final String BREAK_FAITH = SERVER_API+"/app/findCreditReport";

    public static final String BREAK_LIST = SERVER_API+"/app/rosterListByType";

    public static final String TYPE_SETTINGS = SERVER_API+"/app/getNoTypeSettingsByUserId";

    //咨询投诉
    public static final String COMPLAIN_CONSULT = SERVER_API+"/app/KXTDataPut";
    /**
     * Differs from COMPLAIN_CONSULT only in the last segment, which is "KXTDataGet" here against
     * "KXTDataPut" above.
     */
    public static final String COMPLAIN_CONSULT_12345 = SERVER_API+"/app/KXTDataGet";

    //我的咨询投诉
    public static final String CONSULT_COMPLAIN = SERVER_API+"/view/consultingComplaint/conComList.html?userId=";

    /**
     * Heads the scenic-spot group, whose detail, comment and media paths follow below.
     */
    public static final String TRAVEL_LIST = SERVER_API+"/app/getScenicSpotList";
    //根据景区id获取景区详情
    public static final String TRAVEL_DETAIL = SERVER_API+"/app/getScenicSpotById";
    //景区添加评论
    public static final String TRAVEL_ADD_COMMENT = SERVER_API+"/app/insertScenicSpotComment";
    //根据景区id获取景区id评论列表
    public static final String TRAVEL_COMMENT_LIST = SERVER_API+"/app/getScenicSpotCommentList";
    //根据景区id获取景区图片列表
    public static final String TRAVEL_PIC_LIST = SERVER_API+"/app/getScenicSpotMediaList";

    /**
     * Gives the same string as GET_EXAM_TIME, as noted there.
     */
    public static final String PERSONNEL_EXAMINATION = SERVER_API+"/app/getExamTime";
    public static final String DRIVER_LICENCE = SERVER_API+"/app/getDriverLicence";

    //学校
    public static final String SCHOOL_LIST = SERVER_API+"/app/getSchoolList";
    public static final String SCHOOL_DETAIL = SERVER_API+"/app/getSchoolById";

    //我的页面
    public static final String MY_GOVERNMENT = SERVER_API+"/app/myGovernmentAffairs";

    //新闻咨询
    public static final String NEWS_TYPE_LIST = SERVER_API+"/app/articleTypeList";
    public static final String NEWS_LIST = SERVER_API+"/app/getNewsByType";

    //绑定车辆
    public static final String ADD_CAR = SERVER_API+"/app/addVehicle";

    //删除绑定
    public static final String DELETE_CAR = SERVER_API+"/app/deleteVehicle?";

    //留言反馈
    public static final String FEED_BACK = SERVER_API+"/app/feedback";

    //消息
    public static final String MSG_SESSION_LIST = SERVER_API+"/app/msgSessionList";
    /**
     * Each of the message paths in this group is its own endpoint, so a new message action needs a
     * new constant.
     */
    public static final String MSG_MESSAGE_LIST = SERVER_API+"/app/userMessageList";
    public static final String MSG_READ_SESSION = SERVER_API+"/app/readMsg";
    public static final String MSG_DEL_SESSION = SERVER_API+"/app/deleteMessageList";
    public static final String MSG_UNREAD_COUNT = SERVER_API+"/app/unReadMsgCount";

    //生活宝典（新）
    public static final String LIFE_BIBLE = SERVER_API+"/view/lifeTreasureNew/lifeTreasureHome.html";

    //生活宝典子选项
    public static final String FUN_INTRODUCE = SERVER_API+"/view/set/introduce.html";
    /**
     * "/view/….html" entries are pages served under the same base, unlike the "/app/" endpoints
     * around them.
     */
    public static final String GUIDE = SERVER_API+"/view/guide/guideToHome.html";
    public static final String LIFE_TIME_CAR = SERVER_API+"/view/lifetimeCar/lifetimeCarList.html";

    //挪车
    public static final String VIRTUAL_PHONE = SERVER_API+"/app/queryMovingCarVirtualNumber";

    /**
     * Shares the base with VIRTUAL_PHONE, and both belong to the same group.
     */
    public static final String PUSH_MESSAGE = SERVER_API+"/app/sendMovingCarMsg";

    /**
     * 根据车牌号获取用户手机号
     */
    public static final String QUERY_VIR_PHONE = SERVER_API+"/app/queryUserByPlateNumber";

    /**
     * This absolute address on another host ignores SERVER_API.
     */
    public static final String MY_BUS_YC = "http://0951.shenghuoquan.cn:8081/MyBusyc/index.html";
    //我的预约
    public static final String MY_IMMOVABLE_ORDER = SERVER_API+"/app/getAppointmentList";
    //削除预约
    public static final String IMMOVABLE_CANCEL = SERVER_API+"/app/deleteAppointment";
    //添加预约
    public static final String IMMOVABLE_ORDER = SERVER_API+"/app/addNewAppointment";

    //获取预约开始时间
    public static final String START_TIME = SERVER_API+"/app/getStartTimeList";


    /**
     * Sits beside START_TIME; both are list lookups under "/app/".
     */
    public static final String APPOINT_DATE = SERVER_API + "/app/getAppointDateList";

    /**
     * This absolute address carries its query string already filled in, so callers use it as it
     * stands.
     */
    public static final String WISDOM_TOURISM = "http://www.nxzhly.com/?distri_code=278";
    /**
     * The int default page count, 10, is kept next to the KEY_PAGE_SIZE key.
     */
    public static final int PAGE_SIZE = 10;

    //预约
    public static final String APPOINTMENT = SERVER_API + "/view/appointment/appointmentHome.html";
    /**
     * The save entries below pair with lookup entries by matching suffix; for example, doSaveSP
     * goes with findspById. The YLBA and YLSQ lookups use the DO_FIND_ prefix instead of
     * DO_QUERY_.
     */
    public static final String ETC_APPOINTMENT = SERVER_API + "/app/etcAppointment";
    public static final String DO_SAVE_SP = SERVER_API + "/app/doSaveSP";
    public static final String DO_SAVE_SPZF = SERVER_API + "/app/doSaveSPZF";
    public static final String DO_SAVE_YP = SERVER_API + "/app/doSaveYP";
    public static final String DO_SAVE_YLBA = SERVER_API + "/app/doSaveYLBA";
    public static final String DO_SAVE_YLSQ = SERVER_API + "/app/doSaveYLSQ";
    public static final String DO_SAVE_WS = SERVER_API + "/app/doSaveWS";
    public static final String DO_QUERY_SP = SERVER_API + "/app/findspById";
    public static final String DO_QUERY_SPZF = SERVER_API + "/app/findspzfById";
    public static final String DO_QUERY_YP = SERVER_API + "/app/findypById";
    public static final String DO_QUERY_WS = SERVER_API + "/app/findwsById";
    public static final String DO_FIND_YLBA = SERVER_API + "/app/findylbaById";
    public static final String DO_FIND_YLSQ = SERVER_API + "/app/findylsqById";

    //生活宝典新版
    //房产查询
    public static final String PROPERTY_QUERY = SERVER_API + "/app/realEstateChecking";

    //不动产查询
    public static final String IMM_QUERY_RECORD = SERVER_API + "/app/checkingHistoryList";
    /**
     * Forms a pair with IMM_QUERY_RECORD, as a history list path plus a history document path.
     */
    public static final String IMM_RECORD_DETAILS = SERVER_API + "/app/checkingHistoryDocument";
    //信用卡办理
    public static final String CREDIT_CARD_APPLY = "http://m.symetor.com/cn/creditcard/apply/mobile/new2/apply.html";
    //信用卡查询
    public static final String CREDIT_CARD_QUERY = "http://m.symetor.com/cn/mobilev3/creditcard/credcrdprogress.html";
    /**
     * Like the neighbouring calculators, this is a "/view/" page rather than an "/app/" endpoint.
     */
    public static final String HOSPITAL = SERVER_API +"/view/hospital/hospital.html";
    //房贷计算器
    public static final String HOUSE_TAX = SERVER_API +"/view/mortgage/calculator.html";
    //个人所得税
    public static final String PERSONAL_TAX = SERVER_API+"/view/IncomeTax/tax.html";
    //缴费
    public static final String PAY_MENT = SERVER_API+"/app/paymentIndex";

    //医疗查询
    public static final String QUERY_MEDICAL = SERVER_API+"/app/medicalQuery";
    /**
     * Sits beside QUERY_MEDICAL under the same base.
     */
    public static final String QUERY_MEDICAL_DETAIL = SERVER_API+"/app/prescriptionQuery";

    /**
     * These are integer codes, not addresses. The two values differ, 2 and 3, so callers can tell
     * them apart by comparison.
     */
    public static final int USAGE_REGISTER = 2;
    public static final int USAGE_MODIFY_PWD = 3;
    /**
     * This is another "/view/" page under SERVER_API, so it moves with that base.
     */
    public static final String UNLOCK_SERVER = SERVER_API+"/view/unlock/unlock_new.html";

    //挪车二维码
    public static final String QUERY_QR = SERVER_API + "/app/queryUserCarQRCodestr";
    public static final String DELETE_QR = SERVER_API + "/app/delCarQRCode";
    /**
     * QUERY_QR, DELETE_QR and this entry all sit under the same base, along with SAVE_MOVE_CODE
     * above.
     */
    public static final String CHECK_CAR_CODE_VALID = SERVER_API + "/app/checkCarQRCodeExists";

    //车辆放行次数查询
    public static final String QUERY_RESIDUAL_TIMES = SERVER_API + "/app/queryResidualTimes";

    /**
     * Forms a pair with BEAD_HOUSE_DETAILS, as a list path and a by-id path.
     */
    public static final String BEAD_HOUSE_LIST = SERVER_API + "/app/getBeadHouseListApp";
    public static final String BEAD_HOUSE_DETAILS = SERVER_API + "/app/getBeadHouseByIdApp";

    public static final String PUBLI_CITY = SERVER_API + "/app/getPublicityList";
    /**
     * This path sits in "/app/" beside PUBLI_CITY.
     */
    public static final String NON_URGENT = SERVER_API + "/app/getNonUrgentAllById";


/**
 * 搜索app功能
 * */
public static final String SEARCH_APP_FUN = SERVER_API + "/app/getSearchAppFun";


    public static String DETENTION_INFO = SERVER_API + "/app/userDetentionInfo";
    public static final String CENSUS_INFO = SERVER_API + "/app/userCensusInfo";
    /**
     * This absolute address on another host does not follow SERVER_API.
     */
    public static final String ESPRESS_QUERY = "http://www.kuaidi100.com/";
    public static final String ENTRY_EXIT_INFO = SERVER_API + "/app/userEntryExitInfo";
    /**
     * Sits in "/app/" with the other user-info lookups.
     */
    public static final String BUILDING_RECORD = SERVER_API + "/app/getBuildingRecord";

    //人脸认证
    public static final String CCB_FACE_AUTH = SERVER_API + "/app/ccbFaceAuth";

    //获取该单据业务编号
    public static final String BIZ_TYPE = SERVER_API + "/app/getBizTypeList";

    //快递
    public static final String MY_EXPRESS = SERVER_API + "/app/getUserExpress";
    /**
     * Pairs with MY_EXPRESS as a detail path for the express group.
     */
    public static final String MY_EXPRESS_DETAILS = SERVER_API + "/app/getExpressTrail";
    /**
     * This absolute address ends in "token=", so the caller appends a token value.
     */
    public static final String SHUNFENG_SHOP = "https://m.sfbest.com/login/ycpartner?token=";

    //用户标签
    public static final String GET_USER_SOURCE = SERVER_API + "/app/getUserSource";

    //公积金查询
    public static final String QUERY_FUND = SERVER_API + "/app/gjjjnxxcx";

    //用户个人积分详情
    public static final String MY_POINTS_DETAIL = SERVER_API + "/app/getMyPointsDetail";

    //我的问政信息
    public static final String AFFAIRES_REPORT = SERVER_API + "/app/report";

    /**
     * Each "?userId=" entry in this block ends ready for a user id to be appended, with the path
     * nested under "/YC_citizensHall/".
     */
    public static final String MATTER_LIST = SERVER_API + "/YC_citizensHall/views/service/declaration/appTheMattersHome.html?userId=";
    public static final String MY_APPOINTMENT = SERVER_API + "/YC_citizensHall/views/service/myReservation/Reservation_home.html?userId=";
    public static final String RUN_QUERY = SERVER_API + "/YC_citizensHall/views/service/runQuery/queryList.html?userId=";
    /**
     * Ends in a bare "?", unlike its neighbours, so the caller must append the whole key=value
     * query itself.
     */
    public static final String MY_CONSULT = SERVER_API + "/YC_citizensHall/views/interactive/consultingList.html?";
    public static final String ASK_APPOINTMENT = SERVER_API + "/YC_citizensHall/views/service/myReservation/Reservation_home3.html?userId=";
    public static final String ASK_CONSULT = SERVER_API + "/YC_citizensHall/views/interactive/myConsult.html?userId=";
    public static final String ONLINE_DECLARATION = SERVER_API + "/YC_citizensHall/views/service/declaration/declare_home_wx.html?userId=";
    public static final String MATTER_DETAILS = SERVER_API + "/YC_citizensHall/views/service/declaration/handleGuide.html?userId=";
    /**
     * Has no query part, and its "/view/myReservation/" path sits directly under the base rather
     * than under "/YC_citizensHall/" as in MY_APPOINTMENT.
     */
    public static final String MY_ORDER = SERVER_API + "/view/myReservation/Reservation_home.html";

    //进度查询
    public static final String FDDI_PRETRIAL = SERVER_API + "/app/queryFDDIPretrialDetail";


}
