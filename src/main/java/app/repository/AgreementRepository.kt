/*
 * Agreement and profession facade. It owns two data sources, each created on first use by its
 * provider and attached back to this repository through attachSource. Every public method forwards
 * its arguments and callbacks unchanged to one of the two, so results and errors reach the caller
 * directly.
 */
package app.repository

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.ResultDataBase

internal class AgreementRepository : BaseRepository(),AgreementApi,ProfessionApi{
    /**
     * Kotlin lazy runs the provider only on first access, so no model exists until a method that
     * needs it is called.
     */
    private val professionModel : ProfessionModel by lazy(ProfessionModelProvider(this))
    private val agreementModel:AgreementRemoteModel by lazy(AgreementModelProvider(this))

    companion object{
        // Gives the providers one place to call setRepository on a repository they hold; it
        // returns whatever setRepository returns.
        fun attachSource(repository: AgreementRepository,source: BaseDataSource):BaseDataSource{
            return repository.setRepository(source)
        }
    }
    fun updatePushId(pushId:String,userId:Long,
                     success:(ResultDataBase<Any>)->Unit,
                     error:(String,String)->Unit){
        agreementModel.updatePushId(pushId, userId, success, error)
    }

    /**
     * Forwards to the model's updateAgreementVersion2.
     */
    fun updateAgreementVersion(agreementId:Long,success:(ResultDataBase<String>)->Unit,
                               error:(String,String)->Unit){
        agreementModel.updateAgreementVersion2(agreementId, success, error)
    }

    fun fetchLatestAgreementVersion(success:(ResultDataBase<String>)->Unit,
                               error:(String,String)->Unit){
        agreementModel.fetchLatestAgreementVersion(success, error)
    }

    fun saveProfession(profession: ProfessionSubjectEntity){
        professionModel.saveProfession(profession)
    }
}
