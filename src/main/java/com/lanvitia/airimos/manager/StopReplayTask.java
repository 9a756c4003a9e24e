/*
 * Asks the server to stop a replay session. The background step opens a Thrift binary-protocol
 * socket to the configured server, calls stopReplay with the user session and the stored play
 * session, and records any failure as error fields on a TaskResult. The post-execute step then
 * hands that error code and description to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStopReplayListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;

class StopReplayTask extends BaseTask {

	private String mPlaySession;
	private OnStopReplayListener mResultListener = null;

	public StopReplayTask(String playSession,
			OnStopReplayListener resultListener) {
		mResultListener = resultListener;
		mPlaySession = playSession;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {
		TaskResult result = new TaskResult();
		TSocket socket = null;
		try {
			// The 15000 timeout is in milliseconds; server and port are read from InfoManager when
			// the task runs, so InfoManager must hold them before execution.
			socket = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
			TBinaryProtocol protocol = new TBinaryProtocol(socket);
			imos.Client client = new imos.Client(protocol);
			socket.open();

			client.stopReplay(InfoManager.getUserSession(), mPlaySession);

		} catch (AirException tx) {
			result.setError(tx.getErrorCode());
			result.setErrorDesc(tx.getErrorMessage());
			tx.printStackTrace();
		} catch (TException tx) {
			result.setError(50000L);
			tx.printStackTrace();
		} finally {
			if (socket != null && socket.isOpen()) {
				socket.close();
			}
		}
		return result;
	}

	protected void onPostExecute(TaskResult result) {
		if (result == null) {
			return;
		}
		if (mResultListener != null) {
			mResultListener.onStopReplayResult(result.getError(), result.getErrorDesc());
			super.onPostExecute(result);
		}
	}

}
