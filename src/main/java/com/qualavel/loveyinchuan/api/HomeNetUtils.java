/*
 * Starts asynchronous home-screen requests through Retrofit with the no-token API. Each successful
 * result goes to an HttpResultListener together with a request code that tells the caller which
 * list it got. Each method enqueues one call and returns at once, and the listener is invoked
 * later from the Retrofit callback only when the response holds data. On a network failure the
 * stack trace is printed, and unusable or empty responses are dropped, so in those cases the
 * listener hears nothing.
 */
package com.qualavel.loveyinchuan.api;

import com.qualavel.loveyinchuan.api.entity.BannerResponse;
import com.qualavel.loveyinchuan.api.entity.NewsEntity;
import com.qualavel.loveyinchuan.api.entity.TreeDataResponse;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeNetUtils {

    /**
     * Request codes passed as the second argument of httpResult, so one listener can tell the four
     * results apart. They are plain tags compared by value.
     */
    public static final int TOP_LIST = 210401;
    public static final int BANNER_REQUEST = 2104102;
    public static final int NEWS_LIST = 21041431;
    public static final int NEWS_LIST_INDUSTRY = 250806;

    public static void getServiceTree(HttpResultListener resultListener) {
        Call<TreeDataResponse> call = NetUtils.getApiNoToken().queryServiceTreeV3("3.0.0");
        call.enqueue(new Callback<TreeDataResponse>() {
            @Override
            public void onResponse(Call<TreeDataResponse> call, Response<TreeDataResponse> response) {
                // Requires HTTP 200 and a body. A null data list is dropped rather than passed on.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    List<TreeDataResponse.DataBean> data = response.body().getData();
                    if (data != null) {
                        resultListener.httpResult(data,TOP_LIST);
                    }
                }
            }

            @Override
            public void onFailure(Call<TreeDataResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public static void getBanner(HttpResultListener resultListener) {
        Call<BannerResponse> call = NetUtils.getApiNoToken().getBannerList("sylbt", "3.0.0");
        call.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call,
                                   Response<BannerResponse> response) {
                if (response.body() != null) {
                    BannerResponse br = response.body();
                    // Unlike the other requests, this one checks the code field inside the body
                    // rather than the HTTP status. getCode() is unboxed, so the body must carry a
                    // code. The data list is passed on even when it is null or empty.
                    if (br.getCode().intValue() == 200) {
                        List<BannerResponse.DataBean> bean = br.getData();
                        resultListener.httpResult(bean,BANNER_REQUEST);
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    public static void getNews(HttpResultListener resultListener, int pageNum, int pageSize) {
        Call<NewsEntity> call = NetUtils.getApiNoToken().getNews(pageNum, pageSize);
        call.enqueue(new Callback<NewsEntity>() {
            @Override
            public void onResponse(Call<NewsEntity> call, Response<NewsEntity> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    NewsEntity newsEntity = response.body();
                    List<NewsEntity.RowsDTO> rowsList = newsEntity.getRows();
                    // An empty page is not reported, so a caller paging by pageNum gets no
                    // callback once it passes the last page.
                    if (rowsList != null && rowsList.size() > 0) {
                        resultListener.httpResult(rowsList, NEWS_LIST);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsEntity> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public static void getNewsByType(HttpResultListener resultListener, int pageNum, int pageSize, String type){
        Call<NewsEntity> call = NetUtils.getApiNoToken().getNewsByType(type, pageNum, pageSize);
        call.enqueue(new Callback<NewsEntity>() {
            @Override
            public void onResponse(Call<NewsEntity> call, Response<NewsEntity> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    NewsEntity newsEntity = response.body();
                    List<NewsEntity.RowsDTO> rowsList = newsEntity.getRows();
                    if (rowsList != null && rowsList.size() > 0) {
                        // The checks are the same as in getNews, but the result is always tagged
                        // NEWS_LIST_INDUSTRY whatever type was requested. Callers must track the
                        // type themselves.
                        resultListener.httpResult(rowsList, NEWS_LIST_INDUSTRY);
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsEntity> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
