/*
 * Only logs the result of a watch-time update: returned data is discarded, and a failure is logged
 * with its message but not retried.
 */
package live.watchtime

import android.util.Log
import cn.torlaro.module_arch.architecture.mvp.MCallback

class WatchTimeCallback :  MCallback<String>{

    override fun onSuccess(data: String?) {
        Log.e("trace","update watch time success ")
    }

    override fun onFailure(code: String, message: String) {
       Log.e("trace",message)
    }


}
