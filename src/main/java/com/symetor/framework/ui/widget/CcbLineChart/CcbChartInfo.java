package com.symetor.framework.ui.widget.CcbLineChart;

/**
 * 折线图的整体设置：标题、边距、坐标轴刻度与文字
 */
public class CcbChartInfo {
    private String title = "";
    /**
     * Colours are ARGB ints. 0xFF333333 has alpha FF, so it is fully opaque, with RGB 333333.
     */
    private int titleColor = 0xFF333333;
    private float titleSize = 36f;
    /**
     * Paddings, sizes and widths are stored as given. No unit conversion happens in this class.
     */
    private int paddingLeft = 60;
    private int paddingTop = 60;
    private int paddingRight = 60;
    private int paddingBottom = 60;
    private boolean configXYNum;
    private int yScaleNum = 5;
    private int xScaleNum = 5;
    private boolean showBottomText;
    private float xLineStrokeWidth = 2f;
    private int scaleColor = 0xFF999999;
    private float scaleSize = 6f;
    /**
     * The label lists are kept by reference. Getters return the live list, setters keep the
     * caller's list, and setting null makes the getter return null.
     */
    private java.util.List<String> xScaleDownLable = new java.util.ArrayList<String>();
    private int xTextColor = 0xFF666666;
    private float xTextSize = 24f;
    private boolean showXStart;
    private java.util.List<String> yScaleLeftLable = new java.util.ArrayList<String>();
    private java.util.List<String> yScaleRightLable = new java.util.ArrayList<String>();
    private int ySplitLineColor = 0xFFEEEEEE;
    private float yLineStrokeWidth = 1f;
    /** y轴刻度线是否用 yLineColor 着色 */
    private boolean useYLineColor;
    private boolean showYStart;
    private int yTextColor = 0xFF666666;
    private float yTextSize = 24f;
    /**
     * Text, not a number. The default is "0".
     */
    private String yStartContent = "0";
    private int yLineColor = 0xFFCCCCCC;
    private float yMaxHeight = 100f;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public boolean isConfigXYNum() {
        return configXYNum;
    }

    public void setConfigXYNum(boolean configXYNum) {
        this.configXYNum = configXYNum;
    }

    public int getyScaleNum() {
        return yScaleNum;
    }

    public void setyScaleNum(int yScaleNum) {
        this.yScaleNum = yScaleNum;
    }

    public int getxScaleNum() {
        return xScaleNum;
    }

    public void setxScaleNum(int xScaleNum) {
        this.xScaleNum = xScaleNum;
    }

    public boolean isShowBottomText() {
        return showBottomText;
    }

    public void setShowBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    public float getxLineStrokeWidth() {
        return xLineStrokeWidth;
    }

    public void setxLineStrokeWidth(float xLineStrokeWidth) {
        this.xLineStrokeWidth = xLineStrokeWidth;
    }

    public int getScaleColor() {
        return scaleColor;
    }

    public void setScaleColor(int scaleColor) {
        this.scaleColor = scaleColor;
    }

    public float getScaleSize() {
        return scaleSize;
    }

    public void setScaleSize(float scaleSize) {
        this.scaleSize = scaleSize;
    }

    public java.util.List<String> getxScaleDownLable() {
        return xScaleDownLable;
    }

    public void setxScaleDownLable(java.util.List<String> xScaleDownLable) {
        this.xScaleDownLable = xScaleDownLable;
    }

    public int getxTextColor() {
        return xTextColor;
    }

    public void setxTextColor(int xTextColor) {
        this.xTextColor = xTextColor;
    }

    public float getxTextSize() {
        return xTextSize;
    }

    public void setxTextSize(float xTextSize) {
        this.xTextSize = xTextSize;
    }

    public boolean isShowXStart() {
        return showXStart;
    }

    public void setShowXStart(boolean showXStart) {
        this.showXStart = showXStart;
    }

    public java.util.List<String> getyScaleLeftLable() {
        return yScaleLeftLable;
    }

    public void setyScaleLeftLable(java.util.List<String> yScaleLeftLable) {
        this.yScaleLeftLable = yScaleLeftLable;
    }

    public java.util.List<String> getyScaleRightLable() {
        return yScaleRightLable;
    }

    public void setyScaleRightLable(java.util.List<String> yScaleRightLable) {
        this.yScaleRightLable = yScaleRightLable;
    }

    public int getySplitLineColor() {
        return ySplitLineColor;
    }

    public void setySplitLineColor(int ySplitLineColor) {
        this.ySplitLineColor = ySplitLineColor;
    }

    public float getyLineStrokeWidth() {
        return yLineStrokeWidth;
    }

    public void setyLineStrokeWidth(float yLineStrokeWidth) {
        this.yLineStrokeWidth = yLineStrokeWidth;
    }

    /**
     * Reads the useYLineColor flag, not the colour. The colour is getyLineColor.
     */
    public boolean isYLineColor() {
        return useYLineColor;
    }

    /**
     * Sets the useYLineColor flag. The colour itself is set with setyLineColor.
     */
    public void setYLineColor(boolean useYLineColor) {
        this.useYLineColor = useYLineColor;
    }

    public boolean isShowYStart() {
        return showYStart;
    }

    public void setShowYStart(boolean showYStart) {
        this.showYStart = showYStart;
    }

    public int getyTextColor() {
        return yTextColor;
    }

    public void setyTextColor(int yTextColor) {
        this.yTextColor = yTextColor;
    }

    public float getyTextSize() {
        return yTextSize;
    }

    public void setyTextSize(float yTextSize) {
        this.yTextSize = yTextSize;
    }

    public String getyStartContent() {
        return yStartContent;
    }

    public void setyStartContent(String yStartContent) {
        this.yStartContent = yStartContent;
    }

    public int getyLineColor() {
        return yLineColor;
    }

    public void setyLineColor(int yLineColor) {
        this.yLineColor = yLineColor;
    }

    public float getyMaxHeight() {
        return yMaxHeight;
    }

    public void setyMaxHeight(float yMaxHeight) {
        this.yMaxHeight = yMaxHeight;
    }
}
