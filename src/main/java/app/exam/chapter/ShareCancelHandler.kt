/*
 * Stateless callback that shows a share-cancelled toast on the given context.
 */
package app.exam.chapter

import android.content.Context
import cn.torlaro.module_arch.extend.toast

object ShareCancelHandler : Function1<Context,Unit> {
    override fun invoke(context: Context) {
        context.toast("分享取消了")
    }
}
