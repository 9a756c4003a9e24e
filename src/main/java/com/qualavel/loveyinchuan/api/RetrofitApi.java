package com.qualavel.loveyinchuan.api;

import com.qualavel.loveyinchuan.api.entity.AnnounceBean;
import com.qualavel.loveyinchuan.api.entity.BannerResponse;
import com.qualavel.loveyinchuan.api.entity.BottomNavBean;
import com.qualavel.loveyinchuan.api.entity.ComResponse;
import com.qualavel.loveyinchuan.api.entity.CommonResp;
import com.qualavel.loveyinchuan.api.entity.GrayResp;
import com.qualavel.loveyinchuan.api.entity.MoreDataBean;
import com.qualavel.loveyinchuan.api.entity.NewsEntity;
import com.qualavel.loveyinchuan.api.entity.NoticeResp;
import com.qualavel.loveyinchuan.api.entity.PersonTreeResponse;
import com.qualavel.loveyinchuan.api.entity.TaskResp;
import com.qualavel.loveyinchuan.api.entity.TreeDataResponse;
import com.qualavel.loveyinchuan.api.entity.UpdateBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 爱银川接口（相对 RInterface.BASE_URL 等地址）
 */
public interface RetrofitApi {

    // 首页、导航、资讯
    @GET("iyc-api/app/getNavigation")
    Call<BottomNavBean> getNavigation(@Query("version") String version);

    @GET("iyc-api/app/getGrayMode")
    Call<GrayResp> getGrayMode();

    @GET("iyc-api/app/queryServiceTree")
    Call<TreeDataResponse> queryServiceTreeV3(@Query("version") String version);

    @GET("iyc-api/app/getBannerList")
    Call<BannerResponse> getBannerList(@Query("type") String type, @Query("version") String version);

    @GET("iyc-api/app/getNews")
    Call<NewsEntity> getNews(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("iyc-api/app/getNews")
    Call<NewsEntity> getNewsByType(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("iyc-api/app/getNoticeList")
    Call<AnnounceBean> queryNewsByType(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("iyc-api/app/getMoreData")
    Call<MoreDataBean> getMoreData();

    @GET("iyc-api/app/getPersonTree")
    Call<PersonTreeResponse> getPersonTree(@Query("custName") String custName);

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

    @POST("iyc-api/app/addUserinfoBySms")
    Call<ComResponse> addUserinfoBySmsV2(@Query("smsCode") String smsCode);

    @POST("iyc-api/app/postUserInfo")
    Call<ComResponse> postUserInfoV2(@Body RequestBody body);

    // 社区
    @GET("community-api/app/getDotNum")
    Call<TaskResp> getDotNum();
}
