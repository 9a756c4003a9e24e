/*
 * Performs terminal risk checks on the shared tag map and records each finding as a TVR bit
 * through UpdateOperateResult.updateTVR. The public entry point first replaces tags 9F13 and 9F36
 * with fresh GET DATA responses from the card. It then applies the merchant forced-online check
 * and the offline frequency check, and the frequency check reads those two tags. The private
 * exception-file, floor-limit and random-selection checks follow the same pattern: they read from
 * the map, set TVR bits, and record error codes in ErrorCodeProjection. A DBUtil built from the
 * PBOC context answers the exception-file queries.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.DBUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 终端风险管理处理实现类 实现描述： 终端风险管理处理类，负责处理PBOC交易过程中的 终端风险管理数据处理。
 */
public class TerminalRiskManage {
    private PBOC pboc = null;
    Map<String, TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();
    DBUtil db;

    /**
     * 构造方法 初始化实例数据
     *
     * @param instruction 核心对象
     * @param tagValue    tag转化成的值
     */
    public TerminalRiskManage(PBOC instruction, Map<String, TagLengthValue> tagValue) {
        this.pboc = instruction;
        this.Tag_Set = tagValue;
        // The database helper is created once per instance, and the PBOC object must supply a
        // context when the constructor runs.
        this.db = new DBUtil(instruction.getContext());
    }

    /**
     * 终端风险管理：强制联机检查与终端频度检查
     *
     * @throws Exception
     */
    public void performTerminalRiskCheck() throws Exception {
        // The two tags are read again from the card on every check. getTLV always returns an
        // entry, so the map ends up holding empty entries if the reads fail.
        Tag_Set.remove("9F13");
        Tag_Set.remove("9F36");

        // 从卡片读取上次联机ATC(9F13)与ATC(9F36)
        getStaticData(new String[]{"9F13", "9F36"});

        // 处理强制联机
        merchantMandatoryOn_line();

        // 终端频度检查
        terminalFrequenceCheck();
    }

    /**
     * 异常文件检查 实现描述： 该步骤确定当前交易主账户是否在异常文件（黑名单等）中出现
     */
    private void exceptionFileCheck() {

        /*
         * 不存在异常文件时只打印日志。
         */
        String PAN = CommonHandle.getTagValue("5A", Tag_Set);

        // A missing exception file is only logged, and the PAN lookup below still runs.
        if (!db.isExistAbtornalFile()) {
            BTCLogManager.logI("终端风险管理=[TerminalRiskManage,不存在异常文件!] ");

        }
        // A PAN listed in the file sets TVR byte 1 bit 5 and records error code 6002.
        if (db.PANIsExistInAbtornalFile(PAN)) {
            UpdateOperateResult.updateTVR(Tag_Set, 1, 5);// 主账户出现在异常文件列表
            BTCLogManager.logI("终端风险管理=[TerminalRiskManage,主账户出现在异常文件列表!] ");
            ErrorCodeProjection.getecp().setValue("6002", "终端风险管理=[TerminalRiskManage,主账户出现在异常文件列表!");
        }

    }

    /**
     * 强制商户联机检查
     */
    private void merchantMandatoryOn_line() {
        String MAN_ONLINE = CommonHandle.getTagValue("MAN_ONLINE", Tag_Set);
        // Only the exact value "00" sets the TVR forced-online bit. Any other value, including
        // empty, leaves TVR unchanged.
        if (MAN_ONLINE.equals("00")) {
            /*
             * 终端要求商户强制联机时，置TVR的商户强制联机位
             */
            BTCLogManager.logI("终端风险管理=[TerminalRiskManage,要求强制商户联机!] ");
            UpdateOperateResult.updateTVR(Tag_Set, 4, 4);
        }
    }

    /**
     * 终端交易最低限额检查 实现描述： 该步骤确定当前的授权金额是否达到终端最低限额
     */
    private void minimumCheck() {

        String UsTransactionDetail = CommonHandle.getTagValue("TRAN_DETAIL", Tag_Set);
        String MiniLimit_option = CommonHandle.getTagValue("9F1B", Tag_Set);
        double NT_amount = CommonHandle.formatAmountForDouble(CommonHandle.getTagValue("9F02", Tag_Set));
        // "00" only logs, and "01" compares the amount with the floor limit. Any other value does
        // nothing.
        if (UsTransactionDetail.equals("00")) {
            BTCLogManager.logI("终端风险管理=[TerminalRiskManage,终端支持交易明细!] ");
        } else if (UsTransactionDetail.equals("01")) {
            // The floor limit in 9F1B is read as hex, so "03E8" means 1000. An amount equal to the
            // limit also sets byte 4 bit 8.
            if (NT_amount >= Integer.valueOf(MiniLimit_option, 16)) {
                // 交易金额达到或超过最低限额，置TVR第四字节的第8位
                UpdateOperateResult.updateTVR(Tag_Set, 4, 8);
                BTCLogManager.logI("终端风险管理=[TerminalRiskManage,授权金额超过终端最低限额!] ");
                ErrorCodeProjection.getecp().setValue("6002","终端风险管理=[TerminalRiskManage,授权金额超过终端最低限额!]");
            }

        }

    }

