package location.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压到目录（不解出目录之外的条目）。
 */
public class ZipUtil {
    public static boolean unzip(File zip, String targetDir) {
        File dir = new File(targetDir);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            // The inner read loop ends at the end of the current entry, not at the end of the
            // archive.
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Entries whose canonical path falls outside dir are skipped without error. The
                // separator suffix stops a sibling such as "/out2" from passing as a prefix of
                // "/out". An entry that resolves to dir itself is skipped too.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are created for each file, so archives without directory entries still
                // unpack.
                out.getParentFile().mkdirs();
                // An existing file at this path is overwritten.
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                }
            }
            // Returns true even if some entries were skipped. On an IOException, files already
            // written stay in place.
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
