package com.qualavel.loveyinchuan.dao;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.qualavel.loveyinchuan.api.entity.Child;
import com.qualavel.loveyinchuan.api.entity.MenuBean;
import com.qualavel.loveyinchuan.api.entity.NavBarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    @Test
    public void childAndNavBarRowsRoundTripThroughAllDirectory() {
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        // SplashActivity.initData: front_set.json -> MenuBean -> ChildDao, replacing earlier rows
        MenuBean menu = new Gson().fromJson("{\"child\":[{\"name\":\"测试1\",\"key\":\"test1\"},"
                + "{\"name\":\"公安测试\",\"key\":\"test3\",\"url\":\"https://app.example/?t=\"}]}", MenuBean.class);
        ChildDao childDao = DaoManager.getChildDao();
        childDao.saveInTx(new Child("旧", "old", null));
        // An old row is saved and then everything is deleted, as on startup, so only the two menu
        // rows remain.
        childDao.deleteAll();
        childDao.saveInTx(menu.getChild());
        // Ordered by key, "test1" comes before "test3", so index 1 is 公安测试.
        List<Child> children = childDao.queryBuilder().orderAsc(ChildDao.Properties.Key).list();
        assertEquals(2, children.size());
        assertEquals("公安测试", children.get(1).getName());
        assertEquals("https://app.example/?t=", children.get(1).getUrl());
        // A child with no url in the JSON is stored as null, not as an empty string.
        assertEquals(null, children.get(0).getUrl());

        NavBarBean home = new NavBarBean();
        home.setIfName("首页");
        home.setIfSort(2);
        NavBarBean mine = new NavBarBean();
        mine.setIfName("我的");
        mine.setIfSort(1);
        // The rows are saved out of sort order; the query orders by IfSort, so 我的 (sort 1) comes
        // first.
        DaoManager.getNavBarBeanDao().saveInTx(Arrays.asList(home, mine));
        // a second init (another activity) reuses the tables
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        List<NavBarBean> tabs = DaoManager.getNavBarBeanDao().queryBuilder()
                .orderAsc(NavBarBeanDao.Properties.IfSort).list();
        assertEquals("我的", tabs.get(0).getIfName());
        assertEquals(Integer.valueOf(2), tabs.get(1).getIfSort());
    }
}
