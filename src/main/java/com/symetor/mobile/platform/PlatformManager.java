/*
 * Singleton that executes one request. It finds the txcode in the parameters, looks up that
 * transaction's attributes in tables loaded through DBUtil, applies the before and after action
 * flows, picks a channel system by a type code and calls that system's request method. The loaded
 * tables, the last txcode and the last attribute record live in instance fields shared by every
 * call and exposed through static getters. initConfig loads the tables from files; otherwise
 * doFetch or getSYSPARAS loads them the first time mDB is null.
 */
package com.symetor.mobile.platform;

import android.content.Context;
import android.content.SharedPreferences;

import com.symetor.mobile.platform.actionflow.CallFilterFlow;
import com.symetor.mobile.platform.actionflow.CallISO_GBK;
import com.symetor.mobile.platform.actionflow.OperationFlow;
import com.symetor.mobile.platform.bean.AppInfo;
import com.symetor.mobile.platform.bean.SYS_TXATTR;
import com.symetor.mobile.platform.db.DBUtil;
import com.symetor.mobile.platform.exception.NetworkException;
import com.symetor.mobile.platform.exception.ParseDataException;
import com.symetor.mobile.platform.system.B2BSystem;
import com.symetor.mobile.platform.system.B2CSystem;
import com.symetor.mobile.platform.system.BaseSystem;
import com.symetor.mobile.platform.system.CCBSystem;
import com.symetor.mobile.platform.system.JSSystem;
import com.symetor.mobile.platform.system.MBSSystem;
import com.symetor.mobile.platform.system.PICSystem;
import com.symetor.mobile.platform.system.VersionManageSystem;
import com.symetor.mobile.platform.threadpool.Platform_ThreadPools;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.mobile.platform.utils.PlatformUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 交易流程
 * 
 * 1、根据参数查找对应的交易属性
 * 2、执行交易前后的处理流
 * 3、按渠道类型请求数据并返回结果
 *
 */

public class PlatformManager {
	
    private static PlatformManager mManager = null ;
    private  static byte[] lock = new byte[0];

    private PlatformManager() {}

	protected static PlatformManager getInstance() {
		if (mManager == null) {
			mManager = new PlatformManager();
		}
		return mManager;
	}

	protected AppInfo mAppInfo = null;
	protected Context mContext;
	protected DBUtil mDB = null;
	protected SYS_TXATTR mSYS_TXATTR;
	protected HashMap<String, SYS_TXATTR> sys_TXATTR_map;
	protected HashMap<String, String> mSysParas;
	protected String mTxcode = null;
	protected HashMap<String, String> localResponse;
	
