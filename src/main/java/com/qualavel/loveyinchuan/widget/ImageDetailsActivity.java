/*
 * Shows a single image that can be zoomed, reached through the route "/image/details". The image
 * arrives as a Base64 string in the "bitmap" extra, which is decoded to a Bitmap and shown in a
 * PhotoView. Nothing is shown when the string is null or empty. Tapping the image acts like
 * pressing back.
 */
package com.qualavel.loveyinchuan.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * 图片显示页面（包括大缩小）
 */
@Route(path = "/image/details")
public class ImageDetailsActivity extends BaseActivity {
    /**
     * Despite the name, this holds Base64 text, not a Bitmap.
     */
    @Autowired
    String bitmap;
    @BindView(R.id.ivImage)
    PhotoView ivImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_details;
    }

    @Override
    protected void initView() {
        // Must run before the field is read; otherwise bitmap is still null and no image is shown.
        ARouter.getInstance().inject(this);
        //将base64转换为bitmap
        if (!TextUtils.isEmpty(bitmap)) {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, and
            // nothing here catches it.
            byte[] decode = Base64.decode(bitmap.getBytes(), Base64.NO_PADDING);
            // decodeByteArray returns null when the bytes are not a decodable image, and the
            // PhotoView is then left blank. This local variable shadows the String field.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            ivImage.setImageBitmap(bitmap);
        }
        ivImage.setOnClickListener(v->{
            // A tap anywhere on the image closes the page the same way the back button does.
            onBackPressed();
        });
    }
}
