/*
 * Loads one page of chat messages for a user's session from the server, and uses the local Room
 * cache when the request fails or the server reports no success. getMessageList returns a LiveData
 * right away and fills it later from the network callback. A good page is written to the database
 * on the io executor in one transaction, each message tagged with the user id, and it may move the
 * session's latest message id forward. loadFromDB reads the cached page through the DAO and passes
 * its first emitted value into the same LiveData.
 */
package com.qualavel.loveyinchuan.message.vm;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.annotation.NonNull;

import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.message.model.Message;
import com.qualavel.loveyinchuan.message.model.MessageSession;
import com.qualavel.loveyinchuan.message.model.dao.MessageDao;
import com.qualavel.loveyinchuan.message.model.dao.MessageSessionDao;
import com.qualavel.loveyinchuan.utils.ThreadM;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.room.RoomUtil;

import java.util.List;

import okhttp3.Call;

public class MessageViewModel extends AndroidViewModel {

    final MessageSessionDao sessionDao = RoomUtil.db().sessionDao();
    final MessageDao messageDao = RoomUtil.db().messageDao();

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<Message>> getMessageList(long userId, MessageSession session, int page){
        MutableLiveData<List<Message>> data = new MutableLiveData<>();
        OkHttpUtils.postString().url("https://app.example:5000/loveyc-web/app/userMessageList")
                .addParams("userId", String.valueOf(userId))
                .addParams("idCode", session.getIdCode())
                .addParams("pageNum", String.valueOf(page))
                .build().execute(new CommonResponseCallback<Result<List<Message>>>() {
                    @Override
                    public void onResponse(Result<List<Message>> re, int id) {
                        super.onResponse(re, id);
                        // A result without success is handled like a network error, so the cached
                        // page is shown instead.
                        if(!re.success()){
                            loadFromDB(data, userId, session.getIdCode(), page);
                            return;
                        }
                        // A success with null data only shows a toast and never sets the LiveData,
                        // so observers receive no value for this call.
                        if(re.data == null){
                            ToastUtils.showToast("数据出错");
                            return;
                        }
                        List<Message> list = re.data;
                        ThreadM.io().execute(()-> RoomUtil.db().runInTransaction(()->{
                            for (Message message : list) {
                                message.setUserId(userId);
                                messageDao.insert(message);
                            }
                            // Only page 1 can move the session marker, and only the first element
                            // is compared; for example, a stored latest id of 40 and a first id of
                            // 42 updates the session to 42 and saves it.
                            if(page == 1 && !list.isEmpty() && list.get(0).getId() > session.getLatestMessageID()){
                                session.setLatestMessageID(list.get(0).getId());
                                sessionDao.update(session);
                            }
                        }));
                        // LiveData.setValue must be called on the main thread, so this relies on
                        // the callback being delivered there.
                        data.setValue(list);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any request failure falls back to the cached page for the same user,
                        // session and page number.
                        loadFromDB(data, userId, session.getIdCode(), page);
                    }
                });
        return data;
    }

    /**
     * The observer is registered with observeForever and removes itself after the first value,
     * so only the page cached at that moment is pushed into data.
     */
    final void loadFromDB(MutableLiveData<List<Message>> data, long userId, String idCode, int page){
        LiveData<List<Message>> source = messageDao.getAllByPage(userId, idCode, page);
        source.observeForever(new Observer<List<Message>>() {
            @Override
            public void onChanged(List<Message> messages) {
                source.removeObserver(this);
                data.setValue(messages);
            }
        });
    }
}
