/*
 * Looks up recorded video segments for one camera within a time range on a background thread and
 * gives them to an OnQueryReplayListener. After connecting with a 30-second timeout, it builds
 * paging from the parameter's QueryCondition. It then calls queryReplay with the session, camera
 * code, begin time and end time. Each returned VideoRecordInfo is converted into a RecordInfo that
 * holds only the begin time, end time and file name.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnQueryReplayListener;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.RecordInfo;
import com.lanvitia.airimos.parameter.QueryReplayParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.VideoRecordInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/*
 * 回放查询异步任务
 * 
 */
class QueryReplayTask extends BaseTask 
{	
	/*
	 * 回放查询需要的参数
	 */
	private QueryReplayParam mParam = null;
	
	/*
	 * 回放查询结果listener
	 */
	private OnQueryReplayListener mResultListener = null;

	public QueryReplayTask(QueryReplayParam param, OnQueryReplayListener listener) {		
		mResultListener = listener;
		mParam = param;
	}
	
	@Override
	protected TaskResult doInBackground(Void... params) 
	{
		// A missing parameter returns null, which makes onPostExecute skip the listener.
		if (mParam == null) {
			return null;
		}
		
		TaskResult result = new TaskResult();
		TTransport socket = null;
		try {			
			// The timeout here is 30000 ms, double the 15000 used by the command tasks, so a slow
			// search waits up to 30 seconds before failing with a TException.
			socket = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 30000);						
			TBinaryProtocol protocol = new TBinaryProtocol(socket);
			imos.Client client = new imos.Client(protocol);
			socket.open();		
			
			QueryPageInfo qpi = new QueryPageInfo();
			QueryCondition qc = mParam.getQueryCondition();
			qpi.setOffset(qc.getOffset());
			qpi.setLimit(qc.getLimit());
			qpi.setIsSub(qc.getIsQuerySub());
			
			List<VideoRecordInfo> list = client.queryReplay(InfoManager.getUserSession(),
					mParam.getCameraCode(),
					mParam.getBeginTime(),
					mParam.getEndTime(),
					qpi);
			
			// Conversion keeps the server's order, so three VideoRecordInfo entries become three
			// RecordInfo entries at the same positions. An empty list gives an empty result list
			// rather than null.
			if (list != null) {
				
				List<RecordInfo> listRecord = new ArrayList<RecordInfo>();
				RecordInfo recordInfo;
				VideoRecordInfo videoInfo;
				
				int len = list.size();
				for (int i = 0; i < len; i++) {
					
					recordInfo = new RecordInfo();
					videoInfo = list.get(i);
					
					recordInfo.setBeginTime(videoInfo.getBeginDatetime());
					recordInfo.setEndTime(videoInfo.getEndDatetime());
					recordInfo.setFileName(videoInfo.getFilename());
					
					listRecord.add(recordInfo);
				}
				
				result.setResultObj(listRecord);
			}						
		} catch (AirException e) {			
			result.setError(e.errorCode);	
			result.setErrorDesc(e.errorMessage);		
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
	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(TaskResult result) 
	{
		if (result != null && mResultListener != null) {
			
			// The cast matches the List of RecordInfo stored by doInBackground; when no list came
			// back, the listener gets the unset result object.
			mResultListener.onQueryReplayResult(result.getError(), result.getErrorDesc(), (List<RecordInfo>)result.getResultObj());
			
			super.onPostExecute(result);
		}		
	}
}
