/*
 * Handles the save button. It shows a toast and stops when the adapter's selected subject id is
 * negative or no entity is held. Otherwise it passes the held entity to the view model's
 * saveProfessionSubject.
 */
package profession.choose

import android.view.View
import android.widget.Toast
import com.zallerel.hdf.user.ui.choose_profession.ChooseProfessionAct

class ProfessionSaveClickListener(private val activity: ChooseProfessionAct) : View.OnClickListener {

    override fun onClick(view: View) {

        if (activity.adapter!!.getSelectedSubjectId() < 0 || activity.professionItemEntity == null) {

            Toast.makeText(activity, "您还选中需要修改的专业", Toast.LENGTH_SHORT).show()
            return
        }

        activity.viewMode.saveProfessionSubject(activity.professionItemEntity!!)
    }
}
