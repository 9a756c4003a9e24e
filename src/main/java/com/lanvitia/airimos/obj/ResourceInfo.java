/*
 * Describes one resource, an organisation or a camera, by code, name, type, camera subtype and two
 * Boolean flags. The nested ResType and CameraType classes hold the int codes the two type fields
 * take. Fields are set through the six-argument constructor or by setters, and nothing checks that
 * a type value is one of the listed constants.
 */
package com.lanvitia.airimos.obj;

/**
 * 资源信息
 *
 */
public class ResourceInfo {
    /**
     * 参数说明：资源编码
     * 取值范围：无
     */
    private String mResCode;

    /**
     * 参数说明：资源名称
     * 取值范围：无
     */
    private String mResName;

    /**
     * 参数说明：资源类型。其值是@see com.lanvitia.airimos.obj.ResourceInfo.ResType中的值
     * 取值范围：无
     */
    private int mResType;

    /**
     * 参数说明：摄像头的类型。其值是@see com.lanvitia.airimos.obj.ResourceInfo.CameraType中的值。
     * 取值范围：无
     */
    private int mResSubType;

    /**
     * 参数说明：资源是否在线
     * 取值范围：无
     */
    private Boolean mIsOnline;

    /**
     * 参数说明：资源是或否共享
     * 取值范围：无
     */
    private Boolean mIsShared;

    /**
     * Leaves both int codes at 0 and both Boolean flags null rather than false.
     */
    public ResourceInfo() {
    }

    public ResourceInfo(String resCode, String resName, int resType, int resSubType,
                        Boolean isOnline, Boolean isShared) {
        super();
        this.mResCode = resCode;
        this.mResName = resName;
        this.mResType = resType;
        this.mResSubType = resSubType;
        this.mIsOnline = isOnline;
        this.mIsShared = isShared;
    }

    public String getResCode() {
        return mResCode;
    }

    public void setResCode(String resCode) {
        this.mResCode = resCode;
    }

    public String getResName() {
        return mResName;
    }

    public void setResName(String resName) {
        this.mResName = resName;
    }

    public int getResType() {
        return mResType;
    }

    public void setResType(int resType) {
        this.mResType = resType;
    }

    /**
     * Read this value against CameraType, not ResType: ResType.ORG and CameraType.FIX are both 1,
     * so a bare 1 means nothing without knowing which field it came from.
     */
    public int getResSubType() {
        return mResSubType;
    }

    public void setResSubType(int resSubType) {
        this.mResSubType = resSubType;
    }

    /**
     * Returns a boxed Boolean that may be null; unboxing it directly, as in an if condition,
     * throws NullPointerException, so check for null first. The same holds for getIsShared.
     */
    public Boolean getIsOnline() {
        return mIsOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.mIsOnline = isOnline;
    }

    public Boolean getIsShared() {
        return mIsShared;
    }

    public void setIsShared(Boolean isShared) {
        this.mIsShared = isShared;
    }

    /**
     * 资源类型。
     *
     */
    public static class ResType {
        public static final int ORG = 1;//组织
        public static final int CAMERA = 1001;//摄像机
    }

    /**
     * 摄像机类型。
     *
     */
    public static class CameraType {
        public static final int FIX = 1;//固定摄像机
        public static final int PTZ = 2;//球机
        public static final int FIX_HD = 3;//高清固定摄像机
        public static final int PTZ_HD = 4;//高清球机
        public static final int CAR = 5;//车载摄像机
        public static final int FIX_NO_CTRL = 6;//不可控枪机
        public static final int FIX_NO_CTRL_HD = 7;//不可控高清枪机
    }


}
