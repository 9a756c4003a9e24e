/*
 * Rewrites request URLs to a host delivered as system variables read through CcbSetvarUtils: P1URL
 * holds the new host prefix and P1TXCODES the transaction codes it applies to. replaceUrl changes
 * a URL only when both variables are non-empty, the code appears in P1TXCODES and, for NP0013, the
 * caller passes the my-account flag.
 */
package com.symetor.framework.util;

@Deprecated
public class CcbLoginUtils {
    private static final String NP0013 = "NP0013";
    private static final String MY_ACCOUNT_NP0013_FLAG = "isRepalceNewUrl";

    public static boolean isTransformUrl() {
        boolean isTransformUrl = false;
        String hostUrl = CcbSetvarUtils.getSetValue("P1URL", true);
        if (null == hostUrl || "".equals(hostUrl)) {
            return isTransformUrl;
        }
        String txcodes = CcbSetvarUtils.getSetValue("P1TXCODES", true);
        if (txcodes == null || "".equals(txcodes)) {
            return isTransformUrl;
        }

        return true;
    }

    /**
     * 当前交易码包含在下发的交易码集合中时，返回下发的新域名。
     * 
     * @param txcode
     *            当前的交易码
     * @return 可用的新域名，不需要替换时返回空串
     */
    public static String replaceUrlForNewTimesTxcode(String txcode) {

        if (txcode == null || "".equals(txcode)) {
            return "";
        }
        String url = CcbSetvarUtils.getSetValue("P1URL", true);
        String txcodes = CcbSetvarUtils.getSetValue("P1TXCODES", true);
        // This is a substring test, so the code matches if its text appears anywhere in the
        // P1TXCODES string.
        if (txcodes.contains(txcode)) {
            return url;
        }
        return "";
    }

    public static String replaceUrl(String txCode, String oldUrl, String flag) {
        if (!isTransformUrl()) {
            return oldUrl;
        }
        if (oldUrl == null || "".equals(oldUrl)) {
            return oldUrl;
        }

        // NP0013 只有带我的账户标志时才更换URL
        if (NP0013.equals(txCode) && !MY_ACCOUNT_NP0013_FLAG.equals(flag)) {
            return oldUrl;
        }
        String url = CcbLoginUtils.replaceUrlForNewTimesTxcode(txCode);
        if (url == null || "".equals(url)) {
            return oldUrl;
        }
        int index = oldUrl.indexOf("//");
        if (index == -1) {
            return oldUrl;
        }
        index += 2;
        int nextIndex = oldUrl.indexOf("/", index);
        if (nextIndex == -1) {
            return oldUrl;
        }
        String nowUrl = oldUrl.substring(nextIndex);
        url += nowUrl;
        return url;
    }
}
