/*
 * Supplies the home screen's fixed function catalogue and resolves each function title to a
 * target, an icon, a native-or-web flag and a key string. Two builders return cards of
 * HomeFunctionItem, and two return flat HomeMoreItem lists in which ITEM_TITLE rows head the
 * ITEM_CONTENT rows that follow them. The title lookups give the same fields from a title alone,
 * which is all that getHomeDefaultData's items carry. Targets starting with "/" are ARouter paths;
 * when ARouter finds no page for one, FunctionCallback.onLost opens a web, guide or news screen
 * through Navigator instead. Every member is static and reads no shared state, so calls may come
 * in any order.
 */
package com.qualavel.loveyinchuan.home.model;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.authority.AuthorityUtil;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;

import java.util.ArrayList;

/**
 * Used only through its static members and the nested callback; nothing here keeps instance state.
 */
public class DefaultFunctionConfig {
    /**
     * Row kinds for HomeMoreItem: ITEM_TITLE marks a section header built from its text alone, and
     * ITEM_CONTENT marks an entry with icon, label, native flag and target. getHomeRecyclerData
     * also passes them as HomeFunctionItem's first argument.
     */
    public final static int ITEM_TITLE = 0;
    public final static int ITEM_CONTENT = 1;

    /**
     * Layout codes passed as HomeFunctionItem's second argument. FIVE and FOUR each go with four
     * entries below and SECOND with two, so a code is not the entry count.
     */
    public final static int ITEM_TYPE_SECOND = 2;
    public final static int ITEM_TYPE_THIRD = 3;
    public final static int ITEM_TYPE_FOUR = 4;
    public final static int ITEM_TYPE_FIVE = 5;

    /**
     * Builds the first home card group: two cards, each a header (title, subtitle) followed by
     * four entries of icon, label, description, native flag and target. A new list is made on
     * every call, so a caller's changes never reach the next call.
     */
    public static ArrayList<HomeFunctionItem> getHomeRecyclerData() {
        ArrayList<HomeFunctionItem> list = new ArrayList<>();
        // Every entry here is native (true) with a route path, and its description is left blank.
        // onLost has a case for three of the four paths, sending the housing and complaint paths
        // to guide screens.
        list.add(new HomeFunctionItem(ITEM_TITLE, ITEM_TYPE_FIVE, "政务服务", "一站式服务新体验",
                R.mipmap.icon_home_heart1, "银E通", "", true, "/home/main",
                R.mipmap.icon_home_heart2, "房产服务", "", true, "/home/housing_query",
                R.mipmap.icon_more_heart3, "12345", "", true, "/complain/consult",
                R.mipmap.icon_more_heart4, "信用查询", "", true, "/home/break/search"));
        // Each of the four payment paths has an onLost case: three open the shared web payment
        // page with their own code, and the gas path opens a guide screen.
        list.add(new HomeFunctionItem(ITEM_CONTENT, ITEM_TYPE_FOUR, "线上缴费", "一键搞定生活缴费",
                R.mipmap.icon_more_online1, "中铁水务", "线上缴纳水费", true, "/home/water_pay",
                R.mipmap.icon_more_online2, "中房供暖", "线上缴纳暖气费", true, "/home/heating_pay",
                R.mipmap.icon_more_online3, "哈纳斯燃气", "线上缴纳燃气", true, "/home/ranqi_pay",
                R.mipmap.icon_more_online4, "有线电视", "线上缴纳电视费", true, "/home/tv_pay"));
        return list;
    }

    /**
     * Builds the second set of home cards. The first argument is a running number from 2 to 5
     * rather than ITEM_TITLE or ITEM_CONTENT, and each card lists four entries except the last,
     * which lists two.
     */
    public static ArrayList<HomeFunctionItem> getHomeRecyclerData2() {
        ArrayList<HomeFunctionItem> list = new ArrayList<>();
        list.add(new HomeFunctionItem(2, ITEM_TYPE_FOUR, "专属服务", "您身边的手机管家",
                R.mipmap.icon_more_heart5, "公积金", "公积金信息查询", true, "/home/fund_details",
                R.mipmap.icon_more_heart8, "智慧停车", "方便出行", true, "/home/stop_car",
                R.mipmap.icon_more_gov5, "就医信息", "就医信息", true, "/home/meidcal_list",
                R.mipmap.icon_more_gov6, "人事考试", "政务考试查询", true, "/exam_results/query"));
        // The courier path and both card paths have onLost cases that open browser pages;
        // "/home/etc_booking" has none, so without a registered page it reaches the 404 default.
        list.add(new HomeFunctionItem(3, ITEM_TYPE_FOUR, "个人办事", "线上个人业务办理",
                R.mipmap.icon_more_etc, "ETC预约", "线上ETC办理", true, "/home/etc_booking",
                R.mipmap.icon_more_live6, "顺丰速运", "线上寄递物品", true, "/home/shunfeng_courier",
                R.mipmap.icon_more_heart3, "信用卡申请", "线上信用卡办理", true, "/home/shenqing",
                R.mipmap.icon_home_eco2, "卡进度查询", "信用卡办理进度", true, "/home/jindu"));
        // This card mixes targets. Three entries pair false with a full web address, the same
        // pairing isJumpNative and getHomeActionUrl give for those titles, and the last is a
        // native route.
        list.add(new HomeFunctionItem(4, ITEM_TYPE_FOUR, "生活百事通", "生活百事全知道",
                R.mipmap.icon_home_live3, "开锁服务", "开锁门店信息", false, "https://portal.example:5000/loveyc-web/view/unlock/unlock_new.html",
                R.mipmap.icon_more_live7, "智慧旅游", "出行尽在掌握", false, "http://www.nxzhly.com/?distri_code=278",
                R.mipmap.icon_more_heart2, "都市圈公交", "公交信息查询", false, "http://0951.shenghuoquan.cn:8081/MyBusyc/index.html",
                R.mipmap.icon_more_heart4, "都市圈介绍", "宁夏全知道", true, "/home/city_introduce"));
        // Uses ITEM_TYPE_SECOND and passes only two entry groups, both web calculators with the
        // native flag false.
        list.add(new HomeFunctionItem(5, ITEM_TYPE_SECOND, "特色服务", "特色功能",
                R.mipmap.icon_home_featur1, "个税计算器", "在线计算所得税", false, "https://portal.example:5000/loveyc-web/view/IncomeTax/tax.html",
                R.mipmap.icon_more_fea3, "房贷计算器", "在线计算房贷利息", false, "https://portal.example:5000/loveyc-web/view/mortgage/calculator.html"));
        return list;
    }

