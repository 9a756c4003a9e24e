package com.symetor.hce.PBOCHCE.bean;

import com.symetor.hce.PBOCHCE.db.QR_LIGHTKeyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要更新密钥的卡（按HCE、二维码、闪付三类）
 */
public class ShouldUpdateDapnBean {
    private final List<String> hceList = new ArrayList<>();
    private final List<String> qrList = new ArrayList<>();
    private final List<String> lightList = new ArrayList<>();

    /**
     * The set methods append rather than replace, so the same card can appear twice.
     */
    public void setHCEList(String dpan) {
        hceList.add(dpan);
    }

    public void setQRList(String dpan) {
        qrList.add(dpan);
    }

    public void setLightList(String dpan) {
        lightList.add(dpan);
    }

    /**
     * The getters return the live lists, so changes made by the caller affect this bean.
     */
    public List<String> getHCEList() {
        return hceList;
    }

    public List<String> getQRList() {
        return qrList;
    }

    public List<String> getLightList() {
        return lightList;
    }

    public boolean isHaveContent() {
        return !hceList.isEmpty() || !qrList.isEmpty() || !lightList.isEmpty();
    }

    /** 更新密钥应答中的密钥：HCE的限次密钥与二维码/闪付密钥 */
    public static class CCBKeys {
        public List<HCEKey> hceKeyList = new ArrayList<>();
        public List<QR_LIGHTKeyModel> qr_light_keys = new ArrayList<>();

        /**
         * True when either list holds at least one key.
         */
        public boolean isHasKey() {
            return !hceKeyList.isEmpty() || !qr_light_keys.isEmpty();
        }
    }
}
