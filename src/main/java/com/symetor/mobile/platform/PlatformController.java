/*
 * Runs a platform request through PlatformManager.doFetch and reports it to a Callback as a
 * success flag plus either the fetched object or an error code: "01" for NetworkException, "02"
 * for ParseDataException, "03" for any other exception. The map overload checks its input,
 * installs a new static Handler on the calling thread and starts a BackgroundThread. That thread
 * fetches and posts a Result to the handler, which invokes the callback. The JSON-string overload
 * converts its input to a string map and delegates; the overload without SysParaKey fetches and
 * calls back on the caller's own thread. The remaining methods forward to PlatformManager or copy
 * public parameters into Constants.
 */
package com.symetor.mobile.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.symetor.mobile.platform.exception.NetworkException;
import com.symetor.mobile.platform.exception.ParseDataException;
import com.symetor.mobile.platform.exception.RequestParametersErrorException;
import com.symetor.mobile.platform.parse.json.JsonHelper;
import com.symetor.mobile.platform.utils.MbsLogManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformController {
	

	/**
	 * Shared by all calls and replaced on each asynchronous callInterface; a finishing thread
	 * posts to whichever handler is current at that moment.
	 */
	private static Handler mHandler ;
	private static final int MESSAGE_POST_RESULT = 0X01;
	private static final int MESSAGE_POST_PROGRESS = 0X02;
	private static final int MESSAGE_POST_ERROR = 0x03;

	private static class BackgroundThread extends Thread {

		public Context mContext = null;
		public HashMap<String, String> mParams = null;
		public Callback mCallback = null;
		public String mChannel_url;//channle_url
		public String mErrorMsg;
		private final AtomicBoolean mCancelled = new AtomicBoolean();
		private final AtomicBoolean mSucceed = new AtomicBoolean();
		
		public BackgroundThread(Context context,
								HashMap<String, String> params, 
								String channel_url,
								Callback callback) {
			mContext = context ;
			mParams = params ;
			mCallback = callback;
			mChannel_url = channel_url;
		}
		

		@Override
		public void run() {
			// Failure is decided in finally: a thrown exception or a null result both send
			// MESSAGE_POST_ERROR. A null result with no exception leaves mErrorMsg null, so the
			// callback receives (false, null).
			Object data = null ;
			try {
				data = PlatformManager.getInstance().doFetch(mContext, mParams, mChannel_url);
				mSucceed.set(true);
			} catch (ParseDataException e) {
				e.printStackTrace();
				mSucceed.set(false);
				mErrorMsg = "02";
			} catch(NetworkException e){
				e.printStackTrace();
				mSucceed.set(false);
				mErrorMsg = "01";
			} catch (Exception e) {
				e.printStackTrace();
				mSucceed.set(false);
				mErrorMsg = "03";
			} finally{
				if (data == null) {
					mSucceed.set(false);
				}
				// data is wrapped in a one-element varargs array, which the handler reads back as
				// data[0].
				Result result = new Result(this,data);
				if (isSuccess()) {
					Message msg = mHandler.obtainMessage(MESSAGE_POST_RESULT,result);
					msg.sendToTarget();
				} else {
					Message msg_error = mHandler.obtainMessage(MESSAGE_POST_ERROR,result);
					msg_error.sendToTarget();
				}
			}
		}
		
		public boolean isCancelled() {
			return mCancelled.get();
		}


		public boolean isSuccess() {
			return mSucceed.get();
		}
	}
		
		
    private static class Result<Data>{
    	BackgroundThread 		mThread = null ;
        Data[]     data = null ;
       
        public Result(BackgroundThread t,  Data... data) {
            mThread = t ;
            this.data = data ;
        }
    }
    

	public interface Callback {
		public void onFinished(final boolean success, final Object result);
	}
	
	public static void callInterface(Context mContext,
			HashMap<String, String> mParams,
			String SysParaKey,
			Callback callback) {
			MbsLogManager.logD("#PlatformController# callInterface");
			
		// Checked before any handler or thread exists, so bad input throws synchronously to the
		// caller.
		if(mContext == null || mParams==null || mParams.isEmpty()){
			throw new RequestParametersErrorException("Request parameters is null or empty",new Throwable("Request parameters is null or empty"));
		}
		
		//初始化handler
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Result temp = (Result)msg.obj;
				switch (msg.what) {
				case MESSAGE_POST_RESULT:
					// There is only one result
					
					if(temp.mThread.mCallback != null)
						temp.mThread.mCallback.onFinished(
								temp.mThread.isSuccess(),temp.data[0]);
					break;
				case MESSAGE_POST_ERROR:
					if (temp.mThread.mCallback != null) {
						temp.mThread.mCallback.onFinished(temp.mThread.isSuccess(), 
								temp.mThread.mErrorMsg);
					}
					break;
				default:
					break;
				}
			}
		};
		
		((BackgroundThread) new BackgroundThread(mContext,
				mParams, SysParaKey,
				callback)).start();
	}

	public static void callInterface(Context mContext,String mParams,
			String SysParaKey,Callback callback) {
		// Each JSON value is stored as its toString text, so non-string values arrive as their
		// text form before the map overload validates them.
		HashMap<String, String> params = null;
		try {
			JSONObject mJSONObject = new JSONObject(mParams);
			HashMap<String, Object> map = JsonHelper.toMap(mJSONObject);
			Set<String> set_map = map.keySet();
			params = new HashMap<String, String>(map.size());
			Iterator<String> map_it = set_map.iterator();
			while (map_it.hasNext()) {
				String mKey = map_it.next();
				params.put(mKey, map.get(mKey).toString());
			}
			callInterface(mContext,params,SysParaKey,callback );
		} catch (JSONException e) {
			e.printStackTrace();
			// Only malformed JSON becomes this exception; exceptions from the delegated call pass
			// through unchanged.
			throw new RequestParametersErrorException("请求参数格式错误",new Throwable("请求参数格式错误"));
		}
	}
	
	public static String getCookies(Context context, String channle_url) {
		return PlatformManager.getInstance().getCookies(context,channle_url);
	}

	/**
	 * Runs doFetch with no SysParaKey on the caller's own thread and calls callback directly once
	 * it returns, so callback must be non-null.
	 */
	public static void callInterface(Context mContext,
			HashMap<String, String> mParams, Callback callback) {
		MbsLogManager.logD("#PlatformController# callInterface# 断点下载");
		if(mContext == null || mParams==null || mParams.isEmpty()){
			throw new RequestParametersErrorException("Request parameters is null or empty",new Throwable("Request parameters is null or empty"));
		}
		Object result = null ;
		AtomicBoolean mSucceed = new AtomicBoolean();
		String mErrorMsg = "";
		
		try {
			result = PlatformManager.getInstance().doFetch(mContext, mParams, null);
			mSucceed.set(true);
		} catch (ParseDataException e) {
			e.printStackTrace();
			mSucceed.set(false);
			mErrorMsg = "02";
		} catch(NetworkException e){
			e.printStackTrace();
			mSucceed.set(false);
			mErrorMsg = "01";
		} catch (Exception e) {
			e.printStackTrace();
			mSucceed.set(false);
			mErrorMsg = "03";
		} finally{
			// As in BackgroundThread, a null result counts as failure; the error code stays empty
			// when no exception was thrown.
			if (result == null) {
				mSucceed.set(false);
			}
		}
		if (mSucceed.get()) {
			callback.onFinished(mSucceed.get(), result);
		} else {
			callback.onFinished(mSucceed.get(), mErrorMsg);
		}
		
	}
	
	/**
	 * True only when the current thread's id equals the id of the main Looper's thread.
	 */
	private static boolean checkUIThread() {
		Looper looper = Looper.getMainLooper();
		long uiThreadID = looper.getThread().getId();
		return (Thread.currentThread().getId() == uiThreadID);
	}
	
	/**
	 * 初始化设置
	 * @param context
	 * @param txcode_files  请求报文码配置表
	 * @param TX_version  配置表版本号
	 * @param local_responses  本地返回数据
	 */
	public static void initConfig(Context context,List<String> txcode_files,int TX_version,HashMap<String, String> local_responses){
		PlatformManager.getInstance().initConfig(context, txcode_files,TX_version,local_responses);
	}
	
	public static void runThreadControl(Runnable target){
		PlatformManager.getInstance().runThread(target);
	}
	
	public static boolean setMBSPubPara(HashMap<String, String> publicparas){
		// Any non-null map is accepted, even an empty one; each missing key sets its constant to
		// the empty string.
		if(publicparas != null && publicparas.size()>=0){
			Constants.MBS_SKEY = (publicparas.get("SKEY")==null)?"":publicparas.get("SKEY");
			Constants.MBS_MBSKEY = (publicparas.get("MBSKEY")==null)?"":publicparas.get("MBSKEY");
			Constants.MBS_USERID = (publicparas.get("USERID")==null)?"":publicparas.get("USERID");
			Constants.MBS_BRANCHID = (publicparas.get("BRANCHID")==null)?"":publicparas.get("BRANCHID");
			return true;
		}
		return false;
	}
	
	public static String getSYSPARAS(Context context, String SysparaKey){
		return PlatformManager.getInstance().getSYSPARAS(context, SysparaKey);
	}
	
}
