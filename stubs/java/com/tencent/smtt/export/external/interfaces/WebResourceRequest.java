// Stand-in for Tencent's X5 web engine (a renderer): a request of the page, read from the system WebView's WebResourceRequest.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
