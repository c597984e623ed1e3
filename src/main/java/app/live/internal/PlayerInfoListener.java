/*
 * Info callback for the ijk media player that returns false for every event, so no info event is
 * marked as handled.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLivePlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerInfoListener implements IMediaPlayer.OnInfoListener {

    public PlayerInfoListener(DWLivePlayer dwLivePlayer) {
    }

    /**
     * 播放信息处理
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        return false;
    }
}
