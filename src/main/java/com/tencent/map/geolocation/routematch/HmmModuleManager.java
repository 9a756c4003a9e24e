/*
 * Keeps the HMM model directory in step with the zip archives bundled under the app's hmm assets
 * folder. handleHmmModule walks each asset zip and calls copyAndUnzip in three cases: the local
 * copy is absent, its hash differs, or one of three expected unpacked files is missing.
 * copyAndUnzip wipes the directory, copies the archive over and extracts it in place.
 */
package com.tencent.map.geolocation.routematch;

import android.content.Context;

import location.core.FileUtil;
import location.core.LocationLog;
import location.core.ZipUtil;

import com.tencent.map.geolocation.routematch.bean.init.LocationConfig;

import java.io.File;
import java.io.InputStream;

public class HmmModuleManager {

    private static final String YAW_RULES_FOR_HMM_YAW = "yaw_rules_for_hmm_yaw.xml";
    private static final String ROUTEMAP_XGB_MODEL = "routemap.xgb.model";
    private static final String COMPILE_LIST = "compilelist.txt";

    private static final String TAG = "HmmModuleManager";


    public void handleHmmModule(Context context, LocationConfig config) {
        Context ctx = context.getApplicationContext();
        String hmmPath = config.getResConfig().getHmmModelPath();
        try {
            // A null or empty listing skips all work and leaves the directory untouched.
            String[] resList = ctx.getAssets().list("hmm");
            if (null != resList && resList.length > 0) {
                for (String res : resList) {
                    if (res.endsWith(".zip")) {
                        if (!FileUtil.existsIn(res, hmmPath)) {
                            if (LocationLog.isDebug()) {
                                LocationLog.d(TAG, res + " not exists.");
                            }
                            copyAndUnzip(context, hmmPath, res);
                        } else {
                            InputStream assetIS = ctx.getAssets().open("hmm" + File.separator + res);
                            String localFileHash = FileUtil.fileHash(new File(hmmPath, res));
                            String assetHash = FileUtil.streamHash(assetIS);
                            // The copy is skipped only when both hashes match and compilelist.txt,
                            // routemap.xgb.model and yaw_rules_for_hmm_yaw.xml all exist in the
                            // target directory; otherwise the whole set is rebuilt.
                            if (localFileHash.equals(assetHash) && FileUtil.existsIn(COMPILE_LIST, hmmPath) && FileUtil.existsIn(ROUTEMAP_XGB_MODEL, hmmPath) && FileUtil.existsIn(YAW_RULES_FOR_HMM_YAW, hmmPath)) {
                                if (LocationLog.isDebug()) {
                                    LocationLog.d(TAG, res + " exists&nocopy.");
                                }
                            } else {
                                if (LocationLog.isDebug()) {
                                    LocationLog.d(TAG, res + " exists&copy.");
                                }
                                copyAndUnzip(context, hmmPath, res);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LocationLog.e(TAG, "handleHmmModule: " + e.getMessage());
        }
    }

    /**
     * 从assets拷贝hmm资源至目标目录，并解压
     */
    private void copyAndUnzip(Context context, String targetDir, String res) {
        // Clearing runs first because it deletes every plain file in the directory, which would
        // otherwise remove the freshly copied archive before it is unzipped.
        clearOldHmmFile(targetDir);
        FileUtil.copyFromAssets(context, "hmm" + File.separator + res, targetDir);
        ZipUtil.unzip(new File(targetDir, res), targetDir);
    }

    private void clearOldHmmFile(String targetDir) {
        File hmmDir = new File(targetDir);
        if (hmmDir.exists()) {
            File[] dirs = hmmDir.listFiles();
            if (dirs != null && dirs.length > 0) {
                for (File childDir : dirs) {
                    if (childDir.isDirectory()) {
                        String name = childDir.getName();
                        // Keeps subdirectories whose name contains download or equals model; for
                        // example npd_download and model survive, while models is deleted.
                        if (!name.contains("download") && !name.equals("model")) {
                            FileUtil.deleteDir(childDir.getAbsolutePath());
                        }
                    } else {
                        childDir.delete();
                    }
                }
            }
        }
    }
}
