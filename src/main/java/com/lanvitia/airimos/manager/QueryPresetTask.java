/*
 * Fetches one page of preset positions for a camera from the server on a background thread and
 * hands the list to an OnQueryPresetListener. Before connecting, the page limit and offset are
 * copied from the parameter's QueryCondition into a QueryPageInfo. queryPresetList is then called
 * with the stored session and camera code, and the returned PresetInfo list is passed on without
 * conversion.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnQueryPresetListener;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.parameter.QueryPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 查询预置位信息
 * 
 */
public class QueryPresetTask extends BaseTask 
{
	private QueryPresetParam mParam;
	private OnQueryPresetListener mListener;
	
	public QueryPresetTask(QueryPresetParam param, OnQueryPresetListener listener) {
		mParam = param;
		mListener = listener;
	}
	
	@Override
	protected TaskResult doInBackground(Void... params) 
	{
		if (params == null) {
			return null;
		}
		
		TaskResult result = new TaskResult();
		
		QueryPageInfo pageInfo = new QueryPageInfo();
		// getQueryCondition must return non-null, because this runs outside the try and a
		// NullPointerException here is not turned into an error result.
		QueryCondition qc = mParam.getQueryCondition();
		pageInfo.setLimit(qc.getLimit());
		pageInfo.setOffset(qc.getOffset());
		
		TTransport socket = null;
		try {			
			socket = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);						
			TBinaryProtocol protocol = new TBinaryProtocol(socket);
			imos.Client client = new imos.Client(protocol);
			socket.open();							
			
			List<PresetInfo> listPreset = client.queryPresetList(InfoManager.getUserSession(), mParam.getCameraCode(), pageInfo);			
			// With a null list the result object is never set, so the listener receives whatever
			// TaskResult holds by default, along with the error fields.
			if (listPreset != null) {
				
				result.setResultObj(listPreset);
			}
			
		} catch (AirException e) {				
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
	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(TaskResult result) 
	{
		if (result != null && mListener != null) {
			
			// The unchecked cast matches the only value doInBackground stores as the result
			// object, a List of PresetInfo.
			mListener.onQueryPresetResult(result.getError(), result.getErrorDesc(), (List<PresetInfo>) result.getResultObj());
			
			super.onPostExecute(result);
		}		
	}
}
