/*
 * Singleton giving device, storage and network facts through the application context.
 * getAppRootFilePath picks external storage when it is mounted and the app cache dir otherwise.
 * getFilePath appends Android/data/<package>, and the image, log, download and tiku paths sit
 * under that. getInstance must be called before any context-based method, because it stores
 * MyApplication.context, which is set in MyApplication.onCreate.
 */
package com.qualavel.loveyinchuan.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DeviceInfoManager {
	private Context mContext = null;
	private static final DeviceInfoManager mInstance = new DeviceInfoManager();

	private DeviceInfoManager() {}

	public static DeviceInfoManager getInstance(Context context){
		// The argument is ignored; each call stores the application context, so the singleton
		// never holds an activity.
		mInstance.mContext = MyApplication.context;
		return mInstance;
	}
	
	/**
	 * 判断SD卡是否存在
	 */
	public boolean isSdcardAvailable(){
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**  
	 * 获取外部存储全部内存空间  
	 */  
	public long getSDTotalSize() {  
		File path = Environment.getExternalStorageDirectory();  
		StatFs stat = new StatFs(path.getPath());  
		long blockSize = stat.getBlockSize();  
		long totalBlocks = stat.getBlockCount();  
		// Both values are long, so the product cannot overflow int: 4096-byte blocks times
		// 1,000,000 blocks gives 4,096,000,000.
		return blockSize * totalBlocks;  
	}  
	/**  
	 * 获取外部存储可用内存空间  
	 */  
	public long getSDAvailableSize() {  
		// Measures the root chosen by getAppRootFilePath, unlike getSDTotalSize, which always
		// measures the external storage directory.
		StatFs stat = new StatFs(getAppRootFilePath());  
		long blockSize,availableBlocks;
		// The long getters exist from API 18; older versions fall back to the int ones.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			availableBlocks = stat.getAvailableBlocksLong();
		}else {
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
		}
		return blockSize * availableBlocks;
	}
	
	public String getCacheDir(){
		return mContext.getCacheDir().getPath();
	}

	public String getCacheDataDir(){
		return mContext.getCacheDir().getPath()+File.separator+"data-cache";
	}

	public String getStorageDirectory(){
		return Environment.getExternalStorageDirectory().getPath();
	}

	public String getDownloadPath(){
		// Only builds the path string; unlike getTiKuDierctory, nothing is created on disk.
		return getFilePath()+"/videodownload";
	}
	
	public String getAppRootFilePath(){
		if(!isSdcardAvailable()){
			return getCacheDir();
		}
		return getStorageDirectory();
	}
	
	public String getFilePath(){
		// For a root of /storage/emulated/0 this yields /storage/emulated/0/Android/data/<package
		// name>.
		return getAppRootFilePath()+"/Android/data/"+mContext.getPackageName();
	}
	
	public String getImageCacheDierctory(){
		return getFilePath()+"/images/";
	}

	public String getLogDierctory(){
		return getFilePath()+"/logger";
	}

	public String getTiKuDierctory(){
		// Creates the folder and its parents if missing; the result of mkdirs is not checked.
		File saveloc=new File(getFilePath()+"/tiku/");
		if(!saveloc.exists()){
			saveloc.mkdirs();
		}
		return saveloc.getAbsolutePath();
	}

	public int getScreenWidth(){
		return mContext.getResources().getDisplayMetrics().widthPixels;
	}
	
	public int getScreenHeight(){
		return  mContext.getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Returns -1 with no active network, 0 on Wi-Fi and 1 for any other connection type.
	 */
	public int isWifi(){
		ConnectivityManager cwjManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		   // get the information of the current network
		   NetworkInfo info = cwjManager.getActiveNetworkInfo();
		   if(info==null) return -1;
		   if(info.getType()==(android.net.ConnectivityManager.TYPE_WIFI)){
			   return 0;
		   }else{
			   return 1;
		   }
	}
	
	public float getDensity() {
		 
		return  mContext.getResources().getDisplayMetrics().density;
	}
	
	public String getOSVersion(){
		return Build.VERSION.RELEASE;
	}
	
	public int getOSCode(){
		return Build.VERSION.SDK_INT;
	}
	
	public String getDeviceModule(){
		return Build.MODEL;
	}
	
}
