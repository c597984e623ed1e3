/*
 * Run on a plain Thread; postValue delivers the lookup to observers without needing the main
 * thread.
 */
package exam.repository

import androidx.lifecycle.MutableLiveData
import com.zallerel.hdf.exam.entity.Question

/**
 * 从本地题库取一道题，放进 result（没有时为 null）
 */
class QuestionByIdLoadTask(private val id: Long, private val result: MutableLiveData<Question>) : Runnable {
    override fun run() {
        result.postValue(QuestionLocalModel.questions[id])
    }
}
