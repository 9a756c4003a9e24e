/*
 * Defines the numeric command codes for map protocol requests and a matching set of named command
 * objects. Each int constant is a code value, and each static instance pairs one code with a
 * display name. Each instance also records itself in a fixed-size static table at a hand-assigned
 * index from 0 to 52. The instances are built during class initialization in declaration order, so
 * the table field has to be initialized before the first instance is constructed. toString returns
 * the stored name, not the Java field name.
 */
package com.tencent.map.ama.protocol.common;

import java.io.Serializable;

/**
 * Works like a hand-written enum: the constructor is private, so a new command is added only by
 * declaring another static instance in this class.
 */
public final class MAP_COMMON_CMD implements Serializable {
	/*
	 * 获取给定坐标的POI信息
	 */
	public final static int _CMD_GET_POI_BY_LOCATION = 0x01;

	/**
	 * 获取给定坐标信息（精简）
	 */
	public final static int _CMD_GET_POI_BY_LOCATION_SIMPLE = 0x02;

	/**
	 * 根据给定坐标，返回城市信息。
	 */
	public final static int _CMD_GET_CITY_BY_LOCATION = 0x03;

	/**
	 * 获取系统时间
	 */
	public final static int _CMD_GET_SYSTEM_TIME = 0x04;

	/**
	 * 获取沿途的路况信息
	 */
	public final static int _CMD_TRAFFIC_MESSAGE_ON_ROUTE = 0x05;
	
	/**
	 * 获取沿途的路况信息,移动版
	 */	
	public final static int _CMD_TRAFFIC_MESSAGE_ON_ROUTE_MOB = 0x06;

	/**
	 * 获取沿途的所有路况信息
	 */
	public final static int _CMD_TRAFFIC_ALL_ON_ROUTE_MOB = 0x07;

	/**
	 * Codes 0x08 and 0x09 have no description; their instances are REPORT_LOG at index 7 and
	 * GET_REPORT_LOG_CONFIG at index 8.
	 */
	public final static int _CMD_REPORT_LOG = 0x08;
	public final static int _CMD_GET_REPORT_LOG_CONFIG = 0x09;

	/**
	 * 查询接口V02
	 */
	public final static int _CMD_POI_QUERY_ALL_V02 = 0x0A;

	/**
	 * 导航接口-驾车
	 */
	public final static int _CMD_ROUTE_CAR = 0x0B;
	/**
	 * 导航接口-步行
	 */
	public final static int _CMD_ROUTE_WALK = 0x0C;
	/**
	 * 导航接口-公交
	 */
	public final static int _CMD_ROUTE_BUS = 0x0D;
	/**
	 * 周边搜索召回机制
	 */
	public final static int _CMD_POI_NEARBY_SEARCH_V02 = 0x0E;
	/**
	 * 本地搜索召回机制
	 */
	public final static int _CMD_POI_LOCAL_POI_SEARCH_V02 = 0x0F;
	/**
	 * Code 0x10 has no description; its instance is POI_DOT_SEARCH_V02 at index 15.
	 */
	public final static int _CMD_POI_DOT_SEARCH_V02 = 0x10;
	/**
	 * 标注搜索召回机制
	 */
	public final static int _CMD_POI_ANNO_SEARCH_V02 = 0x11;
	/**
	 * 热词召回机制
	 */
	public final static int _CMD_POI_SUGGESTION_V02 = 0x12;
	/**
	 * 模糊搜索召回机制
	 */
	public final static int _CMD_POI_FUZZY_SEARCH_V02 = 0x13;
	/**
	 * 公交线路搜索召回机制
	 */
	public final static int _CMD_POI_BUS_LINE_SEARCH_V02 = 0x14;
	/**
	 * 公交线路列表搜索召回机制
	 */
	public final static int _CMD_POI_BUS_LINES_SEARCH_V02 = 0x15;
	/**
	 * 公交站点搜索召回机制
	 */
	public final static int _CMD_POI_BUS_STOP_SEARCH_V02 = 0x16;
	/**
	 * Coder机制
	 */
	public final static int _CMD_POI_STREET_VIEW_CODER_V02 = 0x17;
	/**
	 * 获取评论机制
	 */
	public final static int _CMD_POI_GET_COMMENTS_V02 = 0x18;

