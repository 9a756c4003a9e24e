package com.tencent.pangu.mapbase;

/**
 * 驾车算路应答（路线原始数据）的访问器，交给诱导引擎设置路线。
 */
public class RoutePlanVisitor {
    private final byte[] data;
    private final boolean multiRoute;

    private RoutePlanVisitor(byte[] data, boolean multiRoute) {
        this.data = data;
        this.multiRoute = multiRoute;
    }

    public static RoutePlanVisitor createWithCarRouteRsp(byte[] data, boolean multiRoute) {
        if (data == null) {
            return null;
        }
        return new RoutePlanVisitor(data, multiRoute);
    }

    public byte[] getData() {
        return data;
    }

    public boolean isMultiRoute() {
        return multiRoute;
    }
}
