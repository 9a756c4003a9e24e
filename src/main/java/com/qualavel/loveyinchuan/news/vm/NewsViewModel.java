/*
 * Loads one page of news for a given type and delivers it to observers through a LiveData. The
 * flag set by setTestData decides the source. When it is set, a GET goes to a third-party feed
 * whose items are copied into NewsBean. Otherwise a POST goes to the app server, which returns
 * NewsBean objects directly. On either path a failure arrives as a null value rather than an
 * exception.
 */
package com.qualavel.loveyinchuan.news.vm;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.news.model.NewsBean;
import com.qualavel.loveyinchuan.news.model.TestNewsBean;
import com.qualavel.loveyinchuan.news.model.TestNewsResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewsViewModel extends AndroidViewModel {

    /**
     * Read on each getNews call, so changing it affects only later requests; the default false
     * selects the app server.
     */
    private boolean testData;

    public NewsViewModel(@NonNull Application application) {
        super(application);
    }


    public void setTestData(boolean testData) {
        this.testData = testData;
    }

    /**
     * Returns a new LiveData on every call, filled later from the request callback. Callers must
     * observe this exact object, because a LiveData from an earlier page never receives later
     * results. A null value means the request failed; an empty list is a successful page with no
     * items.
     */
    public LiveData<List<NewsBean>> getNews(String newsType, int page) {
        MutableLiveData<List<NewsBean>> data = new MutableLiveData<>();
        if (this.testData) {
            // Third-party test feed, mapped onto NewsBean
            OkHttpUtils
                    .get()
                    .url("http://api.tianapi.com/" + newsType + "/?key=YOUR_TIANAPI_KEY&num=10&page=" + page)
                    .build()
                    .execute(new ResponseCallback<TestNewsResult>() {
                        @Override
                        public void onResponse(TestNewsResult result, int id) {
                            // Any code other than 200 counts as failure and yields the same null
                            // as a transport error.
                            if (result.getCode() != 200) {
                                data.setValue(null);
                                return;
                            }
                            // The list is presized to the feed's item count and keeps its order.
                            // Title, picture URL, link, description and ctime are passed by
                            // position into the NewsBean constructor.
                            List<NewsBean> list = new ArrayList<>(result.getNewslist().size());
                            for (TestNewsBean b : result.getNewslist()) {
                                list.add(new NewsBean(b.getTitle(), b.getPicUrl(), b.getUrl(), b.getDescription(), b.getCtime()));
                            }
                            data.setValue(list);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            data.setValue(null);
                        }
                    });

        } else {
            // The page number and type are sent as the parameters pageNum and articleTypeIdCode
            // rather than in the URL.
            OkHttpUtils
                    .postString()
                    .url("https://app-server.example:5000/loveyc-web/app/getNewsByType")
                    .addParams("pageNum", String.valueOf(page))
                    .addParams("articleTypeIdCode", newsType)
                    .build()
                    .execute(new ResponseCallback<Result<List<NewsBean>>>() {
                        @Override
                        public void onResponse(Result<List<NewsBean>> response, int id) {
                            // Only a successful Result has its data published; every other outcome
                            // becomes null.
                            if (!response.success()) {
                                data.setValue(null);
                                return;
                            }
                            data.setValue(response.data);

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            data.setValue(null);
                        }
                    });
        }
        return data;
    }

}
