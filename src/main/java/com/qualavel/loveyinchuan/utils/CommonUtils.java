package com.qualavel.loveyinchuan.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualavel.loveyinchuan.my.model.CarInfo;
import com.qualavel.loveyinchuan.base.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具：登录信息、格式校验、日期文字、版本信息
 */
public class CommonUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1. Calendar counts Sunday as 1, so index 0 is 周日.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Shared by every caller of isFastClick, so a click anywhere sets the window for all of them.
     */
    private static long lastClickTime;

    // ---------- 登录信息 ----------

    public static int getUserId() {
        return PreferenceUtils.getInstance().getUserId();
    }

    public static String getToken() {
        return PreferenceUtils.getInstance().getAccessToken();
    }

    public static String getEntId() {
        return PreferenceUtils.getInstance().getEntId();
    }

    public static String getString(int resId) {
        return MyApplication.getGlobalApplication().getString(resId);
    }

    /**
     * 空值显示为 defValue；defValue 为 null 时显示“暂无”
     */
    public static String getValue(String value, String defValue) {
        // The literal text "null" counts as empty too.
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return defValue == null ? "暂无" : defValue;
        }
        return value;
    }

    /**
     * 对象（转成JSON后）是否含有该文字
     */
    public static boolean contains(Object obj, String key) {
        // Matches against the whole JSON text, field names included, so a key equal to a field
        // name always matches.
        return obj != null && new Gson().toJson(obj).contains(key);
    }

    // ---------- 格式校验 ----------

    /**
     * 手机号格式错误时返回 true
     */
    public static boolean verifyMobile(String mobile) {
        // Requires 11 digits: a 1, then 3–9, then nine more digits.
        return TextUtils.isEmpty(mobile) || !Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 登录密码（6-20位字母数字）格式错误时返回 true
     */
    public static boolean verifyLoginPwd(String pwd) {
        return TextUtils.isEmpty(pwd) || !Pattern.matches("^[A-Za-z0-9]{6,20}$", pwd);
    }

    /**
     * 18位身份证号（含校验位）
     */
    public static boolean verifyId(String id) {
        // Unlike verifyMobile, true here means valid.
        if (id == null || !Pattern.matches("^\\d{17}[\\dXx]$", id)) {
            return false;
        }
        // The weighted sum of the first 17 digits, mod 11, indexes the check table. For example,
        // sum % 11 == 2 expects 'X'. A lowercase x is accepted.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    public static boolean verifyEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static boolean verifyPostcode(String code) {
        return code != null && Pattern.matches("^\\d{6}$", code);
    }

    /**
     * 18位统一社会信用代码
     */
    public static boolean isLicense18(String license) {
        // Input is uppercased first, so lowercase passes. The letters I, O, S, V and Z are
        // rejected. Only the format is checked.
        return license != null && Pattern.matches("^[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}$", license.toUpperCase(Locale.ROOT));
    }

    /**
     * 车牌号格式错误时返回 true
     */
    public static boolean isCarnumberNO(String carNumber) {
        // Expects a Chinese character, a capital letter, 4–5 letters or digits, then a letter,
        // digit or Chinese character: 7 or 8 characters in all. Lowercase letters fail.
        return TextUtils.isEmpty(carNumber)
                || !Pattern.matches("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,5}[A-Z0-9\\u4e00-\\u9fa5]$", carNumber);
    }

    public static String HideMobile(String phone) {
        // Numbers shorter than 11 digits come back unchanged. For example, "13800001234" becomes
        // "138****1234".
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 上报内容以Base64提交，显示时还原；不是Base64的原样显示
     */
    public static String decodeSpecialByte(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Valid Base64 length is always a multiple of 4. Plain text that also passes this check
        // still goes to decoding, and is shown unchanged only if decoding fails.
        if (content.length() % 4 != 0 || !Pattern.matches("^[A-Za-z0-9+/]+={0,2}$", content)) {
            return content;
        }
        try {
            // This decoder reports malformed UTF-8 instead of replacing it, so bytes that are not
            // text fall to the catch and the input is shown as is.
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(Base64Utils.decode(content))).toString();
        } catch (Exception e) {
            return content;
        }
    }

    // ---------- 日期 ----------

    /**
     * 毫秒时间戳或带时间的日期，显示为 yyyy-MM-dd
     */
    public static String changeStringToDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // 12–13 digits are read as a millisecond timestamp. Anything else keeps its first 10
        // characters, the date part of "yyyy-MM-dd HH:mm:ss".
        if (Pattern.matches("^\\d{12,13}$", str)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(str)));
        }
        return str.length() > 10 ? str.substring(0, 10) : str;
    }

    /**
     * yyyyMMdd 的生日转为 yyyy-MM-dd
     */
    public static String StringOrDate(String str) {
        // Unparseable input, null included, comes back unchanged.
        try {
            Date d = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(str);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * yyyy-MM-dd 的日期是今天时显示“今天”，否则显示周几
     */
    public static String getWeek(String date) {
        try {
            // Parsed before the today check, so an unparseable date comes back unchanged instead
            // of being compared.
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            if (isToday(date)) {
                return "今天";
            }
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 以 yyyy-MM-dd 开头的时间是否是今天
     */
    public static boolean isToday(String time) {
        // This is a prefix match, so a "yyyy-MM-dd HH:mm:ss" time from today is also true. Null
        // gives false.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return time != null && time.startsWith(today);
    }

    /**
     * “yyyy-MM-dd HH:mm”的时间是否晚于现在
     */
    public static boolean compareCurrentTime(String time) {
        try {
            // Parsing stops after the minutes, so trailing seconds are ignored. Unparseable input
            // counts as not later.
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
            return d.getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getDateAndWeek() {
        Calendar c = Calendar.getInstance();
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(c.getTime()) + " " + WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 距离（米）换算为千米数，保留两位小数（调用处在后面加 "km"）
     */
    public static String trans(String distance) {
        try {
            double m = Double.parseDouble(distance);
            // For example, "1234" becomes "1.23". Locale.CHINA keeps '.' as the decimal point.
            // Non-numeric input comes back unchanged.
            return String.format(Locale.CHINA, "%.2f", m / 1000);
        } catch (Exception e) {
            return distance;
        }
    }

    // ---------- 设备与应用 ----------

    public static boolean isFastClick() {
        // True when at least 1000 ms have passed since the previous call. Every call resets the
        // time, whether it returns true or false.
        long now = System.currentTimeMillis();
        boolean ok = now - lastClickTime >= 1000;
        lastClickTime = now;
        return ok;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // With nothing focused there is no keyboard to hide, so nothing is done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If this empty PackageInfo is used, versionName is null and versionCode is 0, so
            // getVersionCode gives "0".
            return new PackageInfo();
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static String getVersionCode(Context context) {
        return String.valueOf(packageInfo(context).versionCode);
    }

    public static String getPlatformInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /**
     * 设备标识（Android 10 起无法读取IMEI，用 ANDROID_ID）
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            // Returns null when the asset is missing or can't be decoded.
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 车辆品牌表（assets/car_brands.json）：list 已有内容时原样返回，否则读入
     */
    public static List<CarInfo> getCarInfoList(Context context, List<CarInfo> list) {
        // A null or empty list means not loaded yet. On a read or parse failure the passed list
        // comes back, which may itself be null or empty.
        if (list != null && !list.isEmpty()) {
            return list;
        }
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("car_brands.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<CarInfo>>() {
            }.getType());
        } catch (Exception e) {
            return list;
        }
    }

    /**
     * 内容Uri转为文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources skips close on a null cursor. Null comes back when the provider
        // returns no row.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * 图片文件存入系统相册
     */
    public static boolean saveImageToGallery(Context context, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A null Uri means the entry could not be created, so nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
