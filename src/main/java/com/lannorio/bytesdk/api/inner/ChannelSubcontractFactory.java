/*
 * Builds the channel sub-contract implementation by loading the class named in
 * ByteConstant.BYTESDK_CHANNEL_SUBCONTRACT_IMPL through reflection, behind a lazily created
 * singleton. Each getIChannelSubcontract call creates a fresh instance and overwrites the cached
 * field, and any failure is printed and yields null.
 */
package com.lannorio.bytesdk.api.inner;

import android.content.Context;

import com.lannorio.bytesdk.api.utils.ByteConstant;

public class ChannelSubcontractFactory {
    private static ChannelSubcontractFactory sInstance;
    private IChannelSubcontract iChannelSubcontract;

    public static ChannelSubcontractFactory getsInstance(){
        if (sInstance == null) {
            synchronized (ChannelSubcontractFactory.class) {
                if (sInstance == null) {
                    sInstance = new ChannelSubcontractFactory();
                }
            }
        }
        return sInstance;
    }

    public IChannelSubcontract getIChannelSubcontract(Context context){
        return loadClass(context.getApplicationContext());
    }

    private IChannelSubcontract loadClass(Context context) {
        try {
            // The named class needs an accessible no-argument constructor; a missing class or a
            // failed cast lands in the catch and returns null.
            Class<?> clazz = Class.forName(ByteConstant.BYTESDK_CHANNEL_SUBCONTRACT_IMPL);
            iChannelSubcontract = (IChannelSubcontract) clazz.newInstance();
            return iChannelSubcontract;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
