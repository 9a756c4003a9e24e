/*
 * Runs the terminal's decision step before the first GENERATE AC and records the outcome in the
 * shared tag map. It reads the issuer action codes, the terminal action codes, TVR and TTQ, and
 * compares TVR against them to choose a cryptogram type. The type goes into the "P1" entry, and
 * "8A" is updated for offline approval or rejection. It then sends the first GENERATE AC through
 * the PBOC object and parses the response back into the same map. The result code stays "0000"
 * unless that response lacks a 9000 status.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 终端行为分析处理类
 * 实现描述：
 * 终端行为分析处理类，负责处理PBOC交易过程中的 终端行为分析。
 */
public class TerminalBehaviourAnalysis {
    private PBOC pboc = null;
    protected Map<String, TagLengthValue> Tag_Set = new HashMap<>();

    /**
     * 构造方法
     * 初始化实例数据
     *
     * @param instruction
     *            核心对象
     * @param tagValue
     *            tag转化成的值
     */
    public TerminalBehaviourAnalysis(PBOC instruction,
                                     Map<String, TagLengthValue> tagValue) {
        this.pboc = instruction;
        // The field now refers to the caller's map, not a copy, so every put and setValue below is
        // visible to the later transaction steps that share it.
        Tag_Set = tagValue;
    }

