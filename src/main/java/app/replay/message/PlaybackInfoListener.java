/*
 * Player info callback that logs the start of rendering and turns buffering start and end into
 * listener callbacks, each followed by a play-status change.
 */
package app.replay.message;

import android.util.Log;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放信息监听
 */
public class PlaybackInfoListener implements IMediaPlayer.OnInfoListener{

    public final DWLiveFlexibleReplay replay;

    public PlaybackInfoListener(DWLiveFlexibleReplay replay){
        this.replay = replay;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Info codes other than these three are ignored, but the method returns true for every
        // code.
        switch (what) {
            // 渲染启动
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.w("DWLiveFlexibleReplay", "Video Rendering Start");
                break;
            // 正在进行数据缓存
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.w("DWLiveFlexibleReplay", "Buffering Start");
                if (DWLiveFlexibleReplay.getReplayListener(replay) != null) {
                    DWLiveFlexibleReplay.getReplayListener(replay).onBufferStart();
                    DWLiveFlexibleReplay.getReplayListener(replay).onPlayStatusChange(false);
                }
                break;
            // 数据缓存完成
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.w("DWLiveFlexibleReplay", "Buffering End");
                // Playback restarts here before the listener is told, so it resumes even when no
                // listener is registered.
                mp.start();
                if (DWLiveFlexibleReplay.getReplayListener(replay) != null) {
                    DWLiveFlexibleReplay.getReplayListener(replay).onBufferEnd();
                    DWLiveFlexibleReplay.getReplayListener(replay).onPlayStatusChange(true);
                }
                break;
        }
        return true;
    }

}
