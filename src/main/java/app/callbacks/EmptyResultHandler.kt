/*
 * Accepts any ResultDataBase and does nothing, acting as a no-op result callback.
 */
package app.callbacks

import com.zallerel.module_public.entity.ResultDataBase

object EmptyResultHandler : Function1<ResultDataBase<Any>, Unit> {
    override fun invoke(it: ResultDataBase<Any>) {}
}
