/*
 * When the player has prepared its media, this reports the duration, readiness and playing status
 * to the replay listener, then lets the replay run its own prepared handling.
 */
package app.replay.message;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频资源准备完成
 */
public class PreparedListener implements IMediaPlayer.OnPreparedListener {

    public final DWLiveFlexibleReplay replay;

    public PreparedListener(DWLiveFlexibleReplay replay){
        this.replay = replay;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (DWLiveFlexibleReplay.getReplayListener(replay) != null) {
            DWLiveFlexibleReplay.getReplayListener(replay).onDuration(iMediaPlayer.getDuration());
            DWLiveFlexibleReplay.getReplayListener(replay).onPrepared();
            DWLiveFlexibleReplay.getReplayListener(replay).onPlayStatusChange(true);
        }
        // This runs whether or not a listener is registered.
        DWLiveFlexibleReplay.handlePlayerPrepared(replay);
    }

}
