package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.protocol.PresetInfo;

import java.util.List;

/**
 * 查询预置位结果；出错时 list 为 null。
 */
public interface OnQueryPresetListener {

    /**
     * Check errorCode first, because list is null when there is an error.
     */
    void onQueryPresetResult(long errorCode, String errorDesc, List<PresetInfo> list);
}
