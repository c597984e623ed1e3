/*
 * Passes each profession-list result straight to the wrapped success handler first. Then, only for
 * a successful result with a non-empty entity list, it stores the list as JSON under "profession"
 * for ProfessionListErrorCallback to reuse.
 */
package app.user.data

import com.google.gson.Gson
import com.zallerel.module_public.entity.ProfessionItemEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.blankj.utilcode.util.SPUtils

class ProfessionListSuccessCallback(private val success:(ResultDataBase<List<ProfessionItemEntity>>)->Unit):(ResultDataBase<List<ProfessionItemEntity>>)->Unit{
    override fun invoke(p1: ResultDataBase<List<ProfessionItemEntity>>) {
        success.invoke(p1)
        if (p1.success){
            if ((p1.entity?.isNotEmpty() == true)){
                val json = Gson().toJson(p1.entity)
                SPUtils.getInstance().put("profession",json)
            }
        }
    }

}
