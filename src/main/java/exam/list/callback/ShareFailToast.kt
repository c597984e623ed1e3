/*
 * Shows a toast saying sharing failed and asking the user to check the client app or contact
 * support. One instance lives in the companion object.
 */
package exam.list.callback

import android.content.Context
import cn.torlaro.module_arch.extend.toast

/**
 * @Description: 分享失败执行
 */
class ShareFailToast : Function1<Context, Unit>{
    companion object{
        val instance = ShareFailToast()
    }


    fun showFailToast(context: Context){
        context.toast("分享失败了，请检查是否存在客户端或联系客服")
    }

    override fun invoke(context: Context) {
        showFailToast(context)
    }
}
