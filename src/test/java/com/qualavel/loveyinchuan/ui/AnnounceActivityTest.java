package com.qualavel.loveyinchuan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnnounceActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** 通知公告：列出存储的公告（只要公告类），点开详情：有地址开地址，没有地址显示正文 */
    @Test
    public void listsStoredAnnouncementsAndOpensTheirDetail() {
        AnnounceActivity announce = Robolectric.buildActivity(AnnounceActivity.class).setup().get();
        RecyclerView list = announce.findViewById(R.id.announce_list);
        // The adapter is null until the list answer arrives. After 200 rounds without it, the next
        // line throws a NullPointerException.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            SplashActivityTest.idleReal();
        }
        // Exactly the 3 stored announcements are listed, and the empty view is hidden.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, announce.findViewById(R.id.empty_view).getVisibility());
        // An exact 800x3000 layout binds rows 0 and 1. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("关于市民大厅元旦假期办公时间的公告", ((TextView) first.findViewById(R.id.ntitle)).getText().toString());
        assertEquals("2026-12-10", ((TextView) first.findViewById(R.id.ncreateTime)).getText().toString());
        first.performClick();
        // The first item has no address, so the detail carries the HTML body and a null openUrl.
        WebInfoEntity content = (WebInfoEntity) shadowOf(announce).getNextStartedActivity().getSerializableExtra("entity");
        assertEquals("公告详情", content.getTitle());
        assertEquals("<p>元旦期间（1月1日）市民大厅暂停对外办公，1月2日起恢复正常。</p>", content.getHtmlContent());
        assertNull(content.getOpenUrl());

        // The second item has an address, so it opens NativeWebActivity with that URL.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(announce).getNextStartedActivity();
        assertEquals(NativeWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://iyc.yinchuan.gov.cn/web/#/notice/102", ((WebInfoEntity) next.getSerializableExtra("entity")).getOpenUrl());
    }
}
