/*
 * Holds one configuration row for a bottom navigation menu item: a name, a jump url, two selected
 * and two unselected image strings, creator and updater fields, and a sort value. Its natural
 * order comes from compareTo, which sorts by ifSort ascending, so sorting a list of these beans
 * puts the menu items in ifSort order. Every field except ifSort is a String, and ifSort is an
 * Integer that must be non-null on both sides of any comparison.
 */
package com.qualavel.loveyinchuan.api.entity;

/**
 * 底部导航菜单配置表（interface_navbar）
 */
public class NavBarBean implements Comparable<NavBarBean> {

    /**
     * 主键
     */
    private String ifId;

    /**
     * 名称
     */
    private String ifName;

    /**
     * 选中图片0
     */
    private String ifSelectdimage0;

    /**
     * 顺序
     */
    private Integer ifSort;

    /**
     * 选中图片1
     */
    private String ifSelectdimage1;

    /**
     * 创建人
     */
    private String ifSortCreateBy;

    /**
     * 未选中图片0
     */
    private String ifNormalimage0;

    /**
     * 创建时间
     */
    private String ifCreateTime;

    /**
     * 未选中图片1
     */
    private String ifNormalimage1;

    /**
     * 更新人
     */
    private String ifUpdateBy;

    /**
     * 更新时间
     */
    private String ifUpdateTime;

    /**
     * 备注
     */
    private String ifRemark;

    /**
     * 跳转地址
     */
    private String ifUrl;

    /**
     * Assigns the arguments in declaration order, which mixes image strings with metadata; since
     * every argument except ifSort is a String, passing two of them in swapped order still
     * compiles.
     */
    public NavBarBean(String ifId, String ifName, String ifSelectdimage0, Integer ifSort, String ifSelectdimage1, String ifSortCreateBy, String ifNormalimage0, String ifCreateTime, String ifNormalimage1, String ifUpdateBy, String ifUpdateTime, String ifRemark, String ifUrl) {
        this.ifId = ifId;
        this.ifName = ifName;
        this.ifSelectdimage0 = ifSelectdimage0;
        this.ifSort = ifSort;
        this.ifSelectdimage1 = ifSelectdimage1;
        this.ifSortCreateBy = ifSortCreateBy;
        this.ifNormalimage0 = ifNormalimage0;
        this.ifCreateTime = ifCreateTime;
        this.ifNormalimage1 = ifNormalimage1;
        this.ifUpdateBy = ifUpdateBy;
        this.ifUpdateTime = ifUpdateTime;
        this.ifRemark = ifRemark;
        this.ifUrl = ifUrl;
    }

    /**
     * Leaves ifSort null, so comparing or sorting this instance throws until setIfSort gives it a
     * value.
     */
    public NavBarBean() {
    }

    /**
     * Orders by ifSort ascending: with ifSort 1 against 3 the result is 1 - 3 = -2, so the first
     * item sorts earlier, and equal values give 0, which List.sort keeps in their existing
     * relative order because its sort is stable.
     */
    @Override
    public int compareTo(NavBarBean o) {
        // Both Integers are unboxed before the subtraction, so a null ifSort on either side throws
        // NullPointerException.
        return (this.ifSort - o.getIfSort());
    }

    /**
     * 获取:主键
     */
    public String getIfId() {
        return ifId;
    }

    /**
     * 设置:主键
     */
    public void setIfId(String ifId) {
        this.ifId = ifId;
    }

    /**
     * 获取:名称
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * 设置:名称
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * 获取:选中图片0
     */
    public String getIfSelectdimage0() {
        return ifSelectdimage0;
    }

    /**
     * 设置:选中图片0
     */
    public void setIfSelectdimage0(String ifSelectdimage0) {
        this.ifSelectdimage0 = ifSelectdimage0;
    }

    /**
     * 获取:顺序
     */
    public Integer getIfSort() {
        // Returns the Integer wrapper, which is null until it is set.
        return ifSort;
    }

    /**
     * 设置:顺序
     */
    public void setIfSort(Integer ifSort) {
        // Changing ifSort does not move an item that is already sorted or held in an ordered
        // collection such as a TreeSet; the collection must be sorted again, or the item removed
        // and re-inserted.
        this.ifSort = ifSort;
    }

    /**
     * 获取:选中图片1
     */
    public String getIfSelectdimage1() {
        return ifSelectdimage1;
    }

    /**
     * 设置:选中图片1
     */
    public void setIfSelectdimage1(String ifSelectdimage1) {
        this.ifSelectdimage1 = ifSelectdimage1;
    }

    /**
     * 获取:创建人
     */
    public String getIfSortCreateBy() {
        return ifSortCreateBy;
    }

    /**
     * 设置:创建人
     */
    public void setIfSortCreateBy(String ifSortCreateBy) {
        this.ifSortCreateBy = ifSortCreateBy;
    }

    /**
     * 获取:未选中图片0
     */
    public String getIfNormalimage0() {
        return ifNormalimage0;
    }

    /**
     * 设置:未选中图片0
     */
    public void setIfNormalimage0(String ifNormalimage0) {
        this.ifNormalimage0 = ifNormalimage0;
    }

    /**
     * 获取:创建时间
     */
    public String getIfCreateTime() {
        return ifCreateTime;
    }

    /**
     * 设置:创建时间
     */
    public void setIfCreateTime(String ifCreateTime) {
        this.ifCreateTime = ifCreateTime;
    }

    /**
     * 获取:未选中图片1
     */
    public String getIfNormalimage1() {
        return ifNormalimage1;
    }

    /**
     * 设置:未选中图片1
     */
    public void setIfNormalimage1(String ifNormalimage1) {
        this.ifNormalimage1 = ifNormalimage1;
    }

    /**
     * 获取:更新人
     */
    public String getIfUpdateBy() {
        return ifUpdateBy;
    }

    /**
     * 设置:更新人
     */
    public void setIfUpdateBy(String ifUpdateBy) {
        this.ifUpdateBy = ifUpdateBy;
    }

    /**
     * 获取:更新时间
     */
    public String getIfUpdateTime() {
        return ifUpdateTime;
    }

    /**
     * 设置:更新时间
     */
    public void setIfUpdateTime(String ifUpdateTime) {
        this.ifUpdateTime = ifUpdateTime;
    }

    /**
     * 获取:备注
     */
    public String getIfRemark() {
        return ifRemark;
    }

    /**
     * 设置:备注
     */
    public void setIfRemark(String ifRemark) {
        this.ifRemark = ifRemark;
    }

    /**
     * 获取:跳转地址
     */
    public String getIfUrl() {
        return ifUrl;
    }

    /**
     * 设置:跳转地址
     */
    public void setIfUrl(String ifUrl) {
        this.ifUrl = ifUrl;
    }
}
