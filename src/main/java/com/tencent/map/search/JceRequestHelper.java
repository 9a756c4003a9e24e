/*
 * Builds outgoing sosomap Package objects and decodes incoming ones with JCE serialization.
 * buildPackageDetailed fills the package and a Header with device, network, channel and user
 * fields, serializes both with the given charset and deflates the business bytes. parsePackage
 * turns raw bytes into a Package, and parseResponse then reads its header and business buffer.
 * setUserID must be called before building for the user ID to reach the header.
 */
package com.tencent.map.search;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.sosomap.Header;
import com.tencent.map.ama.util.Compression;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.NaviPrefs;
import com.tencent.map.util.StringUtils;

public class JceRequestHelper {

	private String userID;
	private Context mContext;

	public JceRequestHelper(Context context){
		mContext = context;
	}

	/**
	 * Returns "wifi" for Wi-Fi, otherwise the lower-cased extra info of the active network. It
	 * returns an empty string when there is no active network, no extra info, or any exception.
	 */
	public String getNetworkType() {
		String netType = "";
		try {
			ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
			if (activeNetworkInfo == null) {
				return "";
			}
			if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				netType = "wifi";
			} else {
				String strNet = activeNetworkInfo.getExtraInfo();
				if (StringUtils.isEmpty(strNet)) {
					return "";
				}
				netType = strNet.toLowerCase();
			}
		} catch (Exception e) {
			netType = "";
		}

		return netType;
	}

	private String getImsi() {
		return imsi;
	}
	private String imsi = null;

	public void setUserID(String userID){
		this.userID = userID;
	}

	public com.tencent.map.ama.protocol.sosomap.Package buildPackage(int cmd, String subcmd, JceStruct jceGPSReq) {
		// Uses uin "0", UTF-8 and encode type 3, the value parseResponse treats as compressed.
		return buildPackageDetailed(subcmd, "0", cmd, jceGPSReq, "UTF-8", 3);
	}

	public com.tencent.map.ama.protocol.sosomap.Package buildPackageDetailed(String subcmd, String uuid, //
			int commandId, JceStruct busiJceStruct, String encodingType, int encodetype) {
		com.tencent.map.ama.protocol.sosomap.Package response = new com.tencent.map.ama.protocol.sosomap.Package();
		response.shVer = 0;
		response.eCmd = commandId;
		response.strSubCmd = subcmd;
		response.iSeqNo = 0;
		response.cEncodeType = 0;
		response.sAppId = "0";
		response.uin = uuid;
		Header header = new Header();
		header.strLC = getChannel();
		header.strImei = TencentNavi.getDeviceId(mContext);
		header.strPf = "Android" + Build.VERSION.RELEASE;
		// strFr comes from the stored UserId preference (default empty) and strUserId from
		// setUserID, so the two can differ.
		String userId = (String) NaviPrefs.getValue(mContext,"UserId", "");
		header.strFr = userId;
		header.strUserId = userID;
		header.strMobver = "5.4.5.0";
		header.strNettp = getNetworkType();
		header.strImsi = getImsi();
		header.strChannel = getChannel();
		header.strOsVersion = "Android" + Build.VERSION.RELEASE;
		header.strSoftVersion = "5.4.5.0";
		header.strMachineModel = "";
		
		response.cEncodeType = (byte) encodetype;
		response.head = header.toByteArray(encodingType);

		byte[] businessBuf = busiJceStruct.toByteArray(encodingType);
		response.busiBuff = Compression.deflate(businessBuf); // 压缩
		return response;
	}

	public com.tencent.map.ama.protocol.sosomap.Package parsePackage(byte[] byBuf, String strServerEncode) throws Exception {
		try {
			com.tencent.map.ama.protocol.sosomap.Package rsp = new com.tencent.map.ama.protocol.sosomap.Package();
			JceInputStream jisIn = new JceInputStream(byBuf);
			jisIn.setServerEncoding(strServerEncode);
			rsp.readFrom(jisIn);
			byte[] headb = rsp.head;
			JceInputStream jis = new JceInputStream(headb);
			Header headerJce = new Header();
			headerJce.readFrom(jis);
			// A nonzero header error is only logged here; the package is still returned, and
			// parseResponse checks the code again.
			if (headerJce.stResult.iErrCode != 0) {
				TLog.e("JceRequest", 1,
						"getPackage Header error:" + headerJce.stResult.iErrCode
						+ ", " + headerJce.stResult.strErrDesc);
			}
			return rsp;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	public int parseResponse(com.tencent.map.ama.protocol.sosomap.Package rsp, JceStruct busiJceStruct, String strServerEncode) {
		// Returns -1 for a null package or a header without a result, otherwise the header's error
		// code. busiJceStruct is filled only when that code is 0.
		if (rsp == null) {
			return -1;
		}
		Header headerJce = new Header();
		byte[] headb = rsp.head;
		JceInputStream jis = new JceInputStream(headb);
		headerJce.readFrom(jis); // 反序列化获取包头
		if (headerJce.stResult == null) {
			TLog.e("[navisdk_search]", 1, "headerJCE 反序列化错误!");
		}

		if (headerJce.stResult != null) {
			if (headerJce.stResult.iErrCode == 0) {
				JceInputStream jisIn;
				// Business bytes are inflated only for encode type 3; any other type is read as
				// is.
				if (3 == rsp.cEncodeType) { // 需要解压缩
					byte[] busiBuff = Compression.inflate(rsp.busiBuff);
					jisIn = new JceInputStream(busiBuff);
				} else {
					jisIn = new JceInputStream(rsp.busiBuff);
				}
				jisIn.setServerEncoding(strServerEncode);
				busiJceStruct.readFrom(jisIn); // 反序列化获取业务内容
			}
			return headerJce.stResult.iErrCode;
		} else {
			return -1;
		}
	}

	/**
	 * The same fixed value fills both strLC and strChannel in the header.
	 */
	public String getChannel() {
		return "sdk_partner";
	}
}
