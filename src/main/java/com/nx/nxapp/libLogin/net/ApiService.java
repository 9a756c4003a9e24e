package com.nx.nxapp.libLogin.net;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The login platform's paths. Each answers {"retCode", "retMsg", "result"} (RxHelper reads it);
 * bodies are JSON, those marked "encoded" as {uuid, encStr, isEncode} (SaltUtils.desEncode).
 */
public interface ApiService {
    /** A new salt and the uuid it is kept under. */
    @POST("app/getSalt")
    Flowable<Response<ResponseBody>> getSalt(@Body RequestBody body);

    /** mobileNo: the number's personal / legal verification state. */
    @POST("app/checkStatus")
    Flowable<Response<ResponseBody>> checkStatus(@Body RequestBody body);

    /** Encoded mobileNo: sends a login code. */
    @POST("app/loginVerifyCode")
    Flowable<Response<ResponseBody>> getVerificationCode(@Body RequestBody body);

    /** Encoded mobileNo, userCode (SHA-256 password or code), loginType, userCodeType. */
    @POST("app/login")
    Flowable<Response<ResponseBody>> login(@Body RequestBody body);

    /** Encoded phone, faceImg, userCodeType. */
    @POST("app/faceLogin")
    Flowable<Response<ResponseBody>> faceLogin(@Body RequestBody body);

    /** thirdType, thirdId: the account bound to a third-party id. */
    @POST("app/thirdLogin")
    Flowable<Response<ResponseBody>> checkThirdLogin(@Body RequestBody body);

    /** uuid (isEncode): the logged-in user, encoded with the uuid's salt. */
    @POST("app/getUserInfo")
    Flowable<Response<ResponseBody>> getUserInfo(@Body RequestBody body);

    /** Ends the session of the Authorization header. */
    @POST("app/logOut")
    Flowable<Response<ResponseBody>> logOut();

    /** mobileNo: sends a registration code. */
    @POST("app/registerVerifyCode")
    Flowable<Response<ResponseBody>> requestVerifyCode(@Body RequestBody body);

    /** mobileNo: whether the number is registered (as checkStatus). */
    @POST("app/checkUserExist")
    Flowable<Response<ResponseBody>> checkUserExist(@Body RequestBody body);

    /** Encoded mobileNo, verifyCode: a new personal account. */
    @POST("app/register")
    Flowable<Response<ResponseBody>> registerWithPhoneNum(@Body RequestBody body);

    /** Encoded mobileNo, verifyCode, custName, faceImg, thirdType, thirdId: a new account bound to the third-party id. */
    @POST("app/registerWithThird")
    Flowable<Response<ResponseBody>> registerWithWechat(@Body RequestBody body);

    /** Encoded custName, idNo: personal real-name verification of the logged-in user. */
    @POST("app/personAuth")
    Flowable<Response<ResponseBody>> personAuth(@Body RequestBody body);

    /** Encoded corpName, certificateSno: legal-entity verification of the logged-in user. */
    @POST("app/legalAuth")
    Flowable<Response<ResponseBody>> legalAuth(@Body RequestBody body);

    /** Encoded mobileNo, password (SHA-256), verifyCode when forgotten: sets the password. */
    @POST("app/setPassword")
    Flowable<Response<ResponseBody>> setPassword(@Body RequestBody body);
}