	/**
	 * Code 0x19 (25) pairs with LOG_STATISTICS at index 24.
	 */
	public final static int _CMD_LOG_STATISTICS = 0x19;

	/**
	 * 查询接口开关状态
	 */
	public final static int _CMD_QUERY_SWITCH_STATUS = 0x1A;

	/**
	 * 上报实时数据
	 */
	public final static int _CMD_REPORT_REALTIME_LOG = 0x1B;

	/**
	 * 预上报
	 */
	public final static int _CMD_REPORT_FILE_PREUPLOAD = 0x1C;
	
	/**
	 * 查询接口开关状态V0.2
	 */
	public final static int _CMD_QUERY_SWITCH_STATUS_V02 = 0x1D;

	/**
	 * 上报实时数据V0.2
	 */
	public final static int _CMD_REPORT_REALTIME_LOG_V02 = 0x1E;

	/**
	 * 预上报V0.2
	 */
	public final static int _CMD_REPORT_FILE_PREUPLOAD_V02 = 0x1F;
	/**
	 * 导航接口-驾车(SDK)
	 */
	public final static int _CMD_ROUTE_CAR_SDK = 0x20;
	/**
	 * SNS导航接口—驾车
	 */
	public final static int _CMD_ROUTE_CAR_SNS = 0x21;
	
	/**
	 * From 0x22 on, codes carry only trailing comments, and the values stay consecutive up to 0x34
	 * (52).
	 */
	public final static int _CMD_POI_INSIDE_SEARCH = 0x22;
	
	public final static int _CMD_ROUTE_CYCLE = 0x23; //自行车路线
	
	public final static int _CMD_REALTIME_REPORT = 0x24; //实时上报
	
	public final static int _CMD_POI_RANKING_SEARCH = 0x25; //poi排行榜单搜索
	
	public final static int _CMD_POI_COMMENT_SEARCH = 0x26; //poi点评搜索
	
	public final static int _CMD_POI_GET_COMMON_ADDRESS = 0x27; //poi获取常用地址
	
	public final static int _CMD_POI_DEL_COMMON_ADDRESS = 0x28; //poi删除常用地址
	
	public final static int _CMD_POI_UID_SEARCH = 0x29; //poi u 点搜索
	
	public final static int _CMD_BUS_REALTIME_STOP = 0x2A; //实时公交到站搜索
	
	public final static int _CMD_BUS_REALTIME_LINE = 0x2B; //实时公交线路搜索
	
	public final static int _CMD_POI_WAY_SEARCH = 0x2C; //途经站点搜索
	
	public final static int _CMD_POI_CITY_SEARCH = 0x2D; //行政区关键字搜索
	
	public final static int _CMD_POI_GET_SEARCH_HISTORY = 0x2E; //poi 获取搜索历史
	
	public final static int _CMD_POI_DEL_SEARCH_HISTORY = 0x2F; //poi 删除搜索历史
	
	public final static int _CMD_POI_SYNC_SEARCH_HISTORY = 0x30; //同步搜索历史
	
	public final static int _CMD_REPORT_DATA = 0x31;
	
	/**
	 * Codes 0x32 to 0x34 continue the sequence, and each value v is registered at index v - 1; for
	 * example, 0x34 = 52 goes to index 51.
	 */
	public final static int _CMD_ROUTE_TRAIN_SECOND = 0x32;
	public final static int _CMD_ROUTE_REGULAR_BUS = 0x33;
	public final static int _CMD_ROUTE_ELECCYCLE = 0x34; // 电动车导航接口

	/**
	 * The value 0x1f5 (501) breaks the consecutive run from 0x01 to 0x34, and its instance takes
	 * index 52, so for this command the table position is not value minus one.
	 */
	public final static int _CMD_WECAR_LIGHTNAV = 0x1f5; // 精简导航

