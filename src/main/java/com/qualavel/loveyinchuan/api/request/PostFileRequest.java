package com.qualavel.loveyinchuan.api.request;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 以文件内容为请求体的 POST
 */
public class PostFileRequest extends OkHttpRequest {
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private final File file;
    private final MediaType mediaType;

    public PostFileRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, File file, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        this.file = file;
        // With no media type given, the file is sent as application/octet-stream.
        this.mediaType = mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // The file is read when the request is written, not here, so it must still exist when the
        // call runs.
        return RequestBody.create(mediaType, file);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
