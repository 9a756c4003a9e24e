/*
 * Shows a titled guide page made of two drawable images, opened via the route
 * "/home/guide_pay_details". initView lets ARouter fill the title and both resource ids from the
 * intent. It then shows the title and places one image in each of the two views.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;

@Route(path = "/home/guide_pay_details")
public class GuidePayDetailsActivity extends BaseActivity {

    @Autowired
    String title;
    @Autowired
    int imageId;
    @Autowired
    int imageId2;

    @BindView(R.id.ivImage1)
    ImageView ivImage1;
    @BindView(R.id.ivImage2)
    ImageView ivImage2;


    @Override
    protected void initView() {
        // The values read in the next lines are only set after this injection runs.
        ARouter.getInstance().inject(this);
        setTitle(title, true);
        ivImage1.setImageResource(imageId);
        ivImage2.setImageResource(imageId2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_pay_details;
    }

}