    /**
     * 随机交易选择 实现描述： 该步骤描述了选择交易用于联机处理的过程。
     */
    private void randomTransactionSelect() {

        double NT_Amount = CommonHandle.formatAmountForDouble(CommonHandle.getTagValue("9F02", Tag_Set));
        int MiniLimit_Option = Integer.valueOf(CommonHandle.getTagValue("9F1B", Tag_Set), 16);
        int Bias_Random = Integer.valueOf(CommonHandle.getTagValue("BIAS_RANDOM", Tag_Set));
        int Bias_MaxPercent = Integer.valueOf(CommonHandle.getTagValue("BIAS_MAXPERCENT", Tag_Set));
        int Random_Percent = Integer.valueOf(CommonHandle.getTagValue("RANDOM_PERCENT", Tag_Set));
        // For example, a random percent of 20, a maximum of 50, a threshold of 500, a limit of
        // 1000 and an amount of 750 give 20 + 30 × 250 / 500 = 35. The result is computed in
        // double arithmetic before the branch tests.
        double BiasingformulaPercent = Random_Percent
                + (Bias_MaxPercent - Random_Percent) * (NT_Amount - Bias_Random) / (MiniLimit_Option - Bias_Random);
        // An amount exactly equal to the threshold, or at or above the floor limit, matches
        // neither branch and sets nothing.
        if (NT_Amount < Bias_Random) {

            /*
             * 交易金额低于偏置随机选择阈值时：随机数 <= 终端随机选择百分比，则置随机选择联机位。
             */
            if (getRandomData() <= Random_Percent) {
                BTCLogManager.logI("终端风险管理=[TerminalRiskManage,随机选中!] ");
                UpdateOperateResult.updateTVR(Tag_Set, 4, 5);
            }
        } else if (NT_Amount > Bias_Random && NT_Amount < MiniLimit_Option) {

            /*
             * 交易金额介于偏置随机选择阈值与最低限额之间时：按金额线性计算选择百分比，
             * 随机数 <= 计算得到的百分比，则置随机选择联机位。
             */
            BTCLogManager.logI("终端风险管理=[TerminalRiskManage,偏置随机选择!] ");
            // The random draw is an integer from 0 to 98, so a computed 35 selects the transaction
            // when the draw is 0 through 35, which is 36 of 99 outcomes.
            if (getRandomData() <= BiasingformulaPercent) {
                UpdateOperateResult.updateTVR(Tag_Set, 4, 5);
            }

        }
    }

