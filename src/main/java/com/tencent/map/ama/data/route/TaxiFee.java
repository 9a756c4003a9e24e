/*
 * Holds one taxi pricing entry as text; every field starts as an empty string rather than null.
 */
package com.tencent.map.ama.data.route;

public class TaxiFee {

    public String name = "";/*计费类型name*/
    public String time = "";/*计费类型时间段*/
    public String unitFee = "";/*超出起步里程后在单价里聚合*/
    public String startFee = "";/*起步价格*/
    public String fee = "";/*备注值*/

    public TaxiFee() {

    }
}
