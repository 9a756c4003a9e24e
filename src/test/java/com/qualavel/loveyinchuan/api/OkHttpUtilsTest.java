package com.qualavel.loveyinchuan.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.api.request.RequestCall;
import com.qualavel.loveyinchuan.home.model.SpecialModel;
import com.qualavel.loveyinchuan.utils.Md5Util;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    /** Records what reaches the callback; the type argument of each anonymous subclass is parsed. */
    abstract static class Rec<T> extends CommonResponseCallback<T> {
        T response;
        Exception error;
        boolean after;

        @Override
        public void onResponse(T response, int id) {
            this.response = response;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
        }

        @Override
        public void onAfter(int id) {
            after = true;
        }

        /**
         * Starts the call and waits for onAfter, which is set on the response path and on the
         * error path alike. The wait is up to 1000 rounds of a 10 ms sleep plus a main-looper run.
         * Fields are never reset, so each Rec serves one call only.
         */
        Rec<T> run(RequestCall call) throws InterruptedException {
            call.execute(this);
            for (int i = 0; i < 1000 && !after; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(after);
            return this;
        }
    }

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    @Test
    public void signedGetIsAnsweredFromTheStore() throws Exception {
        // The empty braces are required: Rec is abstract, and the anonymous subclass carries the
        // Result type that the callback parses.
        Rec<Result<List<SpecialModel>>> rec = new Rec<Result<List<SpecialModel>>>() {
        }.run(OkHttpUtils.get().url("https://server.example:5000/loveyc-web/app/getFeatureRouteList")
                .addParams("routeType", "1").build());
        assertNull(rec.error);
        assertTrue(rec.response.success());
        assertEquals(1, rec.response.data.size());
        assertEquals("火车站", rec.response.data.get(0).getRouteTypeName());
    }

    @Test
    public void formUploadIsStoredAndADesParamsLoginSeesIt() throws Exception {
        File photo = File.createTempFile("head", ".png");
        Rec<Result<Void>> saved = new Rec<Result<Void>>() {
        }.run(OkHttpUtils.postForm().url("https://api.service.example:5000/loveyc-web/app/updateUser")
                .addParams("userId", "2").addParams("nickName", "银川市民").addFile("file", photo.getName(), photo).build());
        assertTrue(saved.response.success());

        Map<String, Object> login = new HashMap<>();
        login.put("phone", "13800000002");
        // The password is sent as its Md5Util digest, not as the typed text.
        login.put("password", Md5Util.encrypt("123456"));
        Rec<Result<JSONObject>> rec = new Rec<Result<JSONObject>>() {
        }.run(OkHttpUtils.postString().url("https://api.backend.example:5000/loveyc-web/app/login").content(login).build());
        assertTrue(rec.response.success());
        assertFalse(rec.response.data.getString("token").isEmpty());
        assertEquals("银川市民", rec.response.data.getString("nickName"));
        assertEquals(photo.getName(), rec.response.data.getString("file"));
    }

    @Test
    public void httpErrorPageAndRefusedConnectionReachOnError() throws Exception {
        Rec<Result<JSONObject>> notFound = new Rec<Result<JSONObject>>() {
        }.run(OkHttpUtils.get().url("https://server.example:5000/loveyc-web/app/noSuchPath").build());
        // An HTTP 404 ends in onError, not onResponse, with the status code in the message.
        assertTrue(notFound.error.getMessage().contains("404"));

        Rec<Result<JSONObject>> page = new Rec<Result<JSONObject>>() {
        }.run(OkHttpUtils.get().url(RInterface.WEB_BASE_URL).build());
        // The web base URL answers with a page that is not JSON, so parsing fails with fastjson's
        // JSONException, which also reaches onError.
        assertTrue(page.error instanceof com.alibaba.fastjson.JSONException);

        int port;
        // Port 0 lets the system pick a free port; the socket is closed at once, so nothing
        // listens there and the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Rec<Result<JSONObject>> refused = new Rec<Result<JSONObject>>() {
        }.run(OkHttpUtils.get().url("http://localhost:" + port + "/").build());
        assertTrue(refused.error instanceof ConnectException);
        assertNull(refused.response);
    }
}
