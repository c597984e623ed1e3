/*
 * Click handler that sends every click on its view to the referral activity's back-press handling.
 */
package app.school.presenter

import android.view.View
import com.zallerel.hdf.service.ui.quickReferral.QuickReferralActivity

class BackClickListener(private val activity: QuickReferralActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
