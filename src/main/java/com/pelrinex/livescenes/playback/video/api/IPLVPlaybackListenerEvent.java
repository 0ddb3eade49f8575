/*
 * Groups the playback-specific callbacks beyond the common video view events: subtitle list
 * updates, server auto-continue progress, retry failure and playback data readiness.
 */
package com.pelrinex.livescenes.playback.video.api;

import com.pelrinex.business.api.common.player.listener.IPLVVideoViewListenerEvent;
import com.pelrinex.livescenes.playback.subtitle.vo.PLVPlaybackSubtitleVO;
import com.pelrinex.livescenes.playback.vo.PLVPlaybackDataVO;

import java.util.List;

/**
 * 回放对象的相关监听事件
 */
public interface IPLVPlaybackListenerEvent extends IPLVVideoViewListenerEvent {

    /**
     * 字幕更新监听器
     */
    interface OnSubtitleSettingListener {
        void onSubtitleUpdated(List<PLVPlaybackSubtitleVO> list);
    }

    /**
     * 服务端自动续播进度的监听器
     */
    interface OnServerAutoContinueProgressListener {
        /**
         * The boxed Long can carry null, so implementations should check it before unboxing.
         */
        void onProgress(Long progress);
    }

    interface OnRetryListener {
        /**
         * 重试失败后的回调
         */
        boolean onRetryFailed();
    }

    interface OnPlaybackDataReadyListener {
        void onPlaybackDataReady(PLVPlaybackDataVO playbackDataVO);
    }
}
