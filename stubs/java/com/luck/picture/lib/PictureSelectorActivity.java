// Stand-in for PictureSelector 2.x's picker screens (LuckSiege; Maven Central serves only 2.7.3+, whose API differs):
// asks the system for the media (ACTION_GET_CONTENT for the gallery; ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE for
// the camera, which writes into the picker's cache folder through PictureFileProvider), copies what comes back into
// that folder, compresses pictures when asked, and returns the whole selection as LocalMedia
// (PictureConfig.EXTRA_RESULT_SELECTION).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_SYSTEM = 1;
    private static final String KEY_OUTPUT = "output";

    private PictureSelectionConfig config;
    /** The file the camera writes into. */
    private String output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureSelectionConfig) getIntent().getSerializableExtra(PictureConfig.EXTRA_CONFIG);
        if (config == null) {
            config = new PictureSelectionConfig();
        }
        if (savedInstanceState != null) {
            output = savedInstanceState.getString(KEY_OUTPUT);
            return;
        }
        Intent intent;
        boolean video = config.mimeType == PictureMimeType.ofVideo();
        if (config.camera) {
            File file = new File(PictureFileUtils.getCacheDir(this),
                    (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : suffix()));
            output = file.getPath();
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, PictureFileProvider.uriFor(this, file))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (video) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.recordVideoSecond)
                        .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, config.videoQuality);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(config.mimeType == PictureMimeType.ofVideo() ? "video/*"
                            : config.mimeType == PictureMimeType.ofAudio() ? "audio/*"
                            : config.mimeType == PictureMimeType.ofAll() ? "*/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode == PictureConfig.MULTIPLE
                            && config.maxSelectNum > 1);
        }
        try {
            startActivityForResult(intent, REQUEST_SYSTEM);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_OUTPUT, output);
    }

    private String suffix() {
        String s = TextUtils.isEmpty(config.suffixType) ? PictureMimeType.JPEG : config.suffixType;
        return s.startsWith(".") ? s : "." + s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        if (requestCode == REQUEST_SYSTEM && resultCode == RESULT_OK) {
            if (config.camera) {
                File file = new File(output);
                if ((!file.exists() || file.length() == 0) && data != null && data.getData() != null) {
                    file = copy(data.getData());
                }
                if (file != null && file.exists() && file.length() > 0) {
                    picked.add(media(file));
                }
            } else {
                if (config.selectionMode == PictureConfig.MULTIPLE) {
                    picked.addAll(config.selectionMedias);
                }
                for (Uri uri : uris(data)) {
                    // Picks past maxSelectNum are dropped without a message, and minSelectNum is
                    // never checked, while the library's grid stops the user with a message.
                    if (picked.size() >= Math.max(1, config.maxSelectNum)) {
                        break;
                    }
                    File file = copy(uri);
                    if (file != null) {
                        picked.add(media(file));
                    }
                }
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        }
        finish();
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** A file for the uri: the file itself for a file uri, else a copy in the cache folder. */
    private File copy(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            return file.exists() ? file : null;
        }
        String type = getContentResolver().getType(uri);
        String ext = type == null ? null : android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(PictureFileUtils.getCacheDir(this), "PICK_" + System.nanoTime()
                + "." + (ext == null ? (type != null && type.startsWith("video") ? "mp4" : "jpg") : ext));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    private LocalMedia media(File file) {
        String type = PictureMimeType.fileToType(file.getName());
        int kind = PictureMimeType.pictureToVideo(type);
        LocalMedia media = new LocalMedia(file.getPath(), 0, kind, type);
        if (kind == PictureMimeType.ofImage()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            media.setWidth(options.outWidth);
            media.setHeight(options.outHeight);
            if (config.isCompress) {
                media.setCompressed(true);
                media.setCompressPath(compress(file));
            }
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                media.setDuration(duration == null ? 0 : Long.parseLong(duration));
            } catch (RuntimeException e) {
                // not a readable media file: no duration
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to release
                }
            }
        }
        return media;
    }

    /** Pictures above minimumCompressSize KB are stored again as JPEG (quality 80); smaller ones stay as they are. */
    private String compress(File file) {
        if (file.length() <= config.minimumCompressSize * 1024L) {
            return file.getPath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return file.getPath();
        }
        File out = new File(PictureFileUtils.getCacheDir(this), "CMP_" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (Exception e) {
            return file.getPath();
        }
    }
}
