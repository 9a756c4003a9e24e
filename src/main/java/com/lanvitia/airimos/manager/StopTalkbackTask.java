/*
 * Ends a talkback by sending stopVoiceToDevice with the user session and the session held in the
 * TalkbackInfo, over a Thrift binary socket that is opened for this call and closed in finally. An
 * AirException from the server carries its own code and message into the TaskResult; other Thrift
 * failures get code 50000 with no description. The listener receives the outcome in the
 * post-execute step.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStopTalkbackListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;

class StopTalkbackTask extends BaseTask {

	private TalkbackInfo mTalkbackInfo;
	private OnStopTalkbackListener mResultListener = null;

	public StopTalkbackTask(TalkbackInfo info,
			OnStopTalkbackListener resultListener) {
		mResultListener = resultListener;
		mTalkbackInfo = info;
	}

	@Override
	protected TaskResult doInBackground(Void... arg0) {
		TaskResult result = new TaskResult();
		TSocket socket = null;
		try {
			socket = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
			TBinaryProtocol protocol = new TBinaryProtocol(socket);
			imos.Client client = new imos.Client(protocol);
			socket.open();

			// mTalkbackInfo must be non-null here, because only Thrift exceptions are caught and a
			// null info would escape the try block.
			client.stopVoiceToDevice(InfoManager.getUserSession(), mTalkbackInfo.getSession());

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

	@Override
	protected void onPostExecute(TaskResult result) {
		if (result == null) {
			return;
		}
		if (mResultListener != null) {
			mResultListener.onStopTalkbackResult(result.getError(), result.getErrorDesc());
			super.onPostExecute(result);
		}
	}
}
