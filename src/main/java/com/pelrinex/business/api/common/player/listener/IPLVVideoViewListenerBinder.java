package com.pelrinex.business.api.common.player.listener;

/**
 * 播放器监听器设置的基础接口
 */
public interface IPLVVideoViewListenerBinder {
}
