/*
 * Process-wide singleton that loads two objects by reflection, the channel implementation and the
 * data-report implementation, using class names from ByteConstant. Each object is cached after the
 * first successful load and returned on later calls. If a load throws, the error is logged, the
 * field stays null and null is returned, so the next call tries again.
 */
package com.lannorio.bytesdk.api.channel;

import com.lannorio.bytesdk.api.inner.IDataReport;
import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteLog;

import java.text.MessageFormat;

/**
 * 平台渠道工厂类，用于创建渠道具体实现的类.
 */
public class ChannelFactory implements IChannelFactory {

    private static ChannelFactory mInstance = null;

    private Channel channel = null;

    private IDataReport dataReport = null;

    private ChannelFactory() {
    }

    public static ChannelFactory getInstance() {
        // The outer test skips the lock once the instance exists. The inner test stops two threads
        // that both passed the outer test from each creating an instance.
        if (null == mInstance) {
            synchronized (ChannelFactory.class) {
                if (null == mInstance) {
                    mInstance = new ChannelFactory();
                }
            }
        }

        return mInstance;
    }

    @Override
    public Channel createChannel() {
        ByteLog.d("begin to createChannel");
        if (null == channel) {
            try {
                // The named class needs an accessible no-argument constructor. If it is not a
                // Channel, the cast throws a ClassCastException, which is not among the exceptions
                // caught here.
                channel = (Channel) Class.forName(ByteConstant.PACKAGENAME_CHANNELIMPL).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
                ByteLog.e(MessageFormat.format("exception occurred in createChannel errorMsg = {0}", e.getMessage()));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                ByteLog.e(MessageFormat.format("exception occurred in createChannel errorMsg = {0}", e.getMessage()));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                ByteLog.e(MessageFormat.format("exception occurred in createChannel errorMsg = {0}", e.getMessage()));
            }
        }
        // Runs on every call, including cache hits and failed loads, in which case it logs a null
        // channel.
        ByteLog.d(MessageFormat.format("end to createChannel,channel={0}", channel));

        return channel;
    }

    public IDataReport getDataReport() {
        ByteLog.d("begin to get DataReport");
        if (null == dataReport) {
            try {
                // Same reflective load as createChannel, here cast to IDataReport; the same
                // exception types are caught and logged.
                dataReport = (IDataReport) Class.forName(ByteConstant.DATA_REPORT).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
                ByteLog.e(MessageFormat.format("exception occurred in createChannel errorMsg = {0}", e.getMessage()));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                ByteLog.e(MessageFormat.format("exception occurred in createChannel errorMsg = {0}", e.getMessage()));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                ByteLog.e(MessageFormat.format("exception occurred in createChannel errorMsg = {0}", e.getMessage()));
            }
            // Unlike createChannel's end log, this one runs only when a load was attempted, not on
            // cache hits.
            ByteLog.d(MessageFormat.format("end to get DataReport,DataReport={0}", dataReport));

        }
        return dataReport;
    }

}