	/**
	 * Label returned by toString, taken from the constructor's name argument.
	 */
	private String commandName;
	/**
	 * Wire code copied from one of the _CMD_ constants above.
	 */
	private int commandValue;
	/**
	 * Holds each instance at the index passed to its constructor, and its length 53 is the highest
	 * index in use (52) plus one. A new instance needs a larger array; otherwise the constructor's
	 * store throws ArrayIndexOutOfBoundsException and class initialization fails. The declaration
	 * must stay above the instances because static fields initialize in textual order, and a table
	 * declared later would still be null when the first constructor runs.
	 */
	private static MAP_COMMON_CMD[] commandTable = new MAP_COMMON_CMD[53];

	/**
	 * Gives the protocol-style name; for example, ROUTE_CAR prints as "CMD_ROUTE_CAR".
	 */
	public String toString() {
		return this.commandName;
	}

	/**
	 * 获取给定坐标的POI信息
	 */
	public final static MAP_COMMON_CMD GET_POI_BY_LOCATION = new MAP_COMMON_CMD(
			0, _CMD_GET_POI_BY_LOCATION, "CMD_GET_POI_BY_LOCATION");

	/**
	 * 获取给定坐标信息（精简）
	 */
	public final static MAP_COMMON_CMD GET_POI_BY_LOCATION_SIMPLE = new MAP_COMMON_CMD(
			1, _CMD_GET_POI_BY_LOCATION_SIMPLE, "CMD_GET_POI_BY_LOCATION_SIMPLE");

	/**
	 * 根据给定坐标，返回城市信息。
	 */
	public final static MAP_COMMON_CMD GET_CITY_BY_LOCATION = new MAP_COMMON_CMD(
			2, _CMD_GET_CITY_BY_LOCATION, "CMD_GET_CITY_BY_LOACTION");

	/**
	 * 获取系统时间
	 */
	public final static MAP_COMMON_CMD GET_SYSTEM_TIME = new MAP_COMMON_CMD(3,
			_CMD_GET_SYSTEM_TIME, "CMD_GET_SYSTEM_TIME");

	/**
	 * 获取沿途的路况信息
	 */
	public final static MAP_COMMON_CMD TRAFFIC_MESSAGE_ON_ROUTE = new MAP_COMMON_CMD(
			4, _CMD_TRAFFIC_MESSAGE_ON_ROUTE, "CMD_TRAFFIC_MESSAGE_ON_ROUTE");

	/**
	 * 获取沿途的路况信息，移动版
	 */
	public final static MAP_COMMON_CMD TRAFFIC_MESSAGE_ON_ROUTE_MOB = new MAP_COMMON_CMD(5,
			_CMD_TRAFFIC_MESSAGE_ON_ROUTE_MOB, "CMD_TRAFFIC_MESSAGE_ON_ROUTE_MOB");
	
	/**
	 * 获取沿途的所有路况信息
	 */
	public final static MAP_COMMON_CMD TRAFFIC_ALL_ON_ROUTE_MOB = new MAP_COMMON_CMD(
			6, _CMD_TRAFFIC_ALL_ON_ROUTE_MOB, "CMD_TRAFFIC_ALL_ON_ROUTE_MOB");

	/**
	 * Index 7 pairs with code 0x08.
	 */
	public final static MAP_COMMON_CMD REPORT_LOG = new MAP_COMMON_CMD(7,
			_CMD_REPORT_LOG, "CMD_REPORT_LOG");

	public final static MAP_COMMON_CMD GET_REPORT_LOG_CONFIG = new MAP_COMMON_CMD(
			8, _CMD_GET_REPORT_LOG_CONFIG, "CMD_GET_REPORT_LOG_CONFIG");

	/**
	 * 查询接口V02
	 */
	public final static MAP_COMMON_CMD POI_QUERY_ALL_V02 = new MAP_COMMON_CMD(9,
			_CMD_POI_QUERY_ALL_V02, "CMD_POI_QUERY_ALL_V02");

