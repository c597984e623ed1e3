/*
 * Shows a "share cancelled" toast. One shared instance, held in the companion object, serves as a
 * (Context) -> Unit.
 */
package exam.list.callback

import android.content.Context
import cn.torlaro.module_arch.extend.toast

/**
 * @Description: 分享取消执行
 */
class ShareCancelToast : Function1<Context, Unit>{
    companion object{
        val instance = ShareCancelToast()
    }

    fun showCancelToast(context: Context){
        context.toast("分享取消了")
    }

    override fun invoke(context: Context) {
        showCancelToast(context)
    }
}
