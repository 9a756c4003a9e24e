/*
 * Stores the signed-in user's profile and tokens as strings in one private SharedPreferences file
 * and reads them back. A key that was never written reads back as an empty string. Every getter
 * and setter goes through getString or putString, and both obtain the file from
 * getDefaultSharedPreferences, so all calls share one cached SharedPreferences instance. Login
 * state comes from the stored user id alone, and clear removes the session keys so that isLogin
 * turns false afterwards.
 */
package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * @描述：用户信息本地存储工具类
 */
public class UserInfoLocalUtil {

    /**
     * Name of the preferences file. It is public and non-final, but the first call caches the
     * instance, so changing it after that has no effect.
     */
    public static String SHARED_PATH = "app_share";
    /**
     * Created lazily on the first call with whatever Context is passed. Every later call reuses
     * it, whatever Context it is given.
     */
    private static SharedPreferences sharedPreferences = null;

    // Key值
    private static final String CORPNAME = "corpName";
    private static final String ID_CARD_NUM = "nxIdNum";
    private static final String REAL_NAME = "realName";
    public static final String IDEN_LEVEL = "idenLevel";//用户认证级别
    public static final String YARD_TOKEN = "yard_token";
    public static final String COMM_TOKEN = "community_token";
    public static final String TOKEN = "nxToken"; //用户Token
    public static final String MOBILE = "nxPhone"; //客户手机号
    public static final String CERTSNO = "certificateSno";//登录用户身份证号
    public static final String USERID = "nxUserId"; //客户Id
    public static final String LOGIN_TYPE = "loginType";//登录方式
    public static final String OUR_TOKEN = "ourToken";//获取的用户信息
    public static final String ENGIN_TOKEN = "engineToken";//智慧金沙工单引擎token
    public static final String WEATHER_URL = "weatherUrl";//天气预报爬取的链接

    /**
    * @Description: 清除本地保存信息
    */
    public static void clear(Context context){
        // Removes eleven keys, each through its own editor and apply. YARD_TOKEN, COMM_TOKEN and
        // WEATHER_URL are not among them and survive. USERID is removed here, so isLogin returns
        // false after this runs.
        remove(context, TOKEN);
        remove(context, MOBILE);
        remove(context, REAL_NAME);
        remove(context, ID_CARD_NUM);
        remove(context, USERID);
        remove(context, CORPNAME);
        remove(context, CERTSNO);
        remove(context, IDEN_LEVEL);
        remove(context, OUR_TOKEN);
        remove(context, LOGIN_TYPE);
        remove(context, ENGIN_TOKEN);
    }

    /**
    * @Description: 获取ourToken
    */
    public static String getOurToken(Context mContext) {
        SharedPreferences sp = getDefaultSharedPreferences(mContext);
        // Same lookup as getString, so a missing key yields an empty string, never null.
        return sp.getString(OUR_TOKEN, "");
    }

    /**
    * @Description: 设置ourToken
    */
    public static void setOurToken(Context mContext, String ourToken){
        putString(mContext,OUR_TOKEN,ourToken);
    }

    /**
    * @Description: 获取用户认证等级
    */
    public static String getIdenLevel(Context context){
        return getString(context,IDEN_LEVEL);
    }

    /**
    * @Description: 设置用户认证等级
    */
    public static void setIdenLevel(Context context,String idenLevel){
        putString(context,IDEN_LEVEL,idenLevel);
    }

    /**
    * @Description: 删除指定key的对应值
    */
    public static void remove(Context context, String key) {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the removal.
        editor.apply();
    }

    /**
    * @Description: 获取公司名称
    */
    public static String getCorpName(Context context) {
        return getString(context, CORPNAME);
    }

    /**
    * @Description: 设置公司名称
    */
    public static void setCorpName(Context context, String corpName) {
        putString(context, CORPNAME, corpName);
    }

    /**
    * @Description: 设置身份证号
    */
    public static void setCertificateSno(Context context, String certificateSno) {
        // Writes under CERTSNO, which is a separate key from the ID_CARD_NUM key that getCertNo
        // reads. This value is therefore read back only through getValue with CERTSNO.
        putString(context, CERTSNO, certificateSno);
    }
    /**
    * @Description: 保存到本地
    */
    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Android treats a null value here as removing the key, so a later getString returns the
        // empty default.
        editor.putString(key, value);
        editor.apply();
    }

    /**
    * @Description: 判断用户是否登录
    */
    public static boolean isLogin(Context context){
        String id = getUserId(context);

        // TextUtils.isEmpty covers both an absent key, which reads back as an empty string, and an
        // id stored as empty.
        if(TextUtils.isEmpty(id)){
            return false;
        }
        return true;
    }

    /**
    * @Description: 获取这个值
    */
    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    /**
    * @Description: 获取指定key的值，不存在时返回空字符串
    */
    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences(context);
        // Returns the empty string when the key is absent. If the key holds a non-string value,
        // SharedPreferences throws ClassCastException.
        return sharedPreferences.getString(key, "");
    }

    private static SharedPreferences getDefaultSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            // MODE_PRIVATE limits the file to this app's own user id.
            sharedPreferences = context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
    * @Description: 获取用户Token
    */
    public static String getToken(Context context) {
        return getString(context, TOKEN);
    }

    /**
    * @Description: 设置用户Token
    */
    public static void setToken(Context context, String token) {
        putString(context, TOKEN, token);
    }

    /**
    * @Description: 设置登录方式
    */
    public static void setLoginType(Context context,String loginType){
        putString(context,LOGIN_TYPE,loginType);
    }

    /**
    * @Description: 获取登录方式
    */
    public static String getLoginType(Context context){
        return getString(context,LOGIN_TYPE);
    }

    /**
    * @Description: 获取用户手机号
    */
    public static String getPhoneNo(Context context) {
        return getString(context, MOBILE);
    }

    /**
    * @Description:设置用户手机号
    */
    public static void setPhoneNo(Context context, String phoneNo) {
        putString(context, MOBILE, phoneNo);
    }

    /**
    * @Description: 获取客户ID
    */
    public static String getUserId(Context context) {
        return getString(context, USERID);
    }

    /**
    * @Description: 设置客户ID
    */
    public static void setUserId(Context context, String userId) {
        // Storing a non-empty id here is what makes isLogin return true.
        putString(context, USERID, userId);
    }

    /**
    * @Description:  获取客户身份证号码
    */
    public static String getCertNo(Context context) {
        return getString(context, ID_CARD_NUM);
    }

    /**
    * @Description: 设置客户身份证号
    */
    public static void setCertNo(Context context, String certNo) {
        putString(context, ID_CARD_NUM, certNo);
    }

    /**
    * @Description: 获取客户姓名
    */
    public static String getCustName(Context context) {
        return getString(context, REAL_NAME);
    }

    /**
    * @Description: 设置客户姓名
    */
    public static void setCustName(Context context, String custName) {
        putString(context, REAL_NAME, custName);
    }

}