	/**
	 * 导航接口-驾车
	 */
	public final static MAP_COMMON_CMD ROUTE_CAR = new MAP_COMMON_CMD(10,
			_CMD_ROUTE_CAR, "CMD_ROUTE_CAR");
	/**
	 * 导航接口-步行
	 */
	public final static MAP_COMMON_CMD ROUTE_WALK = new MAP_COMMON_CMD(11,
			_CMD_ROUTE_WALK, "CMD_ROUTE_WALK");
	/**
	 * 导航接口-公交
	 */
	public final static MAP_COMMON_CMD ROUTE_BUS = new MAP_COMMON_CMD(12,
			_CMD_ROUTE_BUS, "CMD_ROUTE_BUS");
	/**
	 * 周边搜索召回机制
	 */
	public final static MAP_COMMON_CMD POI_NEARBY_SEARCH_V02 = new MAP_COMMON_CMD(
			13, _CMD_POI_NEARBY_SEARCH_V02, "CMD_POI_NEARBY_SEARCH_V02");
	/**
	 * 本地搜索召回机制
	 */
	public final static MAP_COMMON_CMD POI_LOCAL_POI_SEARCH_V02 = new MAP_COMMON_CMD(
			14, _CMD_POI_LOCAL_POI_SEARCH_V02, "CMD_POI_LOCAL_POI_SEARCH_V02");
	/**
	 * Index 15 pairs with code 0x10 and keeps the value-minus-one rule.
	 */
	public final static MAP_COMMON_CMD POI_DOT_SEARCH_V02 = new MAP_COMMON_CMD(
			15, _CMD_POI_DOT_SEARCH_V02, "CMD_POI_DOT_SEARCH_V02");
	/**
	 * 标注搜索召回机制
	 */
	public final static MAP_COMMON_CMD POI_ANNO_SEARCH_V02 = new MAP_COMMON_CMD(
			16, _CMD_POI_ANNO_SEARCH_V02, "CMD_POI_ANNO_SEARCH_V02");
	/**
	 * 热词召回机制
	 */
	public final static MAP_COMMON_CMD POI_SUGGESTION_V02 = new MAP_COMMON_CMD(
			17, _CMD_POI_SUGGESTION_V02, "CMD_POI_SUGGESTION_V02");
	/**
	 * 模糊搜索召回机制
	 */
	public final static MAP_COMMON_CMD POI_FUZZY_SEARCH_V02 = new MAP_COMMON_CMD(
			18, _CMD_POI_FUZZY_SEARCH_V02, "CMD_POI_FUZZY_SEARCH_V02");
	/**
	 * 公交线路搜索召回机制
	 */
	public final static MAP_COMMON_CMD POI_BUS_LINE_SEARCH_V02 = new MAP_COMMON_CMD(
			19, _CMD_POI_BUS_LINE_SEARCH_V02, "CMD_POI_BUS_LINE_SEARCH_V02");
	/**
	 * 公交线路列表搜索召回机制
	 */
	public final static MAP_COMMON_CMD POI_BUS_LINES_SEARCH_V02 = new MAP_COMMON_CMD(
			20, _CMD_POI_BUS_LINES_SEARCH_V02, "CMD_POI_BUS_LINES_SEARCH_V02");
	/**
	 * 公交站点搜索召回机制
	 */
	public final static MAP_COMMON_CMD POI_BUS_STOP_SEARCH_V02 = new MAP_COMMON_CMD(
			21, _CMD_POI_BUS_STOP_SEARCH_V02, "CMD_POI_BUS_STOP_SEARCH_V02");
	/**
	 * Coder机制
	 */
	public final static MAP_COMMON_CMD POI_STREET_VIEW_CODER_V02 = new MAP_COMMON_CMD(
			22, _CMD_POI_STREET_VIEW_CODER_V02,
			"CMD_POI_STREET_VIEW_CODER_V02");
	/**
	 * 获取评论机制
	 */
	public final static MAP_COMMON_CMD POI_GET_COMMENTS_V02 = new MAP_COMMON_CMD(
			23, _CMD_POI_GET_COMMENTS_V02, "CMD_POI_GET_COMMENTS_V02");

