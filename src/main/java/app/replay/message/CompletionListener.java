/*
 * Player completion callback that tells the replay's listener, if one is registered, that playback
 * has ended; with no listener the event is dropped.
 */
package app.replay.message;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放完成后的处理
 */
public class CompletionListener implements IMediaPlayer.OnCompletionListener{

    public final DWLiveFlexibleReplay replay;

    public CompletionListener(DWLiveFlexibleReplay replay){
        this.replay = replay;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (DWLiveFlexibleReplay.getReplayListener(replay) != null) {
            DWLiveFlexibleReplay.getReplayListener(replay).onCompletion();
        }
    }
}
