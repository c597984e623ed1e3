/*
 * Wraps the shared questions map: reads run on new Threads and deliver through LiveData,
 * saveQuestions replaces the map via RxJava, and checkQuestion updates one entry at once. Returned
 * LiveData stays empty until its task posts, so callers must observe it.
 */
package exam.repository

import androidx.lifecycle.MutableLiveData
import cn.torlaro.module_arch.architecture.data.BaseModel
import com.zallerel.hdf.exam.entity.Question
import java.util.Collections
import io.reactivex.disposables.Disposable as c_2

class QuestionLocalModel: BaseModel(), QuestionModelContract {

    private var disposable: c_2? = null

    fun loadQuestions(callback: MutableLiveData<List<Question>>) {
        Thread(QuestionListLoadTask(callback)).start()
    }

    fun saveQuestions(questionList: List<Question>, result: (Boolean) -> Unit) {
        // The consumers run after observeOn, so the map rebuild and the result callback both
        // happen on the main thread.
        disposable = io.reactivex.Observable.just(questionList)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(QuestionListConsumer(result), ErrorCallbackConsumer(result))
        compositeDisposable.add(disposable!!)
    }

    /**
     * Overwrites the entry with the same id or adds a new one; a new id goes to the end of the
     * load order.
     */
    fun checkQuestion(question: Question, result: (Boolean) -> Unit) {
        questions[question.id] = question
        result(true)
    }

    fun getUploadResult(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        Thread(UploadSuccessTask(result)).start()
        return result
    }

    fun getQuestionById(id: Long): MutableLiveData<Question> {
        val result = MutableLiveData<Question>()
        Thread(QuestionByIdLoadTask(id, result)).start()
        return result
    }

    companion object {
        /**
         * 旧版答题的本地题库：最近一次加载的题目（按 id，保持加载顺序），作答后更新
         */
        val questions: MutableMap<Long, Question> = Collections.synchronizedMap(LinkedHashMap())
    }
}
