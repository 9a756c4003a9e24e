package location.core;

import android.content.Context;

/**
 * 以应用签名摘要为标识的 HTTP 客户端。
 */
public class HttpClientImpl extends DefaultHttpClient {
    /**
     * Adds nothing. All three arguments go unchanged to the DefaultHttpClient constructor.
     */
    public HttpClientImpl(Context context, String signatureMd5, boolean useHalley) {
        super(context, signatureMd5, useHalley);
    }
}
