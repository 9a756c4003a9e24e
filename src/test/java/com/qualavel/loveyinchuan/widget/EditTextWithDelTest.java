package com.qualavel.loveyinchuan.widget;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditTextWithDelTest {

    /** 有焦点且有文字时右侧显示清除图标，点它清空内容 */
    @Test
    public void theDeleteIconClearsTheText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditTextWithDel field = new EditTextWithDel(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(field, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // The clear icon needs both focus and text, so focus is taken before the text is set.
        field.requestFocus();
        field.setText("咨询标题");
        // Index 2 of getCompoundDrawables() is the right-hand drawable.
        assertNotNull(field.getCompoundDrawables()[2]);

        Rect rect = new Rect();
        field.getGlobalVisibleRect(rect);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, with no DOWN before it, 5 px inside the right edge where the
        // icon sits. Clearing the text must also remove the icon.
        field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rect.right - 5, rect.centerY(), 0));
        assertEquals("", field.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);
    }
}
