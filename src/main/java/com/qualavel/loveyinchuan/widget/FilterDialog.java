/*
 * Bottom-anchored picker: the user chooses an area from a three-column grid, then a department
 * from a list fetched for that area. On creation it checks the first area and requests its
 * departments; each area tap clears the pending choice and requests again. Each successful
 * department response replaces the list's adapter, and tapping a department stores its file_id in
 * fileId. Confirming hands fileId to FinishListener and closes the dialog, so a listener must be
 * set before a department can be confirmed.
 */
package com.qualavel.loveyinchuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.AreaAdapter;
import com.qualavel.loveyinchuan.adapter.DeptAdapter;
import com.qualavel.loveyinchuan.adapter.OnItemClickListener;
import com.qualavel.loveyinchuan.adapter.ViewHolder;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.NewSearchAreaBean;
import com.qualavel.loveyinchuan.api.entity.NewSearchDeptBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterDialog extends Dialog {
    @BindView(R.id.area_list)
    RecyclerView areaList;
    @BindView(R.id.dept_list)
    RecyclerView deptList;
    @BindView(R.id.btn_sure)
    Button surBtn;
    private Context mContext;
    private List<NewSearchAreaBean.DataDTO> list;
    public FinishListener onFinishListener;
    public String fileId;
    /**
     * The list must hold at least one area, because initView checks list.get(0) and loads its
     * departments straight away.
     */
    public FilterDialog(Context context, List<NewSearchAreaBean.DataDTO> list) {
        super(context);
        mContext = context;
        this.list=list;
    }

    /**
     * This constructor leaves mContext and list unset, while initView reads both.
     */
    protected FilterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window=getWindow();
        // requestFeature has to come before setContentView, because Android rejects it once
        // content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.filter_dialog);
        // Bound after setContentView, since the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        // init sets the window's size and position. initView then wires the lists, which need the
        // bound views.
        init();
        initView();
    }

    private void initView() {
        // GridLayout.VERTICAL has the same value, 1, as the RecyclerView vertical constant, so the
        // grid scrolls vertically with three cells per row.
        GridLayoutManager manager=new GridLayoutManager(mContext,3);
        manager.setOrientation(GridLayout.VERTICAL);
        areaList.setLayoutManager(manager);
        AreaAdapter adapter=new AreaAdapter(mContext,list,false);
        areaList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<NewSearchAreaBean.DataDTO>() {
            @Override
            public void onItemClick(ViewHolder holder,NewSearchAreaBean.DataDTO item, int position) {
                String modelId=item.getModelId();
                fileId=null;
                searchDept(modelId);
                adapter.setChecked(position);
                adapter.notifyDataSetChanged();

            }
        });
        // The first area starts checked and its departments are requested without a tap, matching
        // what the grid shows on opening.
        adapter.setChecked(0);
        searchDept(list.get(0).getModelId());
        // The department list gets an adapter only when a searchDept response arrives, so it stays
        // empty until then.
        LinearLayoutManager manager2=new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayout.VERTICAL);
        deptList.setLayoutManager(manager2);
        surBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fileId is set only when a department is tapped, so until then confirm does
                // nothing. Switching area clears it, so a department must be picked again.
                if (TextUtils.isEmpty(fileId)){
                    return;
                }
                onFinishListener.onResult(fileId);
                FilterDialog.this.dismiss();
            }
        });

    }

    public void setOnFinishListener(FinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public interface FinishListener {
        /**
         * 确认选择后回调所选部门的 fileId
         */
        void onResult(String location);
    }


    /**
     * Requests the departments for an area id. A success replaces deptList's adapter
     * asynchronously, and failures are only printed.
     */
    public void searchDept(String code){
        Call<NewSearchDeptBean> call= NetUtils.getApiWithIycToken(mContext).searchDept("YCS",code,1);
        call.enqueue(new Callback<NewSearchDeptBean>() {
            // Retrofit on Android delivers this callback on the main thread, so the adapter and
            // fileId are updated here without switching threads.
            @Override
            public void onResponse(Call<NewSearchDeptBean> call, Response<NewSearchDeptBean> response) {
                // Both the HTTP status and the body's own code must be 200. On any other outcome,
                // or with empty data, the current department adapter stays in place.
                if (response.code() != 200 || response.body() == null) {
                    return;
                }
                NewSearchDeptBean bean = response.body();
                if (200 == bean.getCode()) {
                    if (bean.getData()!=null&&bean.getData().size()>0){
                        List<NewSearchDeptBean.DataDTO> list=bean.getData();
                        // A new adapter is built for each response, so any previous check mark in
                        // the department list is gone.
                        DeptAdapter deptAdapter=new DeptAdapter(mContext,list,false);
                        deptList.setAdapter(deptAdapter);
                        deptAdapter.setOnItemClickListener(new OnItemClickListener<NewSearchDeptBean.DataDTO>() {
                            @Override
                            public void onItemClick(ViewHolder holder, NewSearchDeptBean.DataDTO item, int position) {
                                deptAdapter.setChecked(position);
                                deptAdapter.notifyDataSetChanged();
                                fileId=item.getFile_id();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<NewSearchDeptBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    private void init() {
        // Makes the window full width and as tall as its content, pins it to the bottom edge, and
        // gives it the showDialogBottom window animations.
        Window window = getWindow();
        window.setWindowAnimations(R.style.showDialogBottom);
        // 16777215 is 0x00FFFFFF. Its alpha byte is zero, so the window background is fully
        // transparent.
        window.setBackgroundDrawable(new ColorDrawable(16777215));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

}