	/**
	 * Index 24 pairs with code 0x19.
	 */
	public final static MAP_COMMON_CMD LOG_STATISTICS = new MAP_COMMON_CMD(24,
			_CMD_LOG_STATISTICS, "CMD_LOG_STATISTICS");

	/**
	 * 查询接口开关状态
	 */
	public final static MAP_COMMON_CMD QUERY_SWITCH_STATUS = new MAP_COMMON_CMD(
			25, _CMD_QUERY_SWITCH_STATUS, "CMD_QUERY_SWITCH_STATUS");

	/**
	 * 上报实时数据
	 */
	public final static MAP_COMMON_CMD REPORT_REALTIME_LOG = new MAP_COMMON_CMD(
			26, _CMD_REPORT_REALTIME_LOG, "CMD_REPORT_REALTIME_LOG");

	/**
	 * 预上报
	 */
	public final static MAP_COMMON_CMD REPORT_FILE_PREUPLOAD = new MAP_COMMON_CMD(
			27, _CMD_REPORT_FILE_PREUPLOAD, "CMD_REPORT_FILE_PREUPLOAD");
	
	/**
	 * 查询接口V0.2开关状态
	 */
	public final static MAP_COMMON_CMD QUERY_SWITCH_STATUS_V02 = new MAP_COMMON_CMD(
			28, _CMD_QUERY_SWITCH_STATUS_V02, "CMD_QUERY_SWITCH_STATUS_V02");

	/**
	 * 上报实时数据V0.2
	 */
	public final static MAP_COMMON_CMD REPORT_REALTIME_LOG_V02 = new MAP_COMMON_CMD(
			29, _CMD_REPORT_REALTIME_LOG_V02, "CMD_REPORT_REALTIME_LOG_V02");

	/**
	 * 预上报V0.2
	 */
	public final static MAP_COMMON_CMD REPORT_FILE_PREUPLOAD_V02 = new MAP_COMMON_CMD(
			30, _CMD_REPORT_FILE_PREUPLOAD_V02, "CMD_REPORT_FILE_PREUPLOAD_V02");
	
	/**
	 * 导航接口-驾车
	 */
	public final static MAP_COMMON_CMD ROUTE_CAR_SDK = new MAP_COMMON_CMD(
			31, _CMD_ROUTE_CAR_SDK, "CMD_ROUTE_CAR_SDK");
	/**
	 * Indices 32 to 51 continue the value-minus-one rule, ending with ROUTE_ELECCYCLE at index 51
	 * for code 0x34.
	 */
	public final static MAP_COMMON_CMD ROUTE_CAR_SNS = new MAP_COMMON_CMD(
			32, _CMD_ROUTE_CAR_SNS, "CMD_ROUTE_CAR_SNS");
	
	public final static MAP_COMMON_CMD POI_INSIDE_SEARCH = new MAP_COMMON_CMD(
			33, _CMD_POI_INSIDE_SEARCH, "CMD_POI_INSIDE_SEARCH");
	public final static MAP_COMMON_CMD ROUTE_CYCLE = new MAP_COMMON_CMD(
			34, _CMD_ROUTE_CYCLE, "CMD_ROUTE_CYCLE");
	
	public final static MAP_COMMON_CMD REALTIME_REPORT = new MAP_COMMON_CMD(
			35, _CMD_REALTIME_REPORT, "CMD_REALTIME_REPORT");
	
	public final static MAP_COMMON_CMD POI_RANKING_SEARCH = new MAP_COMMON_CMD(
			36, _CMD_POI_RANKING_SEARCH, "CMD_POI_RANKING_SEARCH");
	
	public final static MAP_COMMON_CMD POI_COMMENT_SEARCH = new MAP_COMMON_CMD(
			37, _CMD_POI_COMMENT_SEARCH, "CMD_POI_COMMENT_SEARCH");
	
