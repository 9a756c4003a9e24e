// Stand-in for PictureSelector 2.x's PictureSelectionConfig (LuckSiege; Maven Central serves only 2.7.3+, whose API differs):
// the settings a PictureSelectionModel collects and hands to the picker screen.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;

public class PictureSelectionConfig implements Serializable {
    public int mimeType = PictureMimeType.ofImage();
    public boolean camera;
    public int themeStyleId;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public boolean enablePreview;
    public boolean enPreviewVideo;
    public boolean isCompress;
    public int overrideWidth;
    public int overrideHeight;
    /** Images up to this size (KB) are not compressed again. */
    public int minimumCompressSize = 100;
    public String suffixType = PictureMimeType.JPEG;
    public int videoMaxSecond;
    public int videoMinSecond;
    public int recordVideoSecond;
    public int videoQuality = 1;
    public ArrayList<LocalMedia> selectionMedias = new ArrayList<>();
}
