/*
 * Builds the bottom navigation of the home screen from the NavBarBean rows stored in the local
 * database. The constructor loads and sorts those rows into static fields and fills the title and
 * icon URL lists. getTabCount, getTabTitles, getFragments and the icon getters all derive from
 * that same static list, so a later constructor call changes what every caller sees. With no
 * stored rows the screen falls back to five tabs with local icons and four built-in titles.
 * getTabView inflates one tab and uses the center layout for the middle of five tabs.
 */
package com.qualavel.loveyinchuan.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.NavBarBean;
import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.fragment.CommunityFragment;
import com.qualavel.loveyinchuan.fragment.GovFragment;
import com.qualavel.loveyinchuan.fragment.HomeFragment;
import com.qualavel.loveyinchuan.fragment.PersonalFragmentV3;
import com.qualavel.loveyinchuan.fragment.ZoneFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DataGenerator {
    /**
     * tab名称列表
     */
    public static List<String> mTabTitleList;
    /**
     * Static, and replaced by each constructor call. A null or empty list means the built-in
     * five-tab fallback applies.
     */
    public static List<NavBarBean> list;
    /**
     * 首页 3个 的图片
     */
    public final int[] mResType3 = {
            R.mipmap.tab_home_no,
            R.mipmap.tab_work_no,
            R.mipmap.tab_mine_no,
    };

    /**
     * 首页 4个 的图片
     */
    public final int[] mResType4 = {
            R.mipmap.tab_home_no,
            R.mipmap.tab_work_no,
            R.mipmap.tab_sq_no,
            R.mipmap.tab_mine_no
    };

    /**
     * 首页 5个 的图片
     */
    public final int[] mResType5 = {
            R.mipmap.tab_home_no,
            R.mipmap.tab_work_no,
            R.mipmap.tab_center_icon,
            R.mipmap.tab_sq_no,
            R.mipmap.tab_mine_no
    };

    public final int[] mResPreType3 = {
            R.mipmap.tab_home_pr,
            R.mipmap.tab_work_pr,
            R.mipmap.tab_min_pr,
    };

    public final int[] mResPreType4 = {
            R.mipmap.tab_home_pr,
            R.mipmap.tab_work_pr,
            R.mipmap.tab_sq_pr,
            R.mipmap.tab_min_pr
    };

    public final int[] mResPreType5 = {
            R.mipmap.tab_home_pr,
            R.mipmap.tab_work_pr,
            R.mipmap.tab_center_icon_pre,
            R.mipmap.tab_sq_pr,
            R.mipmap.tab_min_pr
    };
    /**
     * Holds one entry per stored row, taken from the row's image field by getStr, so an empty
     * field gives a null entry.
     */
    public List<String> mTabResList = new ArrayList<>();
    public List<String> mTabResPressedList = new ArrayList<>();

    public DataGenerator() {
        mTabTitleList = new ArrayList<>();
        // Every stored row is loaded with no filter. Collections.sort uses NavBarBean's natural
        // ordering to fix the tab order.
        list = DaoManager.getNavBarBeanDao().queryBuilder().build().list();
        if (null != list && list.size() > 0) {
            Collections.sort(list);
            for (NavBarBean bean : list) {
                mTabTitleList.add(bean.getIfName());
                mTabResList.add(getStr(bean.getIfNormalimage0()));
                mTabResPressedList.add(getStr(bean.getIfSelectdimage0()));
            }
        }
    }

    public Fragment[] getFragments() {
        Fragment[] fragments = new Fragment[getTabCount()];
        String path = "";
        String path2 = "";
        String path3 = "";
        String path4 = "";
        String path5 = "";
        // Paths are read only when at least three rows exist, otherwise every path stays empty.
        // Example: four rows fill path to path4 and leave path5 empty.
        if (null != list && list.size() > 2) {
            path = list.get(0).getIfUrl();
            path2 = list.get(1).getIfUrl();
            path3 = list.get(2).getIfUrl();
            if (list.size() > 3) {
                path4 = list.get(3).getIfUrl();
                if (list.size() > 4) {
                    path5 = list.get(4).getIfUrl();
                }
            }
        }
        // A tab count other than 3, 4 or 5 matches no case and returns an array whose slots are
        // all null.
        switch (getTabCount()) {
            case 5:
                fragments[0] = new HomeFragment();
                fragments[1] = new GovFragment();
                Bundle bundle21 = new Bundle();
                bundle21.putString("path", path2);
                fragments[1].setArguments(bundle21);
                fragments[2] = new ZoneFragment();
                Bundle bundle22 = new Bundle();
                // An empty path falls back to a built-in route for the zone and community tabs,
                // while the gov tab gets path2 even when it is empty.
                bundle22.putString("path", TextUtils.isEmpty(path3) ? "zone/home" : path3);
                fragments[2].setArguments(bundle22);
                fragments[3] = new CommunityFragment();
                Bundle bundle23 = new Bundle();
                bundle23.putString("path", TextUtils.isEmpty(path4) ? "information/home" : path4);
                fragments[3].setArguments(bundle23);
                fragments[4] = new PersonalFragmentV3();
                break;
            case 4:
                fragments[0] = new HomeFragment();
                fragments[1] = new GovFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("path", path2);
                fragments[1].setArguments(bundle1);
                fragments[2] = new CommunityFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("path", TextUtils.isEmpty(path3) ? "information/home" : path3);
                fragments[2].setArguments(bundle2);
                fragments[3] = new PersonalFragmentV3();
                break;
            case 3:
                fragments[0] = new HomeFragment();
                fragments[1] = new GovFragment();
                Bundle bundle = new Bundle();
                // A count of 3 only comes from exactly three stored rows, so index 1 exists here.
                bundle.putString("path", list.get(1).getIfUrl());
                fragments[1].setArguments(bundle);
                fragments[2] = new PersonalFragmentV3();
                break;
        }
        return fragments;
    }

    /**
     * 获取 底部默认地址
     *
     * @return
     */
    public List<String> getResList() {
        return mTabResList;
    }

    public List<String> getPressedResList() {
        return mTabResPressedList;
    }

    /**
     * The local icon set follows the tab count and falls back to the four-icon set for counts that
     * have no set of their own.
     */
    public int[] getResType() {
        switch (getTabCount()) {
            case 5:
                return mResType5;
            case 4:
                return mResType4;
            case 3:
                return mResType3;
            default:
                return mResType4;
        }
    }

    /**
     * 获取 底部默认点击地址
     *
     * @return
     */
    public int[] getResPreType() {
        switch (getTabCount()) {
            case 5:
                return mResPreType5;
            case 4:
                return mResPreType4;
            case 3:
                return mResPreType3;
            default:
                return mResPreType4;
        }
    }

    /**
     * 获取 底部栏目名称
     *
     * @return
     */
    public static List<String> getTabTitles() {
        // These four names serve the five-tab fallback layout, which getTabView reconciles by
        // shifting positions.
        if (null == list || list.isEmpty()) {
            return Arrays.asList(
                    "首页",
                    "办事",
                    "资讯",
                    "我的"
            );
        } else {
            return mTabTitleList;
        }
    }

    /**
     * 获取 首页样式类型
     *
     * @return
     */
    public static int getTabCount() {
        if (null == list || list.isEmpty()) {
            return 5;
        } else {
            return list.size();
        }
    }

    public View getTabView(Context context, int position) {
        // The center layout is returned as inflated. The icon and title set below are applied only
        // to the regular tab view.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_view, null);
        View centerView = LayoutInflater.from(context).inflate(R.layout.tab_view_center, null);
        ImageView tabIcon = view.findViewById(R.id.tab_icon);
        if (!mTabResList.isEmpty()) {
            // position indexes mTabResList directly, so it must be below the number of stored
            // rows.
            Glide.with(context).load(mTabResList.get(position)).into(tabIcon);
        } else {
            // Without stored URLs the icon comes from getResType, which has five entries in the
            // fallback case.
            tabIcon.setImageResource(getResType()[position]);
        }
        // Example: with no stored rows there are four titles but five tabs, so position 3 reads
        // title 2 and position 4 reads title 3. Position 2 also reads title 2, but the center view
        // is returned in its place.
        List<String> tabTitleList = getTabTitles();
        // The fallback titles have no entry for the center tab, so later tabs shift back by one.
        int titlePosition = tabTitleList.size() < getTabCount() && position > 2 ? position - 1 : position;
        TextView tab_text = view.findViewById(R.id.tab_text);
        // A title of 资讯 or 新闻 is shown as 社区.
        if ("资讯".equals(tabTitleList.get(titlePosition)) || "新闻".equals(tabTitleList.get(titlePosition))) {
            tab_text.setText("社区");
        } else {
            tab_text.setText(tabTitleList.get(titlePosition));
        }
        // The middle tab is replaced by the center layout only when there are five tabs.
        if (getTabCount() == 5 && position == 2) {
            return centerView;
        } else {
            return view;
        }
    }

    /**
     * Keeps the text before the first comma, so "a.png,b.png" gives "a.png". A leading comma, as
     * in ",b.png", returns the whole string, and a null or empty input gives null.
     */
    public String getStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            String[] strs = str.split(",");
            if (TextUtils.isEmpty(strs[0])) {
                return str;
            } else {
                return strs[0];
            }
        }
    }

    /**
     * A static helper that only inflates home_tab_item and sets its title. It uses none of the
     * generated tab data.
     */
    public static View getTabView2(Context context, String name) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_item, null);
        TextView title = view.findViewById(R.id.tab_title);
        title.setText(name);
        return view;
    }
}
