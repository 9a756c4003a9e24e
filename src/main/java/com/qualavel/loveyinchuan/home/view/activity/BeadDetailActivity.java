/*
 * Shows one care home's details, fetched by the houseId that ARouter copies from the launching
 * Intent. initView injects that id, sets up the toolbar and the tap-to-dial number, then loadData
 * posts the id; a successful response fills the text views, the banner and four certificate
 * thumbnails. The response also sets phone and mediaImgUrl, which the dial handler and picDetails
 * read later, so those taps do nothing until data has arrived. Banner auto-play follows onStart
 * and onStop, and ll_more or tv_more folds the detail section in and out.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.BeadHouseBean;
import com.qualavel.loveyinchuan.home.model.BeadHouseDetailsInfo;
import com.qualavel.loveyinchuan.home.model.MediaImgUrlBean;
import com.qualavel.loveyinchuan.home.model.MediaListBean;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.GlideImageLoader;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.widget.image_previewer.Image;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * ARouter opens this screen by this path; callers pass the house id as the int extra "houseId".
 */
@Route(path = "/bead/house/detail")
public class BeadDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.card_school)
    CardView cardSchool;
    @BindView(R.id.tv_school_name)
    TextView tvBeadName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_more)
    RelativeLayout ll_more;
    @BindView(R.id.iv_more_desc)
    ImageView iv_more_desc;

    @BindView(R.id.ll_detail)
    LinearLayout llDetail;

    @BindView(R.id.tv_bead_type)
    TextView tvBeadType;
    @BindView(R.id.tv_bead_number)
    TextView tvBeadNumber;
    @BindView(R.id.tv_bead_person_desc)
    TextView tvBeadPersonDesc;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_bead_card1)
    TextView tvBeadCard1;
    @BindView(R.id.tv_bead_card2)
    TextView tvBeadCard2;
    @BindView(R.id.tv_bead_card3)
    TextView tvBeadCard3;
    @BindView(R.id.tv_bead_card4)
    TextView tvBeadCard4;
    @BindView(R.id.tv_server_idea)
    TextView tvServerIdea;
    @BindView(R.id.tv_bead_introduce)
    TextView tvBeadIntroduce;
    @BindView(R.id.iv_card1)
    ImageView ivCard1;
    @BindView(R.id.iv_card2)
    ImageView ivCard2;
    @BindView(R.id.iv_card3)
    ImageView ivCard3;
    @BindView(R.id.iv_card4)
    ImageView ivCard4;

    /**
     * Set by ARouter.inject in initView and sent as the request's houseId parameter; it stays 0
     * when the extra is absent.
     */
    @Autowired
    int houseId;

    /**
     * True while llDetail is folded away; it starts true, so the first click on ll_more or tv_more
     * shows the details.
     */
    private boolean hide = true;
    /**
     * Number dialled from tvPhone; it stays empty until a successful response, and the click
     * handler ignores taps while it is empty or null.
     */
    private String phone = "";
    /**
     * Certificate image URLs from the response; null until then, which makes picDetails return
     * early.
     */
    private MediaImgUrlBean mediaImgUrl;

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Each click flips hide and swaps llDetail's visibility, the label text and the up or down
     * arrow together, so the three never disagree.
     */
    @OnClick({R.id.ll_more,R.id.tv_more})
    void beadHide() {
        if (hide) {
            llDetail.setVisibility(View.VISIBLE);
            tvMore.setText("收起详情");
            iv_more_desc.setBackground(getResources().getDrawable(R.mipmap.school_more_up));
            hide = false;
        } else {
            llDetail.setVisibility(View.GONE);
            tvMore.setText("查看更多");
            hide = true;
            iv_more_desc.setBackground(getResources().getDrawable(R.mipmap.school_more_down));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Must run before loadData, which reads houseId; without it the request would carry 0.
        ARouter.getInstance().inject(this);

        initToolbar();

        tvPhone.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        loadData();
    }

    /**
     * Makes the toolbar the transparent action bar with a white back arrow and no title; bar is a
     * field inherited from BaseActivity, and both null checks skip setup when the layout or the
     * action bar is missing.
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

    /**
     * Posts houseId to the detail endpoint; the loading dialog shows in onBefore and is dismissed
     * in onAfter, which covers both the success and the failure branch of onResponse.
     */
    private void loadData() {
        OkHttpUtils.postString().url("https://loveyc-api.example:5000/loveyc-web/app/getBeadHouseByIdApp")
                .addParams("houseId", String.valueOf(houseId))
                .build()
                .execute(new CommonResponseCallback<Result<BeadHouseDetailsInfo>>() {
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

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Result<BeadHouseDetailsInfo> response, int id) {
                        super.onResponse(response, id);
                        // A failure, or a success with no data, only shows the server's msg as a
                        // toast and leaves every view as laid out.
                        if (response.success() && response.data != null) {
                            BeadHouseBean beadHouse = response.data.beadHouse;
                            mediaImgUrl = response.data.mediaImgUrl;
                            List<MediaListBean> mediaList = response.data.mediaList;
                            setBannerData(mediaList);

                            tvBeadName.setText(CommonUtils.getValue(beadHouse.houseName, null));
                            tvPrice.setText(CommonUtils.getValue("￥"+beadHouse.rates,null));
                            tvLocation.setText(CommonUtils.getValue(beadHouse.address,null));
                            tvPhone.setText(CommonUtils.getValue(beadHouse.phone,null));
                            // Kept raw, not passed through getValue, because it is the number
                            // handed to the dialer.
                            phone = beadHouse.phone;

                            tvBeadType.setText(CommonUtils.getValue(beadHouse.beadHouseLiveType, null));

                            tvBeadNumber.setText(CommonUtils.getValue(beadHouse.nurseNum + "人", null));
                            // Joins three nurse certificate counts into one line, for example 2, 3
                            // and 1 give "低2人、 中3人、 高1人".
                            tvBeadPersonDesc.setText("低" + beadHouse.primNurseCertNum + "人、 " +
                                    "中" + beadHouse.middNurseCertNum + "人、 " +
                                    "高" + beadHouse.highNurseCertNum + "人");

                            tvArea.setText(CommonUtils.getValue(beadHouse.area + "㎡", null));

                            tvBeadCard1.setText(CommonUtils.getValue(beadHouse.civilianrunRegisterNum, null));
                            tvBeadCard2.setText(CommonUtils.getValue(beadHouse.agedOrgLicence, null));
                            tvBeadCard3.setText(CommonUtils.getValue(beadHouse.foodBizLicense, null));
                            tvBeadCard4.setText(CommonUtils.getValue(beadHouse.firefightingRecord, null));

                            tvServerIdea.setText(CommonUtils.getValue(beadHouse.serviceConcept, null));

                            tvBeadIntroduce.setText(CommonUtils.getValue(beadHouse.descExplain, null));

                            // The four image URLs are loaded from mediaImgUrl in the same order
                            // that picDetails lists them, so a thumbnail's index also picks its
                            // picture in the previewer.
                            GlideUtils.getInstance().loadImage(BeadDetailActivity.this, ivCard1, mediaImgUrl.agedOrgImgUrl);
                            GlideUtils.getInstance().loadImage(BeadDetailActivity.this, ivCard2, mediaImgUrl.civilianrunImgUrl);
                            GlideUtils.getInstance().loadImage(BeadDetailActivity.this, ivCard3, mediaImgUrl.foodImgUrl);
                            GlideUtils.getInstance().loadImage(BeadDetailActivity.this, ivCard4, mediaImgUrl.firefightingImgUrl);

                            // Listeners are attached only after a successful response, so the
                            // thumbnails cannot be tapped before their URLs exist.
                            ivCard1.setOnClickListener(BeadDetailActivity.this);
                            ivCard2.setOnClickListener(BeadDetailActivity.this);
                            ivCard3.setOnClickListener(BeadDetailActivity.this);
                            ivCard4.setOnClickListener(BeadDetailActivity.this);
                        }else{
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Maps each thumbnail to its position 0 to 3 in the list that picDetails builds.
        switch (v.getId()) {
            case R.id.iv_card1:
                picDetails(0);
                break;
            case R.id.iv_card2:
                picDetails(1);
                break;
            case R.id.iv_card3:
                picDetails(2);
                break;
            case R.id.iv_card4:
                picDetails(3);
                break;
        }
    }

    /**
     * Builds the four certificate images in a fixed order (aged organisation, civilian run, food,
     * firefighting) and opens the previewer at index, so tapping ivCard3 opens at the food image.
     */
    private void picDetails(int index) {
        if (mediaImgUrl == null) {
            return;
        }
        ArrayList<Image> data = new ArrayList<>();
        data.add(new Image(mediaImgUrl.agedOrgImgUrl));
        data.add(new Image(mediaImgUrl.civilianrunImgUrl));
        data.add(new Image(mediaImgUrl.foodImgUrl));
        data.add(new Image(mediaImgUrl.firefightingImgUrl));
        Navigator.instance().intoImagePreviewer(null, data, index);
    }

    /**
     * Takes houseImgUrl from each media entry in response order and starts the banner with that
     * list, so the pictures play in the order the server sent them.
     */
    private void setBannerData(List<MediaListBean> list) {
        List<String> images = new ArrayList<>();
        for (MediaListBean mediaListBean : list) {
            images.add(mediaListBean.houseImgUrl);
        }
        banner.setImages(images)
                .setBannerStyle(0)
                .setImageLoader(new GlideImageLoader(1))
                .setOnBannerListener(null)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bead_detail;
    }

    @Override
    public void onStart() {
        super.onStart();

        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();

        //结束轮播
        banner.stopAutoPlay();
    }
}
