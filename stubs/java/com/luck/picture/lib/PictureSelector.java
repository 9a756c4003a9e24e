// Stand-in for PictureSelector 2.x (LuckSiege; Maven Central serves only 2.7.3+, whose API differs): instead of the
// library's own gallery and camera screens, PictureSelectorActivity asks the system for the media and returns it as
// LocalMedia; previews show the picture in a dialog or hand a video/audio file to the system's viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    /** The gallery for this kind of media (PictureMimeType.ofImage(), ofVideo(), ofAll()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** The camera, taking a picture or recording a video. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** For the previews: the theme is kept. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return openGallery(PictureMimeType.ofImage()).theme(themeStyleId);
    }

    /** The media a picker screen returned (empty when there is none). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        Serializable result = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result instanceof List ? (List<LocalMedia>) result : new ArrayList<>();
    }

    /** Plays a video file in the system's player. */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /** Plays an audio file in the system's player. */
    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        if (path == null) {
            return;
        }
        Uri uri = path.startsWith("content:") || path.startsWith("file:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        // With no app to play the file, nothing happens, while the library plays it in its own
        // screen.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            // no player on the device
        }
    }

    Activity getActivity() {
        return activity;
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
