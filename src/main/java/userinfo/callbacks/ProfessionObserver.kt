/*
 * Fills the user info screen's type and profession text views from each emitted profession-subject
 * entity.
 */
package userinfo.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.user_info.UserInfoAct
import com.zallerel.module_public.entity.ProfessionSubjectEntity

class ProfessionObserver(private val activity: UserInfoAct) :
    Observer<ProfessionSubjectEntity> {
    /**
     * The parameter is non-null, so a null emission fails Kotlin's non-null parameter check.
     */
    override fun onChanged(it: ProfessionSubjectEntity) {
        activity.findViewById<TextView>(R.id.viewTvType).text =
            it.professionalName
        activity.findViewById<TextView>(R.id.viewTvProfession).text =
            it.subjectName
    }
}
