/*
 * Shows the school grid from a fixed built-in list instead of server data. initView issues the
 * school list request, which shows and dismisses a loading dialog but leaves the screen's content
 * to getDefaultData. It then builds that list and a 4-column grid whose span lookup reads the same
 * list. Title entries fill a whole row and content entries take one cell each.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.SchoolTestListAdapter;
import com.qualavel.loveyinchuan.home.model.SchoolListInfo;
import com.qualavel.loveyinchuan.home.model.SchoolModelInfoTest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@Route(path = "/school/list_test")
public class SchoolTestActivity extends BaseActivity {

    private static final int LINE_COUNT = 4;
    private static final int ITEM_TITLE = 0;
    private static final int ITEM_CONTENT = 1;

    /**
     * Category tags given to the content entries of each group, from 0 for the first group up to 4
     * for the last.
     */
    private static final int SCHOOL_TYPE1 = 0;//小学
    private static final int SCHOOL_TYPE2 = 1;//初中
    private static final int SCHOOL_TYPE3 = 2;//高中
    private static final int SCHOOL_TYPE4 = 3;//大学
    private static final int SCHOOL_TYPE5 = 4;//其它

    /**
     * The one list shared by the adapter and the span lookup; it must be assigned before the
     * adapter is created and not replaced afterwards, or the two would read different data.
     */
    private ArrayList<SchoolModelInfoTest> list;
    /**
     * Filled from the "locateGroup" intent extra when ARouter injects this activity.
     */
    @Autowired int locateGroup = 0;//当前定位所在分组
    @BindView(R.id.rv_school) RecyclerView rv_school;

    @Override
    protected void initView() {
        setTitle("学校查询", true);
        // The request runs asynchronously and its callback never touches list, so building the
        // default list right after it is not affected by the reply.
        loadData();
        list = getDefaultData();
        SchoolTestListAdapter adapter = new SchoolTestListAdapter(this, list);
        rv_school.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, LINE_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(list.get(position).getType() != ITEM_TITLE){
                    return 1;
                }
                return LINE_COUNT;
            }
        });
        rv_school.setLayoutManager(layoutManager);

    }

    private void loadData() {
        OkHttpUtils.postString()
                .url("https://api.server.example:5000/loveyc-web/app/getSchoolList")
                .build()
                .execute(new CommonResponseCallback<Result<List<SchoolListInfo>>>() {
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
                    public void onResponse(Result<List<SchoolListInfo>> response, int id) {
                        super.onResponse(response, id);
                        // Nothing from the reply is copied into list; the screen keeps showing the
                        // default entries.
                        response.success();
                    }
                });

    }

    /**
     * Builds 38 entries: five groups, each a title entry followed by 8, 6, 7, 6 and 6 content
     * entries. In each content entry the third argument is the group's SCHOOL_TYPE constant, the
     * fourth is ITEM_CONTENT, and the last counts up from 0 within the group.
     */
    public ArrayList<SchoolModelInfoTest> getDefaultData(){
        ArrayList<SchoolModelInfoTest> list = new ArrayList<>();
        list.add(new SchoolModelInfoTest("小学", ITEM_TITLE));
        list.add(new SchoolModelInfoTest("银川一小", "1", SCHOOL_TYPE1, ITEM_CONTENT, 0));
        list.add(new SchoolModelInfoTest("银川二小", "1", SCHOOL_TYPE1, ITEM_CONTENT, 1));
        list.add(new SchoolModelInfoTest("银川三小", "1", SCHOOL_TYPE1, ITEM_CONTENT, 2));
        list.add(new SchoolModelInfoTest("银川四小", "1", SCHOOL_TYPE1, ITEM_CONTENT, 3));
        list.add(new SchoolModelInfoTest("银川五小", "1", SCHOOL_TYPE1, ITEM_CONTENT, 4));
        list.add(new SchoolModelInfoTest("银川六小", "1", SCHOOL_TYPE1, ITEM_CONTENT, 5));
        list.add(new SchoolModelInfoTest("银川七小", "1", SCHOOL_TYPE1, ITEM_CONTENT, 6));
        list.add(new SchoolModelInfoTest("银川八小", "1", SCHOOL_TYPE1, ITEM_CONTENT, 7));
        list.add(new SchoolModelInfoTest("中学", ITEM_TITLE));
        list.add(new SchoolModelInfoTest("银川一中", "1", SCHOOL_TYPE2, ITEM_CONTENT, 0));
        list.add(new SchoolModelInfoTest("银川二中", "1", SCHOOL_TYPE2, ITEM_CONTENT, 1));
        list.add(new SchoolModelInfoTest("银川三中", "1", SCHOOL_TYPE2, ITEM_CONTENT, 2));
        list.add(new SchoolModelInfoTest("银川四中", "1", SCHOOL_TYPE2, ITEM_CONTENT, 3));
        list.add(new SchoolModelInfoTest("银川五中", "1", SCHOOL_TYPE2, ITEM_CONTENT, 4));
        list.add(new SchoolModelInfoTest("银川六中", "1", SCHOOL_TYPE2, ITEM_CONTENT, 5));
        list.add(new SchoolModelInfoTest("高中", ITEM_TITLE));
        list.add(new SchoolModelInfoTest("银川一高", "1", SCHOOL_TYPE3, ITEM_CONTENT, 0));
        list.add(new SchoolModelInfoTest("银川二高", "1", SCHOOL_TYPE3, ITEM_CONTENT, 1));
        list.add(new SchoolModelInfoTest("银川三高", "1", SCHOOL_TYPE3, ITEM_CONTENT, 2));
        list.add(new SchoolModelInfoTest("银川四高", "1", SCHOOL_TYPE3, ITEM_CONTENT, 3));
        list.add(new SchoolModelInfoTest("银川五高", "1", SCHOOL_TYPE3, ITEM_CONTENT, 4));
        list.add(new SchoolModelInfoTest("银川六高", "1", SCHOOL_TYPE3, ITEM_CONTENT, 5));
        list.add(new SchoolModelInfoTest("银川七高", "1", SCHOOL_TYPE3, ITEM_CONTENT, 6));
        list.add(new SchoolModelInfoTest("大学", ITEM_TITLE));
        list.add(new SchoolModelInfoTest("银川农大", "1", SCHOOL_TYPE4, ITEM_CONTENT, 0));
        list.add(new SchoolModelInfoTest("银川农林大学", "1", SCHOOL_TYPE4, ITEM_CONTENT, 1));
        list.add(new SchoolModelInfoTest("北方民族大学", "1", SCHOOL_TYPE4, ITEM_CONTENT, 2));
        list.add(new SchoolModelInfoTest("银川大学", "1", SCHOOL_TYPE4, ITEM_CONTENT, 3));
        list.add(new SchoolModelInfoTest("银川警官学校", "1", SCHOOL_TYPE4, ITEM_CONTENT, 4));
        list.add(new SchoolModelInfoTest("宁夏大学", "1", SCHOOL_TYPE4, ITEM_CONTENT, 5));
        // The last group repeats the fourth group's names under its own type tag.
        list.add(new SchoolModelInfoTest("其它", ITEM_TITLE));
        list.add(new SchoolModelInfoTest("银川农大", "1", SCHOOL_TYPE5, ITEM_CONTENT, 0));
        list.add(new SchoolModelInfoTest("银川农林大学", "1", SCHOOL_TYPE5, ITEM_CONTENT, 1));
        list.add(new SchoolModelInfoTest("北方民族大学", "1", SCHOOL_TYPE5, ITEM_CONTENT, 2));
        list.add(new SchoolModelInfoTest("银川大学", "1", SCHOOL_TYPE5, ITEM_CONTENT, 3));
        list.add(new SchoolModelInfoTest("银川警官学校", "1", SCHOOL_TYPE5, ITEM_CONTENT, 4));
        list.add(new SchoolModelInfoTest("宁夏大学", "1", SCHOOL_TYPE5, ITEM_CONTENT, 5));
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }
}
