/*
 * Posts true to the LiveData from whatever thread runs it.
 */
package exam.repository

import androidx.lifecycle.MutableLiveData

class UploadSuccessTask(private val liveData: MutableLiveData<Boolean>): Runnable {
    override fun run() {
        liveData.postValue(true)
    }
}
