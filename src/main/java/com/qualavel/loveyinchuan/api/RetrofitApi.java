package com.qualavel.loveyinchuan.api;

import com.qualavel.loveyinchuan.api.entity.AnnounceBean;
import com.qualavel.loveyinchuan.api.entity.AuthWayBean;
import com.qualavel.loveyinchuan.api.entity.BannerResponse;
import com.qualavel.loveyinchuan.api.entity.BottomNavBean;
import com.qualavel.loveyinchuan.api.entity.ComResponse;
import com.qualavel.loveyinchuan.api.entity.CommonResp;
import com.qualavel.loveyinchuan.api.entity.CommunityLogin;
import com.qualavel.loveyinchuan.api.entity.FaceResponse;
import com.qualavel.loveyinchuan.api.entity.GrayResp;
import com.qualavel.loveyinchuan.api.entity.MoreDataBean;
import com.qualavel.loveyinchuan.api.entity.NewSearchDeptBean;
import com.qualavel.loveyinchuan.api.entity.NewsEntity;
import com.qualavel.loveyinchuan.api.entity.NoticeResp;
import com.qualavel.loveyinchuan.api.entity.PerformerBean;
import com.qualavel.loveyinchuan.api.entity.PersonTreeResponse;
import com.qualavel.loveyinchuan.api.entity.RoutersResp;
import com.qualavel.loveyinchuan.api.entity.StepOneBean;
import com.qualavel.loveyinchuan.api.entity.TaskResp;
import com.qualavel.loveyinchuan.api.entity.TreeDataResponse;
import com.qualavel.loveyinchuan.api.entity.UnityPayResp;
import com.qualavel.loveyinchuan.api.entity.UpdateBean;
import com.qualavel.loveyinchuan.api.entity.YardResp;
import com.qualavel.loveyinchuan.api.entity.digital.DigitalCommunityUserInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 应用接口（相对 RInterface.BASE_URL 等地址）
 */
public interface RetrofitApi {

    // 首页、导航、资讯
    @GET("iyc-api/app/getNavigation")
    Call<BottomNavBean> getNavigation(@Query("version") String version);

    /**
     * Paths have no leading slash, so they resolve under the base URL's path, which must end in
     * "/".
     */
    @GET("iyc-api/app/getGrayMode")
    Call<GrayResp> getGrayMode();

    @GET("iyc-api/app/queryServiceTree")
    Call<TreeDataResponse> queryServiceTreeV3(@Query("version") String version);

    @GET("iyc-api/app/getBannerList")
    Call<BannerResponse> getBannerList(@Query("type") String type, @Query("version") String version);

