/*
 * Prepared callback for the ijk media player; onPrepared returns without doing anything when
 * playback becomes ready.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLivePlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {

    public PlayerPreparedListener(DWLivePlayer dwLivePlayer) {
    }

    /**
     * 视频准备就绪
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
    }
}
