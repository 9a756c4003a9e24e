/*
 * Decides the final outcome after the online stage and, when needed, sends the second GENERATE AC.
 * A first-cryptogram CID of "00" or "40" returns immediately without a second command. Otherwise
 * "P1" and usually "8A" are set from the TVR, the online result, tag 91 or the default action
 * codes. The card's new CID is then parsed into the shared map and checked together with "P1" to
 * return AUTHORIZE or REJECT.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易结束处理类
 */
public class TransactionEndHandle {
    private PBOC pboc = null;
    protected Map<String, TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();

    /**
     * 构造方法 初始化实例数据
     *
     * @param instruction 核心对象
     * @param tagValue    tag转化成的值
     */
    public TransactionEndHandle(PBOC instruction, Map<String, TagLengthValue> tagValue) {
        this.pboc = instruction;
        this.Tag_Set = tagValue;
    }

    /**
     * 交易结束处理，发起第二次产生应用密文
     *
     * @param isOnlineSuccess
     *            联机结果，等于 GlobalConstants.ONLINE_SUCCESS 表示联机成功
     * @return 批准或拒绝
     * @throws Exception
     */
    public Integer performTransactionEndHandle(int isOnlineSuccess) throws Exception {
        String TVR = CommonHandle.getTagValue("95", Tag_Set);
        String OnLineAuthen = CommonHandle.getTagValue("91", Tag_Set);
        String IAC_DEFAULT = CommonHandle.getTagValue("9F0D", Tag_Set);
        String TAC_DEFAULT = CommonHandle.getTagValue("TAC_DEFAULT", Tag_Set);
        String CID = CommonHandle.getTagValue("9F27", Tag_Set);
        BTCLogManager.logI("performTransactionEndHandle,bengin 9F27="+CID);

        String P1 = "00";
        // A first cryptogram of "00" ends the transaction as rejected with no second command. With
        // "40", the result depends only on TVR byte 1 bit 3.
        if(CID.equals("00"))return GlobalConstants.REJECT;
        if (CID.equals("40"))
        {
            if (CommonHandle.getDesignateCharactor(TVR, 1, 3)==1)
            {
                return GlobalConstants.REJECT;
            }
            return GlobalConstants.AUTHORIZE;
        }

        // A CID of "80" with the TVR bit set forces a rejecting second command. A CID that matches
        // none of the tested values also falls through to the online-result branches.
        if(CID.equals("80") && CommonHandle.getDesignateCharactor(TVR,1,3)==1)
        {
            Tag_Set.put("8A",new TagLengthValue("","Z1",""));
            P1 = "00";
        }
        else if (isOnlineSuccess == GlobalConstants.ONLINE_SUCCESS)
        {
            // An empty tag 91 is treated as "3030", so online success with no tag 91 data asks the
            // card for approval.
            if ("".equals(OnLineAuthen))
            {
                OnLineAuthen = "3030";
            }

            if (!"".equals(OnLineAuthen)  && OnLineAuthen.endsWith("3030") )
            {
                P1 = "40";
            }
            else
            {
                P1 = "00";
            }
        }
        else if(CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR, TAC_DEFAULT ) != 0 &&
                CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR, IAC_DEFAULT ) != 0	)
        {
            // Approval here requires both default comparisons to be non-zero. If either one
            // returns 0, the else branch writes Z3 and requests rejection.
            P1 = "40";
            Tag_Set.put("8A",new TagLengthValue("","Y3",""));

        }
        else
        {
            Tag_Set.put("8A",new TagLengthValue("","Z3",""));
            P1 = "00";
        }
        // Unlike the first-cryptogram step, "8A" and "P1" are replaced with new entries instead of
        // being updated in place.
        Tag_Set.put("P1",new TagLengthValue("","" + P1 + "",""));

        String result = CommonHandle.generateAC(pboc, Tag_Set, GlobalConstants.SECOND);
        // 9F27 is removed only on a 9000 response, so the value read next comes from parsing this
        // response and not from the first cryptogram.
        if(result.endsWith("9000")){
            Tag_Set.remove("9F27");
        }
        CommonHandle.parseGenerateAC(Tag_Set, result);
        String cName = CommonHandle.getTagValue("9F27", Tag_Set);
        BTCLogManager.logI("第二次9F27= "+cName);
        // Approval needs both a requested "40" and a card reply of "40". With offline PIN enabled,
        // the TVR read at the start of the method can still reject.
        if (!P1.equals("40")) {
            return GlobalConstants.REJECT;
        } else if(!CommonHandle.getTagValue("9F27", Tag_Set).equals("40") )
        {
            BTCLogManager.logI("拒绝1");
            return GlobalConstants.REJECT;
        }else if( CommonHandle.getTagValue("off_lineauthen", Tag_Set).equals(Integer.toString(1)))
        {
            if( CommonHandle.getDesignateCharactor(TVR,1,3)==1 ) {
                BTCLogManager.logI("拒绝2");
                return GlobalConstants.REJECT;
            }
            return GlobalConstants.AUTHORIZE;
        }
        else {
            return GlobalConstants.AUTHORIZE;
        }
    }


}
