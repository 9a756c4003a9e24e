/*
 * Deletes a camera preset on the server in the background. doInBackground opens a fresh Thrift
 * socket to the server and port held in InfoManager, calls delPreset with the stored session,
 * camera code and preset value, and then closes the socket. onPostExecute then hands the error
 * code and description to the listener on the UI thread.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnDelPresetListener;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class DelPresetTask extends BaseTask {

    private UseAndDelPresetParam mParam;
    private OnDelPresetListener mListener;

    public DelPresetTask(UseAndDelPresetParam param, OnDelPresetListener listener) {
        this.mParam = param;
        this.mListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        // Only an explicit null array stops the task; calling execute() with no arguments passes
        // an empty array, so the task proceeds.
        if (params == null) {
            return null;
        }

        TaskResult result = new TaskResult();
        TTransport transport = null;

        try {
            // socket timeout in milliseconds
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(),
                    15000);

            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client client = new imos.Client(protocol);

            transport.open();

            client.delPreset(InfoManager.getUserSession(), mParam.getCameraCode(),
                    mParam.getPresetValue());

        } catch (AirException ex) {
            // A server-reported failure keeps its own code and message in the result.
            result.setError(ex.getErrorCode());
            result.setErrorDesc(ex.getErrorMessage());
            ex.printStackTrace();
        } catch (TException ex) {
            // Any other Thrift failure, such as a failed open or the socket timeout, gets the
            // fixed code 50000 and no description.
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

        // A null result means the guard above returned early, so the listener is not called.
        if (result == null || mListener == null) {
            return;
        }

        mListener.delPresetListener(result.getError(), result.getErrorDesc());
    }
}
