package com.qualavel.loveyinchuan.widget.image_previewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * 图片预览：左右滑动查看 images，从第 pos 张开始
 */
@Route(path = "/image/previewer")
public class ImagePreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        ArrayList<Image> images = getIntent().getParcelableArrayListExtra("images");
        // A missing extra gives an empty pager instead of a null list.
        if (images == null) {
            images = new ArrayList<>();
        }
        // Effectively final copy so the anonymous adapter can capture it.
        final ArrayList<Image> list = images;
        setTitle(title, true);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, which lets destroyItem remove it
                // directly.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Only url is loaded here; thumbUrl is not used by this page.
                GlideUtils.getInstance().loadImage(container.getContext(), imageView, list.get(position).url);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter is attached; ViewPager clamps an out-of-range pos to the first or
        // last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
