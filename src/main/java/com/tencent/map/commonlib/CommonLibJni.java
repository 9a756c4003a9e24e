/*
 * Declares Java bindings into the native txcommonlib library, which is loaded when the class
 * initialises.
 */
package com.tencent.map.commonlib;

import com.tencent.map.navi.support.logutil.TLog;

/**
 * 通用知识库Jni类
 * 
 *
 */
public class CommonLibJni {
	static {
		try {
			System.loadLibrary("txcommonlib");
		}catch (UnsatisfiedLinkError e) {
			// A failed load is only logged, so the class still loads and any native call then
			// throws UnsatisfiedLinkError.
			TLog.e("jni",1,e);
		}
	}
	
	/**
	 * Instance methods are synchronized, so calls through one object run one at a time; the static
	 * ones take no such lock.
	 */
	public synchronized native long nativeInitEngine(int iProduct);
	public synchronized native void nativeClearEngine(long enginePtr); 
	public synchronized native void nativeDestroyEngine(long enginePtr);
	
	public synchronized native void nativeSetGPSPoint(long enginePtr, byte[] buffer ,byte[] buffer1);
	public static native void nativeSetGPSPointWithoutAngel(long enginePtr, byte[] buffer ,byte[] buffer1);
	public synchronized native void nativeSetMapPoints(long enginePtr, double[] allx ,double[] ally,int iLen);
	public synchronized native double nativeGetVerticalDistanceFromMapPointToLine(long enginePtr,byte[] allx ,byte[] ally,byte[] buffer);
	public synchronized native boolean nativeCheckPointInRect(long enginePtr,int[] allx ,int[] ally ,int iLen,byte[] buffer);
	public static native final void encryptEnlargeImageData(byte[] input, byte[] output);
	public static native final void decryptEnlargeImageData(byte[] input, byte[] output);
}
