/*
 * A function object that, each time it is invoked, gets the settings view model by calling the
 * activity's setViewModel with ExamSettingViewModel's class.
 */
package exam.settings.ui

import com.zallerel.hdf.exam.ui_new.settings.ExamSettingsAct
import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel

class SettingViewModelProvider constructor(private val activity:ExamSettingsAct) : () -> ExamSettingViewModel {
    override fun invoke(): ExamSettingViewModel {
        return activity.setViewModel(ExamSettingViewModel::class.java)
    }
}
