/*
 * Supplies the settings screen's SettingViewModel by calling the activity's setViewModel with that
 * class; nothing is cached here, so every invoke repeats the call.
 */
package app.me.settings.click

import com.zallerel.hdf.me.ui.settings.SettingsAct

/**
 * Settings 页面 - 懒加载
 */
class SettingsViewModelLazy(private val activity: SettingsAct) : () -> com.zallerel.hdf.me.viewmodel.SettingViewModel {
    override fun invoke(): com.zallerel.hdf.me.viewmodel.SettingViewModel {
        return activity.setViewModel(com.zallerel.hdf.me.viewmodel.SettingViewModel::class.java)
    }
}
