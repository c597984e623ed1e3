/*
 * Shows and edits two playback settings in the "Config" preferences: the core name, picked through
 * a dialog, and the hardware-decoding switch, written on every toggle.
 */
package cn.torlaro.module_video_hw.ui.setting

import android.os.Bundle
import cn.torlaro.module_arch.ui.BaseActivity
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.view.PlayerCoreDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import kotlinx.android.synthetic.main.module_video_activity_setting.*

/**
 * 播放设置：播放器内核（存于 "Config" 的 "player_core"）与硬件解码（"hard_decode_enable"），
 * 由 PlayerUtils 在播放前读取
 */
@Route(path = "/video/setting")
class VideoSettingAct : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_video_activity_setting)
        setToolbar(toolBar)
        val config = SPUtils.getInstance("Config")
        // Until a core is stored, the label reads "ExoPlayer".
        viewTvPlayerCore.text = config.getString("player_core", "ExoPlayer")
        viewLayoutPlayerCore.setOnClickListener {
            val dialog = PlayerCoreDialog()
            dialog.setOnItemCheckedListener { viewTvPlayerCore.text = it }
            dialog.show(supportFragmentManager, "playerCore")
        }
        // The switch is set before its listener is attached, so loading the stored value does not
        // write it straight back; a missing key reads as false.
        viewSwitchHardDecode.isChecked = config.getBoolean("hard_decode_enable")
        viewSwitchHardDecode.setOnCheckedChangeListener { _, isChecked -> config.put("hard_decode_enable", isChecked) }
    }
}
