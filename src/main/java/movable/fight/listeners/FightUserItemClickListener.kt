/*
 * A tap on a child view in a fight row opens a user dialog for that row's entity on the fragment's
 * child fragment manager. On confirm, the logged-in user comes from ARouter's IUserService: with
 * no user, a login toast appears; the order's own creator gets a refusal toast.
 */
package movable.fight.listeners

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.dialog.FightFragment
import com.zallerel.hdf.movable.ui.dialog.FightUserDialog
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

class FightUserItemClickListener(private val fragment: FightFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val entity = adapter.getItem(position) as MovableFightEntity
        FightUserDialog.newInstance(entity).apply {
            setFightListener {
                val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
                if (user == null) {
                    fragment.context?.toast("请登录")
                } else if (entity.userId == user.id) {
                    fragment.context?.toast("不能和自己拼单")
                } else {
                    // Forwards the tapped row's entity captured above, not the value the dialog
                    // passes to its listener.
                    fragment.listener?.invoke(entity)
                }
            }
        }.show(fragment.childFragmentManager, "userFight")
    }
}
