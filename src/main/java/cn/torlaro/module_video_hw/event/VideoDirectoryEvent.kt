/*
 * Declares a generic event carrying a payload plus two flags that default to false.
 */
package cn.torlaro.module_video_hw.event

data class VideoDirectoryEvent<D>(val data:D,val isReloadData:Boolean=false,val autoPlay:Boolean=false)
