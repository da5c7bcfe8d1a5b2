package com.lannorio.bytesdk.api.inner;

import com.lannorio.bytesdk.api.entity.RoleInfo;

import java.util.Map;

/**
 * Sink for game events tied to a role. The map is raw-typed, so callers decide its key and value
 * types.
 */
public interface IDataReport {
    /**
     * 事件回调方法
     * @param roleInfo
     * @param evendId
     * @param label
     * @param time
     * @param map
     */
    void onEvent(RoleInfo roleInfo, String evendId, String label, int time, Map map);
}
