// Stand-in for the ZOLOZ face-verification engine's factory (see ZIMFacade).
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context, String scene) {
        return new ZIMFacade();
    }
}
