package com.qualavel.loveyinchuan.api.entity;

/**
 * 页面通过 callChangeNavBarColor 传来的标题栏颜色，如 {"bgColor":"#FFFFFF","textColor":"#000000"}
 */
public class TitleBarBean {
    /**
     * Colors are strings like #FFFFFF. Color.parseColor throws on malformed input.
     */
    private String bgColor;
    private String textColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
