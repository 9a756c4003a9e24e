package com.qualavel.loveyinchuan.my;

import static com.qualavel.loveyinchuan.my.MyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.view.activity.MyDataActivity;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs as user 5, whose stored profile has the nick name, gender, birthday and residence asserted
 * below.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {

    @Before
    public void setUp() throws Exception {
        MyScreens.login(5, "13800000005");
    }

    private static String text(MyDataActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsAndAnEditIsSaved() throws Exception {
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        assertEquals("银川市民", text(activity, R.id.et_nick_name));
        assertEquals("女", text(activity, R.id.tv_gender));
        assertEquals("1995-8-1", text(activity, R.id.tv_birthday));
        assertEquals("金凤区", text(activity, R.id.et_residence));

        ((EditText) activity.findViewById(R.id.et_signature)).setText("爱生活");
        // The save button must be enabled after a field is edited, or the click below would do
        // nothing.
        assertTrue(activity.findViewById(R.id.tv_right).isEnabled());
        activity.findViewById(R.id.tv_right).performClick();
        waitFor(activity::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // 保存后重新取回的资料即仓库里的新值
        waitFor(() -> "爱生活".equals(UserInfoLiveData.get().getValue().userSignature));
        assertEquals("银川市民", UserInfoLiveData.get().getValue().nickName);
    }

    @Test
    public void anEmptyNickNameOrABadEmailIsRefused() throws Exception {
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_nick_name)).setText("");
        // The nick name is checked before the email; each refusal toasts and leaves the page open.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_nick_name)).setText("银川市民");
        ((EditText) activity.findViewById(R.id.et_email)).setText("not-an-email");
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
