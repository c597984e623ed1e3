/*
 * Handles a spike-list response. On success it stores the stateValue given at construction in
 * stateLiveData() and dismisses the tips. Otherwise it shows an error with code "-1" and the
 * message, or "" when the message is null.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.SpikeListViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class SpikeListSuccessHandler(private val viewModel:SpikeListViewModel,private val stateValue:Int) : (ResultDataBase<Any>)->Unit{
    override fun invoke(it: ResultDataBase<Any>) {
        if(it.success){
            viewModel.stateLiveData().value = stateValue
            viewModel.uiResource().dismissTips()
        }else{
            viewModel.uiResource().showError("-1",it.message?:"")
        }
    }
}
