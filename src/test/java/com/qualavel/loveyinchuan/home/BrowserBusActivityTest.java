package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.BrowserBusActivity;
import com.qualavel.loveyinchuan.widget.browser.X5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserBusActivityTest {
    private static final String BUS = "http://bus.example:8081/MyBusyc/index.html";
    private static final String LINE = "http://bus.example:8081/MyBusyc/line.html?no=1";

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** 公交时间：打开传入的地址、显示传入的标题；返回先退回页面历史，历史退完才关闭 */
    @Test
    public void opensTheAddressAndGoesBackInItsHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserBusActivity.class);
        intent.putExtra(BrowserBusActivity.KEY_URL, BUS);
        intent.putExtra(BrowserBusActivity.KEY_TITLE, "公交时间");
        BrowserBusActivity page = Robolectric.buildActivity(BrowserBusActivity.class, intent).setup().get();
        // Runs what setup left on the main looper, so the loaded address and title are in place
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        X5WebView web = page.findViewById(R.id.x5WebView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(BUS, shadow.getLastLoadedUrl());
        assertEquals("公交时间", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The page's load callbacks reach the screen through the X5 client: the bus home page shows its cover.
        shadow.performSuccessfulPageLoadClientCallbacks();
        assertEquals(View.VISIBLE, page.findViewById(R.id.viewMulch).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_error).getVisibility());
        // The shadow WebView records loads but keeps no history of its own; entries are pushed by
        // hand so back has pages to walk.
        shadow.pushEntryToHistory(BUS);

        // A link on the page opens a bus line; back returns to the bus home page.
        web.loadUrl(LINE);
        shadow.pushEntryToHistory(LINE);
        // With two entries in history, back steps to the previous page instead of closing: one
        // goBack, and the current item is BUS again.
        page.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(BUS, web.copyBackForwardList().getCurrentItem().getUrl());
        assertFalse(page.isFinishing());
        // Only BUS is left, so the next back has no page to return to and closes the screen.
        assertFalse(web.canGoBack());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
