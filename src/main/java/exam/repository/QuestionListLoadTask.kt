/*
 * Copies the map's values under its lock, because iterating a synchronized map needs manual
 * locking, then posts the copy.
 */
package exam.repository

import androidx.lifecycle.MutableLiveData
import com.zallerel.hdf.exam.entity.Question

/**
 * 本地题库里最近一次加载的全部题目（按加载顺序，含作答），放进 callback
 */
class QuestionListLoadTask(private val callback: MutableLiveData<List<Question>>) : Runnable {
    override fun run() {
        callback.postValue(synchronized(QuestionLocalModel.questions) { QuestionLocalModel.questions.values.toList() })
    }
}
