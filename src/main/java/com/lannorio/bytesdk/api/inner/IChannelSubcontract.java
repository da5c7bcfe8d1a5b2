/*
 * Contract for supplying a child channel id from a Context.
 */
package com.lannorio.bytesdk.api.inner;

import android.content.Context;

public interface IChannelSubcontract {
    String getChildChannelId(Context context);
}
