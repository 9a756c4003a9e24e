/*
 * Runs an issuer script against the card and records its outcome. performBankScriptHandle hands
 * the script to runScript, which parses it as flat TLV, stores every element in the shared Tag_Set
 * and sends each tag 86 value to the card through pboc.RunScript in order. The fields dealResult
 * and commandSeq carry the outcome to getRetData, which builds the result stored under DF31 and
 * "script". currentScriptType must be "71" or "72" beforehand for a failure to update the TVR, and
 * the fields are not reset between calls.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 完成对于发卡行脚本的处理，传递来一组指令，调用runScript发送指令给IC卡
 * 并更新脚本结果集合
 */
public class BankScriptHandle {
    //脚本与IC卡交互需要用到的对象
    PBOC pboc = null;
    //当前脚本的类型  71 72
    public String currentScriptType = "";
    /**
     * 0 means the first command threw, 1 a failing status or a later command threw, 2 every
     * command succeeded; an empty command list leaves the earlier value.
     */
    int dealResult = 0;
    /**
     * One-based number of the command being sent, so after a failure it names the failing command.
     */
    int commandSeq = 0;
    String scriptIdentify = "";
    protected Map<String, TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();

    /**
     * 构造函数，传入与IC卡交互的对象和TAG数据集合。
     */
    public BankScriptHandle(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
        this.pboc = pboc;
        this.Tag_Set = Tag_Set;
    }


    /*
    *
    *  执行发卡行脚本，无论成功或异常都记录脚本结果，异常时继续向外抛出。
    * */
    public String performBankScriptHandle(String script) throws Exception {
        // The result is stored even when runScript throws, and the exception is rethrown after
        // that.
        try {
            runScript(script);
        } catch (Exception e) {
            //得到Script的数据，打印脚本日志
            String res = getRetData();
            BTCLogManager.logI("BankScriptHandle,performBankScriptHandle,retData=" + res);
            Tag_Set.put("script", new TagLengthValue("05", res, "b"));
            throw e;
        }
        //脚本正常执行结束，更新TSI
        UpdateOperateResult.updateTSI(Tag_Set, 1, 3);
        String res = getRetData();
        BTCLogManager.logI("BankScriptHandle,performBankScriptHandle,retData=" + res);
        Tag_Set.put("script", new TagLengthValue("05", res, "b"));
        return res;
    }


    /**
     * 脚本执行函数，将每条指令依次发送给IC卡，对IC卡返回的结果进行记录
     */
    private String runScript(String script) throws Exception {
        ArrayList<String> resultArray = new ArrayList<String>();
        //得到发卡行脚本指令list
        ArrayList<String> commandString = parseBankScript(script);
        //将上送发卡行脚本依次发送至卡片
        int index = 0;
        while (index < commandString.size()) {
            commandSeq = index + 1;
            try {
                String resultTemp = pboc.RunScript(commandString.get(index));
                //状态字第一个字节为90,62,63 时才认为脚本处理成功
                String S1 = resultTemp.substring(resultTemp.length() - 4, resultTemp.length() - 2);
                if (S1.equals("90") || S1.equals("62") || S1.equals("63")) {
                    dealResult = 2;
                    index++;
                    continue;
                } else {
                    // The TVR update depends on currentScriptType; any other type updates none.
                    if (this.currentScriptType.equals("71")) {
                        UpdateOperateResult.updateTVR(Tag_Set, 5, 6);
                    } else if (this.currentScriptType.equals("72")) {
                        UpdateOperateResult.updateTVR(Tag_Set, 5, 5);
                    }
                    dealResult = 1;
                    return "1001";
                }
            } catch (Exception e) {
                //更新对应的TVR
                if (this.currentScriptType.equals("71")) {
                    UpdateOperateResult.updateTVR(Tag_Set, 5, 6);
                } else if (this.currentScriptType.equals("72")) {
                    UpdateOperateResult.updateTVR(Tag_Set, 5, 5);
                }
                /*
                * 第一条指令就出异常，更新此字段为0；
                * 否则更新此字段为1。
                * */
                dealResult = index == 0 ? 0 : 1;
                throw e;
            }
        }
        return "0000";
    }

