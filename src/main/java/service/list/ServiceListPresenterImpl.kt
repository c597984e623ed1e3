/*
 * Loads a service list for the signed-in user. It looks up the user through the router's
 * IUserService, then picks a repository call by type. Each call gets a callback that forwards the
 * result to the view.
 */
package service.list

import android.util.Log
import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.module_service.IUserService
import app.hdf.remote.MedicalRepository

class ServiceListPresenterImpl:BasePresenterMvp<ServiceListView>() ,ServiceListPresenter {

    val repository by lazy {
        setRepository(MedicalRepository())
    }
    /**
     * A single referral callback is kept and reused for types 4 and 5; the other types get a new
     * callback on each call.
     */
    var callback = ReferralCallback(this)

    override fun loadList(type: Int) {
        val user =  ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // Without a signed-in user, no request is made and the view gets error code -1.
        if (user == null) {
            Log.d("dbg","没有登录")
            view?.showError("-1", "没有登录")
            return
        }
        // A type outside 1 to 5 matches no branch, so nothing is loaded or shown.
        when(type) {
            1 -> {
                repository.loadTrainingData( user.id,TrainingCallback(this))
            }
            2 -> {
                repository.loadEducationData(user.id,EducationCallback(this))
            }
            3 -> {
                repository.loadPracticingData(user.id,PracticingCallback(this))
            }
            // types 4 and 5 share the referral callback
            4 -> {
                repository.loadReferralProcessing(user.id, callback)
            }
            5 -> {
                repository.loadReferralData(user.id,callback)
            }
        }
    }


}
