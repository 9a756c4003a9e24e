/*
 * Sends one pan-tilt-zoom command for a camera to the server on a background thread and reports
 * the outcome to an OnPtzCommandListener. The camera code, command and two speeds come from the
 * PtzCommandParam given at construction. Connecting, error handling and the callback follow the
 * same steps as the logout task.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnPtzCommandListener;
import com.lanvitia.airimos.parameter.PtzCommandParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/*
 * 云台控制异步任务
 * 
 */
class PtzCommandTask extends BaseTask 
{	
	/*
	 * 云台控制需要的参数
	 */
	private PtzCommandParam mParam;
	
	/*
	 * 云台控制结果listener
	 */
	private OnPtzCommandListener mResultListener = null;

	public PtzCommandTask(PtzCommandParam param, OnPtzCommandListener listener) {		
		mResultListener = listener;
		mParam = param;
	}
	
	@Override
	protected TaskResult doInBackground(Void... params) 
	{
		TaskResult result = new TaskResult();
		
		TTransport socket = null;
		try {			
			socket = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);						
			TBinaryProtocol protocol = new TBinaryProtocol(socket);
			imos.Client client = new imos.Client(protocol);
			socket.open();			
			// The session is read from InfoManager when the call is made, not captured at
			// construction, and the two speed values are passed through unchanged.
			client.ptzCommand(InfoManager.getUserSession(),
					mParam.getCameraCode(),
					mParam.getCmd(),
					mParam.getSpeed1(), 
					mParam.getSpeed2());							
		} catch (AirException e) {			
			// A service-side AirException supplies both a code and a message, while a TException
			// below gets only the fixed code 50000.
			result.setError(e.getErrorCode());	
			result.setErrorDesc(e.getErrorMessage());			
			e.printStackTrace();	
			
		} catch (TException e) {			
			result.setError(50000L);			
			e.printStackTrace();
		}finally {			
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
		// With no listener the result is dropped, and BaseTask's onPostExecute is not called
		// either.
		if (result != null && mResultListener != null) {
			
			mResultListener.onPtzCommandResult(result.getError(), result.getErrorDesc());
			
			super.onPostExecute(result);
		}		
	}
}
