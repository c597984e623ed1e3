/*
 * On success, writes the returned version under newAgreementVersion in SPUtils store am, with null
 * written as empty; failures are ignored.
 */
package app.callbacks

import com.zallerel.module_public.entity.ResultDataBase
import com.blankj.utilcode.util.SPUtils

object AgreementVersionSaver : Function1<ResultDataBase<String>, Unit> {
    override fun invoke(it: ResultDataBase<String>) {
        if (it.success) {
            SPUtils.getInstance("am").put("newAgreementVersion", it.entity ?: "")
        }
    }
}
