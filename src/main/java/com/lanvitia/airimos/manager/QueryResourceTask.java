/*
 * Searches the server for cameras under an organization that match a string, and gives the result
 * to an OnQueryResourceListener. Paging (offset, limit and the sub-query flag) is built from the
 * parameter's QueryCondition before the socket is opened. queryCameras then runs over a Thrift
 * binary connection with a 30-second timeout. Each CameraInfo is turned into a ResourceInfo, and
 * errors from the service or the transport are recorded in the TaskResult instead of being thrown.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnQueryResourceListener;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.ResourceInfo;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.CameraInfo;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/*
 * 资源查询异步任务
 * 
 */
class QueryResourceTask extends BaseTask 
{	
	/*
	 * 需要的参数
	 */
	private QueryResourceParam mParam = null;
	
	/*
	 * 结果listener
	 */
	private OnQueryResourceListener mResultListener = null;

	public QueryResourceTask(QueryResourceParam param, OnQueryResourceListener listener) {		
		mResultListener = listener;
		mParam = param;
	}
	
	@Override
	protected TaskResult doInBackground(Void... params) 
	{
		if (mParam == null) {
			return null;
		}
		
		TaskResult result = new TaskResult();
		
		QueryPageInfo qpi = new QueryPageInfo();
		// This runs outside the try, so a null QueryCondition throws here rather than becoming an
		// error result.
		QueryCondition qc = mParam.getQueryCondition();
		qpi.setOffset(qc.getOffset());
		qpi.setLimit(qc.getLimit());
		qpi.setIsSub(qc.getIsQuerySub());
		
		TTransport socket = null;
		try {			
			socket = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 30000);						
			TBinaryProtocol protocol = new TBinaryProtocol(socket);
			imos.Client client = new imos.Client(protocol);
			socket.open();					
			
			List<CameraInfo> list = client.queryCameras(
					InfoManager.getUserSession(), 
					mParam.getOrgCode(), 
					mParam.getMatchString(), 
					qpi);
			
			if (list != null) {
				
				int len = list.size();
				CameraInfo cameraInfo = null;
				List<ResourceInfo> listResource = new ArrayList<ResourceInfo>();
				ResourceInfo resourceInfo = null;
				
				// The mapping renames two fields: cameraCode becomes resCode and cameraType
				// becomes resSubType. resType, the share flag and the online flag are copied as
				// they are, and list order is kept.
				for (int i = 0; i < len; i++) {
					
					cameraInfo = list.get(i);
					
					resourceInfo = new ResourceInfo();
					resourceInfo.setResCode(cameraInfo.getCameraCode());
					resourceInfo.setResName(cameraInfo.getCameraName());
					resourceInfo.setResType(cameraInfo.getResType());
					resourceInfo.setResSubType(cameraInfo.getCameraType());
					resourceInfo.setIsShared(cameraInfo.isIsBeShare());
					resourceInfo.setIsOnline(cameraInfo.isIsOnline());
					
					listResource.add(resourceInfo);
				}
				
				result.setResultObj(listResource);
			}
									
		} catch (AirException e) {			
			result.setError(e.errorCode);	
			result.setErrorDesc(e.errorMessage);			
			e.printStackTrace();				
		} catch (TException e) {			
			// Transport failures get only the fixed code 50000, so the listener receives no
			// description from this branch.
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
			
			// The listener still runs on error, and its list argument is then the unset result
			// object from TaskResult.
			mResultListener.onQueryResourceResult(result.getError(), result.getErrorDesc(), (List<ResourceInfo>)result.getResultObj());
			
			super.onPostExecute(result);
		}		
	}
}
