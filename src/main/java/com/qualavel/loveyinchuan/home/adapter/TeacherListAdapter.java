/*
 * Binds a list of TeacherBean records to RecyclerView rows, each showing an image loaded from the
 * record's pic path through GlideUtils, the teacher name, and the grade shown in the title view.
 * onCreateViewHolder inflates one row layout into a ContentViewHolder, which looks up its three
 * views once. onBindViewHolder then fills those views from the record at the same position.
 */
package com.qualavel.loveyinchuan.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.TeacherBean;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;

import java.util.List;

/**
 * @Description:          TeacherListAdapter
 */
public class TeacherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes made by the caller show up only after it notifies the adapter;
     * a null list makes getItemCount throw.
     */
    private List<TeacherBean> list;

    public TeacherListAdapter(Context context, List<TeacherBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Every position reports type 1, so onCreateViewHolder ignores viewType and the cast in
     * onBindViewHolder always holds.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing false gives the row the parent's layout params but leaves attaching it to
            // RecyclerView.
            return new ContentViewHolder(LayoutInflater.from(context).
                    inflate(R.layout.item_teachre_content,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeacherBean teacherBean = list.get(position);
        //内容部分
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        //用户名
        contentHolder.tv_user_name.setText(teacherBean.getTeacherName());
        contentHolder.tv_teacher_title.setText(teacherBean.getTeacherGrade());
        //用户头像
        GlideUtils.getInstance().loadImage(context, contentHolder.iv_user, teacherBean.getPicPath());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_user;
        TextView tv_user_name;
        TextView tv_teacher_title;

        ContentViewHolder(View view) {
            super(view);
            iv_user = view.findViewById(R.id.iv_user);
            tv_teacher_title = view.findViewById(R.id.tv_teacher_title);
            tv_user_name = view.findViewById(R.id.tv_user_name);

        }
    }


}
