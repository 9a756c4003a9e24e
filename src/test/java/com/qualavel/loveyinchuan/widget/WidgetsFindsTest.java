package com.qualavel.loveyinchuan.widget;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WidgetsFindsTest {

    /** 宽度 wrap_content（最多 600）：进度条占满可用宽度，高度按 10:1 */
    @Test
    public void progressBarWithWrapContentWidthTakesTheOfferedWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GradientProgressBar bar = new GradientProgressBar(activity);
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(600, bar.getMeasuredWidth());
        assertEquals(60, bar.getMeasuredHeight());
    }
}
