// Stand-in for PictureSelector 2.x's PictureFileProvider (LuckSiege; Maven Central serves only 2.7.3+, whose API differs):
// hands the camera a content uri for a file in the picker's cache folder (res/xml/picture_selector_paths.xml).
package com.luck.picture.lib;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class PictureFileProvider extends FileProvider {

    static Uri uriFor(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".picture.fileprovider", file);
    }
}
