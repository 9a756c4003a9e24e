/*
 * Detail screen for one picture, reached through the "/take_pic/detail" route, with its title and
 * picture filled from the intent before the title is shown.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.take_picture.model.Pic;

@Route(path = "/take_pic/detail")
public class PicDetailActivity extends BaseActivity {

    /**
     * Package-private so the generated injector in this package can assign them.
     */
    @Autowired String title;
    @Autowired Pic pic;

    @Override
    protected void initView() {
        // Must run before setTitle, which reads the injected title.
        ARouter.getInstance().inject(this);
        setTitle(title, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_detail;
    }

    /**
     * Shows or hides the title bar (the detail fragment asks for it).
     */
    public void showToolBar(boolean show) {
        // toolbar comes from BaseActivity and is checked for null first.
        if (toolbar != null) {
            toolbar.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
