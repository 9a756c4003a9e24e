package com.nx.nxapp.libLogin.util;

import java.io.File;

/**
 * The module's picture folder (face and ID-card photos) in the app's files.
 */
public class PictureUtil {

    public static String getMyPetRootDirectory() {
        // Null when external storage isn't available; the internal files folder is used then.
        File base = ContextUtils.mContext.getExternalFilesDir(null);
        if (base == null) {
            base = ContextUtils.mContext.getFilesDir();
        }
        return new File(base, "nxLogin").getAbsolutePath();
    }

    public static boolean mkdirMyPetRootDirectory(String path) {
        File dir = new File(path);
        // True if the folder already exists or was just made. False if creation fails, for example
        // when a file has that path.
        return dir.isDirectory() || dir.mkdirs();
    }
}
