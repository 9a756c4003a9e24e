// Stand-in for Tencent's X5 web engine (a renderer): the answer to a page's alert/confirm, passed on to the system WebView's JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
