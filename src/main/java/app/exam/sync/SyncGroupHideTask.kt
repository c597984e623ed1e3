/*
 * Delayed task that hides the sync banner and zeroes its progress, but only if the view still
 * exists and no new sync has started in the meantime.
 */
package app.exam.sync

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zallerel.hdf.exam.R

class SyncGroupHideTask(private val observer: SyncStateObserver) : Runnable{

    override fun run() {
        //延时执行时页面可能已经销毁
        if (observer.fragment.view?.findViewById<LinearLayout>(R.id.groupQuestionSync)!=null){
            if (!observer.fragment.isSyncing()){
                observer.fragment.view!!.findViewById<LinearLayout>(R.id.groupQuestionSync).visibility= View.GONE
                observer.fragment.view!!.findViewById<ProgressBar>(R.id.viewProgress).progress=0
            }
        }
    }
}
