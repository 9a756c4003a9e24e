/*
 * Releases the PTZ lock on a camera. The background step opens a Thrift binary socket to the
 * configured server, calls unLockPtz with the user session and the camera code from LockPtzParam,
 * and closes the socket in finally. Errors become fields of the returned TaskResult, and the
 * post-execute step forwards them to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnUnLockPtzListener;
import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;

public class UnLockPtzTask extends BaseTask {

	private OnUnLockPtzListener mResultListener;
	private LockPtzParam mParam;

	public UnLockPtzTask(LockPtzParam param, OnUnLockPtzListener resultListener) {
		mParam = param;
		mResultListener = resultListener;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {
		// A null varargs array returns no result, and onPostExecute then skips the listener
		// entirely.
		if (params == null) {
			return null;
		}

		TaskResult result = new TaskResult();
		TSocket socket = null;
		try {
			socket = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15000);
			TBinaryProtocol protocol = new TBinaryProtocol(socket);
			imos.Client client = new imos.Client(protocol);
			socket.open();

			client.unLockPtz(InfoManager.getUserSession(),
					mParam.getCameraCode());

		} catch (AirException e) {
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		} catch (TException e) {
			// Transport or protocol failures that are not AirException get the fixed code 50000
			// and leave the description unset.
			result.setError(50000L);
			e.printStackTrace();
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
			this.mResultListener.onUnLockPtzResult(result.getError(),
					result.getErrorDesc());
			super.onPostExecute(result);
		}
	}
}
