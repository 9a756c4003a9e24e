/*
 * Sends an alarm event for a camera to the server on a background thread and reports the outcome
 * to an OnPushAlarmListener. PushAlarmParam supplies the camera code, alarm type and description.
 * The call goes over a Thrift binary connection with a 15-second timeout, and both service errors
 * and transport errors end up in the TaskResult passed to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnPushAlarmListener;
import com.lanvitia.airimos.parameter.PushAlarmParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 推送报警信息
 * 
 */
public class PushAlarmMessageTask extends BaseTask 
{	
	private PushAlarmParam mParam;
	private OnPushAlarmListener mListener;
	
	public PushAlarmMessageTask(PushAlarmParam param, OnPushAlarmListener listener) {
		mParam = param;
		mListener = listener;
	}
	
	@Override
	protected TaskResult doInBackground(Void... params) 
	{
		// Returning null here means onPostExecute skips the listener entirely.
		if (params == null) {
			return null;
		}
		
		TaskResult result = new TaskResult();		
		
		TTransport socket = null;
		try {			
			socket = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);						
			TBinaryProtocol protocol = new TBinaryProtocol(socket);
			imos.Client client = new imos.Client(protocol);
			socket.open();		
			client.sendImperativeEvent(
					InfoManager.getUserSession(), 
					mParam.getCameraCode(),
					mParam.getAlarmType(),  
					mParam.getAlarmDesc());
			
		} catch (AirException e) {				
			// The server's own error code and message are copied; only this branch sets a
			// description.
			result.setError(e.getErrorCode());	
			result.setErrorDesc(e.getErrorMessage());		
			e.printStackTrace();			
		} 
		// 网络错误
		catch (TException e) {		
			result.setError(50000L);	
			e.printStackTrace();
		}
		finally {			
			if (socket != null && socket.isOpen()) {				
				socket.close();
			}
		}
		
		return result;
	}

	/*
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(TaskResult result) 
	{
		if (result != null && mListener != null) {
			
			mListener.onPushAlarmResult(result.getError(), result.getErrorDesc());
			
			super.onPostExecute(result);
		}				
	}
}
