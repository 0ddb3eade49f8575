package com.pelrinex.livescenes.playback.video.api;

import com.pelrinex.business.api.common.player.listener.IPLVVideoViewListenerBinder;

/**
 * 描述：播放器操作相关接口，需要与 {@link IPLVPlaybackListenerEvent} 接口搭配使用
 */
public interface IPLVPlaybackVideoViewPlayBinder extends IPLVVideoViewListenerBinder {

    /**
     * 设置回放数据准备的监听器
     */
    void setOnPlaybackDataReadyListener(IPLVPlaybackListenerEvent.OnPlaybackDataReadyListener onPlaybackDataReadyListener);

    /**
     * 设置重试监听器
     */
    void setOnRetryListener(IPLVPlaybackListenerEvent.OnRetryListener onRetryListener);

    /**
     * 设置字幕更新的监听器
     */
    void setOnSubtitleSettingListener(IPLVPlaybackListenerEvent.OnSubtitleSettingListener onSubtitleSettingListener);

    /**
     * 设置服务端自动续播进度的监听器
     */
    void setOnServerAutoContinueProgressListener(IPLVPlaybackListenerEvent.OnServerAutoContinueProgressListener onServerAutoContinueProgressListener);

    /**
     * 获取字幕更新的监听器
     */
    IPLVPlaybackListenerEvent.OnSubtitleSettingListener getOnSubtitleSettingListener();
}
