/*
 * Shows the details of one certificate, passed in as a PapersInfo under the intent key "info".
 * initView first has ARouter fill info, then writes its certificate number, registration office,
 * type name and registration date into text views. It then lists info.certImgList in a
 * three-column grid through a MultiTypeAdapter. PicViewBinder loads each CertImg's certPath into a
 * cell, and a tap on a cell opens a preview of that single image.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.widget.image_previewer.Image;
import com.qualavel.loveyinchuan.widget.recyclerview.GridDividerItemDecoration;
import com.qualavel.loveyinchuan.widget.recyclerview.layout_manager.FullyGridLayoutManager;
import com.qualavel.loveyinchuan.ycgov.my.model.CertImg;
import com.qualavel.loveyinchuan.ycgov.my.model.PapersInfo;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Callers reach this screen through the ARouter path "/my/papers_details" and must attach the
 * PapersInfo under the extra key "info".
 */
@Route(path = "/my/papers_details")
public class PapersDetailsActivity extends BaseActivity {
    @BindView(R.id.tvCertsNumValue)
    TextView tvCertsNumValue;
    @BindView(R.id.tvCompanyNameValue)
    TextView tvCompanyNameValue;
    @BindView(R.id.tvCertsNameValue)
    TextView tvCertsNameValue;
    @BindView(R.id.tvRegDateValue)
    TextView tvRegDateValue;
    @BindView(R.id.gvImages)
    RecyclerView gvImages;

    /**
     * Filled by ARouter.inject in initView, so it is null before that call runs.
     */
    @Autowired
    PapersInfo info;
    private MultiTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_papers_details;
    }

    @Override
    protected void initView() {
        // Must run before any read of info, because info is only assigned during this call.
        ARouter.getInstance().inject(this);
        setTitle("证照详情", true);

        // Each text field goes through CommonUtils.getValue with a null second argument rather
        // than being set from info directly.
        tvCertsNumValue.setText(CommonUtils.getValue(info.certNo, null));

        tvCompanyNameValue.setText(CommonUtils.getValue(info.regOffice, null));

        tvCertsNameValue.setText(CommonUtils.getValue(info.certTypeName, null));

        tvRegDateValue.setText(CommonUtils.getValue(info.regDate, null));

        // The grid has three columns, so for example seven images take three rows.
        gvImages.setLayoutManager(new FullyGridLayoutManager(this, 3));
        // The spacing is given in dp and converted to pixels for this device; 6 dp becomes 18 px
        // on a screen with a density of 3.
        gvImages.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(this, 6), 0));

        // Null when certImgList is empty, so the screen also works with no certificate image.
        // The local itself is never read.
        CertImg img = info.certImgList.isEmpty() ? null : info.certImgList.get(0);

        // The adapter holds info.certImgList itself as its item list, so an empty list gives an
        // empty grid.
        adapter = new MultiTypeAdapter(info.certImgList);
        // Every item in the list is a CertImg, and this binder draws each one.
        adapter.register(CertImg.class, new PicViewBinder());
        gvImages.setAdapter(adapter);
    }


    /**
     * Inner (non-static) class, because it needs the enclosing activity as the Glide context and
     * for the tap handler.
     */
    class PicViewBinder extends ItemViewBinder<CertImg, PicViewBinder.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_pic, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CertImg img) {
            // The cell shows the full certPath image, not the watermarked one.
            GlideUtils.getInstance().loadImage(PapersDetailsActivity.this, holder.ivImage, img.certPath);

            // The lambda captures img, so each cell opens its own image even though views are
            // recycled, because rebinding sets a new listener.
            holder.ivImage.setOnClickListener(v -> {
                ArrayList<Image> list = new ArrayList<>(1);
                Image image = new Image(img.certPath);
                // In the preview, certPath is the main URL and certWaterPath serves as the
                // thumbnail.
                image.thumbUrl = img.certWaterPath;
                list.add(image);
                // Index 0 opens the only entry in the one-item list.
                Navigator.instance().intoImgPreview(list, 0);
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per holder, so binding does not search the view tree again.
             */
            ImageView ivImage;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                ivImage = itemView.findViewById(R.id.ivImage);
            }
        }
    }

}
