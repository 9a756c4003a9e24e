// Stand-in for RxPermissions 0.12 (com.github.tbruyelle, served only by JitPack): asks the platform
// whether each permission is granted; no request dialog is shown.
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One value: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (!isGranted(p)) return false;
            }
            return true;
        });
    }

    /** One combined Permission for all of them. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        // The rationale flag is always false in this stub, while RxPermissions sets it when any of
        // the permissions would show a rationale.
        return request(permissions).map(granted -> new Permission(String.join(", ", permissions), granted, false));
    }
}
