/*
 * Calls lockPtz for one camera. doInBackground sends the camera code from LockPtzParam with the
 * session from InfoManager over a fresh Thrift socket with a 15000 ms timeout. onPostExecute
 * forwards the error code and description to the listener on the UI thread.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnLockPtzListener;
import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class LockPtzTask extends BaseTask {

    private LockPtzParam mParam;
    private OnLockPtzListener mResultListener;

    public LockPtzTask(LockPtzParam param, OnLockPtzListener listener) {
        this.mParam = param;
        this.mResultListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        // Only a null params array skips the call; mParam itself is not checked and must be
        // non-null.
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

            // The socket must be open before the client call; it is closed in finally whether or
            // not the call succeeds.
            transport.open();

            client.lockPtz(InfoManager.getUserSession(), mParam.getCameraCode());

        } catch (AirException ex) {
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

        // Skipped when the guard returned null or when no listener was given.
        if (result == null || mResultListener == null) {
            return;
        }

        mResultListener.onLockPtzResult(result.getError(), result.getErrorDesc());

        super.onPostExecute(result);
    }
}
