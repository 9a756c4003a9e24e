/*
 * Builds the JSON request for common technical parameters, turns the server's reply into rows in a
 * local database, and answers lookups by parameter name. init must run first: every other public
 * method checks the static db handle and, when it is unset, returns null, false or true, or does
 * nothing. getRequestParams nests a header object and a one-entry request array whose params carry
 * the newest TimeStamp already stored. processResponse joins each returned row into a
 * separator-delimited string, insertDatas splits those strings back into CommonParamDBItem rows,
 * and a broadcast then reports whether anything was stored. Database reads and writes synchronize
 * on the CommonParam class object.
 */
package com.symetor.common.param;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import com.symetor.common.tool.CcbTool;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.database.CcbLiteOrmDBUtils;
import com.symetor.framework.database.liteormsource.db.assit.SQLiteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用技术参数
 */
public class CommonParam {
	/**
	 * Log tag shared by every LogUtil call in this class.
	 */
	private static final String TAG = CommonParam.class.getSimpleName();
	
	/** 上送包版本号 */
	private static final String versionValue = "4.00";
	
	/** 通用技术参数渠道号 */
	private static final String AppNameValue = "10";
	
	/** 通用技术参数数据库名 */
	public static final String dbName = "Common.db";
	
	/** 通用技术参数数据库版本号 */
	public static final int dbVersion = 3;
	
	protected static boolean LogOn = true;
	/** 数据库连接操作对象 */
	private static CcbLiteOrmDBUtils db = null;
	
	/** 数据加解密开关 */
	private static boolean encrypt = true;
	
	/** 通用技术参数更新完成广播 */
	public static final String COMMON_PARAM_UPDATE_FINISHED = "com.symetor.mobilebank.COMMON_PARAM_UPDATE_FINISHED";
	
	/** 通用技术参数请求报文相关常量
	 * <p>{@link CommonParam.Common.Key}</p>
	 * <p>{@link CommonParam.Common.Value}</p> */
	public static class Common {
		/**
		 * Field names used both to build the request and to read the response. versionRequest has
		 * the same text as version because the header and each request entry carry their own
		 * "version" field.
		 */
		public static class Key {
			/* 外层Key */
			private static final String JSON = "JSON";
			/* 根JSON Key */
			private static final String header = "header";
			private static final String request = "request";
			/* header下属Key */
			private static final String agent = "agent";
			private static final String version = "version";
			private static final String device = "device";
			private static final String platform = "platform";
			private static final String local = "local";
			private static final String ext = "ext";
			/* request下属Key */
			private static final String txCode = "txCode";
			private static final String id = "id";
			private static final String versionRequest = "version";
			private static final String preassociated = "preassociated";
			private static final String params = "params";
			/* params下属Key */
			private static final String AppName = "AppName";
			private static final String TimeStamp = "TimeStamp";
			private static final String OsVersion = "OsVersion";
			private static final String ParamName = "ParamName";
			/* response下属Key */
			private static final String response = "response";
			/* result下属Key */
			private static final String result = "result";
			private static final String Result = "Result";
			private static final String ParamArray = "ParamArray";
			/* ParamArray下属Key */
			private static final String ParamValue = "ParamValue";
		}
		
		/**
		 * Literal values for the request. deviceValue and platformValue are read from Build once,
		 * when this nested class is initialized.
		 */
		public static class Value {
			private static final String header = "header";
			private static final String AppNameValue = "10";
			private static final String versionValue = "4.00";
			/* header下属Value */
			private static final String agentDefault = "mbp1.0";
			private static final String deviceValue = Build.MODEL;
			private static final String platformValue = "Android " + Build.VERSION.RELEASE;
			private static final String localDefault = "zh_cn";
			private static final String extDefault = "";
			/* request下属Value*/
			private static final String txCodeValue = "PC0001";
			private static final String idDefault = "id0";
			private static final String versionRequestDefault = "1.0.0";
			private static final String preassociatedDefault = "";
			private static final String paramsDefault = "";
			/* params下属Value */
			private static final String TimeStampDefault = "197001010800";
			/**
			 * Sent unchanged as OsVersion in every request's params.
			 */
			private static final String OsVersionDefault = "1";
			private static final String ParamNameDefault = "Param1|Param2|Param3";
			/* result下属Result */
			private static final String ResultFalse = "false";
			/**
			 * Compared with the response's Result field, and also sent as the broadcast extra when
			 * rows were stored.
			 */
			private static final String ResultTrue = "true";
		}
		
		// 字段间分隔符
		private static final String separator = "|@|";
		// JAES加解密Key
		private static final String jaesKey = "JAES_KEY_PLACEHOLDER";
	}

