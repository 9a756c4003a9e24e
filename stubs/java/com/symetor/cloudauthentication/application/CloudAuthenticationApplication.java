// Stand-in for the bundled cloud-authentication SDK's set-up entry (not in the tree): keeps the application only.
package com.symetor.cloudauthentication.application;

import android.app.Application;

public class CloudAuthenticationApplication {
    private static Application application;

    public void onCreate(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
