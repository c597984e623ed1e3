package cn.torlaro.module_video_hw.event

/**
 * 课程详情加载后发给目录页
 */
class VideoInfoEvent<T>(val videoDetail: T)
