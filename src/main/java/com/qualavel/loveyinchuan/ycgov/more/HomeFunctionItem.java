package com.qualavel.loveyinchuan.ycgov.more;

/**
 * 更多页面的一项：标题行或功能（图标、名称、说明、是否原生跳转、是否需登录、跳转地址）
 */
public class HomeFunctionItem {
    /**
     * Immutable: every field is fixed by the constructor.
     */
    private final int type;
    private final int imageId;
    private final String name;
    private final String descContent;
    private final boolean jumpNative;
    private final boolean needLogin;
    private final String actionUrl;

    /**
     * jumpNative and needLogin are adjacent booleans, so swapping them still compiles; keep the
     * argument order.
     */
    public HomeFunctionItem(int type, int imageId, String name, String descContent, boolean jumpNative, boolean needLogin, String actionUrl) {
        this.type = type;
        this.imageId = imageId;
        this.name = name;
        this.descContent = descContent;
        this.jumpNative = jumpNative;
        this.needLogin = needLogin;
        this.actionUrl = actionUrl;
    }

    public int getType() {
        return type;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public String getDescContent() {
        return descContent;
    }

    public boolean isJumpNative() {
        return jumpNative;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
