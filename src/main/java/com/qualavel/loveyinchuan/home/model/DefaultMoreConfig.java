/*
 * Builds fixed lists of menu entries: each static method allocates a new ArrayList of
 * HomeMoreItem2 and appends entries in the order they are read back, so one caller changing its
 * list never affects another's. Three constructor shapes appear. One has a leading 1 with an icon,
 * background, title and subtitle. Another has a leading 2 with one image and a title, and the
 * third takes four arguments, an icon and a title. Each entry ends with a boolean and a target
 * string; in every entry here true pairs with a path beginning "/" and false with an absolute http
 * or https address. No state is shared, so the methods may be called in any order.
 */
package com.qualavel.loveyinchuan.home.model;

import com.qualavel.loveyinchuan.R;

import java.util.ArrayList;

public class DefaultMoreConfig {
    public static final int PAY_CODE = 7;

    /**
     * Seven type-1 entries, each with the flag true and a target path starting with "/", so this
     * list holds no web addresses.
     */
    public static ArrayList<HomeMoreItem2> getMoreGovData(){
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_line, R.mipmap.bg_more_blue_primary, "银e通", "证件快速办理", true,
                "/home/shixiang"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_matter, R.mipmap.bg_more_yellow, "网上申报", "在线申报事宜", true,
                "/home/shenbao"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_shenbao, R.mipmap.bg_more_green_second, "我要预约", "在线预约办理", true,
                "/home/yuyue"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_query, R.mipmap.bg_more_red, "办件查询", "我的申报", true,
                "/home/query"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_card, R.mipmap.bg_more_pink, "我的预约", "查看预约事项", true,
                "/home/my_yuyue"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_guide, R.mipmap.bg_more_green_primary, "证照寄递", "证件免费送达", true,
                "/home/express_list"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_broken, R.mipmap.bg_more_blue_second, "信用查询", "失信信息公示", true,
                "/home/break_search"));

        return list;
    }

    /**
     * Mixes both kinds of target: the second, third and fifth entries carry false with a full
     * https address, while the rest carry true with a "/" path.
     */
    public static ArrayList<HomeMoreItem2> getMoreFeaturesData(){
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_route, R.mipmap.bg_more_blue_primary, "特色路线", "火车站、机场、景点路线展示", true,
                "/special/route"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_person_cal, R.mipmap.bg_more_red, "个税计算器", "税后薪资及个税计算", false,
                "https://service-host.example:5000/loveyc-web/view/IncomeTax/tax.html"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_room_cal, R.mipmap.bg_more_yellow, "房贷计算器", "房贷信息计算", false,
                "https://service-host.example:5000/loveyc-web/view/mortgage/calculator.html"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_car, R.mipmap.bg_more_green_second, "车的一生", "家用车知识规划", true,
                "/home/car_life"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_book, R.mipmap.bg_more_blue_second, "智能宝典", "人生阶段所需知识", false,
                "https://service-host.example:5000/loveyc-web/view/lifeTreasureNew/lifeTreasureHome.html"));
        list.add(new HomeMoreItem2(1, R.mipmap.icon_more_welfare, R.mipmap.bg_more_green_primary, "福利宝典", "福利政策展示", true,
                "/home/welfare_list"));
        return list;
    }

    //缴费类
    public static ArrayList<HomeMoreItem2> getMorePayData() {
        // Uses the four-argument constructor, which takes no leading type number and no background
        // or subtitle; all eight entries are true with a path under "/home/".
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        list.add(new HomeMoreItem2(R.mipmap.icon_pay_shui, "中铁水务", true, "/home/water_pay"));
        list.add(new HomeMoreItem2(R.mipmap.icon_pay_gongnuan, "中房供暖", true, "/home/heating_pay"));
        list.add(new HomeMoreItem2(R.mipmap.icon_pay_tv, "有线电视", true, "/home/tv_pay"));
        list.add(new HomeMoreItem2(R.mipmap.icon_pay_ranqi, "哈纳斯燃气", true, "/home/ranqi_pay"));
        list.add(new HomeMoreItem2(R.mipmap.icon_pay_dianli, "国网电力", true, "/home/dianli_pay"));
        list.add(new HomeMoreItem2(R.mipmap.icon_pay_liantong, "联通电话", true, "/home/unicom_pay"));
        list.add(new HomeMoreItem2(R.mipmap.icon_pay_dianxin, "电信电话", true, "/home/telecom_pay"));
        list.add(new HomeMoreItem2(R.mipmap.icon_pay_yidong, "移动电话", true, "/home/mobile_pay"));
        return list;
    }

    /***
     * 天然气相关
     */
    public static ArrayList<HomeMoreItem2> getRanqiPayData() {

        // Three type-2 entries; getYcRanqiPayData builds the same list except for the first target
        // path, so a change to the second or third entry has to be made in both methods.
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_ranqi1, "天然气缴纳", true, "/home/pay_ranqi1"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_ranqi2, "天然气工商用户申办指南", true, "/home/pay_ranqi2"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_ranqi3, "天然气居民通气服务指南", true, "/home/pay_ranqi3"));
        return list;
    }
    /***
     * 天然气相关
     */
    public static ArrayList<HomeMoreItem2> getYcRanqiPayData(){

        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        // The only entry that differs from getRanqiPayData: the target gains a "yc_" prefix while
        // the image, title and flag stay the same.
        list.add(new HomeMoreItem2(2,R.mipmap.bg_more_ranqi1,"天然气缴纳",true, "/home/yc_pay_ranqi1"));
        list.add(new HomeMoreItem2(2,R.mipmap.bg_more_ranqi2,"天然气工商用户申办指南",true,"/home/pay_ranqi2"));
        list.add(new HomeMoreItem2(2,R.mipmap.bg_more_ranqi3,"天然气居民通气服务指南",true,"/home/pay_ranqi3"));
        return list;
    }
    /******投诉相关********/
    public static ArrayList<HomeMoreItem2> getComplainConsult(){
        // Two type-2 entries whose targets sit under "/complain/consult/", reusing the first two
        // images of the getDianliPayData group.
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_dianli1, "投诉咨询", true,
                "/complain/consult/page"));
        list.add(new HomeMoreItem2(2,R.mipmap.bg_more_dianli2,"投诉咨询记录",true,"/complain/consult/record"));
        return list;
    }
    /****************就医查询相关*****************************/
    public static ArrayList<HomeMoreItem2> getMedicalQueryData() {
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        // The only false entry here; its web address is the same one used by the fourth entry of
        // getMoreSocialData, so changing it in one method leaves the other on the old address.
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_ranqi1, "医院查询", false, "https://service-host.example:5000/loveyc-web/view/hospital/hospital.html"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_ranqi2, "银川健康广场", true, "/home/yc_healthPlaza"));
        return list;
    }

    /****************以下是电力缴费相关*****************************/
    public static ArrayList<HomeMoreItem2> getDianliPayData() {

        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        // Four type-2 entries, each using the image whose trailing digit matches its target path;
        // for example, bg_more_dianli3 goes with "/home/pay_dianli3".
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_dianli1, "电费网银介绍", true, "/home/pay_dianli1"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_dianli2, "营商环境优化", true, "/home/pay_dianli2"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_dianli3, "掌上电力APP使用指南", true, "/home/pay_dianli3"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_dianli4, "电e宝介绍", true, "/home/pay_dianli4"));

        return list;
    }
    /**不动产交易*/
    public static ArrayList<HomeMoreItem2> getHousingData(){
        // Five type-2 entries whose targets spread over three prefixes, "/home/", "/imm/" and
        // "/immovable/"; the images reuse the getDianliPayData set in a different order, plus
        // bg_more_tv.
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_dianli1, "不动产查询", true, "/home/property_query"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_tv, "不动产查档记录", true, "/imm/record"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_dianli4, "业务办理预约", true, "/imm/order_attention"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_dianli3, "已预约业务", true, "/immovable/my_order"));
        list.add(new HomeMoreItem2(2, R.mipmap.bg_more_dianli2, "房屋备案", true, "/home/record_query"));
        return list;
    }

    /**
     * Seven type-1 entries; only the third is false and points at a plain http address rather than
     * https, while all the others are "/" paths.
     */
    public static ArrayList<HomeMoreItem2> getMoreHeartData(){
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_jieshao,R.mipmap.bg_more_green_primary,"都市圈介绍","都市圈生活，衣食住行",true,"/home/city_introduce"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_toutiao,R.mipmap.bg_more_red,"都市圈头条","新闻展览，信息快知",true,"/news/list"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_bus,R.mipmap.bg_more_blue_primary,"都市圈公交","实时公交，路线查询",false,"http://bus-service.example:8081/MyBusyc/index.html"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_weizahng,R.mipmap.bg_more_green_second,"违章缴费","驾驶证违章费用缴纳",true,"/home/illegal_pay"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_fund,R.mipmap.bg_more_yellow,"公积金查询","掌上服务，随时查询",true,"/home/fund_details"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_move_car,R.mipmap.bg_more_blue_primary,"扫码挪车","二维码挪车，虚拟拨号",true,"/home/moveCar"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_weather,R.mipmap.bg_more_blue_second,"都市圈气象","天气信息实时查询",true,"/weather/details"));

        return list;
    }

    /**
     * Six type-1 entries; the fourth is false with an https address, and the last two share the
     * same icon and background, differing only in title, subtitle and path.
     */
    public static ArrayList<HomeMoreItem2> getMoreSocialData(){
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();

        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_huanbao,R.mipmap.bg_more_green_second,"环保宣传","环保信息展示",true,"/home/envpro_list"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_jingqu,R.mipmap.bg_more_pink,"景区介绍","都市圈景区介绍",true,"/travel/list"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_school,R.mipmap.bg_more_green_primary,"学校查询","学校基本信息查询",true,"/school/list"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_yiyuan,R.mipmap.bg_more_blue_second,"医院查询","医院、科室、专家信息查询",false,"https://service-host.example:5000/loveyc-web/view/hospital/hospital.html"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_yanglao,R.mipmap.bg_more_blue_primary,"智慧养老","养老院信息查询",true,"/bead/house/list"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_yanglao,R.mipmap.bg_more_blue_primary,"就医信息","就医信息查询",true,"/home/meidcal_list"));
        return list;
    }
    /**
     * Four type-1 entries with two web targets: the second is an https address, and the third is a
     * plain http address on a different host.
     */
    public static ArrayList<HomeMoreItem2> getMoreLiveData(){

        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();

        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_pay,R.mipmap.bg_more_blue_primary,"缴费充值","水费、话费、有线电视费缴纳",true,"/home/more_pay"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_kaisuo,R.mipmap.bg_more_red,"开锁服务","公安备案开锁公司信息查询",false,"https://service-host.example:5000/loveyc-web/view/unlock/unlock_new.html"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_kuaidi,R.mipmap.bg_more_green_primary,"快递查询","快递实时信息查询",false,"http://www.kuaidi100.com/"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_hot_line,R.mipmap.bg_more_green_second,"市民热线","政务企业热线公示",true,"/home/hotline"));
        return list;
    }

    /**
     * Two type-1 entries, both true with paths under "/home/".
     */
    public static ArrayList<HomeMoreItem2> getMoreEconomicData(){
        ArrayList<HomeMoreItem2> list = new ArrayList<HomeMoreItem2>();
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_shenqing,R.mipmap.bg_more_blue_second,"信用卡申请","建行信用卡申请",true, "/home/shenqing"));
        list.add(new HomeMoreItem2(1,R.mipmap.icon_more_jindu,R.mipmap.bg_more_green_primary,"信用卡进度查询","信用卡申请进度查询",true,"/home/jindu"));
        return list;
    }
}
