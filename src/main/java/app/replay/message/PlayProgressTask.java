/*
 * Timer task that, while the player is playing, reports the current position to the replay
 * listener and advances document drawing to the current second.
 */
package app.replay.message;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

import java.util.TimerTask;

/**
 * 每隔一段时间更新当前的播放进度
 */
public class PlayProgressTask extends TimerTask {

	public final DWLiveFlexibleReplay replay;

	public PlayProgressTask(DWLiveFlexibleReplay replay) {
		this.replay = replay;
	}


	@Override
	public void run() {
		if (DWLiveFlexibleReplay.getPlayer(replay) != null && DWLiveFlexibleReplay.getPlayer(replay).isPlaying()) {
			final long currentPosition = DWLiveFlexibleReplay.getPlayer(replay).getCurrentPosition();
			if (DWLiveFlexibleReplay.getReplayListener(replay) != null) {
				// 距离结束不足500毫秒时回调总时长
				if(DWLiveFlexibleReplay.getPlayer(replay).getDuration() - DWLiveFlexibleReplay.getPlayer(replay).getCurrentPosition() < 500){
					DWLiveFlexibleReplay.getReplayListener(replay).onPlayTime(DWLiveFlexibleReplay.getPlayer(replay).getDuration());
				}else{
					DWLiveFlexibleReplay.getReplayListener(replay).onPlayTime(currentPosition);
				}
			}
			if (DWLiveFlexibleReplay.getPlayer(replay) != null && DWLiveFlexibleReplay.getPlayer(replay).isPlaying()) {
				if (DWLiveFlexibleReplay.getDocView(replay) != null) {
					// Positions are in milliseconds, and the division turns them into whole
					// seconds for the draw update, so 12,345 ms becomes 12.
					DWLiveFlexibleReplay.updateDrawInfo(replay, currentPosition / 1000);
				}
			}
		}
	}


}
