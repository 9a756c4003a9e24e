package com.tencent.map.fileutils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 目录下的文件列表。
 */
public class FileUtils {

    /**
     * 文件名包含 part 的文件
     */
    public static FileFilter nameFilter(final String part) {
        // Only regular files match, and the name check is case-sensitive.
        return new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().contains(part);
            }
        };
    }

    /**
     * dir 中 fileFilter 接受的文件；dirFilter 不为 null 时也列出它接受的子目录中的文件
     */
    public static Collection<File> listFiles(File dir, FileFilter fileFilter, FileFilter dirFilter) {
        List<File> out = new ArrayList<>();
        File[] children = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read, so the result is an
        // empty list.
        if (children == null) {
            return out;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // With a null dirFilter, subdirectories are skipped, not searched.
                if (dirFilter != null && dirFilter.accept(child)) {
                    out.addAll(listFiles(child, fileFilter, dirFilter));
                }
            } else if (fileFilter == null || fileFilter.accept(child)) {
                out.add(child);
            }
        }
        return out;
    }
}
