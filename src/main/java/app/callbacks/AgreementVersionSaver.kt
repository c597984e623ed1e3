package app.callbacks

import com.zallerel.module_public.entity.ResultDataBase
import d.e.a.a.D

object AgreementVersionSaver : Function1<ResultDataBase<String>, Unit> {
    override fun invoke(it: ResultDataBase<String>) {
        if (it.success) {
            D.b("am").b("newAgreementVersion", it.entity ?: "")
        }
    }
}
