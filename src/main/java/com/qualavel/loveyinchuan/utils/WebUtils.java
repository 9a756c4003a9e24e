/*
 * Pushes native results into a WebView page by calling named page-level JavaScript functions
 * through evaluateJavascript, and logs the value each call returns. Every argument passes through
 * toJsString first, so it reaches the page as one quoted string literal rather than as script
 * text.
 */
package com.qualavel.loveyinchuan.utils;

import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: Web交互工具类
 */
public class WebUtils {

    // 转为转义后的JS字符串字面量，避免参数内容被当作脚本执行
    private static String toJsString(String s) {
        // String.valueOf turns null into the text null, so a null argument reaches the page as the
        // string "null". quote escapes quotes and backslashes; for example a"b becomes "a\"b".
        return JSONObject.quote(String.valueOf(s));
    }

    /**
     * description: 检测NxToken 是否有效
     */
    public static void setCheckNxTokenCallback(WebView web_content, String result) {
        // The leading javascript: parses as a statement label in the evaluated script, so the
        // function call after it still runs.
        web_content.evaluateJavascript("javascript:" + "setCheckNxTokenCallback(" + toJsString(result) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.i("回调" + value);


            }
        });

    }

    /*
     *交互人脸
     * */
    public static void returnWebBack(WebView webView, String code) {
        Logger.t("returnWebBack").i("公积金Code：" + code);
        JSONObject jo = new JSONObject();
        try {
            jo.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With code 0 the page receives getRealFaceMsg("{\"code\":\"0\"}"), a string it must parse
        // as JSON itself. A null code makes put drop the key, so the page gets {}.
        webView.evaluateJavascript("javascript:" + "getRealFaceMsg(" + toJsString(jo.toString()) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.i("公积金", value);
            }
        });
    }


    public static void setIycRealFaceId(WebView webView, String iycRealFaceId) {
        Log.i("setIycRealFaceId通用人脸id", iycRealFaceId);
        webView.evaluateJavascript("javascript:" + "setIycRealFaceId(" + toJsString(iycRealFaceId) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * description: OCR识别
     */
    public static void setOcrResult(WebView webView, String data) {
        webView.evaluateJavascript("javascript:" + "getOcrRes(" + toJsString(data) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //返回值字符串形式
                Log.d("OCR", value);
            }
        });
    }

    /**
     * description: 扫码返回
     */
    public static void getScanCodeKey(WebView webView, String data) {
        webView.evaluateJavascript("javascript:" + "getScanCodeKey(" + toJsString(data) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("扫码", value);
            }
        });
    }
}
