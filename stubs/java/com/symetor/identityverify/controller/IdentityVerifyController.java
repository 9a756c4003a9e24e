// Stand-in for CCB's identity-verification SDK (com.symetor; camera face check against the bank's servers): no such service here,
// so every check ends unsuccessful.
package com.symetor.identityverify.controller;

import android.app.Activity;
import android.app.Application;

import com.symetor.framework.signcontract.CcbUploadIDcardHelper;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

public class IdentityVerifyController {
    private static IdentityVerifyController instance;

    public static synchronized IdentityVerifyController getInstance(Application application, String appKey) {
        if (instance == null) instance = new IdentityVerifyController();
        return instance;
    }

    public void startIdentityVerify(Activity activity, String title, String cstNm, String crdtNo, String ocrKey, int type,
                                    CcbUploadIDcardHelper.ISignContractResultListener listener) {
        listener.openFinish(false, new SignContractSJPX03Model());
    }
}
