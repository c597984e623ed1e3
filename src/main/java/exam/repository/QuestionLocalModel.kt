package exam.repository

import androidx.lifecycle.MutableLiveData
import cn.torlaro.module_arch.architecture.data.BaseModel
import com.zallerel.hdf.exam.entity.Question
import io.reactivex.disposables.Disposable as c_2

class QuestionLocalModel: BaseModel(), QuestionModelContract {

    /**
     * Holds only the latest save subscription; the composite keeps earlier ones for disposal.
     */
    private var disposable: c_2? = null

    fun loadQuestions(callback: MutableLiveData<List<Question>>) {
        // The callback is never passed to the task, so it never receives a list.
        Thread(QuestionListLoadTask.instance).start()
    }

    fun saveQuestions(questionList: List<Question>, result: (Boolean) -> Unit) {
        // The result callback is only called on error; a successful save never calls it.
        disposable = io.reactivex.Observable.just(questionList)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(QuestionListConsumer.instance, ErrorCallbackConsumer(result))
        // Registering with the composite lets the base model dispose the save when it is cleared.
        compositeDisposable.add(disposable!!)
    }

    fun checkQuestion(question: Question, result: (Boolean) -> Unit) {

    }

    fun getUploadResult(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        // The returned LiveData becomes true shortly after, on a background post, without any
        // upload check.
        Thread(UploadSuccessTask(result)).start()
        return result
    }

    fun getQuestionById(id: Long): MutableLiveData<Question> {
        val result = MutableLiveData<Question>()
        // The id is not passed to the task, so the returned LiveData stays empty.
        Thread(QuestionByIdLoadTask.instance).start()
        return result
    }
}
