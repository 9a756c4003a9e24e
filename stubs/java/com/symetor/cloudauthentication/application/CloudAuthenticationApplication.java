// Stand-in for the bundled cloud-authentication SDK's set-up entry (not in the tree): keeps the application and hands it
// to the bank SDK parts that are in the tree (the framework's context, the HCE module).
package com.symetor.cloudauthentication.application;

import android.app.Application;

import com.symetor.framework.util.CcbContextUtils;
import com.symetor.hce.PBOCHCE.YunpayHBApp;

public class CloudAuthenticationApplication {
    private static Application application;

    public void onCreate(Application app) {
        application = app;
        CcbContextUtils.setCcbContext(app);
        YunpayHBApp.init(app);
    }

    public static Application getApplication() {
        return application;
    }
}
