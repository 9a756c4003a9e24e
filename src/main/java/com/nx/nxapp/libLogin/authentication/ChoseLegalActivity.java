package com.nx.nxapp.libLogin.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nx.nxapp.libLogin.R;
import com.nx.nxapp.libLogin.bean.LegalPersonBean;
import com.nx.nxapp.libLogin.bean.ChosenLegalPersonBean;
import com.nx.nxapp.libLogin.util.AndroidDes3Util;
import com.nx.nxapp.libLogin.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择法人: the legal entities of the login result ("legalStr"); the chosen one becomes the
 * session's ("legal_person_msg") and the login screen finishes the legal login
 * ("legal_authen_success").
 */
public class ChoseLegalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nx_activity_chose_legal);
        String legalStr = getIntent().getStringExtra("legalStr");
        final List<LegalPersonBean> legals = TextUtils.isEmpty(legalStr) ? new ArrayList<>()
                : new Gson().fromJson(legalStr, new TypeToken<List<LegalPersonBean>>() { }.getType());
        List<String> names = new ArrayList<>();
        for (LegalPersonBean legal : legals) {
            names.add(legal.corpName);
        }
        ListView list = findViewById(R.id.chose_legal_list);
        list.setEmptyView(findViewById(R.id.chose_legal_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ChosenLegalPersonBean chosen = new ChosenLegalPersonBean();
            chosen.setCorpName(legals.get(position).corpName);
            chosen.setCertificateSno(legals.get(position).certificateSno);
            try {
                ContextUtils.mCache.put("legal_person_msg", AndroidDes3Util.encode(new Gson().toJson(chosen)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post("legal_authen_success");
            finish();
        });
        findViewById(R.id.chose_legal_back).setOnClickListener(v -> finish());
    }
}
