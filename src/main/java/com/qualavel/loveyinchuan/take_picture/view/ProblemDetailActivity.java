/*
 * Shows one reported problem. Its text, location, date and attached images come from the Pic
 * passed in by the router, and its handling history is fetched from the server afterwards.
 * initView injects the extras, fills the static views and sets up the image grid, whose taps open
 * a full-screen previewer. It then calls loadProcesses, whose callback fills a timeline list
 * through ProcessAdapter. Both adapters build a fresh item view on every getView call.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.take_picture.model.Pic;
import com.qualavel.loveyinchuan.take_picture.model.PicDeal;
import com.qualavel.loveyinchuan.take_picture.model.PicMedia;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.widget.image_previewer.Image;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Route path that other screens pass to ARouter; extras named after the two autowired fields must
 * be supplied with it.
 */
@Route(path = "/take_pic/problem_detail")
public class ProblemDetailActivity extends BaseActivity {

    @Autowired
    String title;
    @Autowired
    Pic pic;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.gvImages)
    GridView gvImages;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.lvProcesses)
    ListView lvProcesses;
    @BindView(R.id.tv_process)
    TextView tvProcess;

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void initView() {
        // Must run first: title and pic are null until injection, and pic is dereferenced below
        // without a check.
        ARouter.getInstance().inject(this);

        setTitle(title, true);
        tvContent.setText(CommonUtils.decodeSpecialByte(pic.getContent()));
        // An empty or null address shows a fixed placeholder text instead of a blank line.
        tvAddress.setText(TextUtils.isEmpty(pic.getAddress()) ? "无位置信息" : pic.getAddress());
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(pic.getCreateTime()));

        List<PicMedia> mediaList = pic.getMediaList();
        // With no media the grid is hidden entirely rather than left as empty space.
        if (mediaList == null || mediaList.isEmpty()) {
            gvImages.setVisibility(View.GONE);
        } else {
            gvImages.setAdapter(new ImageAdapter(mediaList));
            gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Rebuilds the full URL list on each tap and passes the tapped index, so the
                    // previewer opens on the touched image; for example, position 2 of 4 starts at
                    // the third image.
                    ArrayList<Image> images = new ArrayList<>(pic.getMediaList().size());
                    for (PicMedia media : pic.getMediaList()) {
                        images.add(new Image(media.getMediaUrl()));
                    }
                    Navigator.instance().intoImagePreviewer(
                            null,
                            images,
                            position);
                }
            });
        }

        loadProcesses();
    }

    /**
     * Posts the picture id with a page size of 20 and no page index; the callback fills the
     * timeline on success.
     */
    private void loadProcesses() {
        OkHttpUtils
                .postString()
                .url("https://server.example:5000/loveyc-web/app/pictureDealList")
                .addParams("takeAPictureId", String.valueOf(pic.getTakeAPictureId()))
                .addParams("pageSize", String.valueOf(20))
                .build()
                .execute(new ResponseCallback<Result<List<PicDeal>>>() {
                    @Override
                    public void onResponse(Result<List<PicDeal>> result, int id) {
                        // A failed result leaves the header text and the list as the layout
                        // defined them, and no error is shown.
                        if (!result.success()) return;
                        List<PicDeal> records = result.data;
                        if (records == null || records.isEmpty()) {
                            // An empty history only changes the header text; the list is made
                            // visible only when records exist.
                            tvProcess.setText("处理过程（暂无）");
                            return;
                        }
                        tvProcess.setText("处理过程");
                        lvProcesses.setVisibility(View.VISIBLE);
                        lvProcesses.setAdapter(new ProcessAdapter(records));
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_pic_problem_detail;
    }

    /**
     * Thumbnail grid over the picture's media; each cell loads its URL through GlideUtils.
     */
    private static class ImageAdapter extends BaseAdapter {
        private List<PicMedia> images;

        private ImageAdapter(List<PicMedia> images) {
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
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_take_pic_report_image, viewGroup, false);
            // Tags the cell with its position; the passed-in view is not reused, so each call
            // inflates a new cell.
            itemView.setTag(i);

            ImageView ivImage = itemView.findViewById(R.id.ivImage);
            // The item layout carries a delete button, which is hidden so images here can only be
            // viewed.
            itemView.findViewById(R.id.ivDelete).setVisibility(View.GONE);
            GlideUtils.getInstance().loadImage(viewGroup.getContext(), ivImage, images.get(i).getMediaUrl());

            return itemView;
        }
    }

    /**
     * Renders the handling history as a vertical timeline, one row per PicDeal, in the order the
     * server returned them.
     */
    private static class ProcessAdapter extends BaseAdapter {
        private List<PicDeal> processes;
        private SimpleDateFormat format;

        @SuppressLint("SimpleDateFormat")
        private ProcessAdapter(List<PicDeal> processes) {
            this.processes = processes;
            // One formatter per adapter, reused for every row's deal time.
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        @Override
        public int getCount() {
            return processes.size();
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
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_take_pic_process_list, viewGroup, false);
            PicDeal deal = processes.get(i);

            TextView tvDate = itemView.findViewById(R.id.tvDate),
                    tvTitle = itemView.findViewById(R.id.tvTitle),
                    tvContent = itemView.findViewById(R.id.tvContent);

            tvDate.setText(format.format(deal.getDealTime()));
            // When the title is empty, the row keeps whatever text the item layout defines.
            if (!TextUtils.isEmpty(deal.getDealProcessTitle())) {
                tvTitle.setText(deal.getDealProcessTitle());
            }
            tvContent.setText(CommonUtils.decodeSpecialByte(deal.getDealProcessDesc()));

            // The connector above the first row is made invisible, keeping its space so rows
            // align, and the one below the last row is removed. With 3 rows, row 0 loses its top
            // line and row 2 its bottom line; a single-entry list loses both.
            if (i == 0) itemView.findViewById(R.id.lineTop).setVisibility(View.INVISIBLE);
            if (i == processes.size() - 1)
                itemView.findViewById(R.id.lineBtm).setVisibility(View.GONE);

            return itemView;
        }
    }
}
