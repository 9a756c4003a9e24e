// Stand-in for PictureSelector 2.x's PictureConfig (LuckSiege; Maven Central serves only 2.7.3+, whose API differs): request codes, modes, extras.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;
    /** The picked media (an ArrayList of LocalMedia) in the picker's result intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** The picker's settings (a PictureSelectionConfig) in the intent that starts it. */
    public static final String EXTRA_CONFIG = "extra_picture_config";

    private PictureConfig() {
    }
}
