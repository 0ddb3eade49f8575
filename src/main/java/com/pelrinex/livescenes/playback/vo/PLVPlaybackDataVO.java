package com.pelrinex.livescenes.playback.vo;

/**
 * 回放数据
 */
public class PLVPlaybackDataVO {
}
