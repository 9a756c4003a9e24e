/*
 * Shows community tool entries as grid cells, taking each cell's icon and title from the router's
 * meta data. For the entry named mSocialTool it also asks the server, through the community-token
 * API, for a list and shows the list's size as a badge on the cell. The request is sent on every
 * bind of that row, and the badge is filled in later, when the response arrives.
 */
package com.qualavel.loveyinchuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.RoutersResp;
import com.qualavel.loveyinchuan.api.entity.TaskResp;
import com.qualavel.loveyinchuan.api.entity.TestResp;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityGirdAdapter extends CommonBaseAdapter<RoutersResp.Router> {
    public CommunityGirdAdapter(Context context, List<RoutersResp.Router> data, boolean mUseAnimation) {
        super(context, data, mUseAnimation);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.community_gird_item;
    }

    @Override
    protected void convert(ViewHolder holder, RoutersResp.Router data, int position) {
        Drawable draw;
        TestResp.Meta meta = data.getMeta();
        ImageView icon = holder.getView(R.id.icon);
        String img = meta.getImg();
        // A meta img that contains http is loaded as a URL; any other value must be a decimal
        // resource id, because Integer.parseInt throws NumberFormatException on other text.
        if(img.contains("http")){
            Glide.with(mContext).load(meta.getImg()).into(icon);
        }else{
            int resultId = Integer.parseInt(img);
            draw = ContextCompat.getDrawable(mContext, resultId);
            Glide.with(mContext).load(draw).into(icon);
        }




        holder.setText(R.id.name,meta.getTitle());

        if (data.getName().equals("mSocialTool")){
            // enqueue runs the call in the background, and Retrofit on Android delivers onResponse
            // and onFailure on the main thread, so the view updates below run there.
            NetUtils.getApiWithCommunityToken(mContext).getDotNum().enqueue(new Callback<TaskResp>() {
                @Override
                public void onResponse(Call<TaskResp> call, Response<TaskResp> response) {
                    // The badge is only set when the HTTP status is 200, the body exists, the
                    // body's own code is 200 and its data list is non-null; any other outcome
                    // leaves the badge unchanged.
                    if(response.code() == 200){
                        if (response.body()!=null){
                            TaskResp result = response.body();
                            if (200 == result.getCode()){

                                if (result.getData() != null){
                                    List<?> dataList = result.getData();
                                    TextView textView = holder.getView(R.id.dot_num);
                                    textView.setVisibility(View.VISIBLE);
                                    // The badge text is the list size with a cap: 42 items show
                                    // 42, and 150 items show 99+.
                                    if (dataList.size()>99){
                                        textView.setText("99+");
                                    }else{
                                        textView.setText(dataList.size()+"");
                                    }
                                }

                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<TaskResp> call, Throwable t) {
                    // Network or conversion failures are only logged and leave the badge as it
                    // was.
                    Logger.e("社区红点数据异常");
                    t.printStackTrace();
                }
            });

        }


    }
}
