/*
 * Binds QrCodeActivity's image view and container, and sends taps on the container to onBack. The
 * container is looked up once and serves both as a field value and as the click target. Its
 * reference is kept so unbind can remove the listener before dropping the activity.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualavel.loveyinchuan.R;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> implements Unbinder {
    protected T target;

    private View llQrBgView;

    @UiThread
    public QrCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_QR, "field 'ivQR'", ImageView.class);
        View view;
        // The description names both uses, so the error for a missing view reports both of them.
        view = Utils.findRequiredView(source, R.id.ll_qr_bg, "field 'llQrBg' and method 'onBack'");
        target.llQrBg = Utils.castView(view, R.id.ll_qr_bg, "field 'llQrBg'", LinearLayout.class);
        llQrBgView = view;
        // The debouncing listener drops rapid repeat taps before it calls onBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivQR = null;
        target.llQrBg = null;

        // Removing the listener stops the view from calling into the activity after unbinding.
        llQrBgView.setOnClickListener(null);
        llQrBgView = null;

        this.target = null;
    }
}
