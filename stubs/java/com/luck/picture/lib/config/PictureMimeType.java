// Stand-in for PictureSelector 2.x's PictureMimeType (LuckSiege; Maven Central serves only 2.7.3+, whose API differs): media kinds and their names.
package com.luck.picture.lib.config;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public final class PictureMimeType {
    public static final String JPEG = ".JPEG";
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The media kind of a mime type: 1 image, 2 video, 3 audio (an unknown or empty one counts as an image). */
    public static int pictureToVideo(String pictureType) {
        if (TextUtils.isEmpty(pictureType)) {
            return ofImage();
        }
        if (pictureType.startsWith("video")) {
            return ofVideo();
        }
        if (pictureType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }

    /** The mime type of a file from its name's extension, e.g. "a.mp4" gives "video/mp4". */
    public static String fileToType(String path) {
        String ext = path == null || path.lastIndexOf('.') < 0 ? "" : path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type != null) {
            return type;
        }
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "avi":
                return "video/avi";
            case "mp3":
                return "audio/mpeg";
            case "amr":
                return "audio/amr";
            default:
                return "image/jpeg";
        }
    }
}
