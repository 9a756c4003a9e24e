/*
 * Builds and parses hex-string smart-card commands. getDOLValue walks a DOL template of tag and
 * length pairs, fetches each tag's value from a shared Map<String, TagLengthValue>, and
 * formatTagValue pads or trims it to size. The result becomes the data field of a GENERATE AC or
 * INTERNAL AUTHENTICATION APDU sent through PBOC.RunScript. Responses are parsed as
 * tag-length-value data back into the same map, which must already hold the templates (8C, 8D,
 * 9F49) and the tag values before a command is built. Bit tests on hex bytes
 * (getDesignateCharactor) drive the tag, length and capability decisions, and the other helpers
 * format dates, times and amounts and strip padding.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.ByteStringConvertor;
import Utils.GlobalConstants;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CommonHandle {
	/**
	 * 判断char字节第几位是否为1或0
	 * @param data:要判断是否是1还是0的16进制ASCLL
	 * @param bytePosition: 字节第几位,byte从1到data.length/2
	 * @param charPosition: char字节第几位,char从1到8,返回值为1,0的第几个char
	 */
	public static int getDesignateCharactor(String  data,int bytePosition, int charPosition){
		// Returns -1 when data is null or empty, when it holds fewer than bytePosition bytes, or
		// when charPosition is outside 1 to 8, so callers must treat -1 as undecidable rather than
		// as a bit value; bytePosition must be at least 1.
		int returnFlag = -1;
		if(data == null || data.equals(""))
			return returnFlag;
		if(data.length() < bytePosition * 2)
			return returnFlag;
		// Byte n occupies hex characters (n-1)*2 up to n*2, so byte 3 of "E0F8C8" is "C8"; a
		// non-hex pair throws NumberFormatException.
		String designateString = data.substring((bytePosition - 1) * 2, bytePosition * 2);
		int decimalNumber = Integer.valueOf(designateString,16).intValue();
		
		// Bit 1 is the least significant: for 0x8A (10001010) position 8 gives 1, position 2 gives
		// 1 and position 1 gives 0.
		switch(charPosition){
			case 1:
				returnFlag = decimalNumber & 1;
				break;
			case 2:
				returnFlag = (decimalNumber & 2)>> 1;
				break;
			case 3:
				returnFlag = (decimalNumber & 4) >> 2;
				break;
			case 4:
				returnFlag = (decimalNumber & 8) >> 3;
				break;
			case 5:
				returnFlag = (decimalNumber & 16) >> 4;
				break;
			case 6:
				returnFlag = (decimalNumber & 32) >> 5;
				break;
			case 7:
				returnFlag = (decimalNumber & 64) >> 6;
				break;
			case 8:
				returnFlag = (decimalNumber & 128) >> 7;
				break;
		}
		return returnFlag;
	}
	
	/**
	 *终端行为分析，GENERATE AC请求，返回GENERATE AC响应
	 * @param pboc: PBOC应用交易的PBOC对象
	 * @param tagValueMap: Map<tag, TagLengthValue>  应用交易数据
	 * @param ACSequence: GENERATE AC请求次数,第一次请求为FIRST,第二次请求为SECOND
	 * @return:返回GENERATE AC响应:80或者77模版
	 * @throws Exception 
	 */
	public static String generateAC(PBOC pboc, Map<String, TagLengthValue> tagValueMap, Integer ACSequence) throws Exception{
		String responseString = "";
		String cdol = "";
		// P1 comes from a map entry keyed "P1" and is empty if the caller has not stored it, which
		// leaves the APDU without a P1 byte.
		String P1 = getTagValue("P1", tagValueMap);
		String apdu = "80AE";
			// FIRST selects the template in tag 8C and SECOND the one in 8D; any other sequence
			// leaves cdol empty, giving an empty data field and length "00".
			if(ACSequence == GlobalConstants.FIRST)
			{
				cdol = getTagValue("8C", tagValueMap);
			}else if(ACSequence == GlobalConstants.SECOND){
				cdol = getTagValue("8D", tagValueMap);
			}
		
		BTCLogManager.logI("CDOL = "+cdol);
		BTCLogManager.logI("终端行为分析 ，   "+"GENERATE AC请求参数P1=["+P1+"]");
		
		// Records the sequence in the shared map with an empty length and type "d", overwriting
		// any earlier value.
		tagValueMap.put("ACSEQUENCE",new TagLengthValue("", Integer.toString(ACSequence),"d")); 
		
		String dolValue = CommonHandle.getDOLValue(tagValueMap, cdol);
		// Lc is the byte count, half the hex length, as two lowercase hex digits: 58 hex
		// characters give 29 bytes and "1d".
		String dolLength = String.format("%1$02x", dolValue.length()/2);
		// The assembled data field is kept under "CdolValue" so it stays in the map after the
		// command is sent.
		tagValueMap.put("CdolValue", new TagLengthValue(dolLength,dolValue,"b"));
		// Layout is class and instruction 80AE, then P1, P2 00, Lc, the data field, and Le 00.
		apdu = apdu + P1 + "00"+dolLength +dolValue+"00";
		BTCLogManager.logI("终端行为分析 ，   "+"GENERATE AC请求=["+apdu+"]");
		
		responseString = pboc.RunScript(apdu);
		BTCLogManager.logI("终端行为分析  ，  "+"GENERATE AC响应=["+responseString+"]");
		
		return responseString;
	}
	/**
	 * 根据DOL模版，解析PDOL和CDOL和DDOL等；并从交易数据中获取对应TAG值组成DOL字段值
	 * @param tagValueMap:交易数据 Map<tag,TagLengthValue>
	 * @param cdol :需要处理或解析的DOL模版
	 * @return：DOL字段值
	 */
	public static String getDOLValue(Map<String, TagLengthValue> tagValueMap,String cdol){
		// The template holds only tags and lengths; for each pair the loop appends the map value
		// sized to that length, so the output length equals the sum of the listed lengths. An
		// empty template returns "".
		int dolIndex = 0;
		String dolTagTmp ="";
		String dolValue = "";
		int dataLen = 0;
		String dataLenTmp = "";
		String dataTmp = "";
		while(dolIndex < cdol.length()){
			// A first tag byte whose low five bits are all ones continues into a second byte: "9F"
			// gives 0x9F & 0x1F = 0x1F, so "9F02" is read as one tag. Only two-byte tags are
			// handled.
			if((Integer.valueOf(cdol.substring(dolIndex,dolIndex+2),16).intValue() & 0x1f) >= 0x1f )//此处处理多字节TAG，读取TAG和L，理论上不超过2字节
			{
				dolTagTmp = cdol.substring(dolIndex,dolIndex+4);
				dolIndex += 4;
				dataLenTmp = cdol.substring(dolIndex,dolIndex+2);
				dolIndex += 2;
				
				// High bit clear means the length byte is the length itself ("06" is 6 bytes);
				// high bit set means its low seven bits count the length bytes that follow, so "81
				// 0A" yields "0A".
				if(getDesignateCharactor(dataLenTmp, 1, 8) == 0 )
				{
					dataLen = Integer.valueOf(dataLenTmp, 16).intValue();
					dataTmp = dataLenTmp;
				}
				else if(getDesignateCharactor(dataLenTmp, 1, 8) == 1 )
				{
					dataLen = Integer.valueOf(dataLenTmp, 16).intValue()&0x7f;
					dataLen *= 2;
					dataTmp = cdol.substring(dolIndex,dolIndex+dataLen);
					dolIndex += dataLen;
				}
				// The length is passed on as a hex string; formatTagValue converts it to a
				// character count.
				dolValue += formatTagValue(tagValueMap,dolTagTmp,dataTmp);
				
				
			}else{
				dolTagTmp = cdol.substring(dolIndex,dolIndex+2);
				dolIndex += 2;
				dataLenTmp = cdol.substring(dolIndex,dolIndex+2);
				dolIndex += 2;
				
				if(getDesignateCharactor(dataLenTmp, 1, 8) == 0  )
				{
					dataLen = Integer.valueOf(dataLenTmp, 16).intValue();
					dataTmp = dataLenTmp;
				}
				else if(getDesignateCharactor(dataLenTmp, 1, 8) ==  1)
				{
					dataLen = Integer.valueOf(dataLenTmp, 16).intValue()&0x7f;
					dataLen *= 2;
					dataTmp = cdol.substring(dolIndex,dolIndex+dataLen);
					dolIndex += dataLen;
				}
				dolValue += formatTagValue(tagValueMap,dolTagTmp,dataTmp);
			}
			dataLen = Integer.valueOf(dataTmp,16).intValue();
		}
		return dolValue;
	}	
	
	/**
	 *解析GENERATE AC响应：80模版按固定位置解析，77模版解析第2字节后的TLV，结果存入Map
	 * @param tagValueMap
	 * @param responseData
	 */
	public static void parseGenerateAC(Map<String, TagLengthValue> tagValueMap,String responseData){
		String TAG = "";
		String lengthFlag = "";
		String tagLength = "";
		String followingData = "";
		String returnFollowingData = "";
		int dataPoint = 0;
		int length_V = 0;
		if(responseData == null || responseData.equals(""))
			return ;
		// The first byte chooses the layout: template 80 carries untagged fields at fixed offsets,
		// template 77 carries ordinary tagged items.
		String template = responseData.substring(0, 2);
		if("80".equals(template)){
			// After the 80 tag and one length byte, characters 4 to 6 are 9F27, 6 to 10 are 9F36
			// and 10 to 26 are 9F26; any bytes between there and the last four characters (the
			// status word) are stored as 9F10.
			tagValueMap.put("9F27",new TagLengthValue("01", responseData.substring(4,6),"b"));
			tagValueMap.put("9F36",new TagLengthValue("02", responseData.substring(6,10),"b"));
			tagValueMap.put("9F26",new TagLengthValue("08", responseData.substring(10,26),"b"));
			if(26 < responseData.length()-4)
				tagValueMap.put("9F10",new TagLengthValue("13", responseData.substring(26,responseData.length()-4),"var|b"));
			
		}else if("77".equals(template)){
			// The 77 template's own length decides where the first inner tag starts: a short form
			// gives offset 4, while "81" adds one extra length byte for offset 6.
			String flgTmp = responseData.substring(2, 4);
				
			if(getDesignateCharactor(flgTmp, 1, 8) == 1)
			{
				length_V = Integer.valueOf(getBinaryStringFromHex(flgTmp).substring(1, 8), 2).intValue();
				dataPoint = 4 + length_V*2;
			}else if(getDesignateCharactor(flgTmp, 1, 8) == 0){
				dataPoint = 4;
			}else{
				dataPoint = 2;
			}
		
			// The loop ends before the final four characters, which hold the status word.
			while(dataPoint < responseData.length()-4){
				//解析77 模版第2字节后TAG
				TAG = responseData.substring(dataPoint, dataPoint+2);
				// Low five bits 11111 in the first tag byte mean a two-byte tag; this is the same
				// test as in getDOLValue, done on a binary string.
				if("11111".equals(CommonHandle.getBinaryStringFromHex(TAG).substring(3, 8))) //TAG 为双字节
				{
					TAG = responseData.substring(dataPoint, dataPoint+4);
					dataPoint += 4;
					//解析77 模版后L
					lengthFlag = responseData.substring(dataPoint, dataPoint+2);
					if(getDesignateCharactor(lengthFlag, 1, 8) == 1)
					{
						// Long form: the low seven bits give how many length bytes follow, and
						// those bytes, read as hex, give the value length in bytes, doubled to
						// characters. For example "81 20" yields 0x20 = 32 bytes, 64 characters.
						length_V = Integer.valueOf(getBinaryStringFromHex(lengthFlag).substring(1, 8), 2).intValue();
						dataPoint += 2;
						tagLength = responseData.substring(dataPoint, dataPoint+length_V*2);
						dataPoint += length_V*2;
						length_V = Integer.valueOf(tagLength, 16).intValue()*2;
						
						followingData = responseData.substring(dataPoint,dataPoint+length_V);
						dataPoint += length_V;
						tagValueMap.put(TAG, new TagLengthValue(tagLength,followingData, "b"));
					}else if(getDesignateCharactor(lengthFlag, 1, 8) == 0){
						// Short form: the length byte is stored as the entry's length and doubled
						// to a character count, so "02" reads four characters.
						tagLength = lengthFlag;
						dataPoint += 2;
						length_V = Integer.valueOf(tagLength, 16).intValue()*2;
						
						followingData = responseData.substring(dataPoint,dataPoint+length_V);
						dataPoint += length_V;
						tagValueMap.put(TAG, new TagLengthValue(tagLength,followingData, "b"));
					}
				}else{ //TAG 为单字节
					dataPoint += 2;
					//解析77 模版后L
					lengthFlag = responseData.substring(dataPoint, dataPoint+2);
					if(getDesignateCharactor(lengthFlag, 1, 8) == 1)
					{
						length_V = Integer.valueOf(getBinaryStringFromHex(lengthFlag).substring(1, 8), 2).intValue();
						dataPoint += 2;
						tagLength = responseData.substring(dataPoint, dataPoint+length_V*2);
						dataPoint += length_V*2;
						length_V = Integer.valueOf(tagLength, 16).intValue()*2;
						
						followingData = responseData.substring(dataPoint,dataPoint+length_V);
						dataPoint += length_V;
						tagValueMap.put(TAG, new TagLengthValue(tagLength,followingData, "b"));
					}else if(getDesignateCharactor(lengthFlag, 1, 8) == 0){
						tagLength = lengthFlag;
						dataPoint += 2;
						length_V = Integer.valueOf(tagLength, 16).intValue()*2;
						
						followingData = responseData.substring(dataPoint,dataPoint+length_V);
						dataPoint += length_V;
						tagValueMap.put(TAG, new TagLengthValue(tagLength,followingData, "b"));
					}	
				}
				// 9F4B is kept in the map but left out of the concatenated string. Each other item
				// goes in front of what came before, so the string lists items in reverse order:
				// 9F27 01 80 followed by 9F36 02 0001 gives "9F36020001" then "9F270180".
				if(TAG.equals("9F4B"))
					continue;
				else 
					returnFollowingData = TAG + tagLength + followingData + returnFollowingData;
			}
		}
		
		// Written for any non-empty response, so a template-80 or unknown response leaves
		// "FormatACResData" as an empty string; an empty response returns before this and leaves
		// any earlier entry untouched.
		tagValueMap.put("FormatACResData",new TagLengthValue("", returnFollowingData,"b"));
		return ;
	}
	/**
	 * 将16进制数，转换二进制数，字符串表示
	 * @param data
	 * @return
	 */
	public static String getBinaryStringFromHex(String data)
	{
		// Each hex digit becomes four bits, left-padded with zeros, so "9F" becomes "10011111" and
		// the output is four times the input length; a non-hex digit throws NumberFormatException.
		String binaryData = "";
		int number ,length;
		for(int i = 0; i < data.length(); i++)
		{
			number = Integer.valueOf(data.substring(i, i+1), 16);
			String numberBinaryString = Integer.toBinaryString(number);
			length = numberBinaryString.length();
			for(int j = 0; j < 4-length; j++)
			{
				if(data.substring(i, i+1).length() < 4 )
				{
					numberBinaryString = "0"+numberBinaryString;
				}
			}
			binaryData += numberBinaryString + "";
		}
		return binaryData;
	}
	
	/**
	 * 获取预填充的值
	 * @param TData 需要填充的值
	 * @param value 预填充的值 
	 * @param direction 填充方向,0:左,1:右
	 * @param length 填充长度
	 * @return 填充后的字符串；方向不为0和1时只返回填充部分
	 */
	private static String getPadString(String TData, String value, int direction, int length)
	{
	    // The pad is value repeated length times, so a multi-character value yields length times
	    // its size. Direction 0 puts the pad before TData and 1 after, so ("12", "0", 0, 4) gives
	    // "000012".
	    String result = "";
	    String zero = value;

	    for (int i = 0; i < length; i++) {
	    	result = result + zero;
	    }

	    if (direction == 0)
	    	result = result + TData;
	    else if (direction == 1) {
	    	result = TData + result;
	    }
	    return result;
	}
	
	/**
	 * TAG值从交易数据中获取，然后进行格式化
	 * @param transDataMap
	 * @return
	 */
	private static String formatTagValue(Map<String, TagLengthValue> transDataMap,String tag,String tagLength)
	{
		int deleteLength;
		String DATA = CommonHandle.getTagValue(tag, transDataMap);
		// tagLength is a hex byte count, so "06" means 12 hex characters to fill.
		int totalFillLen = Integer.valueOf(tagLength,16).intValue()*2;
		String strTmpTag = tag;
		if("8A".equals(strTmpTag))
		{
			BTCLogManager.logI("8A = "+DATA);
		}
		// Tags absent from the map, and tags whose first byte has bit 6 (0x20) set, the BER-TLV
		// marker of a constructed tag, get all zeros of the requested size.
		if(transDataMap.get(tag) == null || getDesignateCharactor(strTmpTag, 1, 6) == 1)
			return CommonHandle.getPadString("", "0", 0, totalFillLen);
		// Listed tags take a fixed value from the static table instead of the map value, whatever
		// length the template asked for; this happens only for tags that are present in the map.
		if(!getStaticDataReplace(tag).equals(""))
		{
			return getStaticDataReplace(tag);
		}
		int actualTagValueLength = CommonHandle.getTagValue(tag, transDataMap).length();
		String tagType = transDataMap.get(tag).getDataType();
		String tagValue = CommonHandle.getTagValue(tag, transDataMap);
		//根据tag的数据类型进行不同方式截取或填充
		if(totalFillLen < actualTagValueLength)
		{
			// When the value is longer than requested, numeric ("n") types lose leading characters
			// and all others lose trailing ones: an n value "0000012345" cut to 3 bytes becomes
			// "012345". A value of exactly the requested length is returned unchanged.
			if(tagType.startsWith("n"))
			{
				deleteLength = actualTagValueLength - totalFillLen;				
				DATA = getDeleteString(tagValue, 0, deleteLength);
			}else{
				deleteLength = actualTagValueLength - totalFillLen;
				DATA = getDeleteString(tagValue,1,deleteLength);
			}
		}else if(totalFillLen > actualTagValueLength){
			// When the value is shorter, n types are left-padded with "0", cn types right-padded
			// with "F", and other types right-padded with "0". For example n "12345" into 4 bytes
			// becomes "00012345".
			if(tagType.startsWith("n"))
			{
				DATA = CommonHandle.getPadString(tagValue, "0", 0, totalFillLen-actualTagValueLength);
			}else if(tagType.startsWith("cn")){
				DATA = CommonHandle.getPadString(tagValue, "F", 1, totalFillLen-actualTagValueLength);
			}else if(tagType.startsWith("an") ){
				// Types starting with "an" (including "ans") are converted character by character
				// to hex bytes, with no padding or trimming to the requested length.
				DATA = ByteStringConvertor.Bytes2HexString(tagValue.getBytes());
				
				BTCLogManager.logI("tag: "+tag+"value = " + DATA);
			}else{
				DATA = CommonHandle.getPadString(tagValue, "0", 1, totalFillLen-actualTagValueLength);
			}
			BTCLogManager.logI("GENERATE AC 数据格式化   "+"填充  "+ "tag=["+tag+"],填充长度=["+(totalFillLen-actualTagValueLength)+"],填充结果=["+DATA+"]");
		}
		
		return DATA;	
	}
	
	private static String getStaticDataReplace(String tag)
	{
		String DATA = "";
		// A new table is built on every call; tags not in it give "", which formatTagValue reads
		// as no override.
		Map<String, TagLengthValue> staticTagMap = new HashMap<String, TagLengthValue>();
		staticTagMap.put("9F52", new TagLengthValue("02", "0000", "b"));
		staticTagMap.put("9F72", new TagLengthValue("01", "00", "b"));
		staticTagMap.put("9F53", new TagLengthValue("01", "00", "b"));
		staticTagMap.put("9F54", new TagLengthValue("06", "000000000000", "n12"));
		staticTagMap.put("9F75", new TagLengthValue("06", "000000000000", "n12"));
		staticTagMap.put("9F5C", new TagLengthValue("06", "000000000000", "n12"));
		staticTagMap.put("9F73", new TagLengthValue("04", "00000000", "n8"));
		staticTagMap.put("9F56", new TagLengthValue("01", "00", "b"));
		staticTagMap.put("5F28", new TagLengthValue("02", "0000", "n3"));
		staticTagMap.put("9F14", new TagLengthValue("01", "00", "b"));
		staticTagMap.put("9F58", new TagLengthValue("01", "00", "b"));
		staticTagMap.put("9F76", new TagLengthValue("02", "0000", "n3"));
		if(staticTagMap.containsKey(tag))
			return CommonHandle.getTagValue(tag, staticTagMap);
		return DATA;
	}
	
	/**
	 * 删除数据
	 * @param tData
	 * @param direction 方向，0:左,1:右
	 * @param length 需要删除的长度
	 * @return 
	 */
	private static String getDeleteString(String tData, int direction, int length)
	{
	    	// Null or empty input is returned as is. The length must not exceed the string's
	    	// length or substring throws; a length of zero or less, or a direction other than 0 or
	    	// 1, leaves the string unchanged.
	    	String wordTmp = tData;
	    	if ((wordTmp == null) || (wordTmp.equals("")))
	      	return wordTmp;

	    	if ((direction == 0) && (length > 0))
	      	wordTmp = wordTmp.substring(length, wordTmp.length());
	    	else if ((direction == 1) && (length > 0)) {
	      	wordTmp = wordTmp.substring(0, wordTmp.length() - length);
	    	}
	    	return wordTmp;
	}
	/**
	 * 获取DOL域中tag的数据类型，未定义的tag返回空字符串
	 * @param tag
	 * @return
	 */
	public static String getFormatDataType(String tag)
	{
		String DATA = "";
		// Only the data type of each entry is used. A type is either a plain format with an
		// optional size, such as "n6", or a "var|format|range" form; tags not listed give "".
		Map<String, TagLengthValue> cdolTagTypeMap = new HashMap<String, TagLengthValue>();
		cdolTagTypeMap.put("57", new TagLengthValue("", "", "n3"));
		cdolTagTypeMap.put("9F61", new TagLengthValue("", "", "an40"));
		cdolTagTypeMap.put("9F62", new TagLengthValue("", "", "cn1"));
		cdolTagTypeMap.put("5F20", new TagLengthValue("", "", "var|ans|2-26"));
		cdolTagTypeMap.put("5F24", new TagLengthValue("", "", "n6"));
		cdolTagTypeMap.put("5A", new TagLengthValue("", "", "var|cn|0-19"));
		cdolTagTypeMap.put("9F07", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("8E", new TagLengthValue("", "", "var|b|0-252"));
		
		cdolTagTypeMap.put("9F0D", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("9F0E", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("9F0F", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("5F28", new TagLengthValue("", "", "n3"));
		cdolTagTypeMap.put("93", new TagLengthValue("", "", "b"));
		
		cdolTagTypeMap.put("9F4A", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("9F74", new TagLengthValue("", "", "a"));
		cdolTagTypeMap.put("9F46", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("9F47", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("9F48", new TagLengthValue("", "", "b"));
		
		cdolTagTypeMap.put("5F34", new TagLengthValue("", "", "n2"));
		cdolTagTypeMap.put("8C", new TagLengthValue("", "", "var|b|0-252"));
		cdolTagTypeMap.put("8D", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("5F30", new TagLengthValue("", "", "n3"));
		cdolTagTypeMap.put("9F08", new TagLengthValue("", "", "b"));
		
		cdolTagTypeMap.put("9F49", new TagLengthValue("", "", "var|b|0-252"));
		cdolTagTypeMap.put("9F63", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("90", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("9F32", new TagLengthValue("", "", "b"));
		cdolTagTypeMap.put("92", new TagLengthValue("", "", "b"));
		
		cdolTagTypeMap.put("5F25", new TagLengthValue("", "", "n6"));
		cdolTagTypeMap.put("8F", new TagLengthValue("", "", "b"));
		
		if(cdolTagTypeMap.containsKey(tag))
			return cdolTagTypeMap.get(tag).getDataType();
		return DATA;	
		
	}
	
	/**
	 * 获取当前日期
	 * @return 返回字符串 formatDate，格式YYMMDD
	 */
	public static String getCurrentDate()
	{
		// Uses the default time zone and locale; Calendar months start at 0, hence the +1.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH)+1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		String formatDate ;
		// Keeps the last two digits of a four-digit year, then appends a two-digit month and day,
		// so month 3, day 7 add "0307".
		formatDate = Integer.toString(year).substring(2, 4);
		if(month <10)
		{
			formatDate += "0"+month;
		}else{
			// The unary plus makes this append the number itself.
			formatDate += + month;
		}
		
		if(day <10)
		{
			formatDate += "0"+day;
		}else{
			formatDate += + day;
		}
		
		return formatDate;
	}
	
	/**
	 * 获取当前时间
	 * @return 返回时间字符串 如123550（12点35分50秒）
	 */
	public static String getCurrentTime()
	{
		Calendar c = Calendar.getInstance();
		String formatDate ;
		// Every field is read from the same Calendar instance, so the parts stay consistent; hours
		// use the 24-hour field and each part is zero-padded to two digits.
		String hour = c.get(Calendar.HOUR_OF_DAY) < 10? "0"+c.get(Calendar.HOUR_OF_DAY): c.get(Calendar.HOUR_OF_DAY)+"";
		String minute = c.get(Calendar.MINUTE) < 10 ? "0"+c.get(Calendar.MINUTE) : c.get(Calendar.MINUTE)+"";
		String second = c.get(Calendar.SECOND) < 10 ? "0"+c.get(Calendar.SECOND) : c.get(Calendar.SECOND)+"";
		
		formatDate = hour + minute  + second;
		return formatDate;
	}
	/**
	 * 授权金额格式化,变成12位字符串(包括两位小数)
	 * @return 返回格式化金额字符串 如金额为120.50返回000000012050
	 */
	public static String formatAuthorityAmount(String money)
	{
		String moneyString = "";
		String moneyTmp ="";
		// Null or empty amounts become twelve zeros.
		if(money == null || money.equals(""))
		{
			moneyString = "000000000000";
		}else{
			// Digits are copied unchanged; a whole amount gets two fraction zeros and one decimal
			// digit one, so "120" gives "12000" and "120.5" gives "12050", then zeros to 12 chars;
			// inputs over 12 digits are left longer.
			int flag = money.indexOf(".");
			if(flag == -1){
				for(int i = money.length(); i > 0; i--)
				{
					moneyTmp = money.substring(i-1, i);
					moneyString = moneyTmp + moneyString;
				}
				moneyString += "00";
			}else{
				// All fraction digits are kept, so "1.234" yields "000000001234", the same as
				// "12.34".
				String moneyLittle = money.substring(flag+1, money.length());
				String moneyBig = money.substring(0, flag);
				for(int i = moneyLittle.length(); i > 0; i--)
				{
					moneyTmp = moneyLittle.substring(i-1, i);
					moneyString = moneyTmp + moneyString;
				}
				if(moneyLittle.length()==1)
					moneyString += "0";
				
				for(int i = moneyBig.length(); i > 0; i--)
				{
					moneyTmp = moneyBig.substring(i-1, i);
					moneyString = moneyTmp + moneyString;
				}
			}
			
			int amountLength = moneyString.length();
			if(moneyString.length() != 12){
				for(int i = 0; i < 12-amountLength; i++)
				{
					moneyString = 0+moneyString;
				}
				
			}
		}
		
		return moneyString;
		
	}
	
	
	/**
	 * 判断是否进行CDA检测
	 * @return  true 终端性能（9F33）与AIP（82）均支持CDA
	 *          false 不进行CDA检测
	 */
	public static boolean terminalPerformCDA(Map<String, TagLengthValue> tagValueMap)
	{
		// Missing tags read as "", which getDesignateCharactor answers with -1, so the result is
		// then false.
		String teminalCapabilities = getTagValue("9F33", tagValueMap);	
		String AIP = getTagValue("82", tagValueMap);
		
		// Requires bit 4 (0x08) of the third byte of 9F33 and bit 1 (0x01) of the first byte of
		// 82: 9F33 "E0F8C8" has third byte 0xC8, which sets 0x08.
		if(getDesignateCharactor(teminalCapabilities, 3, 4) ==1 && getDesignateCharactor(AIP, 1, 1) ==1) 
			return true;
		else
			return false;
	}
	/**
	 * 行为分析，TVR与IAC中相应位置逐位比较，结果返回0操作TVR，返回-1不操作TVR
	 * @param TVR
	 * @param IACOrTAC
	 * @return 0, -1
	 */
	public static int getCompareBetweenTVRAndIACOrTAC(String TVR, String IACOrTAC)
	{
		// Inputs must not be null; an empty string on either side means no action.
		if(TVR.equals("") || IACOrTAC.equals(""))
		{
			return -1;
		}
		
			// Bytes are walked up to the TVR's length, and the first bit set in both values
			// returns 0 at once. Where the second value is shorter, its missing bytes read as -1
			// and never match. Example: TVR "0000000080" and IAC "0000000080" both set bit 8 of
			// byte 5.
			for(int i = 1; i <= TVR.length()/2; i++)
			{
				for(int j = 1; j <= 8; j++)
				{
					if(getDesignateCharactor(TVR, i, j) == 1 && getDesignateCharactor(IACOrTAC, i, j) ==1)
					{
						return 0;
					}
				}
			}
		return -1;
	}
	/**
	 * 解析联机响应数据，按TLV存入Map
	 * @param tagValueMap
	 * @param data
	 */
	public static void parseOnLineResponseData(Map<String, TagLengthValue> tagValueMap, String data)
	{
		// Parses a flat sequence of tag-length-value items; constructed values are stored whole
		// rather than opened, and each entry gets an empty type.
		int dataPointer = 0;
		String tmpTag = "";
		String tmpLength = "";
		String tmpValue = "";
		int length = 0;
		if(data == null || data.equals(""))
		{
			return;
		}
		
		// The loop runs to the very end of data, so the input must not carry a trailing status
		// word or padding.
		for(;dataPointer < data.length();)
		{
			tmpTag = data.substring(dataPointer, dataPointer+2);
			String current = getBinaryStringFromHex(tmpTag);
			// Two-byte tag test as in parseGenerateAC: the low five bits of the first byte are all
			// ones.
			if("11111".equals(current.subSequence(3, 8))) //*************TAG>一字节
			{
				dataPointer += 0;
				tmpTag = data.substring(dataPointer, dataPointer+4);
				dataPointer += 4;
				
				tmpLength = data.substring(dataPointer, dataPointer+2);
				dataPointer += 2;
				// Long form as elsewhere: "81 10" means one length byte follows with value 0x10,
				// so 32 characters are read.
				if(getDesignateCharactor(tmpLength, 1, 8) == 1)//*************length>一字节,
				{
					length = Integer.valueOf(getBinaryStringFromHex(tmpLength).substring(1, 8), 2).intValue();
					tmpLength = data.substring(dataPointer, dataPointer+2*length);
					dataPointer += 2*length;
					tmpValue = data.substring(dataPointer, dataPointer+2*Integer.valueOf(tmpLength,16).intValue());
					tagValueMap.put(tmpTag,new TagLengthValue(tmpLength,tmpValue,""));
					dataPointer += 2*Integer.valueOf(tmpLength,16).intValue();
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=["+ tmpTag+"],value=["+tmpValue+"]");
				}else if(getDesignateCharactor(tmpLength, 1, 8) == 0){//*************length = 一字节,
					tmpValue = data.substring(dataPointer, dataPointer+2*Integer.valueOf(tmpLength,16).intValue());
					tagValueMap.put(tmpTag,new TagLengthValue(tmpLength,tmpValue,""));
					dataPointer += 2*Integer.valueOf(tmpLength,16).intValue();
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=["+ tmpTag+"],value=["+tmpValue+"]");
				}
			}else{
				
				dataPointer += 2;
				tmpLength = data.substring(dataPointer, dataPointer+2);
				dataPointer += 2;
				if(getDesignateCharactor(tmpLength, 1, 8) == 1)//*************length>一字节
				{
					length = Integer.valueOf(getBinaryStringFromHex(tmpLength).substring(1, 8), 2).intValue();
					tmpLength = data.substring(dataPointer, dataPointer+2*length);
					dataPointer += 2*length;
					tmpValue = data.substring(dataPointer, dataPointer+2*Integer.valueOf(tmpLength,16).intValue());
					tagValueMap.put(tmpTag,new TagLengthValue(tmpLength,tmpValue,""));
					dataPointer += 2*Integer.valueOf(tmpLength,16).intValue();
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=["+ tmpTag+"],value=["+tmpValue+"]");
				}else if(getDesignateCharactor(tmpLength, 1, 8) == 0){
					tmpValue = data.substring(dataPointer, dataPointer+2*Integer.valueOf(tmpLength,16).intValue());
					tagValueMap.put(tmpTag,new TagLengthValue(tmpLength,tmpValue,""));
					dataPointer += 2*Integer.valueOf(tmpLength,16).intValue();
					BTCLogManager.logI("commonHandle,parseOnLineResponseData,tag=["+ tmpTag+"],value=["+tmpValue+"]");
				}else if(getDesignateCharactor(tmpLength, 1, 8) == -1){
					dataPointer -= 2;
				}
				
			}
		}
		
	}
	
	/**
	 * 内部认证(INTERNAL AUTHENTICATION),解析返回结果
	 * @param pboc PBOC应用交易的PBOC对象
	 * @param tagValueMap Map<tag,TagLengthValue> 交易数据，DDOL取9F49标记值
	 * @return 解析后内部认证返回数据
	 */
	public static String generateInternalAuthentication(PBOC pboc, Map<String, TagLengthValue> tagValueMap) throws Exception
	{
		String response = null;
	
		// The DDOL is taken from tag 9F49 in the map and filled like CDOL values; an absent 9F49
		// gives an empty data field and Lc "00".
		String DDOLValue = getDOLValue(tagValueMap, getTagValue("9F49", tagValueMap));
		
		// Layout is class and instruction 0088, then P1 and P2 00 00, Lc, the data field, and Le
		// 00.
		String apdu = "00880000"+
				String.format("%1$02x", DDOLValue.length()/2) +
				DDOLValue+
				"00";
		BTCLogManager.logI("内部认证，请求： "  + apdu);
		
		// The raw card reply is reduced to the value inside its 80 template before it is logged
		// and returned.
		response = parseInternalAuthentication(pboc.RunScript(apdu));
		BTCLogManager.logI("InternalAuthentication    APDU="+"["+apdu+"]"+","+"    response="+"["+response+"]");
		return response;
		
	}
	
	/**
	 * 解析内部认证返回数据
	 * @param data
	 */
	private static String parseInternalAuthentication(String data)
	{
		int dataPoint = 0;
		int length_V = 0;
		String returnData = "";
		if(data == null || data.equals("") )
			return returnData;
		// Only a reply that starts with template 80 and ends with status 9000 is parsed; anything
		// else returns "".
		if(data.startsWith("80") && data.endsWith("9000"))
		{
			dataPoint = 4;
			String flag = data.substring(2,4);
			if(getDesignateCharactor(flag, 1, 8) == 1){
				// Long form: with "81" the next byte is the length, so "81 48" reads 0x48 = 72
				// bytes, 144 characters, starting at offset 6.
				length_V = Integer.valueOf(data.substring(4,4+Integer.valueOf(getBinaryStringFromHex(flag).substring(1, 8), 2).intValue()*2), 16).intValue()*2;
				dataPoint += 2* Integer.valueOf(getBinaryStringFromHex(flag).substring(1, 8), 2).intValue();
			}else if(getDesignateCharactor(flag, 1, 8) == 0){
				// Short form: "20" reads 32 bytes, 64 characters, starting at offset 4.
				length_V = Integer.valueOf(flag,16).intValue()*2;
			}
			returnData = data.substring(dataPoint,dataPoint+length_V);
		}
		
		return returnData;
	}
	
	private String getHexStringLength(String data)
	{
		return String.format("%1$02x", data.length()/2);
	}
	
	/**
	 * Returns "" both for a null map and for a missing tag, so callers cannot tell an absent tag
	 * from an empty value.
	 */
	public static String getTagValue(String TAG, Map<String, TagLengthValue> tagValueMap){
		String TAGValue = "";
		if(tagValueMap != null){
			TAGValue =  tagValueMap.get(TAG) != null ? tagValueMap.get(TAG).getValue() :"";
		}
		return TAGValue;
	}
	/**
	 * Works like getTagValue but returns the stored length string.
	 */
	public static String getTagLength(String TAG, Map<String,TagLengthValue> tagValueMap){
		String TAGLength = "";
		if(tagValueMap != null){
			TAGLength = tagValueMap.get(TAG)!=null?tagValueMap.get(TAG).getLength():"";
		}
		return TAGLength;
	}
	
	/**
	 * Both dates are compared as YYMMDD numbers: 0 when equal, 1 when the current date is greater,
	 * 2 when strDate is greater. A non-numeric strDate throws NumberFormatException.
	 */
	public static int compareDateWithCurrent(String strDate){
		int currentDate = Integer.valueOf(CommonHandle.getCurrentDate()).intValue();
		int inputDate = Integer.valueOf(strDate);
		if(currentDate == inputDate)
		{
			return 0;
		}else if(currentDate > inputDate)
		{
			return 1;
		}else if(currentDate < inputDate)
		{
			return 2;
		}
		return -1;
	}
	/**
	 * The last two characters are the fraction, so "000000012050" splits into "0000000120" and
	 * "50" and ends as 120.5; amounts shorter than two characters throw.
	 */
	public static double formatAmountForDouble(String amount){
		
		double result;
		if(amount == null || amount.equals(""))
			return 0;
		
		String strPart2 = amount.substring(amount.length()-2, amount.length());
		String strPart1 = amount.substring(0, amount.length()-2);
		
		String strPart2Temp = ".";
		for(int i = 0; i <strPart2.length();i++){
			strPart2Temp += strPart2.substring(i,i+1);
		}
		
		for(int j = 0; j < strPart1.length(); ){
			// Cuts strPart1 at the first zero followed by a non-zero digit, checking all but its
			// last two positions: for "0000000120" this happens at index 6, leaving "120".
			if(j < strPart1.length()-2 && strPart1.substring(j, j+1).equals("0") && !strPart1.substring(j+1, j+2).equals("0")){
				strPart1 = strPart1.substring(j+1, strPart1.length());
				break;
			}
			if(strPart1.substring(j, j+1).equals("0"))
				strPart1 = amount.substring(0, amount.length()-2);
			j++;
		}
		
		String totalAmountTmp = "";
		for(int i = strPart1.length(); i > 0 ; i--){
			totalAmountTmp = strPart1.substring(i-1, i) + totalAmountTmp;
		}
		
		strPart2 = strPart2Temp;
		
		totalAmountTmp += strPart2;
		result = Double.valueOf(totalAmountTmp); 
		return result;
	}
	
	public static String deletePADF (String originalString)
	{
		int fIndex;
		String returnString = "";
		if(originalString == null || originalString.equals(""))
			return returnString ;
		// Cuts at the first uppercase "F", the pad digit used for cn values, so "1234FF" gives
		// "1234"; lowercase "f" is not matched.
		fIndex = originalString.indexOf("F");
		if(fIndex != -1)
			returnString = originalString.substring(0, fIndex);
		else
			returnString = originalString;
		return returnString;
	}
	
	public static String getAccountFromTwoTrack(String TWOTRACK)
	{
		String account = "";
		int dIndex;
		if(TWOTRACK == null || TWOTRACK.equals(""))
			return account ;
		// Returns the part before the first "D", or the whole string when there is none:
		// "1234D5678" gives "1234".
		dIndex = TWOTRACK.indexOf("D");
		if(dIndex != -1)
			account = TWOTRACK.substring(0, dIndex);
		else
			account = TWOTRACK;
		return account;
	}

}
