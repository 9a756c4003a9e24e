package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.RecordInfo;

import java.util.List;

/**
 * 回放查询结果；出错时 list 为 null。
 */
public interface OnQueryReplayListener {

    /**
     * Check errorCode first; on error list is null, not empty.
     */
    void onQueryReplayResult(long errorCode, String errorDesc, List<RecordInfo> list);
}
