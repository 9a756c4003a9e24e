package com.qualavel.loveyinchuan.home;

import android.content.Intent;

import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.MedicalInfo;
import com.qualavel.loveyinchuan.home.view.activity.MedicalDetailActivity;
import com.qualavel.loveyinchuan.home.view.activity.MedicalListActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.qualavel.loveyinchuan.home.HomeScreens.shown;
import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MedicalListActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server must be up before any screen is built, because the screens load their data as
        // soon as they are set up.
        backend.BackendServer.start();
    }

    @After
    public void tearDown() {
        PreferenceUtils.getInstance().logout();
        // Each test logs in through both PreferenceUtils and UserStateLiveData, so both are reset
        // here.
        UserStateLiveData.get().setUserID(0);
    }

    /** 就医记录：用户的每次就诊（机构、类型、时间、费用）；详情页列出处方明细和报销金额 */
    @Test
    public void listsVisitsAndPrescriptions() throws Exception {
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
        UserStateLiveData.get().setUserID(1);
        MedicalListActivity list = Robolectric.buildActivity(MedicalListActivity.class).setup().get();
        // Visits load asynchronously. Waiting for the first hospital means the list has arrived
        // before the second one is checked.
        waitFor(() -> shown(list).contains("银川市第一人民医院"));
        assertTrue(shown(list), shown(list).contains("宁夏医科大学总医院"));

        // The detail screen gets a visit built here with only id M001 and type 门诊. Its
        // prescriptions and amount appear only after loading, hence the wait below.
        MedicalInfo visit = new MedicalInfo();
        visit.setId("M001");
        visit.setMedicalType("门诊");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalDetailActivity.class);
        intent.putExtra("medicalInfo", visit);
        MedicalDetailActivity detail = Robolectric.buildActivity(MedicalDetailActivity.class, intent).setup().get();
        waitFor(() -> shown(detail).contains("阿莫西林胶囊"));
        String text = shown(detail);
        assertTrue(text, text.contains("¥213.84"));
        // Visit M001 has exactly two prescription rows.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.prescription_recycler)).getAdapter().getItemCount());
    }

    /** 没有就医记录的用户看到空状态 */
    @Test
    public void noVisitsShowsEmpty() throws Exception {
        PreferenceUtils.getInstance().login(2, "token-of-user-2");
        UserStateLiveData.get().setUserID(2);
        MedicalListActivity list = Robolectric.buildActivity(MedicalListActivity.class).setup().get();
        MultiStateView state = list.findViewById(R.id.multiStateView);
        // User 2 has no visits, so the state view must reach EMPTY rather than stay loading or
        // show content.
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
    }
}