	public final static MAP_COMMON_CMD POI_GET_COMMON_ADDRESS = new MAP_COMMON_CMD(
			38, _CMD_POI_GET_COMMON_ADDRESS, "CMD_POI_GET_COMMON_ADDRESS");
	
	public final static MAP_COMMON_CMD POI_DEL_COMMON_ADDRESS = new MAP_COMMON_CMD(
			39, _CMD_POI_DEL_COMMON_ADDRESS, "CMD_POI_DEL_COMMON_ADDRESS");
	
	public final static MAP_COMMON_CMD POI_UID_SEARCH = new MAP_COMMON_CMD(
			40, _CMD_POI_UID_SEARCH, "CMD_POI_UID_SEARCH");
	
	public final static MAP_COMMON_CMD BUS_REALTIME_STOP = new MAP_COMMON_CMD(
			41, _CMD_BUS_REALTIME_STOP, "CMD_BUS_REALTIME_STOP");
	
	public final static MAP_COMMON_CMD BUS_REALTIME_LINE = new MAP_COMMON_CMD(
			42, _CMD_BUS_REALTIME_LINE, "CMD_BUS_REALTIME_LINE");
	
	public final static MAP_COMMON_CMD POI_WAY_SEARCH = new MAP_COMMON_CMD(
			43, _CMD_POI_WAY_SEARCH, "CMD_POI_WAY_SEARCH");
	
	public final static MAP_COMMON_CMD POI_CITY_SEARCH = new MAP_COMMON_CMD(
			44, _CMD_POI_CITY_SEARCH, "CMD_POI_CITY_SEARCH");
	
	public final static MAP_COMMON_CMD POI_GET_SEARCH_HISTORY = new MAP_COMMON_CMD(
			45, _CMD_POI_GET_SEARCH_HISTORY, "CMD_POI_GET_SEARCH_HISTORY");
	
	public final static MAP_COMMON_CMD POI_DEL_SEARCH_HISTORY = new MAP_COMMON_CMD(
			46, _CMD_POI_DEL_SEARCH_HISTORY, "CMD_POI_DEL_SEARCH_HISTORY");
	
	public final static MAP_COMMON_CMD POI_SYNC_SEARCH_HISTORY = new MAP_COMMON_CMD(
			47, _CMD_POI_SYNC_SEARCH_HISTORY, "CMD_POI_SYNC_SEARCH_HISTORY");
	
	public final static MAP_COMMON_CMD REPORT_DATA = new MAP_COMMON_CMD(
			48, _CMD_REPORT_DATA, "CMD_REPORT_DATA");
	public final static MAP_COMMON_CMD ROUTE_TRAIN_SECOND = new MAP_COMMON_CMD(
			49, _CMD_ROUTE_TRAIN_SECOND, "CMD_ROUTE_TRAIN_SECOND");
	public final static MAP_COMMON_CMD ROUTE_REGULAR_BUS = new MAP_COMMON_CMD(
			50, _CMD_ROUTE_REGULAR_BUS, "CMD_ROUTE_REGULAR_BUS");
	public final static MAP_COMMON_CMD ROUTE_ELECCYCLE = new MAP_COMMON_CMD(
			51, _CMD_ROUTE_ELECCYCLE, "CMD_ROUTE_ELECCYCLE");

	/**
	 * Takes the last slot, index 52, although its code 0x1f5 (501) is far outside the consecutive
	 * run.
	 */
	public final static MAP_COMMON_CMD WECAR_LIGHTNAV = new MAP_COMMON_CMD(
			52, _CMD_WECAR_LIGHTNAV, "CMD_WECAR_LIGHTNAV");
	/**
	 * Runs once for each static instance during class initialization. It stores the name and code,
	 * then places this object in commandTable[index], so index must lie within 0 to 52.
	 */
	private MAP_COMMON_CMD(int index, int value, String name) {
		this.commandName = new String();
		this.commandName = name;
		this.commandValue = value;
		commandTable[index] = this;
	}
}
