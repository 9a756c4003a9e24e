package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.ResourceInfo;

import java.util.List;

/**
 * 资源查询结果；出错时 list 为 null。
 */
public interface OnQueryResourceListener {

    /**
     * Check errorCode first, because list is null on error.
     */
    void onQueryResourceResult(long errorCode, String errorDesc, List<ResourceInfo> list);
}
