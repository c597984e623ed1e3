/*
 * Wraps a profession-list error handler so that a failed request falls back to the JSON list
 * cached under the SharedPreferences key "profession", which ProfessionListSuccessCallback writes.
 * The cached list goes to success instead. The original error codes reach error only when there is
 * no cache or the cache fails to parse.
 */
package app.user.data

import com.google.gson.Gson
import com.zallerel.module_public.entity.ProfessionItemEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.blankj.utilcode.util.SPUtils

class ProfessionListErrorCallback( private val error: (String, String) -> Unit,

                                   private val success:(ResultDataBase<List<ProfessionItemEntity>>)->Unit):(String, String) -> Unit{
    override fun invoke(p1: String, p2: String) {
        //如果本地有数据的话使用本地的
        val s = SPUtils.getInstance().getString("profession")
        if(s == null || s.isEmpty()){
            error.invoke(p1,p2)
        }else{
            val  typeToken = ProfessionListTypeToken()
            try {
                val list = Gson().fromJson<MutableList<ProfessionItemEntity>>(s,typeToken.type)
                // The cached list is wrapped as a successful result with message "success", so the
                // caller cannot tell it apart from fresh server data.
                success.invoke(ResultDataBase("success",true,list))
            }catch (e:Exception){
                //解析出错
                e.printStackTrace()
                error.invoke(p1,p2)
            }
        }
    }

}
