package exam.repository

import com.zallerel.hdf.exam.entity.Question
import io.reactivex.functions.Consumer as d_2

/**
 * Accepts the saved list and ignores it; success is never reported through this consumer.
 */
class QuestionListConsumer : d_2<List<Question>> {
    companion object {
        val instance = QuestionListConsumer()
    }

    override fun accept(list: List<Question>?) {

    }

}