    @GET("iyc-api/app/getNews")
    Call<NewsEntity> getNews(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same endpoint as getNews, with the type filter added.
     */
    @GET("iyc-api/app/getNews")
    Call<NewsEntity> getNewsByType(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Reads getNoticeList, not getNews, and returns AnnounceBean.
     */
    @GET("iyc-api/app/getNoticeList")
    Call<AnnounceBean> queryNewsByType(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("iyc-api/app/getMoreData")
    Call<MoreDataBean> getMoreData();

    /**
     * Same endpoint as getPersonTreeV3; the two differ only in which query parameter they send.
     */
    @GET("iyc-api/app/getPersonTree")
    Call<PersonTreeResponse> getPersonTree(@Query("custName") String custName);

    /**
     * Same path as getPersonTree, sending version instead of custName.
     */
    @GET("iyc-api/app/getPersonTree")
    Call<PersonTreeResponse> getPersonTreeV3(@Query("version") String version);

    @GET("iyc-api/app/getMyWorkbench")
    Call<PersonTreeResponse> getMyWorkbench();

    @GET("iyc-api/app/getUpdateMsg")
    Call<UpdateBean> getUpdateMsg();

    // 账号
    @GET("iyc-api/app/checkToken")
    Call<ComResponse> checkToken();

    @GET("iyc-api/app/checkNxToken")
    Call<ComResponse> checkNxToken();

    @GET("iyc-api/app/getNoticeCount")
    Call<NoticeResp> getNoticeCount();

    @GET("iyc-api/app/codeLoginJudge")
    Call<CommonResp> codeLoginJudge();

    @GET("iyc-api/app/getPhoneCode")
    Call<CommonResp> getPhoneCode(@Query("phone") String phone);

    /**
     * POST with the code in the query string and no body.
     */
    @POST("iyc-api/app/addUserinfoBySms")
    Call<ComResponse> addUserinfoBySmsV2(@Query("smsCode") String smsCode);

    @POST("iyc-api/app/postUserInfo")
    Call<ComResponse> postUserInfoV2(@Body RequestBody body);

    /**
     * Calls getPerformer whatever its Java name suggests.
     */
    @GET("iyc-api/app/getPerformer")
    Call<PerformerBean> techniqueDeparturePerformer();

    @GET("iyc-api/app/getFaceRec")
    Call<AuthWayBean> getFaceRec();

    @GET("iyc-api/app/searchDept")
    Call<NewSearchDeptBean> searchDept(@Query("areaCode") String areaCode, @Query("modelId") String modelId, @Query("type") int type);

    // 区域政务账号（loginApi / getCurrentInfoApi）
    @POST("wdnx-api/app/authLogin")
    Call<LoginResp> authLogin();

    @GET("wdnx-api/app/getCurrentUserInfo")
    Call<DigitalCommunityUserInfo> getCurrentUserInfo();

    // 社区、小区
    @GET("community-api/app/getDotNum")
    Call<TaskResp> getDotNum();

    @GET("community-api/app/getTokenInfo")
    Call<CommunityLogin> getTokenInfo();

    /**
     * Returns the same CommunityLogin type as getTokenInfo, so callers parse both alike.
     */
    @POST("community-api/app/communityLogin")
    Call<CommunityLogin> communityLogin();

    @GET("community-api/app/getRouters")
    Call<RoutersResp> getRouters();

    /**
     * The yard login also returns CommunityLogin, while its routers come back as YardResp.
     */
    @POST("yard-api/app/yardLogin")
    Call<CommunityLogin> yardLogin();

    @GET("yard-api/app/getRouters")
    Call<YardResp> getYardRouter();

    /**
     * Retrofit leaves a null query value out of the URL instead of sending it empty.
     */
    @POST("yard-api/app/qrCode")
    Call<StepOneBean> qrCode(@Query("machineKey") String machineKey, @Query("channel") String channel, @Query("applyId") String applyId);

    // 实名认证、刷脸
    @Multipart
    @POST("iyc-api/app/certificationChannel")
    Call<StepOneBean> CertificationChannel(@Query("employee") String employee, @Query("version") String version, @Part List<MultipartBody.Part> parts);

    /**
     * An overload on the same endpoint: Retrofit tells the two apart by Java signature, and the
     * server by which query parameters arrive. Each part must carry its own form name, for example
     * from MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("iyc-api/app/certificationChannel")
    Call<StepOneBean> CertificationChannel(@Query("check") String check, @Query("certificationId") String certificationId, @Query("version") String version, @Part List<MultipartBody.Part> parts);

    /**
     * Two overloads share this path: this one sends certifyId, the other sends authFields and
     * appVersion.
     */
    @POST("iyc-api/app/certificationChannelToZFB")
    Call<StepOneBean> CertificationChannelToZFB(@Query("bizCode") String bizCode, @Query("certifyId") String certifyId);

    @POST("iyc-api/app/certificationChannelToZFB")
    Call<StepOneBean> CertificationChannelToZFB(@Query("bizCode") String bizCode, @Query("authFields") String authFields, @Query("appVersion") String appVersion);

    /**
     * Every argument goes in the query string; no body is sent.
     */
    @POST("iyc-api/app/updateCertificationToZFB")
    Call<StepOneBean> updateCertificationToZFB(@Query("bizCode") String bizCode, @Query("authFields") String authFields, @Query("appVersion") String appVersion, @Query("encryptData") String encryptData, @Query("eventType") String eventType);

    /**
     * The overload below sends appVersion as well; the parts list is the same in both.
     */
    @Multipart
    @POST("iyc-api/app/signForFace")
    Call<FaceResponse> signForFace(@Query("faceChannel") String faceChannel, @Query("requestType") String requestType, @Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("iyc-api/app/signForFace")
    Call<FaceResponse> signForFace(@Query("faceChannel") String faceChannel, @Query("requestType") String requestType, @Query("appVersion") String appVersion, @Part List<MultipartBody.Part> parts);

    /**
     * The body is sent exactly as built; the caller sets its media type.
     */
    @POST("iyc-api/app/forceSuccess")
    Call<FaceResponse> forceSuccess(@Body RequestBody body);

    /**
     * All four values go in the query string, so long errInfo text lengthens the URL.
     */
    @POST("iyc-api/app/saveErrorInfo")
    Call<FaceResponse> saveErrorInfo(@Query("authFields") String authFields, @Query("ywlsh") String ywlsh, @Query("errInfo") String errInfo, @Query("certifyId") String certifyId);

    // 支付（getApiPayTest）
    @POST("pay/addGoodsPayment")
    Call<UnityPayResp> addGoodsPayment(@Body RequestBody body);
}