    /**
     * 终端行为分析
     *
     * @return 处理结果码，第一次产生应用密文失败时为 7001
     */
    public String performTerminalBehaviourAnalysis() throws Exception {
        // The result stays "0000" both on the early denial return and on success, and becomes
        // "7001" only when the first GENERATE AC response does not end in 9000.
        String ACResult = "0000";
        String IAC_DEFAULT = CommonHandle.getTagValue("9F0D", Tag_Set);
        String IAC_DENIAL = CommonHandle.getTagValue("9F0E", Tag_Set);
        String IAC_ONLINE = CommonHandle.getTagValue("9F0F", Tag_Set);
        String TAC_DEFAULT = CommonHandle.getTagValue("TAC_DEFAULT", Tag_Set);
        String TAC_REJECT = CommonHandle.getTagValue("TAC_REJECT", Tag_Set);
        String TAC_ONLINE = CommonHandle.getTagValue("TAC_ONLINE", Tag_Set);
        String TVR = CommonHandle.getTagValue("95", Tag_Set);
        String TTQ = CommonHandle.getTagValue("9F66", Tag_Set);

        String ACType = "";
        // The value must be decimal integer text, because empty or non-numeric text makes
        // Integer.valueOf throw before any command is sent.
        int off_lineauthen = Integer.valueOf(CommonHandle.getTagValue("off_lineauthen", Tag_Set));
        BTCLogManager.logI("终端行为分析=[performTerminalBehaviourAnalysis,TVR=]"+TVR);

        // An empty denial code is replaced by ten zero digits, so both comparisons below always
        // get a full-width operand.
        IAC_DENIAL = IAC_DENIAL.equals("") ? "0000000000" : IAC_DENIAL;
        TAC_REJECT = TAC_REJECT.equals("") ? "0000000000" : TAC_REJECT;

        // This returns before any "P1" is written or any command is sent, so the caller gets
        // "0000" and no first cryptogram exists.
        if ((CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR, TAC_REJECT) == 0)
                || (CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR,
                IAC_DENIAL) == 0)) {
            /*
             * TVR 与 TAC_Reject 或 IAC_Denial 比较结果为 0 时，不产生应用密文，直接返回
             */
            return ACResult;
        }

        /*
         * STRQC 标识位为 0 时，TVR 满足 IAC_Online 或 TAC_Online 则联机（ARQC），否则脱机批准（TC）。
         */

        int STRQC = CommonHandle.getDesignateCharactor(TTQ, 1, 4);
        /* 标示是否拒绝（AAC） */
        boolean is_reject = false;
        /* 标示是否进入脱机批准。false 不批准，true 批准 */
        boolean is_tc = false;
        // STRQC is the value that getDesignateCharactor reads from TTQ at position (1, 4); zero
        // takes the online-or-approve path, and any other value takes the default-or-reject path.
        if (STRQC == 0) {
            // An empty IAC online value defaults to all F digits and an empty TAC online value
            // defaults to all zero digits, so the two missing codes get opposite fill values.
            String lmit_IAC_onlinetmp = (IAC_ONLINE.equals("") ? "FFFFFFFFFF"
                    : IAC_ONLINE);
            String lmit_TAC_onlinetmp = (TAC_ONLINE.equals("") ? "0000000000"
                    : TAC_ONLINE);

            if ((CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR,
                    lmit_IAC_onlinetmp) == 0)
                    || (CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR,
                    lmit_TAC_onlinetmp) == 0)) {
                /*
                 * 需要联机，产生 ARQC
                 */
                ACType = "80";
                // This is the only branch that writes "80", and is_tc stays false here, so the
                // approval block below does not overwrite it.
                Tag_Set.put("P1", new TagLengthValue("01", ACType, "b"));
            } else {
                is_tc = true;
            }

        } else {

            /*
             * STRQC 标识位为 1 时，TVR 满足 IAC_Default 或 TAC_Default 则拒绝，否则脱机批准。
             */
            String lmitIACDefault = (IAC_DEFAULT.equals("") ? "FFFFFFFFFF"
                    : IAC_DEFAULT);
            String lmitTACDefault = (TAC_DEFAULT.equals("") ? "0000000000"
                    : TAC_DEFAULT);
            if ((CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR, lmitIACDefault) == 0)
                    || (CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR, lmitTACDefault) == 0))
            {
               // Only the reject flag is set here, and ACType stays "". "P1" and "8A" for this
               // case are written in the rejection block near the end.
               is_reject = true;
            } else {
                is_tc = true;
            }
        }

        if (is_tc) {
            /**
             * 脱机批准
             */
            ACType = "40";
            Tag_Set.put("P1", new TagLengthValue("01", ACType, "b"));
            // Tag "8A" must already be in the map, otherwise get returns null and setValue throws
            // a NullPointerException.
            Tag_Set.get("8A").setValue("Y1");
        }


        /*
         * 支持脱机密码
         */
        if (off_lineauthen == 1) {
            // With offline PIN enabled, "40" becomes "50" and "80" becomes "90". On the reject
            // path ACType is still "", so "P1" is briefly written with an empty value.
            if (ACType.equals("40")) {
                ACType = "50";
            } else if (ACType.equals("80")) {
                ACType = "90";
            }
            Tag_Set.put("P1", new TagLengthValue("01", ACType, "b"));
        }
        /*
         * 如果之前为拒绝
         */
        if (is_reject) {
            // This block runs after the offline PIN block, so its "00" always replaces whatever
            // that block just wrote to "P1".
            ACType = "00";
            Tag_Set.get("8A").setValue("Z1");
            Tag_Set.put("P1", new TagLengthValue("01", ACType, "b"));
            UpdateOperateResult.updateTVR(Tag_Set, 1, 8);
        }


        BTCLogManager.logI("终端行为分析=[performTerminalBehaviourAnalysis,产生应用密文 类型为=]" +getACType(ACType));


        // The command is built from the "P1" entry just written, and the response is parsed into
        // the map even when the status shows failure.
        String result = CommonHandle.generateAC(pboc, Tag_Set, GlobalConstants.FIRST);
        if (!result.endsWith("9000")) {
            ACResult = "7001";
            BTCLogManager.logI("终端行为分析=[performTerminalBehaviourAnalysis,第一次产生应用密文失败！] ");
            ErrorCodeProjection.getecp().setValue("7001","终端行为分析=[performTerminalBehaviourAnalysis,第一次产生应用密文失败！] ");
        }
        CommonHandle.parseGenerateAC(Tag_Set, result);
        return ACResult;

    }

    private  String getACType(String ACType) {
        String type = "";
        // ACType is parsed as hex, so "40" gives 64, which maps to "TC". The offline PIN values
        // "50" (80) and "90" (144) fall to the default case and log an empty type.
        int x = Integer.valueOf(ACType, 16);
        switch (x) {
            case 0:
                type = "AAC";
                break;
            case 64:
                type = "TC";
                break;
            case 128:
                type = "ARQC";
                break;
            default:
                type = "";
                break;
        }

        return type;

    }
}
