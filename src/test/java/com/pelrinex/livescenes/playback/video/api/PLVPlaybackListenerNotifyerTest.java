/*
 * Exercises PLVPlaybackListenerNotifyer one listener kind at a time: notifying with nothing set,
 * then checking that each set listener receives exactly what was notified.
 */
package com.pelrinex.livescenes.playback.video.api;

import static org.junit.Assert.*;

import com.pelrinex.livescenes.playback.subtitle.vo.PLVPlaybackSubtitleVO;
import com.pelrinex.livescenes.playback.vo.PLVPlaybackDataVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PLVPlaybackListenerNotifyerTest {

    /**
     * JUnit creates a new test instance per test method, so every test starts with no listeners
     * set.
     */
    private final PLVPlaybackListenerNotifyer notifyer = new PLVPlaybackListenerNotifyer();

    @Test
    public void notifyWithoutListenersDoesNothing() {
        notifyer.notifyOnPlaybackDataReady(new PLVPlaybackDataVO());
        notifyer.notifyServerAutoContinueProgress(1L);
        // With no retry listener the result is false rather than an exception.
        assertFalse(notifyer.notifyRetryFailed());
        assertNull(notifyer.getOnSubtitleSettingListener());
    }

    @Test
    public void playbackDataReachesTheListener() {
        List<PLVPlaybackDataVO> received = new ArrayList<>();
        notifyer.setOnPlaybackDataReadyListener(received::add);
        PLVPlaybackDataVO data = new PLVPlaybackDataVO();
        notifyer.notifyOnPlaybackDataReady(data);
        assertEquals(1, received.size());
        // The same instance is delivered, not a copy.
        assertSame(data, received.get(0));
    }

    @Test
    public void retryGivesBackTheListenersAnswer() {
        notifyer.setOnRetryListener(() -> true);
        assertTrue(notifyer.notifyRetryFailed());
    }

    @Test
    public void subtitleListReachesTheListenerThroughTheGetter() {
        List<List<PLVPlaybackSubtitleVO>> received = new ArrayList<>();
        notifyer.setOnSubtitleSettingListener(received::add);
        List<PLVPlaybackSubtitleVO> subtitles = Arrays.asList(new PLVPlaybackSubtitleVO(), new PLVPlaybackSubtitleVO());
        // No notify method exists for subtitles, so the test invokes the listener obtained from
        // the getter, as callers must.
        notifyer.getOnSubtitleSettingListener().onSubtitleUpdated(subtitles);
        assertEquals(Arrays.asList(subtitles), received);
    }

    @Test
    public void progressArrivesAsNotifiedNullIncluded() {
        List<Long> received = new ArrayList<>();
        notifyer.setOnServerAutoContinueProgressListener(received::add);
        notifyer.notifyServerAutoContinueProgress(1500L);
        // The null progress value is forwarded, because only the listener is null-checked.
        notifyer.notifyServerAutoContinueProgress(null);
        assertEquals(Arrays.asList(1500L, null), received);
    }
}