    /**
     * 解析银行脚本，得到每条指令集合
     */
    private ArrayList<String> parseBankScript(String script) {
        ArrayList<String> bankScript = new ArrayList<String>();

        // Length byte with high bit set: the low 7 bits count the length bytes that follow, e.g.
        // "81" then "10" means 16 bytes, 32 hex characters; otherwise the byte is the length, e.g.
        // "0A" spans 20 hex characters. Each value is skipped whole, so elements nested inside a
        // value are not parsed separately, and every element overwrites any Tag_Set entry with the
        // same tag.
        int index = 0;
        if (!script.equals("")) {
            while (index < script.length()) {
                //拿出第一个字节检查，低5位全为1时TAG为两个字节
                int next = index + 2;
                String twoBytes = script.substring(index, next);
                if (CommonHandle.getBinaryStringFromHex(twoBytes).subSequence(3, 8).equals("11111")) {
                    String tagKey = script.substring(index, index + 4);
                    index += 4;
                    int valueStart = index + 2;
                    String temp = script.substring(index, valueStart);
                    if (CommonHandle.getDesignateCharactor(temp, 1, 8) == 1) {
                        //长度最高位为1时，低7位表示后续长度字节数
                        int lenEnd = Integer.valueOf(CommonHandle.getBinaryStringFromHex(temp).substring(1, 8), 2) * 2 + valueStart;
                        String length = script.substring(valueStart, lenEnd);
                        index = Integer.valueOf(length, 16) * 2 + lenEnd;
                        String data = script.substring(lenEnd, index);

                        Tag_Set.put(tagKey, new TagLengthValue(length, data, ""));
                        BTCLogManager.logI("bankscriptshandle,parseBankScript,tag=[" + tagKey + "],value=[" + data + "]");
                        /* 得到脚本中tag 是86的数据 */
                        if (tagKey.equals("86")) {
                            bankScript.add(data);
                        }
                    } else if (CommonHandle.getDesignateCharactor(temp, 1, 8) == 0) {
                        index = Integer.valueOf(temp, 16) * 2 + valueStart;
                        String data = script.substring(valueStart, index);
                        Tag_Set.put(tagKey, new TagLengthValue(temp, data, ""));
                        BTCLogManager.logI("bankscriptshandle,parseBankScript,tag=[" + tagKey + "],value=[" + data + "]");
                        /* 得到脚本中tag 是86的数据 */
                        if (tagKey.equals("86")) {
                            bankScript.add(data);
                        }
                    }
                } else {
                    // One-byte tag: its length byte starts at next, right after the tag.
                    int valueStart = next + 2;
                    String temp = script.substring(next, valueStart);
                    if (CommonHandle.getDesignateCharactor(temp, 1, 8) == 1) {
                        int lenEnd = Integer.valueOf(CommonHandle.getBinaryStringFromHex(temp).substring(1, 8), 2) * 2 + valueStart;
                        String length = script.substring(valueStart, lenEnd);
                        index = Integer.valueOf(length, 16) * 2 + lenEnd;
                        String data = script.substring(lenEnd, index);

                        Tag_Set.put(twoBytes, new TagLengthValue(length, data, ""));
                        BTCLogManager.logI("bankscriptshandle,parseBankScript,tag=[" + twoBytes + "],value=[" + data + "]");

                        if (twoBytes.equals("86")) {
                            bankScript.add(data);
                        }
                    } else {
                        if (CommonHandle.getDesignateCharactor(temp, 1, 8) == 0) {
                            next = Integer.valueOf(temp, 16) * 2 + valueStart;
                            String data = script.substring(valueStart, next);

                            Tag_Set.put(twoBytes, new TagLengthValue(temp, data, ""));
                            BTCLogManager.logI("bankscriptshandle,parseBankScript,tag=[" + twoBytes + "],value=[" + data + "]");
                            if (twoBytes.equals("86")) {
                                bankScript.add(data);
                            }
                        }
                        index = next;
                    }
                }
            }
        }
        return bankScript;
    }


    /**
     * 根据全局变量计算返回的DF31数据
     */
    private String getRetData() {
        // First digit is dealResult; the second is the command number in hex (1-14, then F for 15
        // or more) when dealResult is 1, else 0; the 9F18 value follows. A failure on command 3
        // gives "13" plus the 9F18 value.
        String ret = "";
        switch (dealResult) {
            case 0:
                ret += "0";
                break;
            case 1:
                ret += "1";
                break;
            case 2:
                ret += "2";
                break;
            default:
                break;
        }
        if (dealResult == 1) {
            if (commandSeq < 15 && commandSeq >= 1) {
                ret += Integer.toHexString(commandSeq).toUpperCase();
            } else if (Integer.valueOf(commandSeq) >= 15) {
                ret += "F";
            }
        } else {
            ret += "0";
        }
        ret += CommonHandle.getTagValue("9F18", Tag_Set);
        Tag_Set.put("DF31", new TagLengthValue("05", ret, "n5"));

        return ret;
    }
}
