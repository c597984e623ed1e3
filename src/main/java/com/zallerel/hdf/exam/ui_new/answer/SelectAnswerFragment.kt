/*
 * Shows a choice question with its option list and an analysis panel, and stores the user's pick
 * as a sorted answer string marked right or wrong. The host passes in the question, the answer
 * record and the answer config through the overridden callbacks. A new question, or a new answer
 * once a question is held, runs handleData, which rebuilds the child analysis fragment and fills
 * the title and the option view. Picks from the option view go to addAnswered, which updates the
 * shared QuestionAnswer, posts it to answerChange for the analysis fragment and reports it through
 * notifyAnswerChange. The answer config must arrive before the first question, because
 * handleAnalysis reads it with a non-null assertion.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.ExamOptionEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.view.ExamOptionViewV2

class SelectAnswerFragment :BaseContentFrag(){

    private var questionAnswer:QuestionAnswer?=null

    private var answerConfig: AnswerConfig? = null

    private var mainQuestion: Question? = null
    /**
     * 回来再判断如果没有答案则初始化数据
     */
    private var isResumeInitData = false

    private val answerChange = MutableLiveData<QuestionAnswer>()  //当前的答案发生了变化

    override fun onQuestionAnswer(answer: QuestionAnswer) {
        this.questionAnswer = answer
        // Posting to answerChange lets the analysis fragment see the new record even when no
        // question is held yet.
        answerChange.postValue(questionAnswer)
        if(mainQuestion!=null){
            handleData()
        }
    }

    /**
     * Holds one entry per addAnswered call. For config types 1, 2, 5 and 8 it is cleared first, so
     * it never holds more than one entry.
     */
    private var answerList = mutableListOf<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.exam_frag_answer_select,container,false)
    }

    override fun onResume() {
        super.onResume()
        // Renders once on resume, and only while neither a chosen answer nor a fill answer exists,
        // so a restored selection is not redrawn.
        if(mainQuestion!=null&&!isResumeInitData&&(questionAnswer?.userAnswer.isNullOrEmpty()&&questionAnswer?.userFillAnswer.orEmpty().isEmpty())){
            handleData()
            isResumeInitData = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onQuestion(question: Question?) {
        mainQuestion = question
        handleData()
    }

    override fun onAnswerConfig(answerConfig: AnswerConfig) {
        this.answerConfig = answerConfig
    }


    private fun setLayoutOption(optionView:ExamOptionViewV2,currentQuestion:Question){
        // The right answer becomes a string array, one entry for each element of isAsr.
        optionView.rightAnswer = currentQuestion.isAsr.map { it.toString() }.toTypedArray()
        //是否可以操作切换答案
        val isCanModify = answerConfig?.type ==1 ||answerConfig?.type==2||answerConfig?.type==8 ||answerConfig?.type==5
        optionView.setIsModify(isCanModify)
        optionView.multiSelected = currentQuestion.qstType==2//是否是多选题
        if(mainQuestion?.qstType==11){
            // For type 11 the option list comes from the parent question, so every sub-question
            // shares one set of choices.
            optionView.optionList = mainQuestion?.options?.map {  ExamOptionEntity(it.optOrder,it.optContent) }.orEmpty()
        }else{
            optionView.optionList = currentQuestion.options?.map {  ExamOptionEntity(it.optOrder,it.optContent) }.orEmpty()
        }

        optionView.showResult = answerConfig?.immediateShowAnswer ==true ||answerConfig?.resultMode ==true
        // The answer string is split into single characters, so "AC" selects "A" and then "C".
        val userAnswer = questionAnswer?.userAnswer?.map { it.toString() }?.toTypedArray()
        userAnswer?.forEach { s ->
            optionView.setSelectedItem(s)
        }
        // Selection is locked and the analysis is shown only when an answer exists and the config
        // asks for analysis. Result mode locks the view even when no answer exists.
        if ((userAnswer!=null&&userAnswer.isNotEmpty()) &&(answerConfig?.showAnalysis==true)) {
            optionView.setSelectedEnable(false)
            showAnalysisLayout()
        }else{
            if(answerConfig?.resultMode!=true){
                optionView.setSelectedEnable(true)//默认可选
            }else{
                optionView.setSelectedEnable(false)
                showAnalysisLayout()
            }
        }
        // A tap on the option view feeds addAnswered, which rewrites questionAnswer.
        optionView.setOnAnswerListener { isAnswer, optionList -> addAnswered(isAnswer, optionList) }
    }

    private fun handleData(){
        // The analysis fragment is replaced on every call, before any branch, including types 6, 7
        // and 12, which render nothing else.
        handleAnalysis()
        when(mainQuestion!!.qstType){
            6,
            7-> {
            }
            10,
            11 ->{
                mainQuestion?.questionList?.forEach {
                        if(it.id==questionAnswer?.questionId){
                            setQuestionDataOne(it)
                            // Return leaves handleData at the first sub-question whose id matches
                            // the answer's questionId. If none matches, the title and options stay
                            // unchanged.
                            return
                        }
                }
            }
            12-> {
            }
            else-> {
                setQuestionDataTwo(mainQuestion!!)
            }
        }
    }



    private fun handleAnalysis() {
        val analysisFrag = ExamQuestionAnalysisFrag()
        analysisFrag.setQuestionChange(questionLiveData!!)
        analysisFrag.setAnswerConfigData(answerConfig!!)
        analysisFrag.setQuestionAnswerData(answerChange)
        childFragmentManager.beginTransaction().replace(R.id.viewChildAnalysis, analysisFrag)
            .show(analysisFrag).commit()
    }

    /**
     * 更新答案
     */
    private fun setUserAnswer(optionList: List<ExamOptionEntity>){
        // Option names are joined in list order. An empty list gives "", which sets isRight to
        // null.
        val item = StringBuffer()
        optionList.forEach {
            item.append(it.optionName)
        }
        questionAnswer?.userAnswer = item.toString()
        //需要先排序才能对比
        if(questionAnswer?.userAnswer.isNullOrEmpty()){
            //答案不存在
            questionAnswer?.isRight = null
        }else{
           // Both strings are sorted by character so that order does not matter: a pick of "CA"
           // becomes "AC", matches a right answer of "AC", and yields "Y".
           val userAnswer = questionAnswer?.userAnswer.orEmpty().toCharArray()
           userAnswer.sort()
           val rightAnswer = questionAnswer?.rightAnswer.orEmpty().toCharArray()
           rightAnswer.sort()
           val rightString = String(rightAnswer)
           // The stored user answer is replaced by its sorted form.
           questionAnswer?.userAnswer =  String(userAnswer)
          questionAnswer?.isRight = if(questionAnswer?.userAnswer.isNullOrEmpty()){
               "N"
           }else{
               if(questionAnswer?.userAnswer.orEmpty()==rightString){
                   "Y"
               }else{
                   "N"
               }
           }
        }
        answerChange.postValue(questionAnswer)
        /**
         * 发生修改
         */
        notifyAnswerChange(questionAnswer!!)
    }


   private fun setQuestionDataOne(question: Question) {
           val tips = when (question.qstType){
                1->"【单选】"
                2->"【多选】"
                3->"【判断】"
                else -> ""
            }
       // The type tag comes first so the colour span can cover exactly the first tips.length
       // characters. For an empty tag the span is zero-length.
       val spanStr = SpannableStringBuilder()
       spanStr.append(tips)
       // A sub-question shows its own HTML content, rendered in compact mode. Null content becomes
       // an empty string.
       spanStr.append(
           HtmlCompat.fromHtml(question.qstContent ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
       )
       spanStr.setSpan(
           ForegroundColorSpan(Color.parseColor("#FA6400")),
           0,
           tips.length,
           Spanned.SPAN_INCLUSIVE_INCLUSIVE
       )
       requireView().findViewById<TextView>(R.id.viewTvChildQuestionTitle).text = spanStr
       val optionView = requireView().findViewById<ExamOptionViewV2>(R.id.viewLayoutOption)
       setLayoutOption(optionView, question)
    }

    private fun setQuestionDataTwo(question: Question) {
        val tips = when (question.qstType){
            1->"【单选】"
            2->"【多选】"
            3->"【判断】"
            else -> ""
        }
        val spanStr = SpannableStringBuilder()
        spanStr.append(tips)
        // A top-level question shows a fixed prompt instead of its content.
        spanStr.append("请选择您的答案")
        spanStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#FA6400")),
            0,
            tips.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.viewTvChildQuestionTitle).text = spanStr
        val optionView = requireView().findViewById<ExamOptionViewV2>(R.id.viewLayoutOption)
        setLayoutOption(optionView,question)
    }

    private fun showAnalysisLayout(){
        val analysisLayout =requireView().findViewById<FrameLayout>(R.id.viewChildAnalysis)
        analysisLayout.visibility = View.VISIBLE
    }


    companion object {
        // answer/callbacks/SelectAnswerCallback records a choice through this.
        fun addAnsweredFrom(fragment: SelectAnswerFragment, isAnswer: Boolean, optionList: List<ExamOptionEntity>) =
            fragment.addAnswered(isAnswer, optionList)
    }

    /**
     * 是否设置了答案
     */
    private fun addAnswered(isAnswer: Boolean, optionList: List<ExamOptionEntity>) {
        if(answerConfig?.type==1 ||answerConfig?.type==2||answerConfig?.type==8 ||answerConfig?.type==5){
            answerList.clear()
            questionAnswer?.userAnswer = null
            questionAnswer?.isRight = null
        }
        answerList.add(isAnswer)
        setUserAnswer(optionList)
        // When the record has sub-questions, the analysis waits until answerList has one entry per
        // sub-question. For example, three sub-questions with two entries return early.
        if(!questionAnswer?.questionList.isNullOrEmpty()||answerList.size<1){
            //子题还没有全部作答时不显示解析
            if(answerList.size!=(questionAnswer?.questionList?.size ?: 0)){
                return
            }
        }
        // The panel is only ever made visible here, never hidden again.
        if(answerConfig?.showAnalysis ==true){
            showAnalysisLayout()
        }
    }
}
