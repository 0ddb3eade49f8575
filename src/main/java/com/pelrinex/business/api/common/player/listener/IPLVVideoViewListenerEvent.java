package com.pelrinex.business.api.common.player.listener;

/**
 * 播放器监听事件的基础接口
 */
public interface IPLVVideoViewListenerEvent {
}
