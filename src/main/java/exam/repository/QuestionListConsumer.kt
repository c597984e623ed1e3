/*
 * Success consumer for saveQuestions that rebuilds the shared question map.
 */
package exam.repository

import com.zallerel.hdf.exam.entity.Question
import io.reactivex.functions.Consumer as d_2

/**
 * 把加载到的题目存为本地题库（替换上一次的），然后报告成功
 */
class QuestionListConsumer(private val result: (Boolean) -> Unit) : d_2<List<Question>> {

    override fun accept(list: List<Question>?) {
        // Holding the map's lock makes clear-and-refill atomic; a null list leaves it empty.
        synchronized(QuestionLocalModel.questions) {
            QuestionLocalModel.questions.clear()
            list?.forEach { QuestionLocalModel.questions[it.id] = it }
        }
        result(true)
    }

}