    /**
     * 终端频度检查 实现描述： 检查脱机连续交易次数是否超过下限与上限，并进行新卡检查
     */
    private void terminalFrequenceCheck() {

        String LOW_LIMIT = CommonHandle.getTagValue("9F14", Tag_Set);
        String UT_LIMIT = CommonHandle.getTagValue("9F23", Tag_Set);
        String ATC_last = CommonHandle.getTagValue("9F36", Tag_Set);
        String recent_ATC = CommonHandle.getTagValue("9F13", Tag_Set);

        BTCLogManager.logI("9F14 脱机交易下限 = " + LOW_LIMIT);
        BTCLogManager.logI("9F23 脱机交易上限 = " + UT_LIMIT);
        BTCLogManager.logI("上次联机ATC寄存器 = " + ATC_last);
        BTCLogManager.logI("9F13上次联机ATC寄存器 = " + recent_ATC);

        // Both limits must be present; if either one is missing, no TVR bit is set by this check.
        if (LOW_LIMIT.equals("") || UT_LIMIT.equals("")) {
            /*
             * 如果LOW_LIMIT UT_LIMIT 未同时获得，则本步骤结束，不设置任何标志位
             */
            BTCLogManager.logI("终端风险管理=[TerminalRiskManage,不存在脱机交易下限与上限，进入终端行为分析!] ");

        } else if (recent_ATC.equals("") || ATC_last.equals("")) {
            /*
             * 如果LOW_LIMIT UT_LIMIT 同时存在，可是recent_ATC 或者ATC_last没有获取到，则设置相应标志位
             */
            BTCLogManager.logI("终端风险管理=[TerminalRiskManage,缺少卡片数据!] ");
            // When either ATC value is missing, the card-data-missing bit and both limit-exceeded
            // bits are all set, without any comparison.
            UpdateOperateResult.updateTVR(Tag_Set, 1, 6);// 卡片数据缺失
            UpdateOperateResult.updateTVR(Tag_Set, 4, 6);// 脱机超过上限
            UpdateOperateResult.updateTVR(Tag_Set, 4, 7);// 脱机超过下限

        } else { // 如果 LOW_LIMIT UT_LIMIT 存在同时，并且 recent_ATC 和ATC_last存在，则进行后续的检查
            BTCLogManager.logI("终端风险管理=[TerminalRiskManage,开始进行ATC/recent_ATC分析!] ");

            boolean flag = true;
            // All four values are parsed as hex, so malformed card or terminal data makes
            // Integer.valueOf throw out of the risk check.
            int ATC_last_ = Integer.valueOf(ATC_last, 16);
            int recent_ATC_ = Integer.valueOf(recent_ATC, 16);
            int LOW_LIMIT_ = Integer.valueOf(LOW_LIMIT, 16);
            int UT_LIMIT_ = Integer.valueOf(UT_LIMIT, 16);
            // For example, 9F36 "0010" (16) and 9F13 "000A" (10) give a difference of 6. A lower
            // limit of 5 sets bit 7, and an upper limit of 8 leaves bit 6 clear.
            if (ATC_last_ - recent_ATC_ > LOW_LIMIT_) {
                UpdateOperateResult.updateTVR(Tag_Set, 4, 7);// 脱机超过下限
                BTCLogManager.logI("终端风险管理=[TerminalRiskManage,超过脱机连续交易下限!] ");
                ErrorCodeProjection.getecp().setValue("6003", "终端风险管理=[TerminalRiskManage,超过脱机连续交易下限!] ");
                // The upper limit is only tested after the lower limit has been exceeded. Crossing
                // it also skips the new-card check.
                if (ATC_last_ - recent_ATC_ > UT_LIMIT_) {
                    UpdateOperateResult.updateTVR(Tag_Set, 4, 6);// 脱机超过上限
                    BTCLogManager.logI("终端风险管理=[TerminalRiskManage,超过脱机连续交易上限!] ");
                    ErrorCodeProjection.getecp().setValue("6004", "终端风险管理=[TerminalRiskManage,超过脱机连续交易上限!]");
                    // 超过上限时不再进行新卡检查
                    flag = false;
                }
            }

            if (flag) {
                BTCLogManager.logI("终端风险管理=[TerminalRiskManage,新卡检查处理!] ");
                // A last online ATC of zero marks the card as new and sets TVR byte 2 bit 4.
                if (recent_ATC_ == 0) {
                    BTCLogManager.logI("终端风险管理=[TerminalRiskManage,新卡!] ");
                    UpdateOperateResult.updateTVR(Tag_Set, 2, 4);// 新卡
                }
            }

        }

    }

    /**
     * 从IC卡中获取数据，入参为数据的Tag
     *
     * @param PBOC_tag
     */
    private void getStaticData(String[] PBOC_tag) {
        for (int i = 0; i < PBOC_tag.length; i++) {
            // Each tag is replaced in the map by whatever getTLV returns, including an empty entry
            // when the read fails.
            Tag_Set.put(PBOC_tag[i], getTLV(PBOC_tag[i]));
        }
    }

    /**
     * 从IC卡中获取数据，入参为数据的Tag，返回tag对应的TLV
     *
     * @param tag
     */
    private TagLengthValue getTLV(String tag) {
        String result = "";
        TagLengthValue tlv = new TagLengthValue("", "", "");
        // The GET DATA command is built as "80CA" followed by the tag and "00". A failed RunScript
        // leaves result empty and only logs.
        String APDU = "80CA" + tag + "00";
        try {
            result = TerminalRiskManage.this.pboc.RunScript(APDU);
        } catch (Exception e) {
            BTCLogManager.logI("get data 出错！" + APDU);
        }
        // The response is used only when it ends in 9000. Otherwise the TLV keeps empty length,
        // value and data type.
        if (!result.equals("") && result.endsWith("9000")) {
            // GET DATA 指令执行成功
            tlv.setLength(result.substring(4, 6));
            // The two hex digits at offset 4 give the byte count. For example, "9F36020015"
            // followed by "9000" has length "02", so the value is the four characters "0015".
            tlv.setValue(result.substring(6, Integer.valueOf(result.substring(4, 6), 16) * 2 + 6));
            tlv.setDataType("b");
            BTCLogManager.logI("get data 静态数据    tag=[" + tag + "]****value=[" + tlv.getValue() + "]");
        }
        return tlv;
    }

    /**
     * 获取一个[0, 98]范围的随机数
     */
    private int getRandomData() {
        Random rand = new Random();
        // nextInt(99) returns 0 to 98, and a fresh Random is created on every call.
        return rand.nextInt(99);
    }

}