	/**
	 * 通用技术参数请求地址
	 * @return 请求URL
	 */
	public static String getUrlCommonParam() {
		// The request URL is the host returned by CcbAddress followed by a fixed servlet path.
		return CcbAddress.getHOST_MBS() + "/cmccb/servlet/ccbNewUIClient";
	}

	/**
	 * 通用技术参数处理入口，请求管理模块应匹配入参规则
	 * <p>外层Key : JSON</p>
	 * <p>Value为请求报文</p>
	 * <pre>
	 * {
	 * "header" : 
	 * 			{
	 * 			"agent" : "mbp1.0",
	 * 			"version" : "4.00",
	 * 			"device" : "Gionee M1 1605",
	 * 			"platform" : "Android 5.1.1",
	 * 			"local" : "zh_cn",
	 * 			"ext" : ""
	 * 			},
	 * "request" : 
	 * 			[
	 * 			{
	 * 			"txCode" : "PC0001",
	 * 			"id" : "id0",
	 * 			"version" : "1.0.0",
	 * 			"preassociated" : "",
	 * 			"params" : 
	 * 					{
	 * 					"AppName" : "10",
	 * 					"TimeStamp" : "197001010800",
	 * 					"OsVersion" : "1"
	 * 					}
	 * 			}
	 * 			]
	 * }
	 * </pre>
	 * @return HashMap<String, String>
	 */
	public static HashMap<String, String> getRequestParams() {
		// Without a database handle the caller gets null, not an empty map, so it must check for
		// null before sending.
		if (null == db) {
			LogUtil.e(TAG, "请先执行CommonParam.init(Context context)初始化");
			return null;
		}
		
		HashMap<String, String> requestParams = new HashMap<String, String>();
		
		JSONObject root = new JSONObject();
		try {
			// A JSONException here is only logged, so the root may still be sent without the
			// header or request part.
			root.put(Common.Key.header, getHeaderJSONObject());
			root.put(Common.Key.request, getRequestJSONArray());
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		
		// The whole request body travels as one map entry whose key is "JSON" and whose value is
		// the serialized root.
		requestParams.put(Common.Key.JSON, root.toString());
		return requestParams;
	}
	
	/**
	 * 请求包请求头格式化
	 * <pre>
	 * {
	 * 	"agent" : "mbp1.0",
	 * 	"version" : "4.00",
	 * 	"device" : "Gionee M1 1605",
	 * 	"platform" : "Android 5.1.1",
	 * 	"local" : "zh_cn",
	 *  "ext" : ""
	 * }
	 * </pre>
	 * @return header JSONObject
	 */
	private static JSONObject getHeaderJSONObject() {
		
		JSONObject header = new JSONObject();
		try {
			header.put(Common.Key.agent, Common.Value.agentDefault);
			header.put(Common.Key.version, Common.Value.versionValue);
			header.put(Common.Key.device, Common.Value.deviceValue);
			header.put(Common.Key.platform, Common.Value.platformValue);
			header.put(Common.Key.local, Common.Value.localDefault);
			header.put(Common.Key.ext, Common.Value.extDefault);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return header;
	}
	
	/**
	 * 请求包请求信息格式化
	 * <pre>
	 * [
	 * 	{
	 * 		"txCode" : "PC0001",
	 * 		"id" : "id0",
	 * 		"version" : "1.0.0",
	 * 		"preassociated" : "",
	 * 		"params" : 
	 * 				{
	 * 				"AppName" : "10",
	 * 				"TimeStamp" : "197001010800",
	 * 				"OsVersion" : "1"
	 * 				}
	 * 	}
	 * ]
	 * </pre>
	 * @return request JSONArray
	 */
	private static JSONArray getRequestJSONArray() {
		
		JSONArray request = new JSONArray();
		
		JSONObject requestObject = new JSONObject();
		try {
			requestObject.put(Common.Key.txCode, Common.Value.txCodeValue);
			requestObject.put(Common.Key.id, Common.Value.idDefault);
			requestObject.put(Common.Key.versionRequest, Common.Value.versionRequestDefault);
			requestObject.put(Common.Key.preassociated, Common.Value.preassociatedDefault);
			// getParams queries the database for the newest TimeStamp, so each request reflects
			// the rows stored at the time it is built.
			requestObject.put(Common.Key.params, getParams());
			
			// The request array always holds exactly this one entry with txCode PC0001.
			request.put(requestObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return request;
	}
	
	/**
	 * 请求包参数格式化
	 * <pre>
	 *  {
	 * 		"AppName" : "10",
	 * 		"TimeStamp" : "197001010800",
	 * 		"OsVersion" : "1"
 	 *  }
 	 * </pre>
	 * @return params JSONObject
	 */
	private static JSONObject getParams() {
		
		JSONObject params = new JSONObject();
		try {
			params.put(Common.Key.AppName, AppNameValue);
			// If no rows are stored, or the query fails, this is TimeStampDefault
			// ("197001010800").
			params.put(Common.Key.TimeStamp, getNewestTimeStamp());
			params.put(Common.Key.OsVersion, Common.Value.OsVersionDefault);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return params;
	}
	
	/**
	 * TimeStamp初始化方法
	 * <p>按TimeStamp降序查询第一条记录，取其TimeStamp</p>
	 * @return 本地最新的TimeStamp
	 */
	private static String getNewestTimeStamp() {
		LogUtil.i(TAG, "first line of getNewestTimeStamp()");

		long start = System.currentTimeMillis();
		LogUtil.i(TAG, "getNewestTimeStamp()开始 System.currentTimeMillis() = " + start);
		if (null == db) {
			LogUtil.e(TAG, "请先执行CommonParam.init(Context context)初始化");
			return null;
		}
		
		// Shares the class lock with getParamValue, hasParam and insertDatas, so the read never
		// interleaves with a batch insert.
		synchronized (CommonParam.class) {
			try {
				// Only element 0 of the result is used; its TimeStamp becomes the value sent in
				// the request.
				List<CommonParamDBItem> max = CommonParam.db.getQueryOrderAndLength(CommonParamDBItem.class, "TimeStamp"
						, 0, 1, true);
				String latest = null;
				if (max != null && max.size() > 0) {
					latest = max.get(0).TimeStamp;
				}
				LogUtil.i(TAG, "max = " + latest);
				// Both a null and an empty TimeStamp fall back to the default, so the request
				// never carries an empty value.
				return TextUtils.isEmpty(latest) ? Common.Value.TimeStampDefault : latest;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// The success path returns inside the try, so these timing logs and the default return run
		// only after the query threw.
		long end = System.currentTimeMillis();
		LogUtil.i(TAG, "getNewestTimeStamp()结束 System.currentTimeMillis() = " + end);
		LogUtil.i(TAG, "getNewestTimeStamp()耗时 end - start = " + (end - start));

		return Common.Value.TimeStampDefault;
	}
	
	/**
	 * 初始化方法
	 * <p>开启数据库连接等</p>
	 */
	public static void init(Context context) {
		long start = System.currentTimeMillis();
		LogUtil.i(TAG, "通用技术参数初始化开始 System.currentTimeMillis() = " + start);

		// When the helper reports a version change, the Param table is dropped and every stored
		// parameter is lost; the next request therefore falls back to the default TimeStamp.
		SQLiteHelper.OnUpdateListener listener = new SQLiteHelper.OnUpdateListener() {

			@Override
			public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
				db.execSQL("drop table if exists Param");
			}
		};
		// Each call replaces the static handle, so calling init again reopens the database with
		// the same name, version and listener.
		db = CcbLiteOrmDBUtils.create(context, dbName, dbVersion, listener);
		
		LogUtil.i(TAG, "getRunInfo = " + CcbTool.getInstance().getRunInfo());
		long end = System.currentTimeMillis();
		LogUtil.i(TAG, "通用技术参数初始化结束 System.currentTimeMillis() = " + end);
		LogUtil.i(TAG, "通用技术参数初始化耗时 end - start = " + (end - start));
	}
	
	/**
	 * 获取通用技术参数数据库是否为空
	 * @return 表中无数据或未初始化时为true
	 */
	public static boolean isTableEmpty() {

		if (null == db) {
			LogUtil.e(TAG, "请先执行CommonParam.init(Context context)初始化");
			return true;
		}
		
		// Any count above zero means not empty; a missing handle is also reported as empty, which
		// a caller may take as a reason to request parameters.
		if (db.queryCount(CommonParamDBItem.class) > 0) {
			LogUtil.i(TAG, "isTableEmpty() return false");
			return false;
		} else {
			LogUtil.i(TAG, "isTableEmpty() return true");
			return true;
		}
	}
	
	/**
	 * 获取通用技术参数
	 * <p>通用技术参数需要通过单条查询拿到</p>
	 * @param paramName 参数名
	 * @return 参数名对应的值
	 */
	public static String getParamValue(String paramName) {

		LogUtil.i(TAG, "first line of getParamValue (String paramName)");
		if (null == db) {
			LogUtil.e(TAG, "请先执行CommonParam.init(Context context)初始化");
			return null;
		}
		
		String paramValue = null;
		
		synchronized (CommonParam.class) {
			try {
				// An exception here is only logged and leaves paramValue null, so a failed query
				// looks the same to the caller as an unknown name.
				List<CommonParamDBItem> list = CommonParam.db.getQueryByWhere(CommonParamDBItem.class
						, Common.Key.ParamName, paramName);
				// 查询到结果时取第一条
				if (list != null && list.size() > 0) {
					paramValue = list.get(0).ParamValue;
					LogUtil.i(TAG, "paramName = " + paramName);
					LogUtil.i(TAG, "getParamValue = " + paramValue);
				} else {
					LogUtil.i(TAG, "未查询到参数" + paramName);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return paramValue;
	}
	
	/**
	 * 判断是否在本地有对应的通用技术参数
	 * @param paramName 参数名
	 * @return 是否存在的boolean值
	 */
	public static boolean hasParam(String paramName) {
		LogUtil.i(TAG, "first line of hasParam(String paramName)");
		if (null == db) {
			LogUtil.e(TAG, "请先执行CommonParam.init(Context context)初始化");
			return false;
		}
		
		synchronized (CommonParam.class) {
			try {
				// Same query as getParamValue; an exception falls through to the false result
				// below.
				List<CommonParamDBItem> list = CommonParam.db.getQueryByWhere(CommonParamDBItem.class
						, Common.Key.ParamName, paramName);
				if (list != null && list.size() > 0) {
					LogUtil.i(TAG, "hasParam(" + paramName + ") = " + true);
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		LogUtil.i(TAG, "hasParam(" + paramName + ") = " + false);
		return false;
	}

	/**
	 * 响应报文处理
	 * <p>处理的JSON字符串为</p>
	 * <pre>
	 * {
	 * "response" :
	 * 			[
	 * 			{
	 * 			"txCode" : "PC0001",
	 * 			"result" : 
	 * 					{
	 * 					"Result" : "true",
	 * 					"ParamArray" : 
	 * 								[
	 * 								{
	 * 								"TimeStamp" : "8888888",
	 * 								"AppName" : "10",
	 * 								"ParamName" : "PN1",
	 * 								"ParamValue" : "PV1"
	 * 								},
	 * 								{
	 * 								"TimeStamp" : "8888888",
	 * 								"AppName" : "10",
	 * 								"ParamName" : "PN2",
	 * 								"ParamValue" : "PV2"
	 * 								},
	 * 								{
	 * 								"TimeStamp" : "8888888",
	 * 								"AppName" : "10",
	 * 								"ParamName" : "PN3",
	 * 								"ParamValue" : "PV3"
	 * 								}
	 * 								]
	 * 					}
	 * 			}
	 * 			]
	 * }</pre>
	 * @param backStr 响应报文
	 */
	public static void processResponse(Context context, String backStr) {
		LogUtil.i(TAG, "first line of processResponse(String backStr)");
		long start = System.currentTimeMillis();
		LogUtil.i(TAG, "processResponse(String backStr)开始 System.currentTimeMillis() = " + start);
		
		if (null == db) {
			LogUtil.e(TAG, "请先执行CommonParam.init(Context context)初始化");
			return;
		}

		LogUtil.i(TAG, "processResponse backStr = " + backStr);

		boolean hasUpdateParam = false;
		try {
			// Invalid JSON or a missing "response" key throws here and skips all processing,
			// though the broadcast below is still sent, with "false".
			JSONObject root = new JSONObject(backStr);
			JSONArray responseArray = root.getJSONArray(Common.Key.response);
			for (int i = 0, size = responseArray.length(); i < size; i++) {
				JSONObject response = responseArray.getJSONObject(i);
				// Only entries whose txCode is PC0001 are read; any other entries in the response
				// array are skipped.
				if (Common.Value.txCodeValue.equals(response.getString(Common.Key.txCode))) {
					JSONObject result = (JSONObject)response.getJSONObject(Common.Key.result);
					// A Result that is neither "true" nor "false" falls through both branches and
					// stores nothing.
					if (Common.Value.ResultTrue.equals(result.getString(Common.Key.Result))) {
						LogUtil.i(TAG, "Result = true");
						LogUtil.i(TAG, "成功查询到参数，开始处理");
						JSONArray array = result.getJSONArray(Common.Key.ParamArray);
						String[] paramDatas = new String[array.length()];
						for (int j = 0; j < array.length(); j++) {
							JSONObject object = (JSONObject)array.getJSONObject(j);
							// For the documented first row the joined string is
							// "8888888|@|10|@|PN1|@|PV1". getString throws if any of the four
							// fields is missing, which abandons this entry and every later one.
							StringBuffer sb =new StringBuffer();
							sb.append(object.getString(Common.Key.TimeStamp));
							sb.append(Common.separator);
							sb.append(object.getString(Common.Key.AppName));
							sb.append(Common.separator);
							sb.append(object.getString(Common.Key.ParamName));
							sb.append(Common.separator);
							sb.append(object.getString(Common.Key.ParamValue));
							paramDatas[j] = sb.toString();
						}

						// 批量插入数据
						insertDatas(paramDatas);
						// Set even when ParamArray is empty, so the broadcast can report "true"
						// although no row was added.
						hasUpdateParam = true;
					} else if (Common.Value.ResultFalse.equals(result.getString(Common.Key.Result))) {
						LogUtil.i(TAG, "Result = false");
						LogUtil.i(TAG, "无符合条件参数");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogUtil.i(TAG, "processResponse hasUpdateParam = " + hasUpdateParam);

		// 发送广播
		Intent intent = new Intent();
		// The broadcast is sent whether or not parsing succeeded; receivers tell the cases apart
		// by the "Result" extra.
		intent.setAction(COMMON_PARAM_UPDATE_FINISHED);
		if (hasUpdateParam) {
			intent.putExtra(Common.Key.Result, Common.Value.ResultTrue);
		} else {
			intent.putExtra(Common.Key.Result, Common.Value.ResultFalse);
		}
		// With a null context, storage still happens but no broadcast goes out.
		if (null != context) {
			context.sendBroadcast(intent);
		}
		
		long end = System.currentTimeMillis();
		LogUtil.i(TAG, "processResponse(String backStr)结束 System.currentTimeMillis() = " + end);
		LogUtil.i(TAG, "processResponse(String backStr)耗时 end - start = " + (end - start));
	}

	
	/**
	 * 批量插入数据方法
	 * 
	 * @param contents 要插入的内容，每条内容的字段之间通过separator分隔
	 */
	private static void insertDatas(String[] contents) {

		LogUtil.i(TAG, "first line of insertDatas(String[] lines)");
		long start = System.currentTimeMillis();
		LogUtil.i(TAG, "批量插入数据 ******开始****** System.currentTimeMillis() = " + start);

		synchronized (CommonParam.class) {
			try {
				LogUtil.i(TAG, "数据条数 = " + contents.length);
				List<CommonParamDBItem> items = new ArrayList<CommonParamDBItem>();
				// The split pattern escapes "|" because it means alternation in a regex.
				// String.split drops trailing empty strings, so a row with an empty ParamValue,
				// such as "ts|@|10|@|PN|@|", yields 3 parts and is skipped. A value that itself
				// contains "|@|" yields more than 4 parts, and only the text before that separator
				// is stored.
				for (String str : contents) {
					LogUtil.i(TAG, "line = " + str);
					// 根据分隔符拆分
					String[] array = str.split("\\|@\\|");
					// 如果拆分后的数组长度小于4，表明不符合数据库存储格式
					if (array.length < 4) {
						// Malformed strings are skipped one at a time, so the other rows in the
						// batch are still inserted.
						LogUtil.i(TAG, "数据格式转化失败，跳过本条数据");
						continue;
					}
					
					CommonParamDBItem dbItem = new CommonParamDBItem();
					dbItem.TimeStamp = array[0];
					dbItem.AppName = array[1];
					dbItem.ParamName = array[2];
					dbItem.ParamValue = array[3];
					
					items.add(dbItem);
				}
				// All rows go in one insertAll call; if every string was skipped, an empty list is
				// passed. An exception is only logged, and the caller still sets hasUpdateParam.
				db.insertAll(items);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		long end = System.currentTimeMillis();
		LogUtil.i(TAG, "批量插入数据结束 ******结束****** System.currentTimeMillis() = " + end);
		LogUtil.i(TAG, "批量插入数据耗时 end - start = " + (end - start));
	}

	
	/**
	 * 加密
	 * @param content 加密内容
	 * @return 加密后的密文
	 */
	private static String encrypt(String content) {
		try {
			// With the encrypt flag set, content goes through JAES using Common.jaesKey; otherwise
			// it is returned unchanged. Any exception yields null.
			return encrypt ? JAES.encrypt(Common.jaesKey, content) : content;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 解密
	 * @param encryptContent 密文
	 * @return 解密后的明文
	 */
	private static String decrypt(String encryptContent) {
		try {
			// Mirrors encrypt with the same flag and key; a decryption failure returns null, not
			// the input.
			return encrypt ? JAES.decrypt(Common.jaesKey, encryptContent) : encryptContent;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
