/*
 * Creation hook for the Channel; ChannelFactory implements it by loading a class through
 * reflection.
 */
package com.lannorio.bytesdk.api.channel;

public interface IChannelFactory {

    /**
     * 创建渠道具体实现对象.
     */
    public Channel createChannel();

}
