/*
 * Holds six string fields with no constructor or accessors beyond the defaults.
 */
package com.qualavel.loveyinchuan.api.entity;

public class ChannelDto {
	private String channelNo;
	private String aac003;
	private String aab301;
	private String aac002;
	private String aac067;
	private String accessKey;

}
