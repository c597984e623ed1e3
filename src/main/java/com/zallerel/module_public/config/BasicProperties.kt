/*
 * Holds shared constant values: an icon address and its path, a service phone number, a
 * SharedPreferences file name, preference keys for player and exam settings, and the string values
 * naming the three player engine choices.
 */
package com.zallerel.module_public.config

/**
 * @Describe:通用性基础配置
 */
object BasicProperties {

    /**
     * ONLINE_ICON_PATH below repeats the path part of this address without the host.
     */
    const val ONLINE_ICON = "http://cdn.example/upload/mavendemo/logo/ic_launcher.png"
    const val ONLINE_ICON_PATH = "/upload/mavendemo/logo/ic_launcher.png"

    const val SERVICE_PHONE = "0000-00000000"

    // 配置SharedPreferences Name
    const val CONFIG_SP_NAME = "Config"

    // 最近播放性配置
    const val CONTINUE_PLAYER = "continue_player"
    const val CONFIG_PLAYER_INIT_ENABLE = "config_player_init"
    const val CONFIG_PLAYER_HARD_DECODE_ENABLE = "hard_decode_enable"
    // 配置的播放器的内核
    const val CONFIG_PLAYER_CORE = "player_core"

    const val PLAYER_CORE_SYSTEM = "system"         // 系统内部的MediaPlayer
    const val PLAYER_CORE_IJKPLAYER = "IjkPlayer"   // IJKPlayer
    const val PLAYER_CORE_EXOPLAYER = "ExoPlayer"   // 谷歌的 ExoPlayer

    // 配置考试自动下一题
    const val CONFIG_EXAM_AUTO_NEXT = "exam_config_auto_next"

    const val SYNC_TARGET_CLOUD = "targetCloud"

}
