/*
 * Runs SDK initialisation with the given options, then registers itself with the delegate for its
 * biz id. It keeps the BizContext passed back through onContextRegistered, and getBizContext
 * returns null until that callback arrives.
 */
package com.tencent.gaya.framework;

import android.content.Context;

public abstract class SDKBizObject implements BizContainer {

    BizContext mBizContext;

    public SDKBizObject(Context context, SDKOptions options, int biz) {
        OpenSDK.initBiz(context, options);
        // getBizDelegate falls back to the base delegate, so an unknown biz id registers with the
        // base biz.
        OpenSDK.getBizDelegate(biz).registerBiz(this);
    }

    @Override
    public final BizContext getBizContext() {
        return mBizContext;
    }

    @Override
    public final void onContextRegistered(BizContext context) {
        this.mBizContext = context;
    }
}
