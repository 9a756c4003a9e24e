/*
 * Runs a Retrofit Flowable request configured by chained builder calls and delivers its outcome to
 * a callback on the Android main thread. start() must come last, after load or downLoadFile has
 * set the Flowable. It first ties the stream to the view's lifecycle and reads the result type
 * captured by a CallBackAdapter subclass. A download streams the response body into a file for a
 * FileCallBack. Any other request caches the Authorization header, then reads a
 * retCode/retMsg/result envelope and parses result with fastjson into that type.
 */
package com.nx.nxapp.libLogin.net;

import android.text.TextUtils;

import com.nx.nxapp.libLogin.mvp.MvpView;
import com.nx.nxapp.libLogin.util.ContextUtils;
import com.nx.nxapp.libLogin.util.DialogUtils;
import com.nx.nxapp.libLogin.util.LogUtil;
import com.nx.nxapp.libLogin.util.ToastUtil;
import com.nx.nxapp.libLogin.util.UserInfoUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DefaultSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RxHelper {
    private MvpView mvpView; //BaseActivity、BaseFragment

    /**
     * Set in start() only when the callback is a CallBackAdapter; it holds either a plain Class or
     * a ParameterizedType such as List<User>, and stays null for a plain CallBack.
     */
    private Type clsType;//complex_动态类型参数
    private Flowable flowable;//Retrofit接口
    private CallBack callBack;//外部回调
    private FileCallBack fileCallBack;
    private String filePath;

    /**
     * All three flags start false and are only switched on by builder methods; isDownload alone
     * decides which pipeline start() runs.
     */
    private boolean isDownload = false; //是否文件下载
    private boolean needData = false;   //是否拿整块数据，不进行解析
    private boolean noCloseLoading = false; //不关闭加载弹窗

    public RxHelper view(MvpView view) {
        this.mvpView = view;
        return this;
    }

    public RxHelper load(Flowable flowable) {
        this.flowable = flowable;
        return this;
    }

    /**
     * Download mode reports through fileCallBack, not callBack, so downloadCallBack must also be
     * set before start().
     */
    public RxHelper downLoadFile(Flowable flowable, String filePath) {
        this.flowable = flowable;
        this.filePath = filePath;
        isDownload = true;
        return this;
    }

    public RxHelper callBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public RxHelper downloadCallBack(FileCallBack fileCallBack) {
        this.fileCallBack = fileCallBack;
        return this;
    }

    public RxHelper getData() {
        this.needData = true;
        return this;
    }

    public RxHelper noCloseLoading() {
        this.noCloseLoading = true;
        return this;
    }

    public void start() {

        //绑定生命周期
        if (mvpView != null) {
            LifecycleTransformer transformer = RxUtils.bindToLifecycle(mvpView);
            if (transformer != null) {
                // The compose keeps the lifecycle binding on the same stream that the request
                // methods subscribe to; with no transformer the request runs unbound.
                flowable = flowable.compose(transformer);
            }
        }

        //获取动态类型参数
        if (callBack != null && callBack instanceof CallBackAdapter) {
            // Reads the type argument that the adapter's constructor took from its subclass
            // declaration.
            clsType = ((CallBackAdapter) callBack).cls;
        }

        //请求
        if (isDownload) {
            downLoadFileRequest(flowable);
        } else {
            startNormalRequest(flowable);
        }



    }

    private void downLoadFileRequest(Flowable downloadFlowable) {
        downloadFlowable.subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // This map sits before observeOn, so the disk write runs on the IO
                        // scheduler and never on the main thread.
                        return saveFile(filePath, responseBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        fileCallBack.onSuccess(file);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Closes any loading dialog before reporting, because no later step will
                        // close it on failure.
                        DialogUtils.closeLoadingDialog();

                        LogUtil.e("onError msg==" + e.getMessage());
                        fileCallBack.onError("9999", "网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //保存文件
    private File saveFile(String filePath, ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File file = null;
        try {
            if (filePath == null) return file;

            file = new File(filePath);
            if (!file.exists()) {
                // FileOutputStream truncates the file anyway, so existing content is replaced; a
                // missing parent directory makes this throw, which ends in onError.
                file.createNewFile();
            }

            //文件大小
            body.contentLength();

            // Copies in 4096-byte chunks and writes only the bytes actually read; a 10000-byte
            // body could arrive as 4096, 4096 and 1808, then read returns -1.
            byte[] fileReader = new byte[4096];
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are passed on so that the subscriber's onError reports the failed write.
            throw new RuntimeException(e);
        } finally {
            // Each stream is closed in its own try, so a failed close of the input still lets the
            // output close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void startNormalRequest(Flowable parseFlowable) {
        parseFlowable.subscribeOn(Schedulers.io())
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(Response<ResponseBody> bodyResponse) throws Exception {
                        // The token is cached only when the header is non-empty, so a response
                        // without one keeps the previously stored token.
                        String token = bodyResponse.headers().get("Authorization");
                        if(!TextUtils.isEmpty(token)){
                            ContextUtils.mCache.put("token", token);
                        }

                        // Logs only whether a token came back, never its value.
                        LogUtil.e("---------token in header = " + (TextUtils.isEmpty(token) ? "empty" : "***"));
                        // string() reads the whole body into memory on the IO thread, so onNext
                        // gets finished text.
                        return bodyResponse.body().string();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        invokerHandle(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.closeLoadingDialog();

                        LogUtil.e("onError msg==" + e.getMessage());
                        // Every failure, including exceptions thrown inside the map step, reaches
                        // the caller as the same fixed code and message.
                        callBack.onError("9999", "网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Runs on the main thread from onNext; a non-empty body that is not a JSON object reaches
     * neither branch and calls no callback.
     */
    public void invokerHandle(String s) {

        LogUtil.e("s==" + s);
        if (TextUtils.isEmpty(s)) {
            LogUtil.e("数据返回为空");
            DialogUtils.closeLoadingDialog();

        } else if (isJson(s)) {
            //有数据--取消加载弹窗
            if(!noCloseLoading){
                // With noCloseLoading the dialog stays open here, though an empty body or a
                // network error still closes it.
                DialogUtils.closeLoadingDialog();
            }

            if (needData) {//不进行解析（拿整块数据）
                // The raw JSON string is passed as data, unparsed and with retCode unchecked.
                callBack.onSuccess(null, s);

            } else {//需要fastjson解析

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString gives "" for a missing key, so a body without retCode takes the
                    // error branch.
                    String retCode = jsonObject.optString("retCode");
                    String retMsg = jsonObject.optString("retMsg");
                    Object result = jsonObject.opt("result");
                    // For clsType List<User> the raw type List is used as the parse class; for
                    // User the class is used directly.
                    if ("200".equals(retCode)) {
                        //返回类型：List / Object / String
                        Class cls = clsType instanceof Class ? (Class) clsType
                                : clsType instanceof ParameterizedType ? (Class) ((ParameterizedType) clsType).getRawType() : null;
                        // At most one onSuccess argument is non-null: data for an object or string
                        // result, list for an array; any other result passes both as null.
                        if (result instanceof JSONObject) {//Object

                            LogUtil.e("result返回类型：Object");
                            Object t = com.alibaba.fastjson.JSONObject.parseObject(result.toString(), cls);
                            callBack.onSuccess(null, t);//List = null

                        } else if (result instanceof JSONArray) {//List

                            LogUtil.e("result返回类型：List");
                            List t = com.alibaba.fastjson.JSONObject.parseArray(result.toString(), cls);
                            callBack.onSuccess(t, null);//Object = null

                        } else if (result instanceof String) {
                            callBack.onSuccess(null, result);//List = null
                        } else {
                            callBack.onSuccess(null, null);
                        }

                    } else {
                        LogUtil.e("状态码异常");
                        LogUtil.e("retCode==" + retCode);
                        LogUtil.e("retMsg==" + retMsg);

                        // These three codes clear the cached user info before reporting the error.
                        if ("40001".equals(retCode) || "40002".equals(retCode) || "21004".equals(retCode)) {
                            //清除缓存的用户信息
                            UserInfoUtils.clearCache();
                            callBack.onError(retCode, retMsg);
                        } else if("106".equals(retCode)){
                            //仅提示，不回调
                            ToastUtil.myShow(retMsg);

                        } else {
                            // For codes not handled above, an empty result reports the fixed 9998
                            // error instead of the server's retCode and retMsg.
                            if (result == null || TextUtils.isEmpty(result.toString())) {
                                LogUtil.e("数据返回为空");
                                callBack.onError("9998", "result返回为空");
                            } else {
                                //状态码异常，上抛控制层--status简单提示
                                callBack.onError(retCode, retMsg);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Accepts only a JSON object; a top-level array such as [1] returns false.
     */
    private boolean isJson(String s) {
        try {
            new JSONObject(s);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Subclass it anonymously, e.g. new CallBackAdapter<User>() {...}, so that User is kept at
     * runtime for parsing.
     */
    public static abstract class CallBackAdapter<D> implements CallBack<D> {
        private Type cls;

        public CallBackAdapter() {
            // For an anonymous subclass the generic superclass is CallBackAdapter<User>; a
            // subclass without its own type argument yields a plain Class and leaves cls null.
            Type superClass = getClass().getGenericSuperclass();
            if (superClass != null && superClass instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) superClass).getActualTypeArguments();
                cls = types[0];
            } else {
                cls = null;
            }
        }

    }



    public interface CallBack<D> {

        /**
         * At most one argument is non-null per call: list for an array result, data for an object,
         * string or raw body.
         */
        void onSuccess(List<D> list, D data);

        void onError(String retCode, String retMsg);
    }

    public interface FileCallBack {

        void onSuccess(File file);

        void onError(String retCode, String retMsg);
    }
}
