/*
 * Shows a QR code built from the string passed in when the screen opens, and lets the user save
 * the framed code to the gallery. initView injects qrCodeStr, renders it with the app logo into
 * the image view and installs a long-press handler on the container. The long press opens a
 * one-option dialog whose listener draws the container into a bitmap and saves it. A plain tap on
 * the same container closes the screen.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.compresshelper.ImageUtil;
import com.qualavel.loveyinchuan.widget.SelectDialog;
import com.jaeger.library.StatusBarUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码
 */
@Route(path = "/home/qr_details")
public class QrCodeActivity extends BaseActivity {


    @BindView(R.id.iv_QR)
    ImageView ivQR;
    @BindView(R.id.ll_qr_bg)
    LinearLayout llQrBg;
    @Autowired
    String qrCodeStr;


    @Override
    protected void initView() {
        // This must run before createImage, because qrCodeStr is set only by this injection.
        ARouter.getInstance().inject(this);
        // Draws a 400 by 400 pixel code with the logo, decoded from resources, laid over it.
        Bitmap bitmap = CodeUtils.createImage(qrCodeStr, 400, 400,BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        ivQR.setImageBitmap(bitmap);
        setTitle("扫码挪车",true);
        llQrBg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<String> optionsList = new ArrayList<>();
                optionsList.add("保存到相册");
                showPhotoDialog(listener,optionsList);
                // Returning true consumes the long press, so lifting the finger does not also fire
                // the tap handler that finishes the activity.
                return true;
            }
        });
    }
    @Override
    protected void initStatusBar() {
        translucentStatusBar();
        StatusBarUtil.setDarkMode(this);
    }
    /**
     * Only one option is offered, so the clicked position is not checked and any item click saves
     * the image.
     */
    private SelectDialog.SelectDialogListener listener = new SelectDialog.SelectDialogListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Captures the container as it is currently drawn, so the saved image matches the
            // screen. createViewBitmap needs a positive width and height, which holds once the
            // view has been laid out, as it has by the time a long press arrives.
            boolean isSuccess = ImageUtil.saveImageToGallery(QrCodeActivity.this,createViewBitmap(llQrBg));
            if (isSuccess) {
                //保存成功,弹出成功框
                new AlertDialog.Builder(QrCodeActivity.this)
                        .setTitle("保存成功")
                        .setMessage("您可以将二维码打印放到车上")
                        .setPositiveButton("确定", (dialog, which) -> {

                        })
                        .show();
            } else {
                //保存失败，提示
                ToastUtils.showToast("保存失败");
            }
        }
    };

    private SelectDialog showPhotoDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // Showing is skipped when the activity is already finishing, but the dialog is returned
        // either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 把控件转成bitmap
     */
    public Bitmap createViewBitmap(View view) {

        //按控件尺寸创建bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        //把view中的内容绘制在画布上
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }


    /**
     * Bound to the same container as the long press, so a short tap anywhere on the code closes
     * the screen.
     */
    @OnClick(R.id.ll_qr_bg)
    void onBack() {
        finish();
    }
}
