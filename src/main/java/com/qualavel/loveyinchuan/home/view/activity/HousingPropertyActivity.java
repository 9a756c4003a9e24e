package com.qualavel.loveyinchuan.home.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.PropertyImg;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.kennyc.view.MultiStateView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 不动产查档结果：一次查档的档案图片，由查档记录的 activeId 查得，或由调用方直接传入 data
 */
@Route(path = "/home/property_query", extras = 2)
public class HousingPropertyActivity extends BaseActivity {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Autowired
    String activeId;

    private final List<PropertyImg> list = new ArrayList<>();
    private PropertyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housing_property;
    }

    @Override
    protected void initView() {
        // Must run before the request below, which sends activeId.
        ARouter.getInstance().inject(this);
        setTitle("不动产查档结果", true);
        adapter = new PropertyAdapter();
        recyclerView.setAdapter(adapter);

        // A list passed in as "data" wins: it is shown as is and no request is made, so activeId
        // is then ignored.
        ArrayList<PropertyImg> data = getIntent().getParcelableArrayListExtra("data");
        if (data != null) {
            show(data);
            return;
        }
        // Loading stays on screen until onError or onResponse replaces it.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        OkHttpUtils
                .postString()
                .url(ApiConfig.IMM_RECORD_DETAILS)
                .addParams("activeId", activeId)
                .build()
                .execute(new CommonResponseCallback<Result<List<PropertyImg>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<PropertyImg>> response, int id) {
                        super.onResponse(response, id);
                        // A failed result and a success with no data both end in the error state.
                        // An empty list is handled by show() as the empty state instead.
                        if (!response.success() || response.data == null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        show(response.data);
                    }
                });
    }

    /**
     * Shows one query's images. Empty input only switches to the empty state and leaves list
     * untouched.
     */
    private void show(List<PropertyImg> data) {
        if (data.isEmpty()) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The adapter reads this same list, so it is refilled in place rather than replaced.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /** 每张档案图片一行：查档时间和图片，点图片看大图 */
    class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.ImgHolder> {

        @Override
        public int getItemCount() {
            return list.size();
        }

        @NonNull
        @Override
        public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImgHolder(LayoutInflater.from(HousingPropertyActivity.this).inflate(R.layout.item_housing_property, parent, false));
        }

        /**
         * Each row shows the query time and loads the image from checkingDoc. The click listener
         * is set again on every bind, so a recycled holder always opens its current image.
         */
        @Override
        public void onBindViewHolder(@NonNull ImgHolder holder, int position) {
            PropertyImg img = list.get(position);
            holder.tvDate.setText(img.checkingDate);
            GlideUtils.getInstance().loadImage(HousingPropertyActivity.this, holder.ivDoc, img.checkingDoc);
            holder.ivDoc.setOnClickListener(v -> {
                // 大图页读的是图片字节的 base64：把这一行已显示的图片压缩后编码传过去（图片还没加载出来时不响应）
                if (!(holder.ivDoc.getDrawable() instanceof BitmapDrawable)) return;
                // JPEG at quality 100 re-encodes the bitmap as it is displayed, not the original
                // file. The result is Base64 with no '=' padding.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((BitmapDrawable) holder.ivDoc.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
                Navigator.instance().intoImageDetails(Base64.encodeToString(out.toByteArray(), Base64.NO_PADDING));
            });
        }

        class ImgHolder extends RecyclerView.ViewHolder {
            TextView tvDate;
            ImageView ivDoc;

            ImgHolder(View itemView) {
                super(itemView);
                tvDate = itemView.findViewById(R.id.tv_checking_date);
                ivDoc = itemView.findViewById(R.id.iv_checking_doc);
            }
        }
    }
}
