// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener), which no registry here serves:
// the player's end-of-media report, the one callback the app listens for.
package com.shuyu.gsyvideoplayer.listener

interface VideoAllCallBack {
    fun onAutoComplete(url: String?, vararg objects: Any?)
}
