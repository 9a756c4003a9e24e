package com.qualavel.loveyinchuan.base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;


import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.qualavel.loveyinchuan.widget.image_previewer.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Each call builds a new activity, so flags read at creation are read again.
     */
    private ImagePreviewActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("title", "办理须知");
        return Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void layoutIsLoadedAndSetTitleShowsTitleWithBack() {
        ImagePreviewActivity activity = start();
        assertEquals("办理须知", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The back arrow is enabled through DISPLAY_HOME_AS_UP; selecting android.R.id.home must
        // finish the screen.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grayModeIsReadFromItsFlagWhenTheScreenIsCreated() {
        // Gray mode shows as a hardware layer on the decor view. The flag is read when a screen is
        // created, so a new screen is started after each change, and it is set back to false for
        // later tests.
        SharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "grayMode", true);
        assertEquals(View.LAYER_TYPE_HARDWARE, start().getWindow().getDecorView().getLayerType());
        SharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "grayMode", false);
        assertNotEquals(View.LAYER_TYPE_HARDWARE, start().getWindow().getDecorView().getLayerType());
    }
}
