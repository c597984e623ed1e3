package cn.torlaro.module_live.event

import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.SpikeEntity

/** 直播详情的秒杀活动（粘性事件） */
class LiveMovableSpikeEvent(val id: Long, val data: SpikeEntity)

/** 直播详情的拼团活动（粘性事件） */
class LiveMovableGrabEvent(val id: Long, val data: GrabEntity)
