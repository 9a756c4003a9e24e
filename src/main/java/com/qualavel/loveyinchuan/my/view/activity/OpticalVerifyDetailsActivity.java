/*
 * Shows one filing-review record fetched by the id held in value. The screen displays the review
 * result, the review time and details, the creation date and a grid of attached images. initView
 * injects value from the intent, then loadData posts it as "id". A successful response that
 * carries data stores the record and its media list, and setData fills the views from them.
 * Tapping a grid cell opens the image previewer over all the images, starting at the tapped one.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.qualavel.loveyinchuan.my.model.FddiPretrialInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.widget.FullHeightGridView;
import com.qualavel.loveyinchuan.widget.image_previewer.Image;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 联网使用单位备案审核 详情
 */
@Route(path = "/government/optical_verify")
public class OpticalVerifyDetailsActivity extends BaseActivity {

    /**
     * Filled from the intent by the ARouter inject call. If the extra is missing it stays 0, and
     * "0" is then sent as the id.
     */
    @Autowired
    int value;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.gvImages)
    FullHeightGridView gvImages;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * The record and media list from the last successful response. setData reads both, and the
     * grid's click listener reads mediaVoList again on every tap.
     */
    private FddiPretrialInfo.DataBean.OpticVoBean opticVo;
    private List<FddiPretrialInfo.DataBean.MediaVoListBean> mediaVoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optical_verify_details;
    }

    @Override
    protected void initView() {
        // Must run before loadData, because loadData reads value to build the request.
        ARouter.getInstance().inject(this);
        setTitle("联网使用单位备案", true);
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", value + "");
        OkHttpUtils.postString().url("https://backend.example:5000/loveyc-web/app/queryFDDIPretrialDetail")
                .content(params).build().execute(new ResponseCallback<FddiPretrialInfo>() {
            @Override
            public void onBefore(Request request, int id) {
                showLoading();
            }

            @Override
            public void onAfter(int id) {
                dismissLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(FddiPretrialInfo info, int id) {
                // There are three outcomes. A nonzero code shows "request failed", code 0 without
                // data shows "no information", and only code 0 with data fills the views; in the
                // first two cases the views keep their layout defaults.
                if (info.getCode() == 0){
                    if (info.getData() != null){
                        FddiPretrialInfo.DataBean data = info.getData();
                        opticVo = data.getOpticVo();
                        mediaVoList = data.getMediaVoList();
                        setData();
                    }else {
                        ToastUtils.showToast("暂无信息");
                    }
                }else {
                    ToastUtils.showToast("请求失败");
                }
            }
        });

    }

    private void setData() {
        // Maps approveState to a label: 0 is "under review", 1 is "not passed", 2 is "passed", and
        // any other value is "no status".
        tvResult.setText(opticVo.getApproveState() == 0 ? "审核结果：" + "审核中" : opticVo.getApproveState() == 1 ? "审核结果：" + "不通过" : opticVo.getApproveState() == 2
                ? "审核结果：" + "通过" : "审核结果：" + "无状态");
        // Only state 0 hides the review time and details. Every other state, including unknown
        // ones, shows them with whatever the record's reply fields contain.
        if (opticVo.getApproveState() == 0) {
            tvTime.setVisibility(View.GONE);
            tvDetails.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvDetails.setVisibility(View.VISIBLE);
            tvTime.setText("审核时间：" + opticVo.getReplyTimeLabel());
            tvDetails.setText("审核详情：" + opticVo.getReplyContent());
        }
        tvDate.setText(opticVo.getCreateTimeLabel());
        gvImages.setAdapter(new ImageAdapter(mediaVoList));
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The preview list is rebuilt from mediaVoList on each tap, in the same order the
                // adapter uses. That keeps the tapped grid position pointing at the same image in
                // the previewer.
                ArrayList<Image> images = new ArrayList<>(mediaVoList.size());
                for (FddiPretrialInfo.DataBean.MediaVoListBean imagesBean : mediaVoList) {
                    images.add(new Image(imagesBean.getMediaPath()));
                }
                Navigator.instance().intoImagePreviewer(null, images, position);
            }
        });
    }

    /**
     * Grid adapter over the media list. getItem returns null and getItemId returns 0, so callers
     * can rely only on the position.
     */
    private static class ImageAdapter extends BaseAdapter {
        private List<FddiPretrialInfo.DataBean.MediaVoListBean> images;

        private ImageAdapter(List<FddiPretrialInfo.DataBean.MediaVoListBean> images) {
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call and the recycled view passed in is ignored, so
            // scrolling never reuses a cell.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_take_pic_report_image, viewGroup, false);
            view.setTag(position);
            ImageView image = (ImageView) view.findViewById(R.id.ivImage);
            // The shared image cell has a delete icon; it is hidden because this screen only
            // displays images.
            view.findViewById(R.id.ivDelete).setVisibility(View.GONE);
            GlideUtils.getInstance().loadImage(viewGroup.getContext(), image, images.get(position).getMediaPath());
            return view;
        }
    }
}
