// Stand-in for the lzy ImagePicker library (not served by Maven Central): the picker screen; there is no
// gallery on the JVM, so it closes at once without a result.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;

public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