	protected Object doFetch(Context mContext,HashMap<String, String> mParams , String SysParaKey) {
		Object object = null;
		// Reads mManager directly, so getInstance must already have created it; AppInfo is loaded
		// once and shared with BaseSystem.
		if(PlatformManager.mManager.mAppInfo == null){
			PlatformManager.mManager.mAppInfo = AppInfo.getAppInfo(mContext);
			BaseSystem.mAppInfo = PlatformManager.mManager.mAppInfo;
		}
		PlatformManager.mManager.mContext = mContext;
		boolean isIsoUTF8=false;
		//判断是否初始化 请求交易xml config该参数 
		synchronized(lock){
			if (mManager.mDB == null) {
				MbsLogManager.logD("init DB....");
				mManager.mDB = new DBUtil(mContext);
				mSysParas = mManager.mDB.iniSys_paras();
				sys_TXATTR_map = mManager.mDB.iniSys_txattrs();
			}
		}
		
		Set<String> map_set = mParams.keySet();
		Iterator<String> it = map_set.iterator();   //找到键
		String txcode = null;
		String m_key = "";
		// The key "txcode" matches in any letter case; if several variants exist, the first in
		// HashMap iteration order wins.
		while(it.hasNext()){
			m_key = it.next();
			if ("txcode".equalsIgnoreCase(m_key)) {
				txcode = mParams.get(m_key);
				break;
			}
		}
		
		mManager.mTxcode = txcode;
		String channelType = "";
		SYS_TXATTR txattr = null;
		
		if(txcode != null){
		
			// A txcode missing from the table leaves txattr null, and the next line throws
			// NullPointerException out of doFetch ahead of its try block; PlatformController
			// reports that as "03".
			txattr = sys_TXATTR_map.get(txcode);
			mSYS_TXATTR = txattr;
			
			channelType = txattr.getChannelType();
			txattr.getPakageType();
			
			/**
			 * 查表获取事务处理流
			 */
			 //此处判断,如果存在，就构造两个map, 如果有  运行下列操作，没有不运行
			OperationFlow of = new OperationFlow(txattr);
			HashMap<String, Class> m_map_before = of.getActionBefore_Map();
			HashMap<String, Class> m_map_after = of.getActionAfter_Map();
			
			/* 工作流 之 处理
			 * 
			 * 1、ActionBefore Map：过滤请求参数
			 * 2、ActionAfter Map：确定编码处理方式
			 * 
			 */
			if(m_map_before.size() > 0){
				Set<String> temp_key = m_map_before.keySet();
				for (String key_temp : temp_key) {
					String key_node = key_temp;				//节点名
					if(key_node.equalsIgnoreCase("CallFilterFlow")){
						//调用过滤器处理请求参数
						CallFilterFlow cf = new CallFilterFlow();
						mParams = cf.excute(mParams);
					}
				}
			}
			// A CallISO_GBK after-flow entry sets isIsoUTF8, which only request_String receives.
			if(m_map_after.size() > 0){
				Set<String> temp_key = m_map_after.keySet();
				for (String key_temp : temp_key) {
					String key_node = key_temp;				//节点名
					if(key_node.equalsIgnoreCase("CallISO_GBK")){
						//获取编码处理标志
						CallISO_GBK cf = new CallISO_GBK();
						isIsoUTF8 = cf.excute();
					}
				}
			}
			
		}else{				//无交易码请求
			mSYS_TXATTR = null;
			//检查无交易码请求的类型
			int nCheckType = PlatformUtils.checkNoTxcodeType(mParams);
			if (1==nCheckType) {
				channelType = "5";//使用图片系统
			} else if (2 == nCheckType) {
				channelType = "6";//使用版本升级系统
			} else {
				channelType = "4";//使用JS版本系统
			}
		}
		
		BaseSystem  bs = null;
		try {
			// Any other code leaves bs null; the request call then throws NullPointerException,
			// the generic catch swallows it and doFetch returns null, which callers treat as
			// failure.
			if (channelType.equals("0")) {
				bs = B2CSystem.getB2CSystem(mContext, mParams);
			} else if (channelType.equals("1")) {
				bs = B2BSystem.getB2BSystem(mContext, mParams);
			} else if (channelType.equals("2")) {
				bs = MBSSystem.getMBSSystem(mContext, mParams);
			} else if (channelType.equals("3")) {
				bs = CCBSystem.getCCBSystem(mContext, mParams);
			} else if (channelType.equals("4")) {
				bs = JSSystem.getJSSystem(mContext, mParams);
			} else if (channelType.equals("5")) {
				bs = PICSystem.getPicSystem(mContext, mParams);
			} else if (channelType.equals("6")) {
				bs = VersionManageSystem.getVersionManageSystem(mContext, mParams);
			}
			// UTF-8 applies only when txattr is null, that is, for requests without a txcode.
			String characterEncoding = "UTF-8";
			
			//测试日志	
			if (txattr != null) {
				MbsLogManager.logD("#PlatfromManager# doFetch#"+txattr.toString());
			}
			
			if(txattr != null){
				characterEncoding = txattr.getCharacterEncoding();
			}
			
			if(channelType.equals("5")){
				// A null SysParaKey passes an empty string; otherwise the value comes from
				// mSysParas.
				object = bs.request_Bitmap((SysParaKey == null)?"":mSysParas.get(SysParaKey),mParams);
			}else if(channelType.equals("6")){
				object = bs.request_VersionManage((SysParaKey == null)?"":mSysParas.get(SysParaKey),mParams);
			}else{
				object = bs.request_String((SysParaKey == null)?"":mSysParas.get(SysParaKey),mParams,characterEncoding, isIsoUTF8);
			}
		} catch (ParseDataException e) {
				e.printStackTrace();
				throw new ParseDataException();
		} catch (NetworkException e) {
			e.printStackTrace();
			throw new NetworkException();
		} catch (Exception e){
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * Uses the same channel codes as doFetch for 0 to 5; any other code, including "6", or a null
	 * cookie gives an empty value, so the result is just "CCBIBS1=".
	 */
	protected String getCookies(Context mContext,String channels_url) {
		String value = "";
		if ("0".equals(channels_url)) {
			value = B2CSystem.getCookies();
		} else if ("1".equals(channels_url)) {
			value = B2BSystem.getCookies();
		} else if ("2".equals(channels_url)) {
			value = MBSSystem.getCookies();
		} else if ("3".equals(channels_url)) {
			value = CCBSystem.getCookies();
		} else if ("4".equals(channels_url)) {
			value = JSSystem.getCookies();
		} else if ("5".equals(channels_url)) {
			value = PICSystem.getCookies();
		}
		value = (value == null)? "":value;
		String result = "CCBIBS1=" + value;
		return result;
	}
	
	public static SYS_TXATTR getSysTxattr(){
		return mManager.mSYS_TXATTR;
	}
	
	public static HashMap<String, String> getSysPara(){
		return mManager.mSysParas;
	}
	
	public void setLocalResponse(HashMap<String, String> localResponses){
		this.localResponse = localResponses;
	}
	
	public static HashMap<String, String> getLocalResponse(){
		return mManager.localResponse;
	}
	
	/**
	 * 初始化DB
	 */
	public void initConfig(Context context,List<String> txcode_files,int TX_version,HashMap<String, String> local_responses) {
		SharedPreferences sp = context.getSharedPreferences("INITDB_TX",Context.MODE_PRIVATE);
		this.setLocalResponse(local_responses);		
		sp.getBoolean("exeSuccess", false);
		//版本管理,当前版本号
		int mVersion_cur = 1;
		
		SharedPreferences.Editor Editor = sp.edit();
		
		/**
		 * 当前版本 < 新版本时，记录新版本号
		 * 
		 */
		mVersion_cur = sp.getInt("PLATFORM_DB_VERSION",1);
		// The stored PLATFORM_DB_VERSION only moves up: a stored 1 with TX_version 3 writes 3,
		// while TX_version 1 or lower writes nothing.
		if(mVersion_cur < TX_version){
			Editor.putInt("PLATFORM_DB_VERSION", TX_version);
			Editor.commit();
		}
		
		/**
		 * txcode_files 存在时，执行初始化DB
		 */
		if (txcode_files != null) {
			mManager.mDB = new DBUtil(context, txcode_files);
			boolean is_Success = mManager.mDB.initSystemDB();
			//设置本地化配置信息
			Editor.putBoolean("exeSuccess", is_Success);
			Editor.commit();
			
			mSysParas = mManager.mDB.iniSys_paras();
			sys_TXATTR_map = mManager.mDB.iniSys_txattrs();
		}
	}
	
	//放入线程池中的线程开始执行
	public void runThread(Runnable target){
		Platform_ThreadPools.getInstance().submit(target);
	}
	
	public String getSYSPARAS(Context context, String SysparaKey){
		if(PlatformManager.mManager.mAppInfo == null){
			PlatformManager.mManager.mAppInfo = AppInfo.getAppInfo(context);
			BaseSystem.mAppInfo = PlatformManager.mManager.mAppInfo;
		}
		
		//判断是否初始化 请求交易xml config该参数 
		if (mManager.mDB == null) {
			MbsLogManager.logD("init DB....");
			mManager.mDB = new DBUtil(context);
			mSysParas = mManager.mDB.iniSys_paras();
			sys_TXATTR_map = mManager.mDB.iniSys_txattrs();
		}
		
		// A null key gives the empty string; a key absent from mSysParas gives null.
		return (SysparaKey == null)?"":mSysParas.get(SysparaKey);
	}
}
