/*
 * A click opens a dialog listing the fragment's fightList, and picking an entry opens a second
 * dialog for it, both on the fragment's child fragment manager. Confirming the second dialog
 * checks the user from ARouter's IUserService before anything is forwarded.
 */
package movable.fight.listeners

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.movable.ui.dialog.FightDialogFrag
import com.zallerel.hdf.movable.ui.dialog.FightFragment
import com.zallerel.hdf.movable.ui.dialog.FightUserDialog
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

class FightDialogOpenClickListener(private val fragment: FightFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        FightDialogFrag.newInstance(fragment.fightList).let {
            it.setFightListener { selectedEntity ->
                FightUserDialog.newInstance(selectedEntity).apply {
                    setFightListener { entity ->
                        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
                        if (user == null) {
                            fragment.context?.toast("请登录")
                        } else if (entity.userId == user.id) {
                            fragment.context?.toast("不能和自己拼单")
                        } else {
                            // Forwards the entry picked in the first dialog, not the entity the
                            // second dialog reports.
                            fragment.listener?.invoke(selectedEntity)
                        }
                    }
                }.show(fragment.childFragmentManager, "userFight")
            }
            it.show(fragment.childFragmentManager, "fight")
        }
    }
}
