/*
 * Looks up personnel exam scores from a name, an ID number, an exam session and a subject. The
 * session and subject are chosen from server lists in two dialogs, in that order. The chosen
 * session key (tbname) is needed before subjects can be fetched. Choosing a new session discards
 * any subject already chosen. The query button checks all inputs locally, then posts them and
 * opens a details screen with the result list. Every request shows a loading dialog from onBefore
 * until onAfter.
 */
package com.qualavel.loveyinchuan.exam_results;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.exam_results.model.ExamDetailsInfo;
import com.qualavel.loveyinchuan.exam_results.model.ExamMajorBean;
import com.qualavel.loveyinchuan.exam_results.model.ExamTimeBean;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 人事考试成绩查询
 */

@Route(path = "/exam_results/query", extras = 1)
public class ExamResultsActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_ID)
    EditText etID;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    /**
     * Empty until a session is picked in the selectTime dialog. selectMajor refuses to run until
     * it is set, and it is sent as tbName in both the subject-list request and the final query.
     */
    String tbname;                      //所选考试时间的标识(用于选择专业过程)
    /**
     * Set only when a subject is picked in selectMajor's dialog. It is reset to an empty string
     * when the session changes while a subject is displayed.
     */
    String sbjectid;                    //查询需要上传专业ID
    @BindView(R.id.iv_delete_name)
    ImageView ivDeleteName;
    @BindView(R.id.iv_delete_ID)
    ImageView ivDeleteID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_results;
    }

    @Override
    protected void initView() {
        setTitle("人事考试成绩查询", true);
        // Prefills the fields only for an authorized user, and only with values that are not
        // empty; otherwise the fields keep their layout defaults.
        UserInfo user = UserInfoLiveData.get().getValue();
        if (user != null && user.authorized) {
            if (!TextUtils.isEmpty(user.name)) {
                etName.setText(user.name);
            }
            if (!TextUtils.isEmpty(user.identification)) {
                etID.setText(user.identification);
            }
        }
        // Shows the clear icon only while the trimmed name is not empty, so a name made only of
        // spaces keeps the icon hidden.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ivDeleteName.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteName.setVisibility(View.GONE);
                }
            }
        });
        etID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etID.getText().toString().trim())) {
                    ivDeleteID.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteID.setVisibility(View.GONE);
                }
            }
        });
        ivDeleteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher above, which then hides this icon.
                etName.setText("");
            }
        });
        ivDeleteID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etID.setText("");
            }
        });
        // Records one access to the personnel exam function for usage statistics each time the
        // screen is set up.
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("人事考试"));
    }

    @OnClick(R.id.tv_time)
    public void selectTime() {
        // Fetches the list of exam sessions. The loading dialog opened in onBefore is closed in
        // onAfter, around the response.
        OkHttpUtils
                .get()
                .url("https://exam-service.example:5000/loveyc-web/app/getExamTime")
                .build()
                .execute(new CommonResponseCallback<Result<List<ExamTimeBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<List<ExamTimeBean>> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            // Shows the server's message when it has one, and falls back to a
                            // fixed text when msg is empty.
                            ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "考试时间出错，请稍后再试..." : response.msg);
                            return;
                        }
                        if (response.data.isEmpty()) {
                            ToastUtils.showToast("考试时间查询列表为空");
                            return;
                        }
                        // items is built in the same order as response.data, so the index i the
                        // dialog returns picks the matching bean. For example, tapping the third
                        // row reads data.get(2).tbname.
                        String[] items = new String[response.data.size()];
                        for (int i = 0; i < response.data.size(); i++) {
                            items[i] = response.data.get(i).name;
                        }
                        new AlertDialog.Builder(ExamResultsActivity.this)
                                .setItems(items, (dialog, i) -> {
                                    tvTime.setText(items[i]);
                                    tbname = response.data.get(i).tbname;
                                    // Subjects belong to one session, so a subject shown from the
                                    // old session is cleared along with its ID, and must be picked
                                    // again.
                                    if (!TextUtils.isEmpty(tvMajor.getText().toString().trim())) {
                                        tvMajor.setText("");
                                        sbjectid = "";
                                    }
                                    LogUtils.e("http", "tbname==" + tbname);
                                })
                                .show();

                    }
                });
    }

    @OnClick(R.id.tv_major)
    public void selectMajor() {
        // Without a session key the server cannot list subjects, so the user is sent back to pick
        // a session first.
        if (TextUtils.isEmpty(tbname) || null == tbname) {
            ToastUtils.showToast("请先选择考试时间");
            return;
        }
        OkHttpUtils
                .get()
                .url("https://exam-service.example:5000/loveyc-web/app/getExamMajor")
                .addParams("tbName", tbname)
                .build()
                .execute(new CommonResponseCallback<Result<List<ExamMajorBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<List<ExamMajorBean>> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "考试专业查询出错，请稍后再试..." : response.msg);
                            return;
                        }
                        if (response.data.isEmpty()) {
                            ToastUtils.showToast("考试专业查询列表为空");
                            return;
                        }
                        // As with sessions, the labels follow data's order, so the tapped index
                        // maps straight to that entry's sbjectid.
                        String[] items = new String[response.data.size()];
                        for (int i = 0; i < response.data.size(); i++) {
                            items[i] = response.data.get(i).subjectname;
                        }
                        new AlertDialog.Builder(ExamResultsActivity.this)
                                .setItems(items, (dialog, i) -> {
                                    tvMajor.setText(items[i]);
                                    sbjectid = response.data.get(i).sbjectid;
                                })
                                .show();

                    }
                });
    }

    @OnClick(R.id.btn_query)
    public void onQuery() {
        // Checks run in a fixed order: name, ID present, ID format through CommonUtils.verifyId,
        // session, subject. Only the first failure is shown as a toast, and no request is sent.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast("请输入考生姓名");
            return;
        }
        if (TextUtils.isEmpty(etID.getText().toString().trim())) {
            ToastUtils.showToast("请输入身份证号");
            return;
        }
        if (!CommonUtils.verifyId(etID.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的身份证号");
            return;
        }
        // Both the stored key and the visible label must be set. An ID left over without its
        // label, or a label without its ID, still counts as not selected.
        if (TextUtils.isEmpty(tbname) || TextUtils.isEmpty(tvTime.getText().toString().trim())) {
            ToastUtils.showToast("请选择考试时间");
            return;
        }
        if (TextUtils.isEmpty(sbjectid) || TextUtils.isEmpty(tvMajor.getText().toString().trim())) {
            ToastUtils.showToast("请选择考试专业");
            return;
        }
        examQuery();                //开始查询
    }

    private void examQuery() {
        // Sends the session key, subject ID, and trimmed name and ID number as parameters of a
        // postString request.
        OkHttpUtils
                .postString()
                .url("https://exam-service.example:5000/loveyc-web/app/getExamQuery")
                .addParams("tbName", tbname)
                .addParams("sbJectid", sbjectid)
                .addParams("name", etName.getText().toString().trim())
                .addParams("idEntify", etID.getText().toString().trim())
                .build()
                .execute(new CommonResponseCallback<Result<List<ExamDetailsInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<List<ExamDetailsInfo>> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "查询失败" : response.msg);
                            return;
                        }
                        // Navigation happens only when data holds at least two entries. A null,
                        // empty or single-entry list returns here with no message.
                        if (response.data == null || response.data.isEmpty() || response.data.size() < 2) {
                            return;
                        }
                        // Copies the results into a new ArrayList before passing them to the
                        // details screen.
                        Navigator.instance().intoExamDetails(new ArrayList<>(response.data));
                    }
                });
    }
}
