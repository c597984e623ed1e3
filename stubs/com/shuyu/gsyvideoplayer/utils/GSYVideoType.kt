// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer.utils), which no registry here serves:
// keeps the hard-decoding flags the app sets; no decoder is used.
package com.shuyu.gsyvideoplayer.utils

object GSYVideoType {
    private var mediaCodec = false
    private var mediaCodecTexture = false

    @JvmStatic
    fun enableMediaCodec() {
        mediaCodec = true
    }

    @JvmStatic
    fun disableMediaCodec() {
        mediaCodec = false
    }

    @JvmStatic
    fun enableMediaCodecTexture() {
        mediaCodecTexture = true
    }

    @JvmStatic
    fun disableMediaCodecTexture() {
        mediaCodecTexture = false
    }

    @JvmStatic
    fun isMediaCodec(): Boolean = mediaCodec

    @JvmStatic
    fun isMediaCodecTexture(): Boolean = mediaCodecTexture
}
