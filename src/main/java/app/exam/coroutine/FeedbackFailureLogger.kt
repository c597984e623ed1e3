/*
 * Logs a result's message at error level only when its success flag is false; successful results
 * log nothing.
 */
package app.exam.coroutine

import android.util.Log

import com.zallerel.module_public.entity.ResultDataBase

object FeedbackFailureLogger: Function1<ResultDataBase<Any?>, Unit> {

    override fun invoke(it: ResultDataBase<Any?>) {
        if (!it.success) {
            Log.e("lmy", "反馈失败了， message = ${it.message}")
        }

    }

}
