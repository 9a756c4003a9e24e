/*
 * Modal loading indicator: a dialog with a transparent window whose image spins about its own
 * centre, one turn every 1300 ms, starting when the dialog is created. Outside taps do not close
 * it, and the back key keeps the dialog's default behaviour.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;

public class LoadingApngDialog extends Dialog {
    @BindView(R.id.apng_surface_view)
    ImageView apngImageView;

    public LoadingApngDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_layout);
        // Binding follows setContentView, and the animation below needs the bound apngImageView.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        //以自身中心旋转
        RotateAnimation mRotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1300);   //设置动画持续周期
        // The spin lasts until the view goes away.
        mRotateAnimation.setRepeatCount(Animation.INFINITE);   //设置重复次数
        mRotateAnimation.setRepeatMode(Animation.RESTART);   //动画重复模式
        apngImageView.startAnimation(mRotateAnimation);
    }

}
