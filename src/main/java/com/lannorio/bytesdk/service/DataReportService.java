/*
 * Implements IDataReport with an onEvent that only writes an error-level log line and ignores
 * every argument.
 */
package com.lannorio.bytesdk.service;

import com.lannorio.bytesdk.api.entity.RoleInfo;
import com.lannorio.bytesdk.api.inner.IDataReport;
import com.lannorio.bytesdk.api.utils.ByteLog;

import java.util.Map;

public class DataReportService implements IDataReport {

    @Override
    public void onEvent(RoleInfo roleInfo, String eventname, String extData, int adId, Map params) {
        ByteLog.e("start to onEvent");
    }
}
