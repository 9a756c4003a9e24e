/*
 * Moves a camera to a preset. The background step calls usePreset with the user session, the
 * camera code and the preset value from UseAndDelPresetParam, over a Thrift binary socket opened
 * for this call. Server errors keep their code and message, other Thrift failures get code 50000,
 * and the post-execute step passes the error pair to usePresetResult.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnUsePresetListener;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;

public class UsePresetTask extends BaseTask {

	private OnUsePresetListener mListener;
	private UseAndDelPresetParam mParam;

	public UsePresetTask(UseAndDelPresetParam param,
			OnUsePresetListener listener) {
		mParam = param;
		mListener = listener;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {
		// With a null params array the task returns null, so onPostExecute returns early and no
		// callback fires.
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
			PresetInfo present = new PresetInfo();
			client.usePreset(InfoManager.getUserSession(),
					mParam.getCameraCode(), mParam.getPresetValue());

		} catch (AirException e) {
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		} catch (TException e) {
			result.setError(50000L);
			e.printStackTrace();
		} finally {
			// Checking for null and isOpen lets the finally block run safely even when
			// construction or open failed before the call.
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

		if (mListener != null) {
			this.mListener.usePresetResult(result.getError(),
					result.getErrorDesc());
		}
		return;
	}

}
