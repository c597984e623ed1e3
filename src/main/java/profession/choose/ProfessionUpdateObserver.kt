/*
 * Reacts to the save result and ignores false. On true it dismisses the activity's dialog, shows a
 * toast, then routes through ARouter to /app/main with the refresh flag false and the
 * main_action_to_home action.
 */
package profession.choose

import android.widget.Toast
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.user.ui.choose_profession.ChooseProfessionAct

class ProfessionUpdateObserver(private val activity: ChooseProfessionAct) : Observer<Boolean>{

    override fun onChanged(isSuccess: Boolean) {
        if (!isSuccess) return

        activity.dismissDialog()
        Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show()

        ARouter.getInstance().build("/app/main")
            .withBoolean("main_action_is_refresh_layout", false)
            .withString("main_action", "main_action_to_home")
            .navigation(activity)
    }
}
