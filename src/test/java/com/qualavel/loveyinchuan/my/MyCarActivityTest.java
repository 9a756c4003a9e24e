package com.qualavel.loveyinchuan.my;

import static com.qualavel.loveyinchuan.home.HomeScreens.tap;
import static com.qualavel.loveyinchuan.my.MyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.model.QueryCarInfo;
import com.qualavel.loveyinchuan.my.view.activity.CarMessageActivity;
import com.qualavel.loveyinchuan.my.view.activity.MyCarActivity;
import com.qualavel.loveyinchuan.my.view.activity.SetCarBrandActivity;
import com.qualavel.loveyinchuan.my.view.activity.SetCarColorActivity;
import com.qualavel.loveyinchuan.my.view.activity.SetCarTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs as user 5, whose records on the started backend hold the two cars asserted below; the added
 * car and the common-use flag change that user's records.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCarActivityTest {

    @Before
    public void setUp() throws Exception {
        MyScreens.login(5, "13800000005");
    }

    private static ListAdapter cars(MyCarActivity activity) {
        return ((ListView) activity.findViewById(R.id.listView)).getAdapter();
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so it works even before the list
     * is laid out, and clicks on it reach the listeners set in getView.
     */
    private static View row(MyCarActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        return cars(activity).getView(position, null, list);
    }

    /** 列表里显示着该品牌名的一行 */
    private static View shownRow(ListView list, String name) {
        // Only rows the list has laid out are children, so the name must be on screen; no match
        // fails the test instead of returning null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + name);
    }

    /** 从选择页点一项，把它的结果交回车辆信息页 */
    private static void pick(CarMessageActivity form, Class<? extends Activity> picker, Runnable click, Activity[] started) {
        // The form must already have asked for this picker; the picker page is built from that
        // same intent, so it sees the same extras.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(picker, asked.intent).setup().get();
        // Stored before click runs so the lambda can reach views on the page just built.
        started[0] = page;
        click.run();
        // Picking an item must finish the page; the result it set is then handed back to the form
        // as if the picker had returned.
        assertTrue(page.isFinishing());
        shadowOf(form).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void carsAreListedAddedWithThePickersMadeCommonAndDeleted() throws Exception {
        MyCarActivity garage = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        // User 5 starts with two cars, and the first is the common one.
        waitFor(() -> cars(garage).getCount() == 2);
        assertEquals("宁A88888", ((QueryCarInfo) cars(garage).getItem(0)).getPlateNumber());
        assertEquals("常用车辆", ((TextView) row(garage, 0).findViewById(R.id.tv_often)).getText().toString());

        // 添加：类型、品牌、颜色由三个选择页返回，省份简称（点箭头选）加号码为车牌
        garage.findViewById(R.id.tv_right).performClick();
        // The form was opened for a result; this intent is reused below to deliver RESULT_OK back
        // to the garage.
        ShadowActivity.IntentForResult add = shadowOf(garage).getNextStartedActivityForResult();
        assertEquals("添加车辆", add.intent.getStringExtra("title"));
        CarMessageActivity form = Robolectric.buildActivity(CarMessageActivity.class, add.intent).setup().get();
        Activity[] page = new Activity[1];
        form.findViewById(R.id.tv_type).performClick();
        pick(form, SetCarTypeActivity.class, () -> {
            ListView types = page[0].findViewById(R.id.listView);
            types.performItemClick(null, 0, 0);
        }, page);
        form.findViewById(R.id.tv_brand).performClick();
        pick(form, SetCarBrandActivity.class, () -> {
            // 品牌列表在字母索引旁占满其余高度：点看得见的“宝马”一行
            shadowOf(Looper.getMainLooper()).idle();
            ListView brands = page[0].findViewById(R.id.lv_cars);
            assertTrue(brands.getHeight() > 0);
            View row = shownRow(brands, "宝马");
            // The position comes from the row view, not a fixed index, because which rows are
            // visible depends on the list's height.
            brands.performItemClick(row, brands.getPositionForView(row), 0);
        }, page);
        form.findViewById(R.id.tv_color).performClick();
        pick(form, SetCarColorActivity.class, () -> {
            RecyclerView colours = page[0].findViewById(R.id.recycler);
            // Measuring and laying out by hand makes the recycler create view holders; position 2
            // is the colour shown as "红".
            colours.measure(0, 0);
            colours.layout(0, 0, 1080, 1920);
            colours.findViewHolderForAdapterPosition(2).itemView.performClick();
        }, page);
        assertEquals("小型汽车", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("宝马", ((TextView) form.findViewById(R.id.tv_brand)).getText().toString());
        assertEquals("红", ((TextView) form.findViewById(R.id.tv_color)).getText().toString());
        // Item 1 of the province dialog plus "c12345" must give "京C12345": the abbreviation is
        // prefixed and the number upper-cased.
        form.findViewById(R.id.iv_car_number_select).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        ((EditText) form.findViewById(R.id.et_number)).setText("c12345");
        form.findViewById(R.id.tv_right).performClick();
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The two activities are not linked here, so the form's RESULT_OK is handed to the garage
        // by hand; it triggers the reload to three cars.
        shadowOf(garage).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitFor(() -> cars(garage).getCount() == 3);
        QueryCarInfo added = (QueryCarInfo) cars(garage).getItem(2);
        assertEquals("京C12345", added.getPlateNumber());
        assertEquals("宝马", added.getVehicleBrand());
        assertEquals(0, added.getCommonUseFlag());

        // 设为常用：原常用车辆取消
        tap(row(garage, 2), "设置为常用车辆");
        // Only one car is common at a time: marking the new car clears the flag on the first.
        waitFor(() -> ((QueryCarInfo) cars(garage).getItem(2)).getCommonUseFlag() == 1);
        assertEquals(0, ((QueryCarInfo) cars(garage).getItem(0)).getCommonUseFlag());

        // 删除：确认后列表与仓库都少一辆
        row(garage, 2).findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the toast and the shorter list; the toast alone does not show that the
        // list has reloaded.
        waitFor(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && cars(garage).getCount() == 2);
        // A fresh activity loads from the server again, showing the delete was stored and not only
        // dropped from the adapter.
        MyCarActivity again = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        waitFor(() -> cars(again).getCount() == 2);
    }

    @Test
    public void theFormRefusesMissingTypeAndABadPlate() throws Exception {
        Intent intent = new Intent().putExtra("title", "添加车辆");
        CarMessageActivity form = Robolectric.buildActivity(CarMessageActivity.class, intent).setup().get();
        // The type is checked before the plate, so an empty form reports the missing type first.
        form.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择车辆类型", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.tv_type)).setText("小型汽车");
        ((EditText) form.findViewById(R.id.et_number)).setText("12");
        // "12" fails the plate check, and the form stays open.
        form.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }
}
