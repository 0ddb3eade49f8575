/*
 * Stores one listener of each playback kind and forwards events to it: each setter overwrites the
 * previous listener, and each notify method calls the current one only if it is non-null, so
 * notifying before any setter is a no-op. The subtitle listener has no notify method; callers
 * fetch it through the getter and invoke it themselves.
 */
package com.pelrinex.livescenes.playback.video.api;

import com.pelrinex.livescenes.playback.vo.PLVPlaybackDataVO;

/**
 * 描述：回放监听器的设置与触发，同时实现 {@link IPLVPlaybackVideoViewPlayBinder} 与 {@link IPLVPlaybackVideoViewPlayNotifyer}
 */
public class PLVPlaybackListenerNotifyer implements IPLVPlaybackVideoViewPlayBinder, IPLVPlaybackVideoViewPlayNotifyer {

    /**
     * Each field holds at most one listener, and the last one set wins; passing null to its setter
     * clears it.
     */
    private IPLVPlaybackListenerEvent.OnPlaybackDataReadyListener onPlaybackDataReadyListener;
    private IPLVPlaybackListenerEvent.OnRetryListener onRetryListener;
    private IPLVPlaybackListenerEvent.OnSubtitleSettingListener onSubtitleSettingListener;
    private IPLVPlaybackListenerEvent.OnServerAutoContinueProgressListener onServerAutoContinueProgressListener;

    @Override
    public void setOnPlaybackDataReadyListener(IPLVPlaybackListenerEvent.OnPlaybackDataReadyListener onPlaybackDataReadyListener) {
        this.onPlaybackDataReadyListener = onPlaybackDataReadyListener;
    }

    @Override
    public void setOnRetryListener(IPLVPlaybackListenerEvent.OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    @Override
    public void setOnSubtitleSettingListener(IPLVPlaybackListenerEvent.OnSubtitleSettingListener onSubtitleSettingListener) {
        this.onSubtitleSettingListener = onSubtitleSettingListener;
    }

    @Override
    public void setOnServerAutoContinueProgressListener(IPLVPlaybackListenerEvent.OnServerAutoContinueProgressListener onServerAutoContinueProgressListener) {
        this.onServerAutoContinueProgressListener = onServerAutoContinueProgressListener;
    }

    @Override
    public IPLVPlaybackListenerEvent.OnSubtitleSettingListener getOnSubtitleSettingListener() {
        // Returns null until a listener is set, so callers must check before invoking it.
        return onSubtitleSettingListener;
    }

    @Override
    public void notifyOnPlaybackDataReady(PLVPlaybackDataVO data) {
        if (onPlaybackDataReadyListener != null) {
            onPlaybackDataReadyListener.onPlaybackDataReady(data);
        }
    }

    /**
     * 未设置重试监听器时返回 false
     */
    @Override
    public boolean notifyRetryFailed() {
        // With a listener set, the result is the listener's own answer, e.g. a listener returning
        // true makes this return true.
        return onRetryListener != null && onRetryListener.onRetryFailed();
    }

    @Override
    public void notifyServerAutoContinueProgress(Long seekTo) {
        if (onServerAutoContinueProgressListener != null) {
            // Only the listener is null-checked; a null seekTo is passed on unchanged.
            onServerAutoContinueProgressListener.onProgress(seekTo);
        }
    }
}
