package com.zallerel.hdf.movable.event

import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.SpikeEntity

/** 详情页加载到的商品信息（图书或班级），发给详情页签 */
class ClassesInfoEvent<T>(val bookInfo: T)

/** 详情页的拼团活动（粘性事件） */
class ClassesMovableGrabEvent(val id: Long, val data: GrabEntity)

/** 详情页的秒杀活动（粘性事件） */
class ClassesMovableSpikeEvent(val id: Long, val data: SpikeEntity)
