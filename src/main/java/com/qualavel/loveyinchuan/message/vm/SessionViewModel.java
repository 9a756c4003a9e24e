/*
 * Keeps the user's list of message sessions. load pulls the session list from the server and
 * replaces that user's cached sessions in Room. switchUser builds a LiveData over the cached
 * sessions that attaches each session's latest stored message, drops sessions without one and
 * sorts newest first. getSessionList returns null until switchUser has run with a logged-in user,
 * and it returns a new object after each switch. delAllMessage and readAll send one server request
 * per session and, on success, copy the deletion or the zeroed unread count into the database on
 * the io executor.
 */
package com.qualavel.loveyinchuan.message.vm;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.annotation.NonNull;

import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.message.model.MessageSession;
import com.qualavel.loveyinchuan.message.model.dao.MessageDao;
import com.qualavel.loveyinchuan.message.model.dao.MessageSessionDao;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.NetUtil;
import com.qualavel.loveyinchuan.utils.ThreadM;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;
import com.qualavel.loveyinchuan.utils.room.RoomUtil;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class SessionViewModel extends AndroidViewModel {

    final MessageSessionDao sessionDao = RoomUtil.db().sessionDao();
    final MessageDao messageDao = RoomUtil.db().messageDao();

    private LiveData<List<MessageSession>> sessionList;

    /**
     * With no logged-in user (id zero or below), the owner's observers are removed and the list is
     * cleared. Otherwise a new switchMap LiveData replaces the old one, so callers must observe
     * getSessionList again after each call.
     */
    public void switchUser(LifecycleOwner owner){
        long userId = UserStateLiveData.get().getUserID();
        if(userId <= 0){
            if(sessionList != null){
                sessionList.removeObservers(owner);
            }
            sessionList = null;
            return;
        }
        // Each time the DAO's session list changes, the mapping creates a fresh MutableLiveData
        // and fills it off the main thread, which is why postValue is used below.
        sessionList = Transformations.switchMap(sessionDao.getAll(userId), list -> {
            MutableLiveData<List<MessageSession>> data = new MutableLiveData<>();
            ThreadM.io().execute(() -> {
                try {
                    // The loop walks backwards so that list.remove(i) does not shift indexes still
                    // to be visited; removing index 3 of 5 leaves indexes 0 to 2 where they were.
                    for (int i=list.size()-1; i>=0; --i){
                        MessageSession session = list.get(i);
                        session.latestMessage = messageDao.getLatestSync(userId, session.getIdCode());
                        if(session.latestMessage == null){
                            list.remove(i);
                        }
                    }
                    sort(list);
                    data.postValue(list);
                }catch (Exception e){
                    LogUtils.e(e);
                    data.postValue(Collections.emptyList());
                }
            });
            return data;
        });
    }

    public SessionViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<MessageSession>> getSessionList() {
        return sessionList;
    }

    public void load(){
        long userId = UserStateLiveData.get().getUserID();
        // The method returns early only when the user id is not positive and NetUtil reports no
        // connection; without a user but with a connection, the request is still sent with the
        // non-positive id.
        if(userId <=0 && !NetUtil.getState().connecting){
            return;
        }
        OkHttpUtils.postString().url("https://app.example:5000/loveyc-web/app/msgSessionList")
                .addParams("userId", String.valueOf(userId))
                .build().execute(new CommonResponseCallback<Result<List<MessageSession>>>() {
                    @Override
                    public void onResponse(Result<List<MessageSession>> result, int i) {
                        super.onResponse(result, i);
                        // On failure or missing data the cache is left unchanged; the error
                        // callback does nothing either.
                        if(!result.success() || result.data == null){
                            return;
                        }
                        ThreadM.io().execute(()-> RoomUtil.db().runInTransaction(()->{
                            // Clearing and re-inserting in one transaction lets the getAll
                            // observers see the full replaced set rather than an empty list in
                            // between; sessions missing from the response disappear.
                            sessionDao.clear(userId);
                            MessageDao messageDao = RoomUtil.db().messageDao();
                            for (MessageSession messageSession : result.data) {
                                if(messageSession.latestMessage != null){
                                    messageSession.latestMessage.setUserId(userId);
                                    // The latest message is stored together with its id so the
                                    // switchUser mapping can find it through getLatestSync.
                                    messageSession.setLatestMessageID(messageSession.latestMessage.getId());
                                    messageDao.insert(messageSession.latestMessage);
                                }
                                messageSession.setUserID(userId);
                                sessionDao.insert(messageSession);
                            }
                        }));
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }

    /**
     * Sorts newest first by the latest message's creation time: a positive o2 minus o1 means o2 is
     * newer, so o1 moves after it. Returning only the sign avoids truncating the long difference
     * to int. It needs a non-null latestMessage and createTime, and the filter in switchUser
     * removes null messages.
     */
    private void sort(List<MessageSession> data){
        Collections.sort(data, (o1, o2) -> {
            long a = o2.latestMessage.getCreateTime().getTime()-o1.latestMessage.getCreateTime().getTime();
            return a > 0 ? 1 : (a < 0 ? -1 : 0);
        });
    }


    /**
     * The result is true only when the server reports success, and it is set before the local
     * delete on the io executor has finished; a request error gives false.
     */
    public LiveData<Boolean> delAllMessage(int userId, MessageSession session){
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        OkHttpUtils.postString().url("https://app.example:5000/loveyc-web/app/deleteMessageList")
                .addParams("userId", String.valueOf(userId))
                .addParams("idCode", session.getIdCode())
                .build().execute(new CommonResponseCallback<Result<Void>>() {
                    @Override
                    public void onResponse(Result<Void> data, int id) {
                        super.onResponse(data, id);
                        if(data.success()){
                            ThreadM.io().execute(() -> RoomUtil.db().runInTransaction(() -> {
                                messageDao.delAll(userId, session.getIdCode());
                                sessionDao.delete(session);
                            }));
                        }
                        result.setValue(data.success());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        result.setValue(false);
                    }
                });
        return result;
    }

    /**
     * The unread count is set to zero locally only after the server confirms; failures are
     * ignored.
     */
    public void readAll(int userId, MessageSession session){
        OkHttpUtils.postString().url("https://app.example:5000/loveyc-web/app/readMsg")
                .addParams("userId", String.valueOf(userId))
                .addParams("idCode", session.getIdCode())
                .build().execute(new CommonResponseCallback<Result<Void>>() {
                    @Override
                    public void onResponse(Result<Void> data, int i) {
                        super.onResponse(data, i);
                        if(data.success()){
                            session.setUnreadCount(0);
                            ThreadM.io().execute(() -> sessionDao.update(session));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }
}
