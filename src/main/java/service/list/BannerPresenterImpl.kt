/*
 * Presenter that fetches banners for the current user's subject from MedicalRepository. The view
 * gets a list in every outcome, empty when the request errors or reports no success.
 */
package service.list

import android.util.Log
import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.module_service.IUserService
import app.hdf.remote.MedicalRepository

class BannerPresenterImpl:BasePresenterMvp<ServiceBannerView>() ,ServiceBannerPresenter {
    /**
     * Built on first access; the lazy value is whatever setRepository returns for the new
     * MedicalRepository.
     */
    val repository by lazy {
        setRepository(MedicalRepository())
    }

    override fun loadBanners() {
        // With no subject selected, the id falls back to 0 and the request is still sent.
        val subjectId = ARouter.getInstance().navigation(IUserService::class.java).getSubject()?.subjectId ?:0L
        repository.loadBanners(subjectId, success = { result ->
            if (result.success) {
                view?.showBanners(result.entity ?: listOf())
            } else {
                Log.d("dbg", "service banner error message =${result.message}")
                view?.showBanners(ArrayList())
            }
        }, error = { _, message ->
            view?.showBanners(ArrayList())
            Log.d("dbg", "service banner error message =${message}")
        })
    }

}
