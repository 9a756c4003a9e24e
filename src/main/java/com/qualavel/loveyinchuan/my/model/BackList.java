/*
 * Supplies fixed option lists for pickers and a lookup from colour label to color resource id.
 * Each getter builds a new mutable list or map on every call, so a caller may change its result
 * without affecting later calls. getBusinessType, getGender and getCarBrand put a prompt line at
 * index 0, so position 0 there means nothing was picked; getCarType and getCarColour have no such
 * entry.
 */
package com.qualavel.loveyinchuan.my.model;

import com.qualavel.loveyinchuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackList {

    /**
     * No leading prompt here, so index 0 is a real category.
     */
    public static List<String> getCarType() {
        List<String> carType = new ArrayList<>();
        carType.add("小型汽车");
        carType.add("大型汽车");
        carType.add("专用汽车");
        carType.add("特种车");
        return carType;
    }

    /**
     * Index 0 asks the user to choose a business type; real types start at index 1.
     */
    public static List<String> getBusinessType() {
        List<String> businessType = new ArrayList<>();
        businessType.add("请选择您需要咨询的业务类型");
        businessType.add("事故处理");
        businessType.add("通行证及其他管理");
        businessType.add("行政许可工作规范");
        businessType.add("其他问题");
        businessType.add("非机动车业务");
        return businessType;
    }

    /**
     * Position 0 is the prompt; positions 1 to 3 are the choices.
     */
    public static List<String> getGender() {
        List<String> gender = new ArrayList<>();
        gender.add("请选择性别");
        gender.add("男");
        gender.add("女");
        gender.add("保密");
        return gender;
    }

    /**
     * Entry 0 asks for a brand to be entered; the names follow in insertion order.
     */
    public static List<String> getCarBrand() {
        List<String> brand = new ArrayList<>();
        brand.add("请输入车辆品牌");
        brand.add("奥迪");
        brand.add("宝马");
        brand.add("本田");
        brand.add("福特");
        brand.add("现代");
        brand.add("标致");
        brand.add("奔驰");
        brand.add("别克");
        brand.add("长安");
        brand.add("雪佛兰");
        brand.add("日产");
        brand.add("长城");
        brand.add("比亚迪");
        brand.add("马自达");
        brand.add("铃木");
        brand.add("路虎");
        brand.add("保时捷");
        brand.add("奇瑞");
        brand.add("斯柯达");
        brand.add("江淮");
        brand.add("jeep吉普");
        brand.add("雪铁龙");
        brand.add("五菱");
        brand.add("帝豪");
        brand.add("宝骏");
        brand.add("雷克萨斯");
        brand.add("奔腾");
        brand.add("海马");
        brand.add("兰博基尼");
        brand.add("三菱");
        brand.add("沃尔沃");
        brand.add("吉利");
        brand.add("玛莎拉蒂");
        brand.add("众泰");
        brand.add("凯迪拉克");
        brand.add("东风");
        brand.add("启辰");
        brand.add("北汽");
        brand.add("劳斯莱斯");
        brand.add("法拉利");
        brand.add("捷豹");
        brand.add("荣威");
        brand.add("英菲尼迪");
        brand.add("特斯拉");
        brand.add("宾利");
        brand.add("广汽");
        brand.add("东风风神");
        return brand;
    }

    /**
     * Every label here is also a key in getMap, so a colour picked from this list always resolves
     * to a color resource.
     */
    public static List<String> getCarColour() {
        List<String> colour = new ArrayList<>();
        colour.add("灰");
        colour.add("粉");
        colour.add("红");
        colour.add("白");
        colour.add("黑");
        colour.add("紫");
        colour.add("棕");
        colour.add("黄");
        colour.add("蓝");
        colour.add("绿");
        return colour;
    }

    /**
     * Values are R.color resource ids, not color values, so a caller resolves them through
     * Resources before painting. A key outside the ten labels returns null, which throws if
     * unboxed to int.
     */
    public static Map<String, Integer> getMap() {
        Map<String, Integer> colourMap = new HashMap<>();
        colourMap.put("灰", R.color.color_8F8F8F);
        colourMap.put("粉", R.color.color_FFC0CB);
        colourMap.put("红", R.color.color_FE0000);
        colourMap.put("白", R.color.color_FFFFFF);
        colourMap.put("黑", R.color.color_131313);
        colourMap.put("紫", R.color.color_7B68EE);
        colourMap.put("棕", R.color.color_A52A2A);
        colourMap.put("黄", R.color.color_F5D865);
        colourMap.put("蓝", R.color.color_2D92F7);
        colourMap.put("绿", R.color.color_54A932);
        return colourMap;
    }
}
