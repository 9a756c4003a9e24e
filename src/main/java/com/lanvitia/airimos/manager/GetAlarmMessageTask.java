/*
 * Fetches pending push alarm messages for the logged-in user and delivers them as AlarmInfo
 * objects. doInBackground connects with the server, port and session from InfoManager and calls
 * getPushMessages with the constructor's timeout value. It converts each returned PushMessageInfo
 * and stores the list as the result object. onPostExecute casts that object back and passes it to
 * the listener along with the error code and description.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnGetAlarmListener;
import com.lanvitia.airimos.obj.AlarmInfo;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PushMessageInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class GetAlarmMessageTask extends BaseTask {

    /**
     * Passed unchanged as the second argument of getPushMessages; it is separate from the fixed
     * 15000 ms socket timeout.
     */
    private int mTimeOut;
    private OnGetAlarmListener mListener;

    public GetAlarmMessageTask(int timeout, OnGetAlarmListener listener) {
        this.mTimeOut = timeout;
        this.mListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        if (params == null) {
            return null;
        }

        TaskResult result = new TaskResult();
        TTransport transport = null;

        try {
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(),
                    15000);
            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client client = new imos.Client(protocol);

            transport.open();

            List<PushMessageInfo> pushList = client.getPushMessages(InfoManager.getUserSession(),
                    mTimeOut);

            // A null reply leaves the result object unset, so the listener receives whatever
            // getResultObj returns by default; an empty reply yields an empty list.
            if (pushList != null) {
                final int size = pushList.size();
                final List<AlarmInfo> list = new ArrayList<AlarmInfo>();

                // Copies each message field by field into a new AlarmInfo, keeping server order;
                // the description arrives through getAlarmDescription and is stored with
                // setAlarmDesc.
                for (int i = 0; i < size; i++) {
                    PushMessageInfo pushInfo = pushList.get(i);
                    AlarmInfo info = new AlarmInfo();
                    info.setType(pushInfo.getType());
                    info.setAlarmEventCode(pushInfo.getAlarmEventCode());
                    info.setAlarmSrcCode(pushInfo.getAlarmSrcCode());
                    info.setAlarmSrcName(pushInfo.getAlarmSrcName());
                    info.setActiveName(pushInfo.getActiveName());
                    info.setAlarmType(pushInfo.getAlarmType());
                    info.setAlarmLevel(pushInfo.getAlarmLevel());
                    info.setAlarmTime(pushInfo.getAlarmTime());
                    info.setAlarmDesc(pushInfo.getAlarmDescription());
                    info.setPlayCameraCode(pushInfo.getPlayCameraCode());

                    list.add(info);
                }
                result.setResultObj(list);
            }
        } catch (AirException ex) {
            // setResultObj is the last step of the try block, so on either failure path no list is
            // stored and the listener gets only the error.
            result.setError(ex.getErrorCode());
            result.setErrorDesc(ex.getErrorMessage());
            ex.printStackTrace();
        } catch (TException ex) {
            result.setError(50000);
            ex.printStackTrace();
        } finally {
            if (transport != null && transport.isOpen()) {
                transport.close();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(TaskResult result) {
        if (result == null || mListener == null) {
            return;
        }

        // The unchecked cast holds because doInBackground only stores a List<AlarmInfo> as the
        // result object.
        mListener.onGetAlarmResult(result.getError(), result.getErrorDesc(),
                (List<AlarmInfo>)result.getResultObj());

        super.onPostExecute(result);
    }
}
