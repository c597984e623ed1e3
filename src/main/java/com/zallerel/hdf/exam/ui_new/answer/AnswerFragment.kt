/*
 * Hosts one exam question: a header fragment on top, and below it a ViewPager2 with one answer
 * page per child question, or a single page for plain questions. Once the view is built, the
 * question's details are requested from the view model, and the registered observers take over
 * from there. handleData rebuilds the page list from questionAnswer, then refreshes the pager and
 * the indicator. Page edits flow back through setChildAnswerChange into questionAnswer.
 * switchIndex and onResume share isSwitch and switchIndex so that a jump requested before the
 * pager is ready can be applied later.
 */
package com.zallerel.hdf.exam.ui_new.answer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.config.AnswerConfig
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import answer.callbacks.AnswerLoadFailObserver
import answer.callbacks.AnswerPageObserver
import answer.callbacks.ChildQuestionPageRunnable
import answer.callbacks.LoadViewHideListener
import answer.callbacks.NextQuestionRunnable2
import answer.callbacks.QuestionDetailObserver
import answer.callbacks.QuestionNavigatorAdapter
import kotlinx.android.synthetic.main.exam_frag_answer.*
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class AnswerFragment : BaseAnswerFragment() {

    /*题卡跳转
    * */
    var isSwitch = false
    /**
     * -1 means no jump is pending. A value of 0 or more is a child index that onResume applies
     * once.
     */
    var switchIndex = -1
    private var answerConfig: AnswerConfig? = null
    var questionAnswer: QuestionAnswer? = null
    var question: Question? = null
    /**
     * Shared with the header fragment in initView and fed by onQuestionAnswer.
     */
    private var questionAnswerLiveData = MutableLiveData<QuestionAnswer>()

    private lateinit var commonNavigator: CommonNavigator
    private lateinit var adapter: FragmentStateAdapter
    private lateinit var fragmentContainerHelper: FragmentContainerHelper
    /**
     * Backs the pager's item count, with one entry per page.
     */
    private var childQuestionAnswer: MutableList<QuestionAnswer> = ArrayList()
    /**
     * Filled only for qstType 10, 11 and 12. When it is empty, the indicator is hidden.
     */
    var pageTitle: MutableList<String> = ArrayList()
    //子问题解析实体
    var questionLiveData = MutableLiveData<Question>()
    private var loadingAnimation :Animator? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.exam_frag_answer, container, false)
    }

    override fun onDestroyView() {
        // Stops the fade so its listener does not run after the view is gone.
        loadingAnimation?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Applies a pending jump only once, because isSwitch becomes true afterwards. For example,
        // switchIndex 2 moves the pager to item 3, matching the +1 offset used in switchIndex.
        if (question!=null && !isSwitch && switchIndex >=0) {
            viewPagerChildQuestion.setCurrentItem(switchIndex+1)
            switchIndex = -1
            isSwitch = true
        }
        // Posted again on every resume, 300 ms later.
        Handler().postDelayed(ChildQuestionPageRunnable(this),300)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLoadStateView.showLoading("加载试题数据中，请稍等")
        initView()
        initViewPager()
        initIndicator()
        initListener()
        // Maps config type 2 to 1 and types 4 or 5 to 2. Any other type, or a null config, gives
        // 0. A missing questionAnswer requests id 0.
        var type = 0
        when(answerConfig?.type){
            2-> type=1
            4,5-> type=2
        }
        viewModel.getQuestionInfo(questionAnswer?.questionId ?:0L,type)
    }

    private fun initIndicator() {
        // Needs the fragment to be attached, otherwise context!! throws.
        val selectColor = ContextCompat.getColor(context!!, R.color.navigator_select)
        val normalColor = ContextCompat.getColor(context!!, R.color.navigator_normal)
        val indicatorFill = ContextCompat.getColor(context!!, R.color.indicator_fill)
        commonNavigator = CommonNavigator(context)
        commonNavigator.adjustMode = false
        commonNavigator.isIndicatorOnTop = false
        commonNavigator.isSkimOver = true
        viewIndicatorLayout.navigator = commonNavigator
        fragmentContainerHelper = FragmentContainerHelper(viewIndicatorLayout)
        commonNavigator.adapter = QuestionNavigatorAdapter(this,normalColor,selectColor,indicatorFill)
    }

    /**
     * 初始化问题回调
     * */
    private fun initListener() {
        viewModel.questionInfo.observe(viewLifecycleOwner, QuestionDetailObserver(this))
        viewModel.collectState.observe(viewLifecycleOwner,AnswerLoadFailObserver(this))
    }

    /**
     * 初始化布局
     * */
    private fun initView() {
        // onAnswerConfig must run before the view is created, or answerConfig!! throws here.
        val headerFrag = AnswerHeaderFrag()
        headerFrag.setQuestionChange(questionLiveData)
        headerFrag.onAnswerConfig(answerConfig!!)
        headerFrag.setQuestionAnswerData(questionAnswerLiveData)
        childFragmentManager.beginTransaction()
            .replace(R.id.viewLayoutHeader,headerFrag)
            .show(headerFrag)
            .commit()
    }

    /**
     * 隐藏加载图
     * */
    fun goneLoadView(){
        // Fades the loading view from alpha 1 to 0 over 400 ms. It is kept in a field so
        // onDestroyView can cancel it.
        loadingAnimation = ObjectAnimator.ofFloat(viewLoadView,"alpha", 1F, 0F).apply {
            interpolator  = AccelerateInterpolator()
            duration = 400
            addListener(LoadViewHideListener(this@AnswerFragment))
        }
        loadingAnimation?.start()
    }

    private fun initViewPager() {
        // The page kind comes from the parent's qstType, so every page of one question uses the
        // same fragment class: 6 or 7 gives fill-in, 12 gives audio, and anything else gives
        // select.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return childQuestionAnswer.size
            }

            override fun createFragment(position: Int): Fragment {
                val itemFragment = when (questionAnswer!!.qstType) {
                    6,7 -> FillAnswerFragment()
                    12 -> AudioAnswerFragment()
                    else -> SelectAnswerFragment()
                }
                val answerData = childQuestionAnswer[position]
                // Each page gets its own LiveData holding its child, so edits on one page do not
                // touch the others.
                itemFragment.setQuestionAnswerData(MutableLiveData(answerData))
                itemFragment.onAnswerConfig(answerConfig!!)
                itemFragment.setQuestionChange(questionLiveData)
                // The page's position is passed along so the observer can tell which
                // childQuestionAnswer entry changed.
                itemFragment.getQuestionAnswerChange().observe(viewLifecycleOwner, AnswerPageObserver(this@AnswerFragment,position))
                return itemFragment
            }
        }
        // Keeps one page on each side alive.
        viewPagerChildQuestion.offscreenPageLimit = 1
        viewPagerChildQuestion.adapter = adapter
        viewPagerChildQuestion.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only questions with children drive the indicator and the scroll notice. A
                // missing list counts as 0.
                val start = questionAnswer?.questionList?.size ?: 0
                if (start > 0){
                    handlePagerIndicatorChange()
                }
            }
        })
    }

    /**
     * 导航器管理
     * */
    fun handlePagerIndicatorChange() {
        val index = viewPagerChildQuestion.currentItem
        when (questionAnswer!!.qstType) {
            // The indicator is moved only for types 10, 11 and 12, but notifyScrollChange runs for
            // every type.
            10, 11, 12 -> fragmentContainerHelper.handlePageSelected(index,false)
        }
        notifyScrollChange(questionAnswer!!, index)
    }

    /**
     * Requires questionAnswer to be set. Both lists are cleared first, so repeated calls do not
     * duplicate pages.
     */
    fun handleData() {
        pageTitle.clear()
        childQuestionAnswer.clear()
        when (questionAnswer!!.qstType) {
            10, 11 -> {
                questionAnswer?.questionList?.forEachIndexed { index, questionAnswer ->
                    pageTitle.add("${index+1}")
                    childQuestionAnswer.add(questionAnswer)
                }
            }
            12 -> {
                questionAnswer?.questionList?.forEach {
                    childQuestionAnswer.add(it)
                }
                // For type 12 the titles count comes from question, not from questionAnswer. For
                // example, if question has 3 children, the titles become "1", "2" and "3",
                // whatever the number of pages.
                question?.questionList?.forEachIndexed{index,_->
                    pageTitle.add("${index+1}")
                }
            }
            else -> {
                childQuestionAnswer.add(questionAnswer!!)
            }
        }
        // Plain questions add no titles, so the indicator disappears.
        viewIndicatorLayout.visibility = if (pageTitle.isEmpty()) View.GONE else View.VISIBLE
        adapter.notifyDataSetChanged()
        commonNavigator.notifyDataSetChanged()
        Handler().postDelayed(NextQuestionRunnable2(this),350)
    }

    override fun onQuestionAnswer(questionAnswer: QuestionAnswer) {
        this.questionAnswer = questionAnswer
        // Uses postValue, so this may be called off the main thread.
        questionAnswerLiveData.postValue(questionAnswer)
    }

    override fun switchIndex(parentQuestionId: Long,childIndex: Int) {
        // Ignores requests meant for another parent question.
        if (questionAnswer!=null && parentQuestionId == questionAnswer?.questionId){
            if (question!=null && question?.questionList?.isNotEmpty() == true){
                val position = viewPagerChildQuestion.currentItem
                // If the current child or the parent has qstType 2 and the config type is 1, 2, 5
                // or 8, the jump is refused.
                if (question?.questionList?.getOrNull(position)?.qstType == 2 || question?.qstType == 2){
                    when(answerConfig?.type){
                        1,2,5,8->{
                            return
                        }
                    }
                }
            }
            // Pages are offset by one from childIndex. If the pager is not ready yet, switchIndex
            // keeps the index for onResume to replay.
            viewPagerChildQuestion.setCurrentItem(childIndex+1)
            if (!isSwitch){
                switchIndex = childIndex
            }
        }
    }

    override fun onAnswerConfig(answerConfig: AnswerConfig) {
        this.answerConfig = answerConfig
    }

    /**
     * 更新答题详情
     * */
    fun setChildAnswerChange(position:Int,childQuestion:QuestionAnswer) {
        // Throws if position is outside the current page list.
        childQuestionAnswer[position] = childQuestion //内存值更改
        when(questionAnswer?.qstType){
            10,11,12->{
                // Builds a new list, swapping in every child whose questionId matches, and leaves
                // all the others in place.
                val children = ArrayList<QuestionAnswer>()
                questionAnswer?.questionList?.forEach {
                    if (it.questionId == childQuestion.questionId){
                        children.add(childQuestion)
                    }else{
                        children.add(it)
                    }
                }
                questionAnswer?.questionList = children
            }
            else->questionAnswer = childQuestion
        }
        // Reports the whole parent, not just the child that changed.
        notifyAnswerChange(questionAnswer!!)
    }
}
