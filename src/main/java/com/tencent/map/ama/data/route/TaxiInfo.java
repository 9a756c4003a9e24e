/*
 * Groups a list of taxi fee entries with a distance, a total fee and night-time text; taxiFees
 * starts null.
 */
package com.tencent.map.ama.data.route;

import java.util.ArrayList;

public class TaxiInfo {

	public ArrayList<TaxiFee> taxiFees;

	public int distance;/*距离*/

	public String fee;/*用户选择的出租车总费用*/
	public String nightTime;/*小夜间计费时间*/

	public TaxiInfo() {

	}
}
