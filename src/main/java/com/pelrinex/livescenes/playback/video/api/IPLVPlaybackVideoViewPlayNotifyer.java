/*
 * Declares the triggering calls for three playback events, each paired with a listener set through
 * the binder.
 */
package com.pelrinex.livescenes.playback.video.api;

import com.pelrinex.livescenes.playback.vo.PLVPlaybackDataVO;

/**
 * 描述：播放器操作相关接口，需要与 {@link IPLVPlaybackVideoViewPlayBinder} 接口搭配使用，这里进行的是相关事件触发
 */
public interface IPLVPlaybackVideoViewPlayNotifyer {


    void notifyOnPlaybackDataReady(PLVPlaybackDataVO data );

    boolean notifyRetryFailed();

    void notifyServerAutoContinueProgress(Long seekTo);

}
