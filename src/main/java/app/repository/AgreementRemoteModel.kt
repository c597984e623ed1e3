/*
 * Network data source for agreement calls. Each method sends one MainService request through
 * subscribeResult and wraps the two callbacks in an ObserverResult. The success callback receives
 * the ResultDataBase, and the error callback receives a code and a message. AgreementRepository
 * forwards to it, and it is built once through AgreementModelProvider.
 */
package app.repository

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.net.MainService
import com.zallerel.module_public.entity.ResultDataBase

internal class AgreementRemoteModel : BaseModel(),AgreementApi{
    fun updatePushId(pushId:String,userId:Long,
                     success:(ResultDataBase<Any>)->Unit,
                     error:(String,String)->Unit){

        // Only this call passes the model's own compositeDisposable to ObserverResult; the other
        // two pass null.
        subscribeResult(MainService.client().updatePushId(pushId, userId)
            ,ObserverResult(success,error, compositeDisposable))
    }

    fun updateAgreementVersion2(agreementId:Long,success:(ResultDataBase<String>)->Unit,
                               error:(String,String)->Unit){
        // Sends the given agreementId to updateAgreementVersion and passes a null disposable
        // container.
        subscribeResult(MainService.client().updateAgreementVersion(agreementId)
            ,ObserverResult(success,error,compositeDisposable = null))
    }

    fun fetchLatestAgreementVersion(success:(ResultDataBase<String>)->Unit,
                               error:(String,String)->Unit){
        subscribeResult(MainService.client().getNewAgreementVersion()
            ,ObserverResult(success,error,compositeDisposable = null))
    }
}
