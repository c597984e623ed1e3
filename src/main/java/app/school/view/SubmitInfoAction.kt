/*
 * A function object that forwards the collected user info to TrainingFragment's presenter.
 */
package app.school.view

import com.zallerel.hdf.service.entity.TrainingUserInfo
import com.zallerel.hdf.service.ui.study.TrainingFragment

class SubmitInfoAction(val fragment: TrainingFragment):(TrainingUserInfo)->Unit{
    override fun invoke(info: TrainingUserInfo) {
        // If the presenter is null, the info is dropped.
        fragment.presenter?.submitUserInfo(info)
    }

}
