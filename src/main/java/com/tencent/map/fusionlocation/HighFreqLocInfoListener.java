package com.tencent.map.fusionlocation;

import location.core.HighFreqLocInfo;

/**
 * 高频定位信息监听。
 */
public interface HighFreqLocInfoListener {
    /**
     * The capitalised method name is part of the contract, so implementers must match it exactly.
     */
    void OnHighFreqLocInfoUpdate(HighFreqLocInfo info);
}
