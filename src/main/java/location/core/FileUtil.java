package location.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * 定位模块的文件操作。
 */
public class FileUtil {

    /**
     * Creates the path dir/name itself as a directory, parents included. The File is returned
     * whether or not mkdirs succeeded.
     */
    public static File resolve(File dir, String name) {
        File file = new File(dir, name);
        file.mkdirs();
        return file;
    }

    /**
     * Note the argument order: the file name comes first and the directory second.
     */
    public static boolean existsIn(String name, String dir) {
        return new File(dir, name).exists();
    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory. listFiles is null
     * for a plain file, so a file path just deletes that file. Delete failures are ignored.
     */
    public static void deleteDir(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child.getAbsolutePath());
            }
        }
        file.delete();
    }

    public static boolean copyFromAssets(Context context, String asset, String targetDir) {
        // Only the last name of the asset path is kept. For example, asset "fonts/a.ttf" lands in
        // targetDir/a.ttf, and an existing file there is overwritten.
        File target = new File(targetDir, new File(asset).getName());
        target.getParentFile().mkdirs();
        // Both streams close on every path. On an IOException the method returns false, and a
        // partly written target may be left behind.
        try (InputStream in = context.getAssets().open(asset); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 文件内容的 MD5，读不到时为 ""
     */
    public static String fileHash(File file) {
        // The file stream is closed here, because streamHash leaves closing to its caller.
        try (InputStream in = new FileInputStream(file)) {
            return streamHash(in);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Reads the stream to its end without closing it. Any failure, including a read error midway,
     * gives "" rather than a partial hash.
     */
    public static String streamHash(InputStream in) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // Each byte becomes two lowercase hex digits, so an MD5 result is always 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
