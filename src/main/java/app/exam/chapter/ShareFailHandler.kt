/*
 * Stateless callback that shows a share-failure toast on the given context.
 */
package app.exam.chapter

import android.content.Context
import cn.torlaro.module_arch.extend.toast

object ShareFailHandler : Function1<Context,Unit> {
    override fun invoke(context: Context) {
        context.toast("分享失败了，请检查是否存在客户端或联系客服")
    }
}
