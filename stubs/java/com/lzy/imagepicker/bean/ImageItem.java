// Stand-in for the lzy ImagePicker library (not served by Maven Central): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
