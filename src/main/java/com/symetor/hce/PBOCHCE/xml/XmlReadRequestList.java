/*
 * Parses an XML stream with SAX into a map from each element's qualified name to a list of its
 * text values in document order. The handler makes a new map at startDocument and adds an empty
 * list the first time a name starts. While that name is current, it appends each trimmed non-blank
 * text chunk; at endElement it appends an empty string if the current element got no text.
 * External general and parameter entities are switched off before the parser is built.
 */
package com.symetor.hce.PBOCHCE.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlReadRequestList {
	/** 将xml文件以流的形式读入内存 */
	public HashMap<String, ArrayList<String>> readXmlBySAX(InputStream inputStream) throws SAXException, ParserConfigurationException, IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		//不解析外部实体
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = factory.newSAXParser();
		MyDefaultHandler handler = new MyDefaultHandler();
		// parse returns only after the whole document is read, so the map is complete here.
		parser.parse(inputStream, handler);  //将解析的内容放入map中
		return xmlHashMap;
	}
	
	/**
	 * Written by the inner handler and returned by readXmlBySAX; it is null until the first
	 * startDocument.
	 */
	private HashMap<String, ArrayList<String>> xmlHashMap = null;
	
	private class MyDefaultHandler extends DefaultHandler {
		private String strCurElementName = "";  //当前的节点名
		private boolean haveCharacter;  // 标记是否有characters方法被调用
		
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {   //处理节点文本
			super.characters(ch, start, length);
			// A text run delivered in several characters calls becomes several list entries.
			String strTemp = new String(ch, start, length).trim();
			if (strCurElementName != null && !"".equals(strCurElementName.trim()) && !"".equals(strTemp.trim()) && !"\n".equals(strTemp.trim())) {
				if (xmlHashMap.containsKey(strCurElementName)) {
					haveCharacter = true;
					ArrayList<String> arr = xmlHashMap.get(strCurElementName);
					arr.add(strTemp);
				}
			}
		}

		@Override
		public void endDocument() throws SAXException {
			super.endDocument();
		}
		
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			// The check uses the last started element, not qName: in <a><b/></a>, closing a finds
			// b already marked, so a's list stays empty.
			if (xmlHashMap.containsKey(strCurElementName) && haveCharacter == false) {
				ArrayList<String> arr = xmlHashMap.get(strCurElementName);
				arr.add("");
				haveCharacter = true;
			}
			super.endElement(uri, localName, qName);
		}
		
		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			xmlHashMap = new HashMap<String, ArrayList<String>>();
		}
		
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			super.startElement(uri, localName, qName, attributes);
			strCurElementName = qName.trim();
			haveCharacter = false;
			if (!xmlHashMap.containsKey(strCurElementName)) {
				ArrayList<String> arr = new ArrayList<String>();  //同名节点共用一个列表
				xmlHashMap.put(strCurElementName, arr);
			}
		}
	}
	
}
