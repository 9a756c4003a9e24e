/*
 * Copies a location-service config from assets or a raw resource into one file under the
 * navigation location directory and keeps that file's path for NavigationLocationServiceManager.
 * Both builders pass the stream through saveStreamToFile and never return null; on failure they
 * return an instance whose path is null or empty, which the manager rejects.
 */
package com.tencent.map.navi;

import android.content.Context;

import com.tencent.map.util.NaviFileUtils;
import com.tencent.map.util.NaviPaths;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class NavigationLocationServiceProtocol {

    /**
     * Package-private so the manager can read it; null or empty means no usable config.
     */
    String configPath;


    NavigationLocationServiceProtocol(String path) {
        configPath = path;
    }


    /**
     * 从assets目录进行构建
     *
     * @param context  applicationContext
     * @param assetsFileName 文件
     * @return
     */
    public static NavigationLocationServiceProtocol buildFromAssets(Context context, String assetsFileName) {
        try {
            InputStream is =  context.getResources().getAssets().open(assetsFileName);
            return new NavigationLocationServiceProtocol(saveStreamToFile(context, is));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as an unknown asset name, yields a null path instead of propagating.
        return new NavigationLocationServiceProtocol(null);
    }

    /**
     * 从raw目录进行构建
     *
     * @param context    applicationContext
     * @param rawFileId raw文件id
     * @return
     */
    public static NavigationLocationServiceProtocol buildFromRaw(Context context, int rawFileId) {

        try {
            InputStream is = context.getResources().openRawResource(rawFileId);
            return new NavigationLocationServiceProtocol(saveStreamToFile(context, is));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new NavigationLocationServiceProtocol(null);
    }

    private static String saveStreamToFile(Context context, InputStream is) {
        try {
            File configDir = new File(NaviPaths.getLocationDir(context));
            if (!configDir.exists()) {
                configDir.mkdirs();
            }
            // Every call targets the same file name, so assets and raw builds write to one file.
            File file = new File(configDir, "location_service_config.json");
            String path = file.toString();
            byte[] buff = NaviFileUtils.readStream(is);

            // Returns the path when written, an empty string when writeFile reports failure and
            // null on IOException.
            if (NaviFileUtils.writeFile(path, buff)) {
                return path;
            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