    /**
     * Builds the whole "more" page as one flat list, where each ITEM_TITLE row opens a section
     * that runs until the next header. That gives six headers and 4 + 8 + 6 + 5 + 10 + 6 = 39
     * entries, 45 rows in all. Order matters: moving a row moves it into another section.
     */
    public static ArrayList<HomeMoreItem> getHomeMoreData() {
        ArrayList<HomeMoreItem> list = new ArrayList<>();
        // Header rows use the two-argument constructor and carry only their text, with no icon,
        // flag or target.
        list.add(new HomeMoreItem(ITEM_TITLE, "政务服务"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_gov3, "房产服务", true, "/home/housing_query"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_gov1, "银E通", true, "/home/main"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_gov4, "12345", true, "/complain/consult"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_gov2, "信用查询", true, "/home/break/search"));

        list.add(new HomeMoreItem(ITEM_TITLE, "线上缴费"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_online1, "中铁水务", true, "/home/water_pay"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_online2, "中房供暖", true, "/home/heating_pay"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_online3, "哈纳斯燃气", true, "/home/ranqi_pay"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_online4, "有线电视", true, "/home/tv_pay"));
        // From here to the end of this section the entries appear in neither home builder, and
        // each of their paths has an onLost case.
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_online5, "国网电力", true, "/home/dianli_pay"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_online6, "联通充值", true, "/home/unicom_pay"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_online7, "电信充值", true, "/home/telecom_pay"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_online8, "移动充值", true, "/home/mobile_pay"));


        list.add(new HomeMoreItem(ITEM_TITLE, "专属服务"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_heart5, "公积金", true, "/home/fund_details"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_gov5, "就医信息", true, "/home/meidcal_list"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_gov6, "人事考试", true, "/exam_results/query"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_heart6, "扫码挪车", true, "/home/moveCar"));
        // A web target inside a mostly native section: the flag is false and the target is a full
        // address, not a route path.
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_live3, "快递查询", false, "http://www.kuaidi100.com/"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_heart8, "智慧停车", true, "/home/stop_car"));


        list.add(new HomeMoreItem(ITEM_TITLE, "个人办事"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_etc, "ETC预约", true, "/home/etc_booking"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_live6, "顺丰速运", true, "/home/shunfeng_courier"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_eco1, "信用卡申请", true, "/home/shenqing"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_eco2, "卡进度查询", true, "/home/jindu"));
        // The only entry whose onLost case is guarded by an authority check; see
        // "/home/shunfeng_shop" below.
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_live5, "顺丰商城", true, "/home/shunfeng_shop"));

        list.add(new HomeMoreItem(ITEM_TITLE, "生活百事通"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_live2, "开锁服务", false, "https://portal.example:5000/loveyc-web/view/unlock/unlock_new.html"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_live7, "智慧旅游", false, "http://www.nxzhly.com/?distri_code=278"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_heart2, "都市圈公交", false, "http://0951.shenghuoquan.cn:8081/MyBusyc/index.html"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_heart4, "都市圈介绍", true, "/home/city_introduce"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_social5, "环保宣传", true, "/home/envpro_list"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_social2, "学校查询", true, "/school/list"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_social1, "景区介绍", true, "/travel/list"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_social3, "医疗查询", true, "/home/medical_query"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_live4, "市民热线", true, "/home/hotline"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_social4, "智慧养老", true, "/bead/house/list"));

        list.add(new HomeMoreItem(ITEM_TITLE, "特色服务"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_fea2, "个税计算器", false, "https://portal.example:5000/loveyc-web/view/IncomeTax/tax.html"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_fea3, "房贷计算器", false, "https://portal.example:5000/loveyc-web/view/mortgage/calculator.html"));
        // The section mixes web calculators with native routes. The last three paths have onLost
        // cases that open the no-bar browser or a news list, while "/special/route" has none.
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_fea1, "特色路线", true, "/special/route"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_fea4, "车的一生", true, "/home/car_life"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_fea5, "智能宝典", true, "/home/person_life"));
        list.add(new HomeMoreItem(ITEM_CONTENT, R.mipmap.icon_more_fea6, "福利宝典", true, "/home/welfare_list"));

        return list;
    }

    /**
     * Default quick-access tiles. Each item has only its kind, title and native flag, so its
     * target and icon come from the title, and getHomeActionUrl and getHomeImageId both have a
     * case for all seven titles.
     */
    public static ArrayList<HomeMoreItem> getHomeDefaultData() {
        ArrayList<HomeMoreItem> list = new ArrayList<>();
        list.add(new HomeMoreItem(ITEM_CONTENT, "ETC预约", true));
        list.add(new HomeMoreItem(ITEM_CONTENT, "银E通", true));
        list.add(new HomeMoreItem(ITEM_CONTENT, "公积金", true));
        list.add(new HomeMoreItem(ITEM_CONTENT, "12345", true));
        list.add(new HomeMoreItem(ITEM_CONTENT, "智慧停车", true));
        list.add(new HomeMoreItem(ITEM_CONTENT, "房产服务", true));
        // Last tile; getHomeActionUrl maps this title to "/home/more" and getHomeImageId to
        // icon_comm_more.
        list.add(new HomeMoreItem(ITEM_CONTENT, "更多", true));
        return list;
    }

    /**
     * Handles routes that have no registered page by opening the matching web or guide screen.
     */
    public static class FunctionCallback extends NavCallback {
        /**
         * Left empty, so a route that ARouter does find gets no extra handling here.
         */
        @Override
        public void onArrival(Postcard postcard) {

        }

        /**
         * ARouter calls this when no page is registered for the postcard's path. The path alone
         * picks the fallback: each case opens exactly one Navigator screen, except the shop case,
         * which opens nothing when its authority check fails.
         */
        @Override
        public void onLost(Postcard postcard) {
            // A String switch compares with equals, so the path has to match exactly, including
            // the leading slash and letter case; a null path would throw NullPointerException
            // here.
            switch (postcard.getPath()) {
                // All nine three-argument intoBrowserPay calls in this switch use the same payment
                // page address and differ only in title and in the third argument, a per-service
                // code passed on unchanged.
                case "/home/water_pay":
                    Navigator.instance()
                            .intoBrowserPay("中铁水务", "https://portal.example:5000/loveyc-web/app/paymentIndex", "806573996");
                    break;
                case "/home/heating_pay":
                    Navigator.instance()
                            .intoBrowserPay("中房供暖", "https://portal.example:5000/loveyc-web/app/paymentIndex", "569685396");
                    break;

                case "/home/tv_pay":
                    Navigator.instance()
                            .intoBrowserPay("有线电视", "https://portal.example:5000/loveyc-web/app/paymentIndex", "963688707");
                    break;

                // intoGuidePay takes a title and an integer. The six guide cases each pass a
                // different number, which this class hands on as it stands.
                case "/home/medical_query":
                    Navigator.instance().intoGuidePay("医疗查询", 6);
                    break;

                case "/home/housing_query":
                    Navigator.instance().intoGuidePay("房产服务", 3);
                    break;

                case "/complain/consult":
                    Navigator.instance().intoGuidePay("12345", 5);
                    break;

                case "/home/ranqi_pay":
                    Navigator.instance().intoGuidePay("哈纳斯燃气", 1);
                    break;

                // This case and "/home/ranqi_pay" pass the same title and differ only in the
                // number, so the number is the one value that sets them apart.
                case "/home/yc_ranqi_pay":
                    Navigator.instance().intoGuidePay("哈纳斯燃气", 4);
                    break;

                case "/home/yc_pay_ranqi1":
                    Navigator.instance().intoBrowser("哈纳斯天然气", "https://www.xiao4r.com/pay/to_query/Gas-206111-android");
                    break;

                case "/home/pay_ranqi1":
                    Navigator.instance()
                            .intoBrowserPay("哈纳斯天然气","https://portal.example:5000/loveyc-web/app/paymentIndex" , "094215574");
                    break;

                // intoGuidePayDetails2 takes only a title, while intoGuidePayDetails also takes
                // one or two image resources.
                case "/home/pay_ranqi2":
                    Navigator.instance().intoGuidePayDetails2("天然气工商用户申办指南");
                    break;

                case "/home/pay_ranqi3":
                    Navigator.instance().intoGuidePayDetails("天然气居民通气服务指南", R.mipmap.bg_pay_ranqi2);
                    break;

                case "/home/yc_healthPlaza":
                    Navigator.instance().intoGuidePayDetails("银川健康广场", R.mipmap.ychealth);
                    break;

                // Unlike the water, heating and TV payment paths, which open the web payment page,
                // this one opens a guide screen.
                case "/home/dianli_pay":
                    Navigator.instance().intoGuidePay("国网电力", 2);
                    break;

                case "/home/pay_dianli1":
                    Navigator.instance().intoGuidePayDetails("电费网银介绍", R.mipmap.bg_pay_dianli1);
                    break;
                // The only case passing two images, given in suffix order _1 then _2.
                case "/home/pay_dianli2":
                    Navigator.instance().intoGuidePayDetails("营商环境优化", R.mipmap.bg_pay_dianli2_1, R.mipmap.bg_pay_dianli2_2);
                    break;

                case "/home/pay_dianli3":
                    Navigator.instance().intoGuidePayDetails("掌上电力APP使用指南", R.mipmap.bg_pay_dianli3);
                    break;

                case "/home/pay_dianli4":
                    Navigator.instance().intoBrowser("电e宝介绍", "https://mp.weixin.qq.com/s/hrJ8st732jD61uziqr9MQw");
                    break;


                // Neither this path nor "/home/illegal_pay" appears in the lists above;
                // getHomeActionUrl reaches only the second, through its traffic-fine title.
                case "/home/gasoline_pay":
                    Navigator.instance()
                            .intoBrowserPay("中石化加油卡", "https://portal.example:5000/loveyc-web/app/paymentIndex", "050101308");
                    break;

                case "/home/unicom_pay":
                    Navigator.instance()
                            .intoBrowserPay("联通电话", "https://portal.example:5000/loveyc-web/app/paymentIndex", "951656877");
                    break;

                case "/home/telecom_pay":
                    Navigator.instance()
                            .intoBrowserPay("电信电话", "https://portal.example:5000/loveyc-web/app/paymentIndex", "222614330");
                    break;

                case "/home/mobile_pay":
                    Navigator.instance()
                            .intoBrowserPay("移动电话", "https://portal.example:5000/loveyc-web/app/paymentIndex", "876576197");
                    break;

                // Uses the two-argument intoBrowserPay form with a different page on the same host
                // and no service code.
                case "/home/shunfeng_courier":
                    Navigator.instance().intoBrowserPay("顺丰速运", "https://portal.example:5000/loveyc-web/app/callExpressShop");
                    break;
                case "/home/shunfeng_shop":
                    // Opens the shop only when AuthorityUtil.checkAuthority returns true for the
                    // argument shown; otherwise the case breaks and no screen opens. The token
                    // from CommonUtils.getToken() is read at this moment and appended as a query
                    // value.
                    if (AuthorityUtil.checkAuthority("")) {
                        Navigator.instance()
                                .intoBrowser("顺丰商城", "https://m.sfbest.com/login/ycpartner?token=" + CommonUtils.getToken());
                    }
                    break;

                case "/home/illegal_pay":
                    Navigator.instance().intoBrowserPay("违章缴费", "https://portal.example:5000/loveyc-web/app/paymentIndex", "594019295");
                    break;

                // intoNewsSingle gets a title and an id string; the two news cases pass "2" and
                // "1".
                case "/home/welfare_list":
                    Navigator.instance().intoNewsSingle("福利宝典", "2");
                    break;

                case "/home/envpro_list":
                    Navigator.instance().intoNewsSingle("环保宣传", "1");
                    break;

                // The user id comes from UserStateLiveData when onLost runs, so it belongs to
                // whoever is signed in at that moment.
                case "/home/business/guide":
                    Navigator.instance().intoBrowser("办事指南","https://portal.example:5000/loveyc-web/view/guide/guideToHome.html?userId="+ UserStateLiveData.get().getUserID());
                    break;

                // intoBrowserNoBar takes a back-icon resource as its third argument. This case
                // uses toolbar_back, and the other two no-bar cases use back_white.
                case "/home/car_life":
                    Navigator.instance().intoBrowserNoBar("车的一生", "https://portal.example:5000/loveyc-web/view/lifetimeCar/lifetimeCarList.html"
                            , R.mipmap.toolbar_back);
                    break;

                case "/home/person_life":
                    Navigator.instance().intoBrowserNoBar("智能宝典", "https://portal.example:5000/loveyc-web/view/lifeTreasureNew/lifeTreasureHome.html"
                            , R.mipmap.back_white);


                    break;

                // These two are the only intoBrowser calls in this switch that pass a third
                // argument, true.
                case "/home/shenqing":
                    Navigator.instance().intoBrowser("信用卡申请", "http://m.symetor.com/cn/creditcard/apply/mobile/new2/apply.html", true);
                    break;
                case "/home/jindu":
                    Navigator.instance().intoBrowser("信用卡进度查询", "http://m.symetor.com/cn/mobilev3/creditcard/credcrdprogress.html", true);
                    break;

                // The same target the lists use for their city introduction entry, opened without
                // a toolbar and with the white back icon.
                case "/home/city_introduce":
                    Navigator.instance().intoBrowserNoBar("都市圈介绍"
                            , "https://portal.example:5000/loveyc-web/view/Introduction/Introduction.html", R.mipmap.back_white);
                    break;

                // The six intoBrowserMatter cases share one pattern: a title plus an address whose
                // query stops at "userId=", with no value added in this class.
                case "/home/shixiang":
                    Navigator.instance()
                            .intoBrowserMatter("银E通",
                                    "https://portal.example:5000/loveyc-web/YC_citizensHall/views/service/declaration/appTheMattersHome.html?userId=");
                    break;
                case "/home/shenbao":
                    Navigator.instance()
                            .intoBrowserMatter("网上申报",
                                    "https://portal.example:5000/loveyc-web/YC_citizensHall/views/service/declaration/declare_home_wx.html?userId=");
                    break;
                case "/home/yuyue":
                    Navigator.instance()
                            .intoBrowserMatter("我要预约",
                                    "https://portal.example:5000/loveyc-web/YC_citizensHall/views/service/myReservation/Reservation_home3.html?userId=");
                    break;
                case "/home/my_yuyue":
                    Navigator.instance()
                            .intoBrowserMatter("我的预约",
                                    "https://portal.example:5000/loveyc-web/YC_citizensHall/views/service/myReservation/Reservation_home.html?userId=");
                    break;
                case "/home/query":
                    Navigator.instance()
                            .intoBrowserMatter("办件查询",
                                    "https://portal.example:5000/loveyc-web/YC_citizensHall/views/service/runQuery/queryList.html?userId=");
                    break;
                case "/home/dianzan":
                    Navigator.instance()
                            .intoBrowserMatter("点赞倾诉",
                                    "https://portal.example:5000/loveyc-web/YC_citizensHall/views/interactive/myConsult.html?userId=");
                    break;

                // Any other path, including a list target with neither a registered page nor a
                // case here, lands on the bundled 404 asset page with a null title.
                default:
                    Navigator.instance().intoBrowser(null, "file:///android_asset/404.html");
                    break;
            }
        }
    }


    /**
     * Maps a display title to its target: a route path starting with "/" or a full web address.
     * Several titles share a target as aliases, an unknown title returns the empty string, and a
     * null title throws NullPointerException at the switch.
     */
    public static String getHomeActionUrl(String title) {

        switch (title) {
            // Java allows a case label only once, so each title has exactly one target; the order
            // of the cases does not change any result.
            case "都市圈头条":
                return "/news/list";
            case "都市圈公交":
                return "http://0951.shenghuoquan.cn:8081/MyBusyc/index.html";
            case "智慧旅游":
                return "http://www.nxzhly.com/?distri_code=278";
            case "都市圈气象":
                return "/weather/details";
            case "都市圈介绍":
                return "/home/city_introduce";
            case "公积金":
            // Alias pair: the short title and the longer one both give "/home/fund_details".
            case "公积金查询":
                return "/home/fund_details";
            case "扫码挪车":
                return "/home/moveCar";
            case "智慧停车":
                return "/home/stop_car";
            case "违章缴费":
                return "/home/illegal_pay";
            // Matching is case sensitive, so both spellings of this title, with a lower-case and
            // an upper-case e, are listed and lead to the same route.
            case "银e通":
                return "/home/main";
            case "银E通":
                return "/home/main";
            case "网上申报":
                return "/home/shenbao";
            case "我要预约":
                return "/home/yuyue";
            case "办件查询":
                return "/home/query";
            case "我的预约":
                return "/home/my_yuyue";
            case "证照寄递":
                return "/home/express_list";
            case "信用查询":
                return "/home/break/search";
            case "就医信息":
                return "/home/meidcal_list";
            case "人事考试":
                return "/exam_results/query";
            case "电子社保卡":
                return "/home/socialcard";
            case "景区介绍":
                return "/travel/list";
            case "学校查询":
                return "/school/list";
            case "医院查询":
                // A title mapped straight to a web address. isJumpNative lists this title and
                // returns false for it.
                return "https://portal.example:5000/loveyc-web/view/hospital/hospital.html";
            case "医疗查询":
                return "/home/medical_query";
            case "智慧养老":
                return "/bead/house/list";
            case "环保宣传":
                return "/home/envpro_list";
            case "缴费充值":
                return "/home/comm_pay";
            case "开锁服务":
                return "https://portal.example:5000/loveyc-web/view/unlock/unlock_new.html";
            case "快递查询":
                return "http://www.kuaidi100.com/";
            case "市民热线":
                return "/home/hotline";
            case "信用卡申请":
                return "/home/shenqing";
            case "卡进度查询":
                return "/home/jindu";
            case "特色路线":
                return "/special/route";
            case "个税计算器":
                return "https://portal.example:5000/loveyc-web/view/IncomeTax/tax.html";
            case "房贷计算器":
                return "https://portal.example:5000/loveyc-web/view/mortgage/calculator.html";
            case "车的一生":
                return "/home/car_life";
            case "智能宝典":
                return "/home/person_life";
            case "福利宝典":
                return "/home/welfare_list";
            case "顺丰商城":
                return "/home/shunfeng_shop";
            case "顺丰速运":
                return "/home/shunfeng_courier";
            case "ETC预约":
                return "/home/etc_booking";
            case "房产查询":
            case "房产服务":
                return "/home/housing_query";
            case "12345":
                return "/complain/consult";
            // Both spellings lead to "/home/more", the same target the default tiles use for their
            // last entry.
            case "更多":
            case "更多功能":
                return "/home/more";
            case "中铁水务":
                return "/home/water_pay";
            case "中房供暖":
                return "/home/heating_pay";
            case "有线电视":
                return "/home/tv_pay";
            case "哈纳斯燃气":
                return "/home/ranqi_pay";
            case "国网电力":
                return "/home/dianli_pay";
            case "联通电话":
            case "联通充值":
                return "/home/unicom_pay";
            case "电信电话":
            case "电信充值":
                return "/home/telecom_pay";
            case "移动电话":
            case "移动充值":
                return "/home/mobile_pay";
            // Each of the last five titles has a route under its own prefix; isJumpNative marks
            // all five native, and getAddFunKey gives each one a key.
            case "不动产查询":
                return "/home/property_query";
            case "不动产查档记录":
                return "/imm/record";
            case "业务办理预约":
                return "/imm/order_attention";
            case "已预约业务":
                return "/immovable/my_order";
            case "房屋备案":
                return "/home/record_query";
            // Unmatched titles return "", for example "搜索", which only getAddFunKey lists.
            default:
                return "";
        }

    }

    /**
     * Returns the "more" page icon for a title, and icon_more_heart1 for any title without a case.
     * getHomeMoreData sets its icons directly, so this lookup is the one that works from a title
     * alone.
     */
    public static int getMoreImageId(String title) {

        // Exact, case-sensitive matching; both e spellings are listed, as in getHomeActionUrl.
        switch (title) {
            case "中铁水务":
                return R.mipmap.icon_more_online1;
            case "中房供暖":
                return R.mipmap.icon_more_online2;
            case "哈纳斯燃气":
                return R.mipmap.icon_more_online3;
            case "有线电视":
                return R.mipmap.icon_more_online4;
            case "国网电力":
                return R.mipmap.icon_more_online5;
            case "联通充值":
                return R.mipmap.icon_more_online6;
            case "电信充值":
                return R.mipmap.icon_more_online7;
            case "移动充值":
                return R.mipmap.icon_more_online8;
            case "智慧旅游":
                return R.mipmap.icon_more_live7;
            case "都市圈公交":
                return R.mipmap.icon_more_heart2;
            case "都市圈气象":
                return R.mipmap.icon_more_heart3;
            case "都市圈介绍":
                return R.mipmap.icon_more_heart4;
            case "公积金查询":
                return R.mipmap.icon_more_heart5;
            case "扫码挪车":
                return R.mipmap.icon_more_heart6;
            case "智慧停车":
                return R.mipmap.icon_more_heart8;
            case "违章缴费":
                return R.mipmap.icon_more_heart7;
            case "银E通":
                return R.mipmap.icon_more_gov1;
            case "银e通":
                return R.mipmap.icon_more_gov1;
            case "信用查询":
                return R.mipmap.icon_more_gov2;
            case "房产查询":
                return R.mipmap.icon_more_gov3;
            case "12345":
                return R.mipmap.icon_more_gov4;
            case "就医信息":
                return R.mipmap.icon_more_gov5;
            case "人事考试":
                return R.mipmap.icon_more_gov6;
            case "电子社保卡":
                return R.mipmap.icon_more_heart9;
            case "景区介绍":
                return R.mipmap.icon_more_social1;
            case "学校查询":
                return R.mipmap.icon_more_social2;
            // Two titles share one icon: this one and the next both give icon_more_social3.
            case "医院查询":
                return R.mipmap.icon_more_social3;
            case "医疗查询":
                return R.mipmap.icon_more_social3;
            case "智慧养老":
                return R.mipmap.icon_more_social4;
            case "环保宣传":
                return R.mipmap.icon_more_social5;
            case "缴费充值":
                return R.mipmap.icon_more_live1;
            case "开锁服务":
                return R.mipmap.icon_more_live2;
            case "快递查询":
                return R.mipmap.icon_more_live3;
            case "市民热线":
                return R.mipmap.icon_more_live4;
            case "信用卡申请":
                return R.mipmap.icon_more_eco1;
            case "卡进度查询":
                return R.mipmap.icon_more_eco2;
            case "特色路线":
                return R.mipmap.icon_more_fea1;
            case "个税计算器":
                return R.mipmap.icon_more_fea2;
            case "房贷计算器":
                return R.mipmap.icon_more_fea3;
            case "车的一生":
                return R.mipmap.icon_more_fea4;
            case "智能宝典":
                return R.mipmap.icon_more_fea5;
            case "福利宝典":
                return R.mipmap.icon_more_fea6;
            case "顺丰商城":
                return R.mipmap.icon_more_live5;
            case "顺丰速运":
                return R.mipmap.icon_more_shunfeng;
            case "ETC预约":
                return R.mipmap.icon_more_etc;
            // Listed, but it falls through to default and gets the same icon as every unmatched
            // title.
            case "都市圈头条":
            default:
                return R.mipmap.icon_more_heart1;
        }

    }

    /**
     * Home-grid counterpart of getMoreImageId, returning icon_comm_* resources; both "更多" and
     * "更多功能" give icon_comm_more.
     */
    public static int getHomeImageId(String title) {

        // There is no default branch; an unmatched title leaves the switch and reaches the return
        // below, which has the same effect as a default.
        switch (title) {
            case "智慧旅游":
                return R.mipmap.icon_comm42;
            case "智能宝典":
                return R.mipmap.icon_comm37;
            case "中铁水务":
                return R.mipmap.icon_comm9;
            case "中房供暖":
                return R.mipmap.icon_comm6;
            case "哈纳斯燃气":
                return R.mipmap.icon_comm32;
            case "有线电视":
                return R.mipmap.icon_comm5;
            case "国网电力":
                return R.mipmap.icon_comm33;
            case "联通充值":
                return R.mipmap.icon_comm4;
            case "电信充值":
                return R.mipmap.icon_comm1;
            case "移动充值":
                return R.mipmap.icon_comm3;
            case "都市圈头条":
                return R.mipmap.icon_comm_heart1;
            case "都市圈公交":
                return R.mipmap.icon_comm_heart2;
            case "都市圈气象":
                return R.mipmap.icon_comm_heart3;
            case "都市圈介绍":
                return R.mipmap.icon_comm_heart4;
            case "公积金":
            case "公积金查询":
                return R.mipmap.icon_comm_heart5;
            case "扫码挪车":
                return R.mipmap.icon_comm_heart6;
            case "违章缴费":
                return R.mipmap.icon_comm_heart7;
            case "智慧停车":
                return R.mipmap.icon_comm_heart8;
            case "银E通":
                return R.mipmap.icon_comm_gov1;
            case "银e通":
                return R.mipmap.icon_comm_gov1;
            case "信用查询":
                return R.mipmap.icon_comm_gov2;
            case "房产查询":
            case "房产服务":
                return R.mipmap.icon_comm_gov3;
            case "12345":
                return R.mipmap.icon_comm_gov4;
            case "就医信息":
                return R.mipmap.icon_comm_gov5;
            case "人事考试":
                return R.mipmap.icon_comm_gov6;
            case "电子社保卡":
                return R.mipmap.icon_comm_gov7;
            case "景区介绍":
                return R.mipmap.icon_comm_social1;
            case "学校查询":
                return R.mipmap.icon_comm_social2;
            case "医院查询":
                return R.mipmap.icon_comm_social3;
            case "医疗查询":
                return R.mipmap.icon_comm_social3;
            case "智慧养老":
                return R.mipmap.icon_comm_social4;
            case "环保宣传":
                return R.mipmap.icon_comm_social5;
            case "缴费充值":
                return R.mipmap.icon_comm_live1;
            case "开锁服务":
                return R.mipmap.icon_comm_live2;
            case "快递查询":
                return R.mipmap.icon_comm_live3;
            case "市民热线":
                return R.mipmap.icon_comm_live4;
            case "信用卡申请":
                return R.mipmap.icon_comm_eco1;
            case "卡进度查询":
                return R.mipmap.icon_comm_eco2;
            case "特色路线":
                return R.mipmap.icon_comm_fea1;
            case "个税计算器":
                return R.mipmap.icon_comm_fea2;
            case "房贷计算器":
                return R.mipmap.icon_comm_fea3;
            case "车的一生":
                return R.mipmap.icon_comm_fea4;
            case "福利宝典":
                return R.mipmap.icon_comm22;
            case "更多功能":
            case "更多":
                return R.mipmap.icon_comm_more;
            case "顺丰商城":
                return R.mipmap.icon_comm_shop;
            case "顺丰速运":
                return R.mipmap.icon_comm_shunfeng;
            case "ETC预约":
                return R.mipmap.icon_comm_etc;
        }
        // The fallback icon. "都市圈头条" also gets it through its own case, so that title and any
        // unmatched title look the same.
        return R.mipmap.icon_comm_heart1;

    }


    /**
     * Tells whether a title opens a native route (true) or a web address (false). Each title in
     * the true group maps to a "/" path in getHomeActionUrl, and the six explicitly false titles
     * map to web addresses there. Any title outside the true group returns false, and a null title
     * throws at the switch.
     */
    public static boolean isJumpNative(String title) {

        // Fall-through list: every label above the first return shares its true result.
        switch (title) {
            case "都市圈头条":
            case "都市圈气象":
            case "都市圈介绍":
            case "公积金查询":
            case "公积金":
            case "扫码挪车":
            case "智慧停车":
            case "违章缴费":
            case "银e通":
            case "银E通":
            case "网上申报":
            case "我要预约":
            case "办件查询":
            case "我的预约":
            case "证照寄递":
            case "信用查询":
            case "景区介绍":
            case "学校查询":
            case "智慧养老":
            case "环保宣传":
            case "缴费充值":
            case "市民热线":
            case "信用卡申请":
            case "卡进度查询":
            case "特色路线":
            case "车的一生":
            case "智能宝典":
            case "福利宝典":
            case "顺丰商城":
            case "顺丰速运":
            case "ETC预约":
            case "房产查询":
            case "房产服务":
            case "更多":
            case "更多功能":
            case "中铁水务":
            case "中房供暖":
            case "有线电视":
            case "哈纳斯燃气":
            case "国网电力":
            case "联通电话":
            case "联通充值":
            case "电信电话":
            case "电信充值":
            case "移动电话":
            case "移动充值":
            case "不动产查询":
            case "不动产查档记录":
            case "业务办理预约":
            case "已预约业务":
            case "房屋备案":
            case "12345":
            case "就医信息":
            case "人事考试":
            case "医疗查询":
                return true;
            // These explicit cases fall through into default and return the same false that
            // default does; they only name titles whose targets are web addresses.
            case "都市圈公交":
            case "医院查询":
            case "开锁服务":
            case "快递查询":
            case "个税计算器":
            case "房贷计算器":
            default:
                return false;
        }

    }


    /**
     * Returns a fixed key string for a title, or "" when none matches. Its titles differ from the
     * other lookups: it includes entries that are not catalogue items, such as "搜索" and "消息".
     * Matching is exact, so "公积金" returns "" while "公积金查询" has a key, and "联通充值" returns "" while
     * "联通电话" has one.
     */
    public static String getAddFunKey(String title) {

        switch (title) {
            case "都市圈头条":
                return  "kDushiquantoutiaoFunc";
            case "都市圈公交":
                return  "kDushiquangongjiaoFunc";
            case "都市圈气象":
                return  "kDushiquanqixiangFunc";
            case "都市圈介绍":
                return  "kDushiquanjieshaoFunc";

            case "搜索":
                return  "kMainsousuoFunc";
            case "消息":
                return  "kMainxiaoxiFunc";
            case "随手拍":
                return  "kSuishoupaimainFunc";

            case "我的页面":
                return  "kMainwodeyemianFunc";

            case "我的资料":
                return  "kGerenziliaoFunc";
            case "我的积分":
                return  "kJifenyemianFunc";
            case "我的车辆":
                return  "kWodecheliangFunc";
            case "我的企业":
                return  "kWodeqiyeFunc";

            case "意见反馈":
                return  "kYijianfankuiFunc";
            case "关于我们":
                return  "kGuanyuwomenFunc";
            case "实名认证":
                return  "kShimingrenzhengFunc";

            case "公积金查询":
                return  "kGongjijinchaxunFunc";

            case "扫码挪车":
                return  "kSaomanuocheFunc";

            case "银E通":
                return  "kYETyinetongFunc";

            case "网上申报":
                return  "kYETwangshangshenbaoFunc";

            case "我要预约":
                return  "kYETwoyaoyuyueFunc";

            case "办件查询":
                return  "kYETbanjianchaxunFunc";

            case "证照寄递":
                return  "kYETzhengzhaojidiFunc";

            case "点赞倾诉":
                return  "kYETdianzaoqingsuFunc";

            case "12345":
                return  "kYET12345Func";

            case "失信查询":
                return  "kYETshixinchaxunFunc";

            case "地图导航":
                return  "kYETditudaohangFunc";

            case "机票查询":
                return  "kYETjipiaochaxunFunc";

            case "火车票":
                return  "kYEThuochepiaoFunc";

            case "热门电影":
                return  "kYETremendianyingFunc";

            case "酒店查询":
                return  "kYETjiudianchaxunFunc";

            case "银川新闻":
                return  "kYETyinchuanxinwenFunc";

            case "银川发布":
                return  "kYETyinchuanfabuFunc";

            case "问政银川":
                return  "kYETwenzhengyinchuanFunc";

            case "大厅动态":
                return  "kYETdatingdongtaiFunc";

            case "公示公告":
                return  "kYETgongshigonggaoFunc";

            case "通知公告":
                return  "kYETtongzhigonggaoFunc";


            // These five titles match those whose routes getHomeActionUrl returns at its end, and
            // each key here shares one prefix.
            case "不动产查询":
                return  "kfangchanchaxunBudongchachaxunFunc";
            case "不动产查档记录":
                return  "kfangchanchaxunBudongchanjiluFunc";
            case "业务办理预约":
                return  "kfangchanchaxunYewuyuyueFunc";
            case "已预约业务":
                return  "kfangchanchaxunYiyuyueFunc";
            case "房屋备案":
                return  "kfangchanchaxunFangwubeianFunc";


            case "信用查询":
                return  "kXinyongchaxunFunc";
            // This title and "12345" are separate labels with different keys.
            case "投诉咨询":
                return  "k12345BaseFunc";
            case "人事考试":
                return  "kRenshichengjiFunc";
            case "景区介绍":
                return  "kJingqujieshaoFunc";
            case "学校查询":
                return  "kXuexiaochaxunFunc";
            case "医院查询":
                return  "kYiyuanchaxunFunc";
            case "智慧养老":
                return  "kZhihuiyanglaoFunc";
            case "环保宣传":
                return  "kHuanbaoxuanchuanFunc";
            case "市民热线":
                return  "kShiminrexianFunc";
            case "ETC预约":
                return  "kETCyuyueFunc";
            case "特色路线":
                return  "kTeseluxianFunc";
            case "个税计算器":
                return  "kGeshuijisuanqiFunc";
            case "房贷计算器":
                return  "kFangdaijisuanqiFunc";
            case "车的一生":
                return  "kChedeyishengFunc";

            case "智能宝典":
                return  "kZhinengbaodianFunc";
            case "顺丰速运":
                return  "kShunfengsuyunFunc";
            case "福利宝典":
                return  "kFulibaodianFunc";
            case "顺丰商城":
                return  "kShunfengshangchengFunc";

            case "快递查询":
                return  "kKuaidichaxunFunc";
            case "开锁服务":
                return  "kKaisuofuwuFunc";

            case "信用卡申请":
                return  "kXinyongkashenqingFunc";
            case "卡进度查询":
                return  "kKajinduchaxunFunc";

            case "中铁水务":
                return  "kJiaofeiZhongtieshuiwuFunc";
            case "中房供暖":
                return  "kJiaofeiZhongfanggongnuanFunc";
            case "有线电视":
                return  "kJiaofeiYouxiandianshiFunc";
            case "哈纳斯燃气":
                return  "kJiaofeiHanasiranqiFunc";
            case "国网电力":
                return  "kJiaofeiGuowangdianliFunc";
            case "联通电话":
                return  "kJiaofeiLiantongdianhuaFunc";
            case "电信电话":
                return  "kJiaofeiDianxindianhuaFunc";
            case "移动电话":
                return  "kJiaofeiYidongdianhuaFunc";

                // Unmatched titles return ""; the only input that throws is a null title, which
                // fails at the switch.
                default:
                    return  "";
        }

    }

}
