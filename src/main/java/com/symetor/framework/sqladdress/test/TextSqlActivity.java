/*
 * Test screen that copies rows from a standalone SQLite file on external storage into the
 * emergency database, and runs lookups on tip, page and function configuration. onCreate wires the
 * widgets, builds an open helper for the trade-address database and opens the source file into
 * sqldb. insert walks the fixed table list on the single dbThread, where queryTable turns each
 * cursor row into its table bean and hands it to CcbSqlEmergencyManager. query copies the app's
 * ccb_native_emergency.db file out to external storage. onDestroy queues the close of sqldb on
 * that same thread, so it runs after any copy still queued.
 */
package com.symetor.framework.sqladdress.test;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.common.sqlite.CcbCursor;
import com.symetor.common.sqlite.CcbSQLiteDatabase;
import com.symetor.common.sqlite.CcbSQLiteOpenHelper;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.database.CcbLiteOrmDBUtils;
import com.symetor.framework.pageConfig.Bean.CommonPageCfg;
import com.symetor.framework.pageConfig.Bean.FunConfigEntity;
import com.symetor.framework.pageConfig.Utils.PageCfgUtils;
import com.symetor.framework.pageConfig.controller.FunConfigController;
import com.symetor.framework.sqladdress.database.CcbSqlEmergencyManager;
import com.symetor.framework.sqladdress.database.CcbSqlTableConstants;
import com.symetor.framework.sqladdress.tableBean.FUNC_CONFDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_COMMONDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_DEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_USERDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PT_DOMAINATTR;
import com.symetor.framework.sqladdress.tableBean.PT_ERRCODE;
import com.symetor.framework.sqladdress.tableBean.PT_NAVIGATION;
import com.symetor.framework.sqladdress.tableBean.PT_TIP;
import com.symetor.framework.sqladdress.tableBean.PT_TXATTR;
import com.symetor.framework.sqladdress.tableBean.PT_TXCHECK;
import com.symetor.framework.sqladdress.tableBean.PT_URLATTR;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.global.CcbTipGlobal;
import com.symetor.framework.tip.model.FlowModel;
import com.symetor.framework.ui.view.CcbOnClickListener;
import com.symetor.framework.ui.widget.CcbEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextSqlActivity extends CcbActivity {
    Button btn_query;
    Button btn_insert;
    TextView tv_content;

    private  Button errorBtn;
    private CcbEditText errorEtId;
    private CcbEditText pageEtId;
    private TextView errorTvId;

    /**
     * Path of the source database file, assigned in onCreate just before sqldb is opened from it.
     */
    private String dbfile;
    /**
     * Source database that queryTable reads from; opened in onCreate and closed through dbThread
     * in onDestroy.
     */
    private CcbSQLiteDatabase sqldb;
    private CcbSQLiteDatabase wrdb;
    private CcbCursor c;
    /**
     * Resolves to the simple class name, so log lines are tagged TextSqlActivity.
     */
    private String TAG = this.getClass().getSimpleName();
    /**
     * Set by insert from dbHelper.
     */
    private CcbSQLiteDatabase writedb;
    private CcbSQLiteDatabase redb;
    /**
     * Created in onCreate; query uses it to prefix copied file names, so query must not run before
     * onCreate.
     */
    private SimpleDateFormat mDateFormat;
    private CcbLiteOrmDBUtils ormdb;
    //读地址库的子线程：复制与关库都在这一个线程上依次执行
    private final ExecutorService dbThread = Executors.newSingleThreadExecutor();

    /**
     * Helper for my_ccb_trade_address.db, built in onCreate after init.
     */
    CcbSQLiteOpenHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, here and in init.
        setContentView(R.layout.activity_text_sql);
        tv_content = (TextView) findViewById(R.id.tv_content);
        // Pattern gives month, day, underscore, hour, minute, for example four digits, "_", four
        // digits.
        mDateFormat = new SimpleDateFormat("MMdd_HHmm");

        // Runs before dbHelper and sqldb are assigned, so init may only use widgets and
        // CcbTipManager.
        init();

        // Version 1 with an empty onUpgrade, so raising the version number leaves existing tables
        // unchanged.
        dbHelper = new CcbSQLiteOpenHelper(TextSqlActivity.this, "my_ccb_trade_address.db", null, 1) {

            @Override
            public void onUpgrade(CcbSQLiteDatabase db, int oldVersion, int newVersion) {

            }

            @Override
            public void onCreate(CcbSQLiteDatabase db) {
                // Runs only when the database file is first created, building every table schema
                // in one pass.
                db.execSQL(CcbSqlTableConstants.PT_TXATTR_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PT_TXCHECK_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PT_URLATTR_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PT_DOMAINATTR_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PAGE_USERDEPLOY_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.PAGE_COMMONDEPLOY_CREATE_SQL);
                db.execSQL(CcbSqlTableConstants.FUNC_CONFDEPLOY_CREATE_SQL);
                db.execSQL(CcbTipGlobal.ERROR_CODE_CREATE_SQL);
                db.execSQL(CcbTipGlobal.NAVIGATION_CREATE_SQL);
                db.execSQL(CcbTipGlobal.TIP_CREATE_SQL);
                db.execSQL(CcbTipGlobal.FLOW_ID_CREATE_SQL);
            }
        };
        String db1 = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" +
                TextSqlActivity.this.getPackageName() + "/databases/text_ccb_emergency.db";
        // This external-storage path is the one stored in dbfile and opened as the source
        // database.
        db1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/text_ccb_emergency.db";
        dbfile = db1;
        sqldb =  CcbSQLiteDatabase.openOrCreateDatabase(dbfile,  null);
    }

    /**
     * 初始化控件
     */
    private void init() {

        errorEtId = findViewById(R.id.errorEtId);
        pageEtId = findViewById(R.id.pageEtId);
        errorBtn = findViewById(R.id.errorBtnId);
        errorTvId = findViewById(R.id.errorTvId);

        errorBtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View view) {
                // Text is passed as typed; empty fields reach getFormatErrorMsg as empty strings.
                String errorCode = errorEtId.getText().toString();
                String pageID = pageEtId.getText().toString();
                errorTvId.setText(CcbTipManager.getInstance().getFormatErrorMsg(pageID, errorCode));
            }
        });

        // Fixed page id for a startup lookup; a null flow model means nothing is logged.
        String pageId = "150010010002";
        //获取页面类
        FlowModel flowModel = CcbTipManager.getInstance().getFlowModelByPageId(pageId);
        if (flowModel != null) {
            Log.i(TAG,"init: "+flowModel.getDescription());
        }

    }


    //1、原始地址
    String[] tableName = {"PT_TXATTR","PT_TXCHECK","PT_URLATTR","PT_DOMAINATTR",
            "PAGE_USERDEPLOY","PAGE_COMMONDEPLOY","FUNC_CONFDEPLOY","PT_ERRCODE",
            "PT_NAVIGATION","PT_TIP","PAGE_DEPLOY",};
    /**
     * The View parameter matches the signature Android uses for layout onClick handlers, as do
     * query, delete, initdb and ormquery.
     */
    public void insert(View v){
        // Fetching the writable database on the UI thread makes the helper run its onCreate before
        // the background copy starts.
        writedb = dbHelper.getWritableDatabase();
        final ProgressDialog dialog = ProgressDialog.show(TextSqlActivity.this,"请等待","");
        // The single-thread executor runs copies one after another and ahead of the close that
        // onDestroy queues later.
        dbThread.execute(new Runnable() {
            @Override
            public void run() {
                // Tables are copied in the order of tableName, each fully before the next starts.
                for (int i = 0; i < tableName.length; i++) {
                    queryTable(tableName[i]);
                }
                //刷新主线程更新控件
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_content.setText("数据转换完成");
                    }
                });
                dialog.dismiss();
            }
        });

    }

    /***
     * 2、把表中每一行复制到应急数据库
     */
    public void  queryTable(String tableName){
        // The table name is concatenated into the SQL, so only the fixed names from tableName are
        // passed in.
        CcbCursor c = sqldb.rawQuery("select * from " + tableName, null);
        // An empty table leaves the cursor with no first row; it is closed and skipped so the loop
        // below never reads a missing row.
        if (!c.moveToFirst()){
            Log.w(TAG, "=======================moveToFirst===========================" + tableName);
            c.close();
            return;
        }
        // A do-while is used because moveToFirst has already positioned the cursor on the first
        // row.
        do{
            // String switch compares with equals, so names must match the case labels exactly,
            // case included.
            switch (tableName){
                case "PT_TXATTR":
                    // Each bean constructor reads the cursor's current row, so it must run before
                    // moveToNext advances it.
                    PT_TXATTR ptTxattr = new PT_TXATTR(c);
                    CcbSqlEmergencyManager.getInstance().insert(ptTxattr);
                    Log.w(TAG, "=======================copy PT_TXATTR===========================");
                    break;
                case "PT_TXCHECK":
                    PT_TXCHECK ptTxcheck = new PT_TXCHECK(c);
                    CcbSqlEmergencyManager.getInstance().insert(ptTxcheck);
                    Log.w(TAG, "=======================copy PT_TXCHECK===========================");
                    break;
                case "PT_URLATTR":
                    PT_URLATTR ptUrlattr = new PT_URLATTR(c);
                    CcbSqlEmergencyManager.getInstance().insert(ptUrlattr);
                    Log.w(TAG, "=======================copy PT_URLATTR===========================");
                    break;
                case "PAGE_COMMONDEPLOY":
                    PAGE_COMMONDEPLOY pagecommondeploys = new PAGE_COMMONDEPLOY(c);
                    CcbSqlEmergencyManager.getInstance().insert(pagecommondeploys);
                    Log.w(TAG, "=======================copy PAGE_COMMONDEPLOY===========================");
                    break;
                case "PAGE_USERDEPLOY":
                    PAGE_USERDEPLOY page_userdeploy = new PAGE_USERDEPLOY(c);
                    CcbSqlEmergencyManager.getInstance().insert(page_userdeploy);
                    Log.w(TAG, "=======================copy PAGE_USERDEPLOY===========================");
                    break;
                case "PT_DOMAINATTR":
                    PT_DOMAINATTR pt_domainattr = new PT_DOMAINATTR(c);
                    CcbSqlEmergencyManager.getInstance().insert(pt_domainattr);
                    Log.w(TAG, "=======================copy PT_DOMAINATTR===========================");
                    break;

                case "FUNC_CONFDEPLOY":
                    FUNC_CONFDEPLOY func_confdeploy = new FUNC_CONFDEPLOY(c);
                    CcbSqlEmergencyManager.getInstance().insert(func_confdeploy);
                    Log.w(TAG, "=======================copy FUNC_CONFDEPLOY===========================");
                    break;
                case "PT_ERRCODE":
                    PT_ERRCODE pt_errcode = new PT_ERRCODE(c);
                    CcbSqlEmergencyManager.getInstance().insert(pt_errcode);
                    Log.w(TAG, "=======================copy PT_ERRCODE===========================");
                    break;
                case "PT_NAVIGATION":
                    PT_NAVIGATION pt_navigation = new PT_NAVIGATION(c);
                    CcbSqlEmergencyManager.getInstance().insert(pt_navigation);
                    Log.w(TAG, "=======================copy PT_NAVIGATION===========================");
                    break;
                case "PT_TIP":
                    PT_TIP pt_tip = new PT_TIP(c);
                    CcbSqlEmergencyManager.getInstance().insert(pt_tip);
                    Log.w(TAG, "=======================copy PT_TIP===========================");
                    break;
                case "PAGE_DEPLOY":
                    PAGE_DEPLOY page_deploy = new PAGE_DEPLOY(c);
                    CcbSqlEmergencyManager.getInstance().insert(page_deploy);
                    Log.w(TAG, "=======================copy PAGE_DEPLOY===========================");
                    break;
                // An unmatched name still walks every row, logging once per row without inserting
                // anything.
                default:
                    Log.w(TAG, "=======================default===========================");
                    break;
            }
        } while(c.moveToNext());
        // Closed after the last row so the cursor does not stay open across tables.
        c.close();
    }

    /***
     * 2、拷贝文件
     */
    public void query(View v){
        try {
            // The source is the emergency database file in the app's own databases directory.
            File file = CcbApplication.getInstance().getDatabasePath("ccb_native_emergency.db");
            FileInputStream fileInputStream = new FileInputStream(file);

            File file2 = null;
            // UAT builds copy into an adbuat folder, other builds into adbpro, each with its own
            // file-name suffix.
            if (CcbGlobal.isCcbVersionTypeEqualsUAT()) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/adbuat";
                // The timestamp prefix limits name clashes to copies made in the same minute.
                file2 = new File(path, mDateFormat.format(new Date()) + "ccb_native_emergency_uat.db");
            }else {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/adbpro";
                file2 = new File(path, mDateFormat.format(new Date()) + "ccb_native_emergency_pro.db");
            }
            // mkdirs also creates any missing parent folders of the target folder.
            if (!file2.getParentFile().exists()) {
                file2.getParentFile().mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            // Opening the output stream truncates a file that already has this name.
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            int read = -1;
            // 1048576 bytes is a 1 MiB read buffer.
            byte[] buf = new byte[1048576];
            // Only the bytes just read are written, since the last chunk is usually shorter than
            // the buffer.
            while ((read = fileInputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            fileInputStream.close();
            // Status is set only after the whole copy; an IOException prints its stack trace and
            // leaves the text unchanged.
            tv_content.setText("db文件复制完成" );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void delete(View v){
        // Only updates the status text.
        tv_content.setText("测试子线程" );

    }

    public void initdb(View v){

    }

    public void ormquery(View v){
        // Fixed ids drive each lookup; every result is logged only when it is not null.
        FlowModel pageCfgbyId = CcbTipManager.getInstance().getFlowModelByPageId("070130020001");
        if (pageCfgbyId!=null){
            Log.i("tttt",pageCfgbyId.toString());
        }

        CommonPageCfg commonPageCfg = PageCfgUtils.getInstance().getCommonPageCfgById("020000000000");

        if (commonPageCfg!=null){
            Log.i("tttt","删除后CommonPageCfg=============="+commonPageCfg.toString()+"===========================\n");
        }
        Log.i("tttt","FunConfigEntity删除后测试=======================================================\n");
        FunConfigEntity funConfigEntity = FunConfigController.getInstance().getFunQueryEntityByFuncId("09001001");
        if (funConfigEntity!=null){
            Log.i("tttt","删除后FunConfigEntity=============="+funConfigEntity.toString()+"===========================\n");
        }

        // Field names and values are parallel arrays matched by index: FUNC_ID with 09001001 and
        // FUNC_STATUS with 1.
        String fieldName1[] = {"FUNC_ID", "FUNC_STATUS"};
        String fieldValue1[] = {"09001001", "1"};
        List<FUNC_CONFDEPLOY> emergencyFuncConfdeploys = CcbSqlEmergencyManager.getInstance().getQueryByWhereAnd(FUNC_CONFDEPLOY.class,fieldName1,fieldValue1);
        Log.i("tttt","emergencyFuncConfdeploys==================\n"+emergencyFuncConfdeploys.toString());
    }

    //关闭数据库连接
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed only when set; insert and the other handlers never assign ormdb.
        if (ormdb!=null){
            ormdb.close();
        }
        if (sqldb!=null){
            //复制还在读时等它读完再关
            dbThread.execute(sqldb::close);
        }
        // Shutdown still runs tasks already queued, including a pending copy and the close of
        // sqldb, but any task submitted afterwards is rejected.
        dbThread.shutdown();
    }
}
