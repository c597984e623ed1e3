/*
 * Declares a stateless event class whose instances carry no data.
 */
package cn.torlaro.module_video_hw.event

class NextChapterEvent
