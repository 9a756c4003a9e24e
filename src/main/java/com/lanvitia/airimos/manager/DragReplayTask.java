/*
 * Asks the server to move an existing playback session to a new time. The play session and time
 * given to the constructor are sent with the user session from InfoManager over a one-shot Thrift
 * socket, and the resulting code and description go to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnDragReplayListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class DragReplayTask extends BaseTask {

	private String mPlaySession;
	private String mPlayTime;

	private OnDragReplayListener mResultListener = null;

	public DragReplayTask(String playSession, String playTime,
			OnDragReplayListener listener) {
		this.mResultListener = listener;
		this.mPlaySession = playSession;
		this.mPlayTime = playTime;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {

		// This task checks its own inputs rather than params. A missing session or time yields a
		// null result, and then the listener is never called.
		if (mPlaySession == null || mPlayTime == null) {
			return null;
		}

		TaskResult result = new TaskResult();
		TTransport transport = null;

		try {
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15000);

			TBinaryProtocol protocol = new TBinaryProtocol(transport);
			imos.Client client = new imos.Client(protocol);

			transport.open();

			client.dragReplay(InfoManager.getUserSession(), mPlaySession,
					mPlayTime);
		} catch (AirException ex) {
			result.setError(ex.getErrorCode());
			result.setErrorDesc(ex.getErrorMessage());
			ex.printStackTrace();
		} catch (TException ex) {
			result.setError(50000);
			ex.printStackTrace();
		} finally {
			// open() may have thrown, so the socket is closed only if it actually opened.
			if (transport != null && transport.isOpen()) {
				transport.close();
			}
		}

		return result;
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		if (result == null || mResultListener == null) {
			return;
		}

		mResultListener.onDragReplayResult(result.getError(),
				result.getErrorDesc());

		super.onPostExecute(result);
	}

}
