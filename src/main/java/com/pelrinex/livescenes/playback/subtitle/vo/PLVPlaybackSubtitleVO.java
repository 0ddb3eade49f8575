package com.pelrinex.livescenes.playback.subtitle.vo;

/**
 * 回放字幕条目
 */
public class PLVPlaybackSubtitleVO {
}
