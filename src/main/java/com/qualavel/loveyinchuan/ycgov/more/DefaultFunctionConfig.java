/*
 * Supplies the fixed entries for each section of the home "more" screen: each getter builds and
 * returns a new list of items, each holding a type code, an icon resource, a title, an optional
 * subtitle, two flags and a target that is either an in-app path starting with "/home/" or a web
 * URL. The four HomeFunctionItem getters feed the grid screen, which picks one by group code. The
 * two HomeMoreItem getters list the pages for the gas and power payment entries. No getter keeps
 * state between calls; only the news getter reads outside data, the token, when it builds its
 * list.
 */
package com.qualavel.loveyinchuan.ycgov.more;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.HomeMoreItem;
import com.qualavel.loveyinchuan.utils.CommonUtils;

import java.util.ArrayList;

public class DefaultFunctionConfig {
    /**
     * Row type codes shared with HomeMoreActivity's span lookup, where 0 and 2 take a full row and
     * 1 takes a single column, so these values must stay equal to the activity's own copies.
     */
    private static final int ITEM_TITLE = 0;
    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_GOV = 2;
    public static ArrayList<HomeFunctionItem> list=new ArrayList<>();


    /**
     * 政务服务数据
     */
    public static ArrayList<HomeFunctionItem> getHomeMoreGovData() {
        // A local list shadows the static field, so each call returns a new list the caller may
        // change; HomeMoreActivity appends it into its own list.
        ArrayList<HomeFunctionItem> list = new ArrayList<>();
        // All seven entries use ITEM_GOV and therefore span a full grid row, and each one targets
        // an in-app "/home/" path.
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov1, "银E通", "证件快速办理", true, true, "/home/shixiang"));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov2, "网上申报", "在线申报事宜", true, true, "/home/shenbao"));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov3, "我要预约", "在线预约办理", true, true, "/home/yuyue"));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov4, "办件查询", "我的申报", true, true, "/home/query"));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov5, "证照寄递", "免费送达", true, false, "/home/express_list"));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov7, "房屋备案", "房管备案信息查询", true, true, "/home/record_query"));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov6, "点赞倾诉", "在线市民互动", true, true, "/home/dianzan"));
        return list;
    }

    /**
     * 公共服务数据
     */
    public static ArrayList<HomeFunctionItem> getHomeMoreComData() {
        ArrayList<HomeFunctionItem> list = new ArrayList<>();
        // Across these lists the first flag is true exactly when the target is a "/home/" path and
        // false for every web URL, and every content entry passes an empty subtitle.
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life4, "12345", "", false, false, "http://www.zhyc12345.gov.cn/?m=app_citizen&c=index&welcom"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life8, "失信查询", "", true, false, "/home/yc_break_faith"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com1, "地图导航", "", false, false, "https://map.baidu.com/mobile/webapp/index/index/foo=bar/vt=map"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com2, "机票查询", "", false, false, "https://m.ctrip.com/html5/flight/swift/index?allianceid=108336&amp%3Bsid=552138&amp%3Btradeid=225&amp%3Bpopup=close&amp%3Bautoawaken=close&amp%3Bsourceid=2189&amp%3Bouid=v1c0a5s6_0"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com3, "火车票", "", false, false, "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=http%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=d99f6f56"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com4, "热门电影", "", false, false, "http://m.maoyan.com/imeituan/?_v_=yes&my_traffic_sources=group&ci=382&stid_b=1&cevent=imt%2Fhomepage%2Fcategory1%2F99#movie"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com5, "酒店查询", "", false, false, "https://m.ctrip.com/webapp/hotel/?secondwakeup=true&dpclickjump=true&from=http%3A%2F%2Fm.ctrip.com%2Fhtml5%2F"));
        return list;
    }

    /**
     * 生活服务数据
     */
    public static ArrayList<HomeFunctionItem> getHomeMoreLifeData() {
        ArrayList<HomeFunctionItem> list = new ArrayList<>();
        // This group mixes in-app paths (weather, gas and power payment) with external web pages,
        // and it is the only group for which HomeMoreActivity also hands weather data to the
        // adapter.
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov1, "天气预报", "", true, false, "/home/weather_details"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov2, "违章查询", "", false, false, "https://m2.weizhang8.cn"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov3, "快递查询", "", false, false, "http://www.kuaidi100.com/"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov6, "哈纳斯燃气", "", true, true, "/home/yc_ranqi_pay"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov7, "国网电力", "", true, true, "/home/dianli_pay"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov8, "自来水缴费", "", false, false, "https://www.xiao4r.com/pay/to_query/TapWater-206111-android"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov9, "有线电视", "", false, false, "https://www.xiao4r.com/pay/to_query/CableTv-206111-android\n"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov10, "手机充值", "", false, false, "https://www.xiao4r.com/pay/phone/-206111-android "));
        return list;
    }

    /**
     * 政务资讯数据
     */
    public static ArrayList<HomeFunctionItem> getHomeMoreConsData() {
        // Every news entry is a web URL, and three of them carry the session token.
        ArrayList<HomeFunctionItem> list = new ArrayList<>();
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life1, "银川新闻", "", false, false, "http://www.ycen.com.cn/2017mobile"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life2, "银川发布", "", false, false, "https://m.weibo.cn/p/1005051885504473"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life3, "问政银川", "", false, false, "https://m.weibo.cn/p/1005052239586647"));
        // CommonUtils.getToken() is read each time this method runs and is baked into the URL
        // string, so a list built earlier keeps the token it had then; call the method again to
        // pick up a new one.
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life5, "大厅动态", "", false, false, "http://smdt.yinchuan.gov.cn/YC_citizensHall/views/information/informationList.html?accessType=6&token="+ CommonUtils.getToken() +"&type=1"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life6, "公示公告", "", false, false, "http://smdt.yinchuan.gov.cn/YC_citizensHall/views/information/informationList.html?accessType=6&token="+ CommonUtils.getToken() +"&type=2"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life7, "通知公告", "", false, false, "http://smdt.yinchuan.gov.cn/YC_citizensHall/views/information/informationList.html?accessType=6&token="+ CommonUtils.getToken() +"&type=3"));
        return list;
    }

    /**
     * 缴费服务列表-哈纳斯燃气
     */
    public static ArrayList<HomeMoreItem> getRanqiPayData() {
        // Builds the gas payment page list as HomeMoreItem rather than HomeFunctionItem: type,
        // image resource, title, one flag and an in-app path, with no subtitle.
        ArrayList<HomeMoreItem> list = new ArrayList<>();
        list.add(new HomeMoreItem(ITEM_GOV, R.mipmap.bg_more_ranqi1, "天然气缴纳", true, "/home/pay_ranqi1"));
        list.add(new HomeMoreItem(ITEM_GOV, R.mipmap.bg_more_ranqi2, "天然气工商用户申办指南", true, "/home/pay_ranqi2"));
        list.add(new HomeMoreItem(ITEM_GOV, R.mipmap.bg_more_ranqi3, "天然气居民通气服务指南", true, "/home/pay_ranqi3"));
        return list;
    }

    /**
     * 缴费服务列表-国网电力
     */
    public static ArrayList<HomeMoreItem> getDianliPayData() {
        // Same shape as getRanqiPayData, with four power payment pages; both reuse ITEM_GOV as
        // their type code.
        ArrayList<HomeMoreItem> list = new ArrayList<>();
        list.add(new HomeMoreItem(ITEM_GOV, R.mipmap.bg_more_dianli1, "电费网银介绍", true, "/home/pay_dianli1"));
        list.add(new HomeMoreItem(ITEM_GOV, R.mipmap.bg_more_dianli2, "营商环境优化", true, "/home/pay_dianli2"));
        list.add(new HomeMoreItem(ITEM_GOV, R.mipmap.bg_more_dianli3, "掌上电力APP使用指南", true, "/home/pay_dianli3"));
        list.add(new HomeMoreItem(ITEM_GOV, R.mipmap.bg_more_dianli4, "电e宝介绍", true, "/home/pay_dianli4"));
        return list;
    }

}
