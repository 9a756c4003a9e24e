/*
 * Shows the details of one non-urgent police report, chosen by the id the router passes in.
 * initView injects that id, sets the title and calls loadData, which posts the id to the server.
 * On a successful reply, the report, its place and goods photo lists and the latest reply are
 * stored in fields, and setData copies them into the labels and two photo grids. Tapping a grid
 * tile opens the image previewer on that grid's full list, starting at the tapped tile.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.my.model.NonUrgentInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.widget.FullHeightGridView;
import com.qualavel.loveyinchuan.widget.image_previewer.Image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

@Route(path = "/government/call_police")
public class CallPoliceDetailsActivity extends BaseActivity {

    @BindView(R.id.gvImages1)
    FullHeightGridView gvImages1;
    @BindView(R.id.gvImages2)
    FullHeightGridView gvImages2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_goods_state)
    TextView tvGoodsState;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_supplement)
    TextView tvSupplement;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.tv_original)
    TextView tvOriginal;

    /**
     * Report id, filled from the "value" intent extra by the inject call in initView and sent as
     * nonUrgentID; it stays 0 if the extra is missing.
     */
    @Autowired
    int value;
    // 报警信息
    private NonUrgentInfo.DataBean.NonUrgentBean nonUrgent;
    // 物品照片列表
    private List<NonUrgentInfo.DataBean.NonUrgentMediaBean.NuMediaGoodPicsBean> nuMediaGoodPics;
    // 地点照片列表
    private List<NonUrgentInfo.DataBean.NonUrgentMediaBean.NuMediaPlacePicsBean> nuMediaPlacePics;
    // 最近回复
    private NonUrgentInfo.DataBean.RecentReplyBean recentReply;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_police_details;
    }

    @Override
    protected void initView() {
        // Injection must come before loadData, since loadData reads value.
        ARouter.getInstance().inject(this);

        setTitle("我的报警", true);

        loadData();
    }

    /**
     * 网络加载
     */
    private void loadData() {
        // The request body carries only the report id, under the key nonUrgentID.
        Map<String, Object> params = new HashMap<>();
        params.put("nonUrgentID", value);
        OkHttpUtils.postString()
                .url("https://api-host.example:5000/loveyc-web/app/getNonUrgentAllById")
                .content(params)
                .build()
                .execute(new ResponseCallback<NonUrgentInfo>() {

                    // showLoading here pairs with dismissLoading in onAfter, so the indicator
                    // covers the request.
                    @Override
                    public void onBefore(Request request, int id) {
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(NonUrgentInfo callPoliceInfo, int id) {
                        // A code of 0 marks success; any other code shows the server's msg as a
                        // toast and leaves the screen unfilled. Success with null data shows a
                        // no-information toast instead.
                        if (callPoliceInfo.getCode() == 0) {
                            if (callPoliceInfo.getData() != null) {
                                NonUrgentInfo.DataBean data = callPoliceInfo.getData();
                                nonUrgent = data.getNonUrgent();
                                // getNonUrgentMedia() is read directly here, so a successful
                                // response with data is expected to include the media object.
                                nuMediaGoodPics = data.getNonUrgentMedia().getNuMediaGoodPics();
                                nuMediaPlacePics = data.getNonUrgentMedia().getNuMediaPlacePics();
                                recentReply = data.getRecentReply();
                                // setData runs only after every field above is assigned, because
                                // it dereferences nonUrgent and both photo lists.
                                setData();
                            } else {
                                ToastUtils.showToast("暂无信息");
                            }
                        } else {
                            ToastUtils.showToast(callPoliceInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * 界面赋值
     */
    @SuppressLint("SetTextI18n")
    private void setData() {
        // The headings follow different lists: tvScene depends on the goods photos and tvOriginal
        // on the place photos.
        tvScene.setVisibility(nuMediaGoodPics.isEmpty() ? View.GONE : View.VISIBLE);
        tvOriginal.setVisibility(nuMediaPlacePics.isEmpty() ? View.GONE : View.VISIBLE);

        // Name and ID keep their labels when the value is null, while phone, goods type, date and
        // address fall back to an empty string with no label.
        tvName.setText(nonUrgent.getVictimName() == null ? "姓名: " : "姓名: " + nonUrgent.getVictimName());
        tvID.setText(nonUrgent.getVictimIDCard() == null ? "身份证号: " : "身份证号: " + nonUrgent.getVictimIDCard());
        // Only gender code 1 shows male; every other code, such as 0 or 2, shows female.
        tvGender.setText(nonUrgent.getVictimGender() == 1 ? "性别: 男" : "性别: 女");
        tvPhone.setText(nonUrgent.getPhone() == null ? "" : "报警电话: " + nonUrgent.getPhone());
        // With no recent reply, the content label says there is no reply yet; otherwise it shows
        // the reply text as is.
        tvContent.setText(recentReply == null ? "暂未回复" : recentReply.getReplyContent());
        tvGoodsState.setText(nonUrgent.getGoodsTypeName() == null ? "" : nonUrgent.getGoodsTypeName());
        tvDate.setText(nonUrgent.getLoseTime() == null ? "" : nonUrgent.getLoseTime());
        tvSite.setText(nonUrgent.getAddress() == null ? "" : nonUrgent.getAddress());
        // The brand and supplement rows are hidden entirely when their value is null, instead of
        // showing an empty line.
        tvBrand.setVisibility(nonUrgent.getGoodsDesc() == null ? View.GONE : View.VISIBLE);
        tvBrand.setText(nonUrgent.getGoodsDesc() == null ? "" : nonUrgent.getGoodsDesc());
        tvSupplement.setVisibility(nonUrgent.getRemark() == null ? View.GONE : View.VISIBLE);
        tvSupplement.setText(nonUrgent.getRemark() == null ? "" : nonUrgent.getRemark());

        // The first grid shows the place photos and the second shows the goods photos, each with
        // its own adapter type.
        gvImages1.setAdapter(new ImageAdapter1(nuMediaPlacePics));
        gvImages1.setOnItemClickListener((parent, view, position, id) -> {
            // The preview list is rebuilt on each tap from the same list the adapter shows, in the
            // same order, so position picks the tapped photo. For example, tapping the third of
            // four tiles passes four images and position 2.
            ArrayList<Image> imageList = new ArrayList<>(nuMediaPlacePics.size());
            for (NonUrgentInfo.DataBean.NonUrgentMediaBean.NuMediaPlacePicsBean nuMediaPlacePicsBean : nuMediaPlacePics) {
                imageList.add(new Image(nuMediaPlacePicsBean.getMeidaPath()));
            }
            Navigator.instance().intoImagePreviewer(null, imageList, position);
        });

        gvImages2.setAdapter(new ImageAdapter2(nuMediaGoodPics));
        gvImages2.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Image> imageList = new ArrayList<>(nuMediaGoodPics.size());
            for (NonUrgentInfo.DataBean.NonUrgentMediaBean.NuMediaGoodPicsBean nuMediaGoodPicsBean : nuMediaGoodPics) {
                imageList.add(new Image(nuMediaGoodPicsBean.getMeidaPath()));
            }
            Navigator.instance().intoImagePreviewer(null, imageList, position);
        });
    }

    // 地点照片适配器
    private static class ImageAdapter1 extends BaseAdapter {

        /**
         * images is the same list reference the activity passed in, not a copy.
         */
        private List<NonUrgentInfo.DataBean.NonUrgentMediaBean.NuMediaPlacePicsBean> images;

        private ImageAdapter1(List<NonUrgentInfo.DataBean.NonUrgentMediaBean.NuMediaPlacePicsBean> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            // One tile per photo; an empty list gives an empty grid.
            return images.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders; the click handler works from the position
            // alone.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new item view is inflated on every call, ignoring the recycled view passed in, and
            // it is tagged with its position.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_take_pic_report_image, viewGroup, false);
            view.setTag(i);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            View delete = view.findViewById(R.id.ivDelete);
            // The shared item layout has a delete icon, which is hidden here because this screen
            // only views photos.
            delete.setVisibility(View.GONE);
            // An empty media path loads the bundled default picture instead of a remote image.
            if (!images.get(i).getMeidaPath().isEmpty()) {
                GlideUtils.getInstance().loadImage(viewGroup.getContext(), ivImage, images.get(i).getMeidaPath());
            } else {
                GlideUtils.getInstance().loadImage(viewGroup.getContext(), ivImage, R.mipmap.car_default);
            }
            return view;
        }
    }

    // 物品照片适配器
    private static class ImageAdapter2 extends BaseAdapter {

        /**
         * ImageAdapter2 repeats ImageAdapter1 line for line, typed for goods photos; a change to
         * the tile behaviour usually needs the same change in both adapters.
         */
        private List<NonUrgentInfo.DataBean.NonUrgentMediaBean.NuMediaGoodPicsBean> images;

        private ImageAdapter2(List<NonUrgentInfo.DataBean.NonUrgentMediaBean.NuMediaGoodPicsBean> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_take_pic_report_image, viewGroup, false);
            view.setTag(i);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            View delete = view.findViewById(R.id.ivDelete);
            delete.setVisibility(View.GONE);
            // As in the place adapter, an empty path falls back to the default picture.
            if (!images.get(i).getMeidaPath().isEmpty()) {
                GlideUtils.getInstance().loadImage(viewGroup.getContext(), ivImage, images.get(i).getMeidaPath());
            } else {
                GlideUtils.getInstance().loadImage(viewGroup.getContext(), ivImage, R.mipmap.car_default);
            }
            return view;
        }
    }
}
