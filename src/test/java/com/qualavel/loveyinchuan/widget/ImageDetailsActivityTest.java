package com.qualavel.loveyinchuan.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.image_previewer.Image;
import com.qualavel.loveyinchuan.widget.image_previewer.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailsActivityTest {

    /** /image/details 显示 bitmap 参数（Base64）里的图片，点图片返回；/image/previewer 从第 pos 张起翻看 images */
    @Test
    public void detailsAndPreviewOpenWithTheirImages() {
        // A 12x8 PNG makes the displayed size proof that the extra was decoded. A default-sized
        // image would not show this.
        Bitmap picture = Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class)
                .putExtra("bitmap", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        ImageDetailsActivity details = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
        PhotoView image = details.findViewById(R.id.ivImage);
        // This cast assumes PhotoView holds a BitmapDrawable. It throws ClassCastException if the
        // image never loaded.
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(12, shown.getWidth());
        assertEquals(8, shown.getHeight());
        image.performClick();
        // Tapping the image must finish the details screen.
        assertTrue(details.isFinishing());

        // images must be a parcelable ArrayList. pos 1 selects the second of two, so the pager
        // opens on its last page.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putParcelableArrayListExtra("images", new ArrayList<>(Arrays.asList(
                        new Image("https://img.iyc.example/1.png"), new Image("https://img.iyc.example/2.png"))))
                .putExtra("pos", 1);
        ImagePreviewActivity previewer = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        ViewPager pager = previewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
