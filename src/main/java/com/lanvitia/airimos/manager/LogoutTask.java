/*
 * Logs the stored user session out on a background thread, then reports the outcome to an
 * OnLogoutListener. doInBackground opens a Thrift binary connection to InfoManager's server and
 * port and folds any failure into a TaskResult. onPostExecute then hands that result's code and
 * description to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnLogoutListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/*
 * 登出异步任务
 * 
 */
class LogoutTask extends BaseTask 
{	
	/*
	 * 登出结果listener
	 */
	private OnLogoutListener mResultListener = null;
	
	public LogoutTask(OnLogoutListener listener) {
		mResultListener = listener;	
	}
	
	@Override
	protected TaskResult doInBackground(Void... params) 
	{
		TaskResult result = new TaskResult();
		
		TTransport socket = null;
		try {			
			// The timeout argument is in milliseconds, so a server that stops answering ends the
			// call after 15 seconds with a TException.
			socket = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);						
			TBinaryProtocol protocol = new TBinaryProtocol(socket);
			imos.Client client = new imos.Client(protocol);
			socket.open();			
			client.logout(InfoManager.getUserSession());			
		} catch (AirException e) {			
			result.setError(e.getErrorCode());	
			result.setErrorDesc(e.getErrorMessage());			
			e.printStackTrace();	
			
		} catch (TException e) {			
			result.setError(50000L);			
			e.printStackTrace();
		}finally {			
			// The socket is closed only if open() succeeded, since open() may have thrown first.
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
		if (result != null && mResultListener != null) {
			
			mResultListener.onLogoutResult(result.getError(), result.getErrorDesc());
			
			super.onPostExecute(result);
		}		
	}
}
