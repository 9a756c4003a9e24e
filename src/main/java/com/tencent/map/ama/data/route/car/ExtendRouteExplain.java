/*
 * Adds a priority, an icon display flag and a title to RouteExplain, each exposed through a plain
 * getter and setter with no validation.
 */
package com.tencent.map.ama.data.route.car;

import com.tencent.map.navi.data.RouteExplain;

public class ExtendRouteExplain extends RouteExplain{
	
	private int priority; // 推荐理由的优先级
	private boolean isShowIcon; // 是否展示该icon
	private String title; // 理由标题

	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public boolean isShowIcon() {
		return isShowIcon;
	}
	public void setShowIcon(boolean showIcon) {
		isShowIcon = showIcon;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
