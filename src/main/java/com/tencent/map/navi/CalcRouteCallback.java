package com.tencent.map.navi;

import com.tencent.map.navi.data.CalcRouteResult;

/**
 * 算路结果回调。
 */
public interface CalcRouteCallback {
    /**
     * Receives the result of a successful route calculation.
     */
    void onCalcRouteSuccess(CalcRouteResult calcRouteResult);

    /**
     * Failure still delivers a CalcRouteResult; read its error code and message.
     */
    void onCalcRouteFailure(CalcRouteResult calcRouteResult);
}
