package com.tencent.ocr.sdk.common;

import android.graphics.Color;

/**
 * 识别页面的界面定制：横竖屏、标题栏、提示文字、按钮图标与颜色；整型选项未设置时为 getInitIntValue()，沿用默认界面
 */
public class CustomConfigUi {
    /**
     * Integer.MIN_VALUE marks "unset" because 0 and negative ints are valid colors. As a result,
     * the color 0x80000000 itself reads as unset.
     */
    private static final int INIT_INT_VALUE = Integer.MIN_VALUE;

    private boolean landscape;
    private boolean showTitleBar = true;
    /**
     * Strings default to empty, but the setters store null as given.
     */
    private String titleBarText = "";
    /**
     * The title and status bar colors default to Color.WHITE rather than the unset marker, so they
     * never read as unset unless set to it.
     */
    private int titleColor = Color.WHITE;
    private boolean removeAlbum;
    private boolean removeFlash;
    private boolean showTips = true;
    private String showTipsText = "";
    private int cardFrameColor = INIT_INT_VALUE;
    private int takePicturesResId = INIT_INT_VALUE;
    private int imageSelectResId = INIT_INT_VALUE;
    private int backActionIconResId = INIT_INT_VALUE;
    private int lightImageOnResId = INIT_INT_VALUE;
    private int lightImageOffResId = INIT_INT_VALUE;
    private int successRemindTextColor = INIT_INT_VALUE;
    private int statusBarColor = Color.WHITE;
    private String remindDialogText = "";
    private int remindConfirmColor = INIT_INT_VALUE;

    public static int getInitIntValue() {
        return INIT_INT_VALUE;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public String getTitleBarText() {
        return titleBarText;
    }

    public void setTitleBarText(String titleBarText) {
        this.titleBarText = titleBarText;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public boolean isRemoveAlbum() {
        return removeAlbum;
    }

    public void setRemoveAlbum(boolean removeAlbum) {
        this.removeAlbum = removeAlbum;
    }

    public boolean isRemoveFlash() {
        return removeFlash;
    }

    public void setRemoveFlash(boolean removeFlash) {
        this.removeFlash = removeFlash;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public String getShowTipsText() {
        return showTipsText;
    }

    public void setShowTipsText(String showTipsText) {
        this.showTipsText = showTipsText;
    }

    public int getCardFrameColor() {
        return cardFrameColor;
    }

    public void setCardFrameColor(int cardFrameColor) {
        this.cardFrameColor = cardFrameColor;
    }

    public int getTakePicturesResId() {
        return takePicturesResId;
    }

    public void setTakePicturesResId(int takePicturesResId) {
        this.takePicturesResId = takePicturesResId;
    }

    public int getImageSelectResId() {
        return imageSelectResId;
    }

    public void setImageSelectResId(int imageSelectResId) {
        this.imageSelectResId = imageSelectResId;
    }

    public int getBackActionIconResId() {
        return backActionIconResId;
    }

    public void setBackActionIconResId(int backActionIconResId) {
        this.backActionIconResId = backActionIconResId;
    }

    public int getLightImageOnResId() {
        return lightImageOnResId;
    }

    public int getLightImageOffResId() {
        return lightImageOffResId;
    }

    /**
     * On and off icons are set together; there is no setter for just one.
     */
    public void setLightImageResId(int onResId, int offResId) {
        this.lightImageOnResId = onResId;
        this.lightImageOffResId = offResId;
    }

    public int getSuccessRemindTextColor() {
        return successRemindTextColor;
    }

    public void setSuccessRemindTextColor(int successRemindTextColor) {
        this.successRemindTextColor = successRemindTextColor;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public String getRemindDialogText() {
        return remindDialogText;
    }

    public void setRemindDialogText(String remindDialogText) {
        this.remindDialogText = remindDialogText;
    }

    public int getRemindConfirmColor() {
        return remindConfirmColor;
    }

    public void setRemindConfirmColor(int remindConfirmColor) {
        this.remindConfirmColor = remindConfirmColor;
    }
}
