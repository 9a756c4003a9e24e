/*
 * Shows one school's details: a banner of media images, its name, an expandable introduction and a
 * 3-column grid of teachers. initView first injects the routed schoolId, then sets up the
 * transparent toolbar and the teacher grid, and finally calls loadData. loadData posts schoolId
 * and fills all these views from the reply. The banner's auto-play follows the activity's start
 * and stop.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.TeacherListAdapter;
import com.qualavel.loveyinchuan.home.model.SchoolDetailsInfo;
import com.qualavel.loveyinchuan.home.model.TeacherBean;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.GlideImageLoader;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.widget.expandview.ExpandTextView;
import com.jaeger.library.StatusBarUtil;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

@Route(path = "/school/detail")
public class SchoolDetailActivity extends BaseActivity {

    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.tv_school_name) TextView tvSchoolName;
    @BindView(R.id.rv_teacher) RecyclerView rvTeacher;
    @BindView(R.id.expand_introduce) ExpandTextView expand_introduce;
    /**
     * Filled from the launching intent by ARouter's inject; it stays 0 if nothing was injected.
     */
    @Autowired int schoolId;
    private TeacherListAdapter adapter;
    /**
     * Shared with the teacher adapter; loadData appends to it and then notifies the adapter.
     */
    private List<TeacherBean> list = new ArrayList<>();

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        // Must come before loadData, since the request sends schoolId and would otherwise send the
        // field's default.
        ARouter.getInstance().inject(this);
        initToolbar();
        adapter = new TeacherListAdapter(this, list);
        rvTeacher.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Adds 10dp of spacing, converted to pixels for the screen's density, to the cells of the
        // 3-column grid.
        rvTeacher.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dp2px(this, 10), false));
        rvTeacher.setLayoutManager(layoutManager);
        // Turned off so the grid does not take part in nested scrolling with a scrolling parent.
        rvTeacher.setNestedScrollingEnabled(false);
        loadData();
    }

    /**
     * toolbar and bar are fields of the base activity. The toolbar is made transparent and
     * installed as the action bar, with a white back arrow and no title text, and is skipped
     * entirely when the layout has none.
     */
    private void initToolbar() {
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            setSupportActionBar(toolbar);
            bar = getSupportActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(true);
                bar.setDisplayShowHomeEnabled(true);
                bar.setHomeAsUpIndicator(R.mipmap.back_white);
                bar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    private void loadData() {
        OkHttpUtils.postString()
                .url("https://api.server.example:5000/loveyc-web/app/getSchoolById")
                .addParams("schoolId", String.valueOf(schoolId))
                .build()
                .execute(new CommonResponseCallback<Result<SchoolDetailsInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<SchoolDetailsInfo> response, int id) {
                        super.onResponse(response, id);
                        // On a failed result only the server's msg is shown as a toast, and the
                        // views keep their initial contents.
                        if(!response.success()){
                            ToastUtils.showToast(response.msg);
                        }else {
                            SchoolDetailsInfo data = response.data;
                            String[] mediaList = data.getMediaList();
                            List<TeacherBean> teacherList = data.getTeacherList();
                            tvSchoolName.setText(CommonUtils.getValue(data.schoolName, null));
                            expand_introduce.setContent(CommonUtils.getValue(data.introduction, null));
                            setBannerData(mediaList);
                            // Teachers are appended to the list the adapter reads, so the adapter
                            // must be notified afterwards.
                            list.addAll(teacherList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    private void setBannerData(String[] list){
        // Copies the media array into a modifiable list for the banner, then starts the banner
        // with these images and no click handler.
        final List<String> photos = new ArrayList<>(Arrays.asList(list));
        banner.setImages(photos)
                .setBannerStyle(0)
                .setImageLoader(new GlideImageLoader(1))
                .setOnBannerListener(null)
                .start();
    }

    /**
     * 开始轮播
     */
    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop so the banner only cycles while the activity is visible.
        banner.startAutoPlay();
    }

    /**
     * 结束轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_detail;
    }
}
