/*
 * Logs a user in and, on success, publishes the session for the other tasks. It connects to the
 * server and port from LoginParam rather than InfoManager and calls login on imosLogin.Client. It
 * stores the server and the returned SessionInfo in InfoManager, then reports the error code and
 * description to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnLoginListener;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.SessionInfo;
import com.lanvitia.airimos.protocol.imosLogin;
import com.lanvitia.airimos.result.TaskResult;
import com.lanvitia.airimos.util.MD5;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class LoginTask extends BaseTask {

	private LoginParam mParam = null;
	private OnLoginListener mResultListener = null;

	public LoginTask(LoginParam param, OnLoginListener listener) {
		this.mResultListener = listener;
		this.mParam = param;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {
		if (mParam == null) {
			return null;
		}

		TaskResult result = new TaskResult();
		TTransport transport = null;

		try {
			// Login allows 30000 ms, twice the socket timeout used by the other tasks.
			transport = new TSocket(mParam.getServer(), mParam.getPort(),
					30000);

			TBinaryProtocol protocol = new TBinaryProtocol(transport);
			imosLogin.Client client = new imosLogin.Client(protocol);

			transport.open();

			// The password goes through MD5.md5 before it is sent; the third argument is a fixed
			// value.
			SessionInfo sessionInfo = client.login(mParam.getUserName(),
					MD5.md5(mParam.getPassword()), 1L);

			if (sessionInfo != null) {
				// The server is stored before the session, so by the time isLogin reports true,
				// getServer already returns this server.
				InfoManager.setServer(mParam.getServer());
				InfoManager.setSessionInfo(sessionInfo);
			}

		} catch (AirException ex) {
			result.setError(ex.errorCode);
			result.setErrorDesc(ex.errorMessage);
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

		if (result == null || mResultListener == null) {
			return;
		}

		mResultListener.onLoginResult(result.getError(), result.getErrorDesc());

		super.onPostExecute(result);
	}
}
