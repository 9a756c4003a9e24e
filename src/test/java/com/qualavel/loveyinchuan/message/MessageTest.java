package com.qualavel.loveyinchuan.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.message.model.Message;
import com.qualavel.loveyinchuan.message.model.MessageSession;
import com.qualavel.loveyinchuan.message.view.MessageActivity;
import com.qualavel.loveyinchuan.message.view.MessageSessionActivity;
import com.qualavel.loveyinchuan.news.Routes;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.room.RoomUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** The login state is one static LiveData that outlives the test. */
    @After
    public void tearDown() {
        PreferenceUtils.getInstance().logout();
    }

    /** Room refuses the main thread. */
    private static <T> T io(Callable<T> job) throws Exception {
        // get() blocks until the job is done and rethrows its failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    private static View row(RecyclerView recycler, int position) {
        recycler.measure(0, 0);
        // findViewByPosition returns null for a position that is not laid out, so lay out first.
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView sessions(MessageActivity activity, int count) throws Exception {
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // Assert after the wait so a timeout reports the actual count.
        Routes.until(() -> recycler.getAdapter().getItemCount() == count);
        assertEquals(count, recycler.getAdapter().getItemCount());
        return recycler;
    }

    private static void confirm() {
        Routes.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** 会话列表（最新的在前，未读数）存入 Room；点一个会话打开它并标为已读，后台记下 */
    @Test
    public void sessionsShowNewestFirstAndOpeningOneReadsIt() throws Exception {
        // User 1 has two sessions: system with one unread message, newest, and affairs.
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView recycler = sessions(activity, 2);
        View first = row(recycler, 0);
        assertEquals("系统通知", text(first, R.id.tvName));
        assertEquals("新版本已上线，修复了若干问题", text(first, R.id.tvSummary));
        assertEquals("1", text(first, R.id.tvNumber));
        assertEquals("办事进度", text(row(recycler, 1), R.id.tvName));
        // The newest stored system message for user 1 has id 2.
        assertEquals(Long.valueOf(2), io(() -> RoomUtil.db().messageDao().getLatestSync(1, "system")).getId());

        Routes.click(first.findViewById(R.id.clContent));
        // Opening a session starts MessageSessionActivity with the session as a parcelable extra.
        Routes.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageSessionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("system", ((MessageSession) next.getParcelableExtra("session")).getIdCode());

        // 再打开消息页：后台给的“系统通知”已无未读，“办事进度”仍有
        Thread.sleep(300);
        RecyclerView again = sessions(Robolectric.buildActivity(MessageActivity.class).setup().get(), 2);
        // A read session hides its unread badge instead of showing 0.
        Routes.until(() -> row(again, 0).findViewById(R.id.tvNumber).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.tvNumber).getVisibility());
        assertEquals("1", text(row(again, 1), R.id.tvNumber));
    }

    /** 左滑删除一个会话：确认后后台和 Room 都删去它的消息，列表少一行 */
    @Test
    public void deletingASessionFromTheListRemovesItsMessages() throws Exception {
        PreferenceUtils.getInstance().login(3, "token-of-user-3");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView recycler = sessions(activity, 2);
        // For user 3 the affairs session is the newest, so it comes first.
        View affairs = row(recycler, 0);
        assertEquals("办事进度", text(affairs, R.id.tvName));

        Routes.click(affairs.findViewById(R.id.btnDelete));
        confirm();
        Routes.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The row is removed from the list as soon as the delete succeeds.
        assertEquals(1, recycler.getAdapter().getItemCount());
        // A condition that is never true makes it wait out its whole bound, so the Room delete
        // finishes before the check.
        Routes.until(() -> false);
        assertNull(io(() -> RoomUtil.db().messageDao().getLatestSync(3, "affairs")));

        // 后台也没有了：重开只剩“系统通知”
        RecyclerView again = sessions(Robolectric.buildActivity(MessageActivity.class).setup().get(), 1);
        assertEquals("系统通知", text(row(again, 0), R.id.tvName));
    }

    private static MessageSessionActivity session(String idCode, String name) {
        MessageSession session = new MessageSession();
        session.setIdCode(idCode);
        // User id 2 matches the login of the test that uses this.
        session.setUserID(2L);
        session.setName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageSessionActivity.class).putExtra("session", session);
        return Robolectric.buildActivity(MessageSessionActivity.class, intent).setup().get();
    }

    /** 会话里的消息（存入 Room）；“删除全部”确认后删去它们、广播并关闭；再删一次失败 */
    @Test
    public void sessionMessagesShowAndDeleteAllClearsThem() throws Exception {
        PreferenceUtils.getInstance().login(2, "token-of-user-2");
        MessageSessionActivity activity = session("system", "系统通知");
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        Routes.until(() -> recycler.getAdapter().getItemCount() == 1);
        assertEquals("系统通知", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("欢迎使用本应用", text(row(recycler, 0), R.id.tvTitle));
        Message stored = io(() -> RoomUtil.db().messageDao().getLatestSync(2, "system"));
        // The newest stored message for user 2 in system has id 4.
        assertEquals(Long.valueOf(4), stored.getId());

        Routes.click(activity.findViewById(R.id.tv_right));
        confirm();
        Routes.until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> MessageConsts.ACTION_DELETE_ALL_MESSAGE.equals(i.getAction())));
        Routes.until(() -> false);
        assertNull(io(() -> RoomUtil.db().messageDao().getLatestSync(2, "system")));

        // The backend no longer has these messages, so a second delete of the same session fails.
        MessageSessionActivity again = session("system", "系统通知");
        Routes.click(again.findViewById(R.id.tv_right));
        confirm();
        Routes.until(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    /** 未登录：显示登录/注册，不显示会话 */
    @Test
    public void withoutALoginTheScreenAsksToLogIn() {
        // Logged out explicitly so the result does not depend on which test ran before.
        PreferenceUtils.getInstance().logout();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llLogin).getVisibility());
        // The session list is hidden, not just empty.
        assertEquals(View.GONE, activity.findViewById(R.id.multiStateView).getVisibility());
    }
}
