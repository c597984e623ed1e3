/*
 * Adapter that passes the menu-list result unchanged to the wrapped success callback, with no
 * filtering or extra handling.
 */
package exam.repository

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.module_public.entity.ResultDataBase

class MenuResultCallback(private val callback: Function1<ResultDataBase<List<QuestionMenuResult>>, Unit>) : Function1<ResultDataBase<List<QuestionMenuResult>>, Unit> {
    override fun invoke(it: ResultDataBase<List<QuestionMenuResult>>) {
        callback(it)
    }
}
