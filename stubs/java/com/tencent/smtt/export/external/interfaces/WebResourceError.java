// Stand-in for Tencent's X5 web engine (a renderer): a load error of the page, from the system WebView's WebResourceError.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
