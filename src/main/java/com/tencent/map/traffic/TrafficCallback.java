/*
 * Supplies traffic request parameters per request type and receives the parsed batch response.
 */
package com.tencent.map.traffic;

import com.tencent.map.ama.data.route.TrafficBatchRsp;

public interface TrafficCallback {
	TrafficReqParam getTrafficReqParam(int requestType);

    void onTrafficResponse(TrafficBatchRsp rsp, int requestType);
}
