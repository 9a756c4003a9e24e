/*
 * Runs a SELECT and GPO command exchange against a PBOCApp instance and packs the resulting tag
 * values into a JSON string. getUpdateKeyData first copies terminal data from a UnionTagInfo into
 * the tag fields, sends a SELECT for the AID and reads the PDOL (9F38) from the reply. It then
 * builds a GPO command whose data is filled from those same fields in PDOL order. Tags from the
 * GPO reply go into further fields, and all fields feed both a logged field-55 TLV string and the
 * returned map of hex values. The fields are shared state, so an instance keeps the values of its
 * last run.
 */
package com.unionpay.mobile.android.hce.service;

import android.content.Context;

import cn.com.infosec.netsign.crypto.util.RadomNumber;

import com.symetor.hce.PBOCHCE.bean.TLVObject;
import com.symetor.hce.PBOCHCE.bean.UnionTagInfo;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.DecodeTLVUtil;
import com.symetor.hce.PBOCHCE.util.DecodeTagUtil;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UpdateKeyHelper {

    //授权金额数据
    private byte[] tag_9F02;
    //其他金额数据
    private byte[] tag_9F03;
    //终端国家代码数据
    private byte[] tag_9F1A;
    //终端验证结果数据
    private byte[] tag_95;
    //交易货币代码数据
    private byte[] tag_5F2A;
    //交易日期数据
    private byte[] tag_9A;
    //交易类型数据
    private byte[] tag_9C;
    //不可预知数数据
    private byte[] tag_9F37;
    //交易时间数据
    private byte[] tag_9F21;
    //终端性能数据
    private byte[] tag_9F66;
    /**
     * Kept as a hex string copied from the GPO reply, unlike the other tags, which are raw bytes.
     */
    private String tag_57;

    /**
     * Filled from the GPO reply (82, 9F36, 9F26, 9F10, 5F34) or fixed in the constructor (9F27,
     * 9F13, 9F33); a tag absent from the reply leaves its field unchanged, null on a fresh
     * instance.
     */
    private byte[] tag_82;
    private byte[] tag_9F36;
    private byte[] tag_9F26;
    private byte[] tag_9F10;
    private byte[] tag_9F27;
    private byte[] tag_5F34;
    private byte[] tag_9F13;
    private byte[] tag_9F33;

   //授权金额  默认是000000000000
    public UpdateKeyHelper(){
        // These defaults give the GPO and field 55 something to use; convert59Data later replaces
        // most of them, while 9F33, 9F27 and 9F13 keep these values and 9A, 9F37 and 9F21 start
        // null.
        tag_9F02 = new byte[6];
        //其他金额 默认是000000000000
        tag_9F03 = new byte[6];
        //终端国家代码
        tag_9F1A = new byte[]{0x01, 0x56};
        //交易货币代码
        tag_5F2A = new byte[]{0x01, 0x56};
        //交易类型
        tag_9C = new byte[]{0x08};
        //终端验证结果
        tag_95 = new byte[]{(byte) 0x80, 0x00, 0x00, 0x00, 0x00};
        tag_9F33 = new byte[]{0x20, (byte) 0xa1, 0x00};
        tag_9F27 = new byte[]{(byte) 0x80};
        tag_9F13 = new byte[]{0x00, 0x44};
        //自己设定的数据
        tag_9F66 = new byte[]{0x24, (byte) 0x80, 0x00, 0x00};
    }
    /**
     * Needs a non-null unionTagInfo, since convert59Data reads it first; a short AID, a missing or
     * empty PDOL, or a short GPO reply each throws Exception with a message, and success returns a
     * JSON object of tag to hex value.
     */
    public String getUpdateKeyData(String aid, UnionTagInfo unionTagInfo, Context hce_scan_activity) throws Exception{

        //获取银联端59域终端交易信息相关的数据域的值
        convert59Data(unionTagInfo);

        PBOCApp pbocApp = new PBOCApp();
        //设置交易类型

        pbocApp.tradeType = "HCE";
        byte[] aidBytes = pbocApp.getAIDbyToken(aid, false, hce_scan_activity);
        // An AID that is missing or shorter than five bytes stops the run before SELECT is sent.
        if(aidBytes==null||aidBytes.length<5){
            throw new Exception("当前获取的AID异常");
        }
        //执行select指令
        byte[] selectAidApdu = arrangeAIDAPDU(aidBytes);
        // The SELECT reply is searched for the PDOL, and the GPO below cannot be built without it.
        byte[] responseSelectAdpu = pbocApp.processCommandApdu2(aid,selectAidApdu,false, hce_scan_activity);
        //获取返回的pdol列表
        TLVObject pdol_9F38 = DecodeTagUtil.getPdol_9F38(responseSelectAdpu);

        if(!pdol_9F38.getTag().equalsIgnoreCase("9f38")){
            throw new Exception("没有获取到PDOL(9f38)的数据");
        }
        //解析出pdol列表
        List<TLVObject> list = DecodeTLVUtil.decodeTLData(pdol_9F38.getData());
        // The PDOL holds tag and length pairs without values, and their order decides the order of
        // the GPO data.
        if(list==null||list.size()==0){
            throw new Exception("解析出的PDOL的TagList为空或长度为0");
        }
        //发送GPO指令
        byte[]  gpoApdukey= arrangeGPOAPDU(list);

        // The static flag is raised before GPO and is not lowered anywhere in this class.
        PBOCApp.isOnline = true;
        byte[] returnApduKey =pbocApp.processCommandApdu2(aid,gpoApdukey,false, hce_scan_activity);
        // A reply of two bytes or fewer carries no data beyond a status and is rejected.
        if(returnApduKey.length<=2){
            throw new Exception("GPO指令执行错误");
        }
        //获取到77模板
        List<TLVObject> tlvlist = DecodeTLVUtil.decodeTLVData(returnApduKey);
        // Only the first top-level TLV is used; its value is decoded again to reach the inner
        // tags.
        TLVObject tLVObject = tlvlist.get(0);
        List<TLVObject> list7nihua = DecodeTLVUtil.decodeTLVData(tLVObject.getData());
        String mTag;
        for(TLVObject tlv:list7nihua){
              // Upper-casing lets tags decoded in lower case still match these labels; unlisted
              // tags are ignored and a repeated tag keeps its last value.
              mTag = tlv.getTag().toUpperCase();
              switch (mTag){
                  case "82":
                      tag_82 = tlv.getData();
                      break;
                  case "9F26":
                      tag_9F26 = tlv.getData();
                      break;
                  case "9F36":
                      tag_9F36 = tlv.getData();
                      break;
                  case "9F10":
                      tag_9F10 = tlv.getData();
                      break;
                  case "57":
                      tag_57 = HandleData.bytesToHexString1(tlv.getData());
                      break;
                  case "5F34":
                      tag_5F34 = tlv.getData();
                      break;
              }
        }
        // Built from the same fields but only logged; the caller gets the map below instead.
        String field55 = createTLVData();
        MyLog.i("线上交易55域数据" + field55);

        // HashMap gives no fixed key order in the JSON; 9F21, 9F66 and 9F13 are not sent, and
        // tag_57 goes in as is because it is already hex.
        Map<String, String> data = new HashMap<>();
        data.put("82",HandleData.bytesToHexString1(tag_82));
        data.put("9F36",HandleData.bytesToHexString1(tag_9F36));
        data.put("57",tag_57);
        data.put("9F10",HandleData.bytesToHexString1(tag_9F10));
        data.put("9F26",HandleData.bytesToHexString1(tag_9F26));
        data.put("9F27",HandleData.bytesToHexString1(tag_9F27));
        data.put("9F10",HandleData.bytesToHexString1(tag_9F10));
        data.put("5F34",HandleData.bytesToHexString1(tag_5F34));
        data.put("9F37",HandleData.bytesToHexString1(tag_9F37));
        data.put("95",HandleData.bytesToHexString1(tag_95));
        data.put("9A",HandleData.bytesToHexString1(tag_9A));
        data.put("9C",HandleData.bytesToHexString1(tag_9C));
        data.put("9F02",HandleData.bytesToHexString1(tag_9F02));
        data.put("5F2A",HandleData.bytesToHexString1(tag_5F2A));
        data.put("9F1A",HandleData.bytesToHexString1(tag_9F1A));
        data.put("9F03",HandleData.bytesToHexString1(tag_9F03));
        data.put("9F33",HandleData.bytesToHexString1(tag_9F33));
        Gson gson = new Gson();
        return gson.toJson(data);

    }

    private byte[] getRandom(){
        String random = RadomNumber.getRandom();
        int length = random.length();
        int mLeng =  length > 8 ? 8 : length;
        String sub = random.substring(0, mLeng);
        byte[] randomBy = new byte[sub.length() / 2];
        for (int i = 0; i < randomBy.length; i++) {
            int index = i * 2;
            int value = Integer.parseInt(sub.substring(index, index + 2), 16);
            randomBy[i] = (byte) value;
        }
        return randomBy;
    }

    /**
     * 获取系统日期
     */
    private byte[] getSystemTime() {
        // Builds yyyyMMddHHmmss from the current local time, adding one to Calendar.MONTH because
        // that field counts from zero, then turns the 14 digits into bytes with HexString2Bytes.
        StringBuffer sb = new StringBuffer();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        month = month+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        sb.append(year).append(timeAppend(month)).append(timeAppend(day))
                .append(timeAppend(hour))
                .append(timeAppend(minute))
                .append(timeAppend(second));
        return HandleData.HexString2Bytes(sb.toString());
    }

    private static String timeAppend(int s) {
        // Pads to two digits, so 7 gives 07 and 12 stays 12, keeping every part after the year at
        // a fixed width.
        return s < 10 ? "0" + String.valueOf(s) : String.valueOf(s);
    }
    private byte[] arrangeAIDAPDU(byte[] aid) {
        // The command is this header, one length byte, then the AID; a 7-byte AID gives 12 bytes,
        // 00 A4 04 00 07 followed by the AID.
        byte[] apduHeadBy = new byte[]{0x00, (byte) 0xa4, 0x04, 0x00};
        int apduHeadLength = apduHeadBy.length;
        int len = apduHeadLength + aid.length + 1;
        byte[] retBy = new byte[len];
        System.arraycopy(apduHeadBy, 0, retBy, 0, apduHeadBy.length);
        retBy[apduHeadLength] = (byte) aid.length;
        System.arraycopy(aid, 0, retBy, apduHeadLength + 1, aid.length);

        return retBy;
    }

    /**
     * 组装GPO指令数据
     */
    private byte[] arrangeGPOAPDU(List<TLVObject> list) throws Exception {

        byte[] data = arrangeData(list);

        // Seven header bytes precede the data, and Lc counts the 83 tag and its length byte too:
        // 14 data bytes give 80 A8 00 00 10 83 0E and then the data, 21 bytes in all.
        byte[] retBy = new byte[data.length + 7];
        byte[] headBy = new byte[]{(byte) 0x80, (byte) 0xa8, 0x00, 0x00,
                (byte) (data.length + 2), (byte) 0x83, (byte) data.length};

        System.arraycopy(headBy, 0, retBy, 0, headBy.length);
        System.arraycopy(data, 0, retBy, headBy.length, data.length);

        return retBy;
    }

    /**
     * 整理GPO指令数据
     */
    private byte[] arrangeData(List<TLVObject> list) throws Exception {
        // Scratch buffer of 256 bytes; PDOL lengths totalling more make arraycopy throw
        // IndexOutOfBoundsException.
        byte[] assBy = new byte[256];
        int count = 0;

        for (int i = 0; i < list.size(); i++) {
            TLVObject mTLVObject = list.get(i);
            String mTag = mTLVObject.getTag();
            // Each PDOL entry's declared length is the number of bytes it gets in the GPO data.
            int mLength = mTLVObject.getLength();
            byte[] bMtag = HandleData.HexString2Bytes(mTag);
            byte[] bMdata = new byte[mLength];
            // Known tags copy their field only after an exact length check, so a field of another
            // width throws instead of being cut or padded; a PDOL of 9F66 (4), 9F02 (6), 9F37 (4)
            // yields 14 bytes, tag_9F66 then tag_9F02 then tag_9F37.
            switch (HandleData.byteToShort(bMtag)) {
                case (short) 0x9F02:
                    //授权金额
                    if (tag_9F02.length != mLength) {
                        throw new Exception("授权金额数据长度不符合规范");
                    }
                    System.arraycopy(tag_9F02, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                case (short) 0x9F03:

                    //其他金额
                    if (tag_9F03.length != mLength) {
                        throw new Exception("其他金额数据长度不符合规范");
                    }
                    System.arraycopy(tag_9F03, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                case (short) 0x9F1A:

                    //终端国家代码
                    if (tag_9F1A.length != mLength) {
                        throw new Exception("终端国家代码数据长度不符合规范");
                    }
                    System.arraycopy(tag_9F1A, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                case (byte) 0x95:

                    //终端验证结果
                    if (tag_95.length != mLength) {
                        throw new Exception("终端验证结果数据长度不符合规范");
                    }
                    System.arraycopy(tag_95, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                case (short) 0x5F2A:

                    //交易货币代码
                    if (tag_5F2A.length != mLength) {
                        throw new Exception("交易货币代码数据长度不符合规范");
                    }
                    System.arraycopy(tag_5F2A, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                case (byte) 0x9A:

                    //交易日期
                    if (tag_9A.length != mLength) {
                        throw new Exception("交易日期数据长度不符合规范");
                    }
                    System.arraycopy(tag_9A, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                case (byte) 0x9C:

                    //交易类型
                    if (tag_9C.length != mLength) {
                        throw new Exception("交易类型数据长度不符合规范");
                    }
                    System.arraycopy(tag_9C, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                case (short) 0x9F37:

                    //不可预知数
                    if (tag_9F37.length != mLength) {
                        throw new Exception("不可预知数数据长度不符合规范");
                    }
                    System.arraycopy(tag_9F37, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                case (short) 0x9F21:
                    //交易时间
                    if (tag_9F21.length != mLength) {
                        throw new Exception("交易时间数据长度不符合规范");
                    }
                    System.arraycopy(tag_9F21, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                case (short) 0x9F66:
                    //终端性能
                    if (tag_9F66.length != mLength) {
                        throw new Exception("终端性能数据长度不符合规范");
                    }
                    System.arraycopy(tag_9F66, 0, assBy, count, mLength);
                    count += mLength;
                    break;
                default:
                    // Tags without a field get zero bytes of the requested length, because bMdata
                    // is a fresh array.
                    System.arraycopy(bMdata, 0, assBy, count, mLength);
                    count += mLength;
                    break;

            }

        }
        // Trims the buffer to the bytes actually written.
        byte[] retBy = new byte[count];
        System.arraycopy(assBy, 0, retBy, 0, count);

        return retBy;
    }

    private String createTLVData(){
        //get tlv sort data
        LinkedHashMap<String,String> tlvdatas = arrangeData55();
        Iterator<String> it = tlvdatas.keySet().iterator();

        StringBuffer sb = new StringBuffer();
        while (it.hasNext()){
            String key = it.next();
            String val = tlvdatas.get(key);
            String  len = calcLength(val);
            sb.append(key).append(len).append(val);
        }
        return sb.toString();
    }

    private LinkedHashMap<String,String> arrangeData55(){
        // LinkedHashMap keeps this insertion order, which becomes the tag order of field 55.
        LinkedHashMap<String,String> datas = new LinkedHashMap<>();
        datas.put("82",HandleData.bytesToHexString1(tag_82));
        datas.put("9F26",HandleData.bytesToHexString1(tag_9F26));
        datas.put("9F10",HandleData.bytesToHexString1(tag_9F10));
        datas.put("9F36",HandleData.bytesToHexString1(tag_9F36));
        datas.put("9A",HandleData.bytesToHexString1(tag_9A));
        datas.put("95",HandleData.bytesToHexString1(tag_95));
        datas.put("9C",HandleData.bytesToHexString1(tag_9C));
        datas.put("9F02",HandleData.bytesToHexString1(tag_9F02));//授权金额
        datas.put("9F03",HandleData.bytesToHexString1(tag_9F03));//其他金额
        datas.put("9F1A",HandleData.bytesToHexString1(tag_9F1A));
        datas.put("5F2A",HandleData.bytesToHexString1(tag_5F2A));
        datas.put("9F33",HandleData.bytesToHexString1(tag_9F33));
        datas.put("9F27",HandleData.bytesToHexString1(tag_9F27));
        datas.put("9F13",HandleData.bytesToHexString1(tag_9F13));
        datas.put("9F37",HandleData.bytesToHexString1(tag_9F37));

        return datas;
    }

    private String calcLength(String value){
        int valueLength = value.length();
        // Counts bytes as half the hex characters and writes the count in hex, padded to two
        // digits: 12 characters give 06, 32 characters give 10.
        String s = Integer.toHexString(valueLength/2);
        int length = s.length();
        if(length<2){
           s = "0" + s;
        }
        return s;

    }

    private  void convert59Data(UnionTagInfo unionTagInfo){
        // Replaces the constructor defaults for 9F66, 9F02, 9F03, 9F1A, 95, 5F2A and 9C, and is
        // the only place 9A, 9F37 and 9F21 are set, so arrangeData depends on it running first.
        tag_9F66 = HandleData.HexString2Bytes(unionTagInfo.tag_9F66);
        tag_9F02 = HandleData.HexString2Bytes(unionTagInfo.tag_9F02);
        tag_9F03 = HandleData.HexString2Bytes(unionTagInfo.tag_9F03);
        tag_9F1A = HandleData.HexString2Bytes(unionTagInfo.tag_9F1A);
        tag_95 = HandleData.HexString2Bytes(unionTagInfo.tag_95);
        tag_5F2A = HandleData.HexString2Bytes(unionTagInfo.tag_5F2A);
        tag_9A = HandleData.HexString2Bytes(unionTagInfo.tag_9A);
        tag_9C = HandleData.HexString2Bytes(unionTagInfo.tag_9C);
        tag_9F37 = HandleData.HexString2Bytes(unionTagInfo.tag_9F37);
        //交易时间取系统时间中的时分秒
        tag_9F21 =new byte[3];
        // Keeps bytes 4 to 6 of the time value: for 09:05:30 the string ends in 090530, and at two
        // digits per byte those bytes are 09 05 30.
        System.arraycopy(getSystemTime(),4,tag_9F21,0,tag_9F21.length);

    }
}
