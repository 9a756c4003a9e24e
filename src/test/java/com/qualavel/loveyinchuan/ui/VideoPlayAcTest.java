package com.qualavel.loveyinchuan.ui;

import android.widget.TextView;
import android.widget.VideoView;

import com.qualavel.loveyinchuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayAcTest {

    /** 视频页：按钮依次播放三段自带视频（raw 2131820545–47），第四次从头再来 */
    @Test
    public void buttonCyclesThroughTheBundledClips() {
        VideoPlayAc video = Robolectric.buildActivity(VideoPlayAc.class).setup().get();
        VideoView view = video.findViewById(R.id.video_view);
        String base = "android.resource://" + video.getPackageName() + "/raw/";
        // The fourth click expects the first id again, because the clip index wraps after three.
        for (int id : new int[]{2131820545, 2131820546, 2131820547, 2131820545}) {
            video.findViewById(R.id.f_btn).performClick();
            assertEquals(base + id, shadowOf(view).getVideoURIString());
            // Each id must still name a raw resource, or the URI check above would compare
            // meaningless numbers.
            assertEquals("raw", video.getResources().getResourceTypeName(id));
        }
    }

    /** 测试页：两个字标红的文字 */
    @Test
    public void testPageShowsItsText() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals("城乡居民养老保险参保登记", ((TextView) test.findViewById(R.id.test_text)).getText().toString());
    }
}
