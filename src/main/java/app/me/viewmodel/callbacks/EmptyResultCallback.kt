/*
 * Result callback that drops the ResultDataBase it receives, whether or not it reports success.
 */
package app.me.viewmodel.callbacks

import com.zallerel.module_public.entity.ResultDataBase

object EmptyResultCallback : (ResultDataBase<Any>) -> Unit{
    override fun invoke(p1: ResultDataBase<Any>) = Unit
}
