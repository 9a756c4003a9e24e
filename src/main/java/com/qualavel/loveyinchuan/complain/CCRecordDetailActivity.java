/*
 * Shows one complaint or consultation record passed in through the route extra: its status in a
 * colour, the submission time, the request type, title, content, result, an image grid and a list
 * of handling steps. initView first injects recordBean and then fills the HorTwoItemLayout rows.
 * It hides the image section and the process section when their lists are null or empty. The image
 * grid is built after a 500 ms timer so the RecyclerView's width can be read. picDetails runs
 * before that timer because the grid's click handler previews imageArrayList.
 */
package com.qualavel.loveyinchuan.complain;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.complain.adapter.CCRPicAdapter;
import com.qualavel.loveyinchuan.complain.adapter.CCRProcessAdapter;
import com.qualavel.loveyinchuan.complain.model.ComplainConsultRecordBean;
import com.qualavel.loveyinchuan.utils.RxTimerUtil;
import com.qualavel.loveyinchuan.widget.HorTwoItemLayout;
import com.qualavel.loveyinchuan.widget.image_previewer.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 投诉咨询记录
 */

@Route(path = "/complain/consult/record/detail", extras = 1)
public class CCRecordDetailActivity extends BaseActivity {

    @BindView(R.id.ccrd_status)//状态
            TextView ccrdStatus;
    @BindView(R.id.ccrd_time)//提交时间
            HorTwoItemLayout ccrdTime;
    @BindView(R.id.ccrd_type)//诉求类型
            HorTwoItemLayout ccrdType;
    @BindView(R.id.ccrd_title)//诉求标题
            HorTwoItemLayout ccrdTitle;
    @BindView(R.id.ccrd_content)//内容
            HorTwoItemLayout ccrdContent;
    @BindView(R.id.ccrd_pic_rcv)//图片
            RecyclerView ccrdPicRcv;
    @BindView(R.id.pic_detail_ll)
    LinearLayout picDetailLl;//图片
    @BindView(R.id.ccrp_process_ll)
    LinearLayout ccrpProcessLl;//过程处理
    @BindView(R.id.ccrd_result)
    HorTwoItemLayout ccrdResult;//处理结果
    @BindView(R.id.ccrd_process_rcv)//处理过程
            RecyclerView ccrdProcessRcv;

    @Autowired
    ComplainConsultRecordBean recordBean;


    @Override
    protected void initView() {
        // This must run before recordBean is read, because it fills the field from the Intent.
        // When no record was passed, only the title is set and the rest of the layout stays as
        // inflated.
        ARouter.getInstance().inject(this);
        setTitle("投诉咨询详情", true);
        if (recordBean == null) return;
        ccrdStatus.setText(recordBean.getStateName());
        // Only the exact state name "处理中" (in progress) gets the process colour; every other name,
        // including null, gets the finish colour.
        if ("处理中".equals(recordBean.getStateName()))
            ccrdStatus.setTextColor(getResources().getColor(R.color.process_text_color));
        else ccrdStatus.setTextColor(getResources().getColor(R.color.finish_text_color));
        ccrdTime.setKeyValue("创建日期", recordBean.getAddTime());
        // Maps the type code to a label: "0" consult, "1" complaint, "2" report, "3" suggestion
        // and "4" other. Any other code leaves the type row as inflated.
        switch (recordBean.getTypeIndex()) {
            case "1":
                ccrdType.setKeyValue("诉求类型", "投诉");
                break;
            case "2":
                ccrdType.setKeyValue("诉求类型", "举报");
                break;
            case "3":
                ccrdType.setKeyValue("诉求类型", "建议");
                break;
            case "0":
                ccrdType.setKeyValue("诉求类型", "咨询");
                break;
            case "4":
                ccrdType.setKeyValue("诉求类型", "其他");
                break;
        }
        ccrdTitle.setKeyValue("诉求标题", recordBean.getTitle());
        ccrdContent.setKeyValue("具体描述", recordBean.getContent());
        ccrdResult.setKeyValue("处理结果", recordBean.getResult());
        final List<String> imageList = recordBean.getImageList();
        List<ComplainConsultRecordBean.DolistBean> dolist = recordBean.getDolist();
        if (imageList == null || imageList.size() == 0) {//无图片
            picDetailLl.setVisibility(View.GONE);
        } else {
            picDetails(imageList);
            // Before layout the RecyclerView reports a width of 0, so the width is read after a
            // 500 ms delay and passed to the adapter together with the image URLs.
            RxTimerUtil.timer(500, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    int width = ccrdPicRcv.getWidth();
                    CCRPicAdapter picAdapter = new CCRPicAdapter(CCRecordDetailActivity.this, imageList, width);
                    ccrdPicRcv.setLayoutManager(new GridLayoutManager(CCRecordDetailActivity.this, 3));
                    ccrdPicRcv.setAdapter(picAdapter);
                    // The tapped position indexes imageArrayList, which picDetails built in the
                    // same order as imageList, so the previewer opens on the picture that was
                    // tapped.
                    picAdapter.setOnItemClickListener((position, v) -> Navigator.instance().intoImagePreviewer(null, imageArrayList, position));
                }
            });
        }
        if (dolist == null || dolist.size() == 0)
            ccrpProcessLl.setVisibility(View.GONE);
        else {
            CCRProcessAdapter processAdapter = new CCRProcessAdapter(this, dolist);
            ccrdProcessRcv.setLayoutManager(new LinearLayoutManager(this));
            ccrdProcessRcv.setAdapter(processAdapter);
        }
    }

    /**
     * Stays null when the record has no images; only the image click handler reads it, and that
     * handler exists only when images are present.
     */
    ArrayList<Image> imageArrayList;

    private void picDetails(List<String> imageList) {//预览封装
        imageArrayList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            imageArrayList.add(new Image(imageList.get(i)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ccrecord_detail;
    }
}
