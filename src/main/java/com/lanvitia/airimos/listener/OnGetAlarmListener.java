package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.AlarmInfo;

import java.util.List;

/**
 * 获取报警信息结果；出错时 list 为 null。
 */
public interface OnGetAlarmListener {

    /**
     * Check errorCode before reading list, which is null on error.
     */
    void onGetAlarmResult(long errorCode, String errorDesc, List<AlarmInfo> list);
}
