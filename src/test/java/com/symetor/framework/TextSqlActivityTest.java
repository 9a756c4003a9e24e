package com.symetor.framework;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.symetor.framework.pageConfig.controller.FunConfigController;
import com.symetor.framework.sqladdress.database.CcbSqlEmergencyManager;
import com.symetor.framework.sqladdress.database.CcbSqlTableConstants;
import com.symetor.framework.sqladdress.test.TextSqlActivity;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.global.CcbTipGlobal;
import com.symetor.framework.util.CcbContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextSqlActivityTest {

    /** 地址库页面：把存储卡上的地址库逐表导入应急数据库，然后按页面号与错误码查出提示 */
    @Test
    public void importsTheAddressDatabaseAndLooksUpErrors() throws Exception {
        writeAddressDatabase();

        TextSqlActivity activity = Robolectric.buildActivity(TextSqlActivity.class).setup().get();
        activity.findViewById(R.id.btn_insert).performClick();
        TextView content = activity.findViewById(R.id.tv_content);
        for (int i = 0; i < 100 && !"数据转换完成".contentEquals(content.getText()); i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals("数据转换完成", content.getText().toString());
        assertTrue(FunConfigController.getInstance().getFunQueryEntityByFuncId("09001001").open);

        ((EditText) activity.findViewById(R.id.pageEtId)).setText("150010010002");
        ((EditText) activity.findViewById(R.id.errorEtId)).setText("E001");
        ((Button) activity.findViewById(R.id.errorBtnId)).performClick();
        assertEquals("卡号不存在[E001]", ((TextView) activity.findViewById(R.id.errorTvId)).getText().toString());
        // a code with no page-specific text gets the general one; an unknown code shows itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button ignores a second click within 500 ms
        ((EditText) activity.findViewById(R.id.errorEtId)).setText("E002");
        ((Button) activity.findViewById(R.id.errorBtnId)).performClick();
        assertEquals("系统繁忙[E002]", ((TextView) activity.findViewById(R.id.errorTvId)).getText().toString());
    }

    /** 导入还在读地址库时离开页面：地址库等导入读完再关，导入照常完成 */
    @Test
    public void leavingDuringTheImportLetsItFinish() throws Exception {
        writeAddressDatabase();
        ActivityController<TextSqlActivity> controller = Robolectric.buildActivity(TextSqlActivity.class).setup();
        TextView content = controller.get().findViewById(R.id.tv_content);
        synchronized (CcbSqlEmergencyManager.getInstance()) { // the import waits at its first copied row
            controller.get().findViewById(R.id.btn_insert).performClick();
            controller.pause().stop().destroy();
        }
        for (int i = 0; i < 100 && !"数据转换完成".contentEquals(content.getText()); i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals("数据转换完成", content.getText().toString());
        assertEquals("卡号不存在[E001]", CcbTipManager.getInstance().getFormatErrorMsg("150010010002", "E001"));
    }

    private static void writeAddressDatabase() {
        CcbContextUtils.setCcbContext(RuntimeEnvironment.getApplication());
        File source = new File(Environment.getExternalStorageDirectory(), "text_ccb_emergency.db");
        source.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(source, null);
        // the address database holds every table the screen copies
        for (String sql : new String[]{CcbSqlTableConstants.PT_TXATTR_CREATE_SQL, CcbSqlTableConstants.PT_TXCHECK_CREATE_SQL,
                CcbSqlTableConstants.PT_URLATTR_CREATE_SQL, CcbSqlTableConstants.PT_DOMAINATTR_CREATE_SQL,
                CcbSqlTableConstants.PAGE_USERDEPLOY_CREATE_SQL, CcbSqlTableConstants.PAGE_COMMONDEPLOY_CREATE_SQL,
                CcbSqlTableConstants.FUNC_CONFDEPLOY_CREATE_SQL, CcbTipGlobal.ERROR_CODE_CREATE_SQL,
                CcbTipGlobal.NAVIGATION_CREATE_SQL, CcbTipGlobal.TIP_CREATE_SQL, CcbTipGlobal.FLOW_ID_CREATE_SQL}) {
            db.execSQL(sql);
        }
        db.execSQL("INSERT INTO PT_ERRCODE VALUES ('E001', '150010010002', '卡号不存在'), ('E002', '', '系统繁忙')");
        db.execSQL("INSERT INTO FUNC_CONFDEPLOY VALUES ('09001001', '转账', '1')");
        db.close();
    }
}
