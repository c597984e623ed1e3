/*
 * Hosts one exam question page. It loads the question by id through the view model, shows a state
 * layout while loading and fades it out on success, then swaps in a child fragment chosen by
 * question type. The AnswerUiConfig passed to newInstance is read back in onCreate. It is the
 * shared store: the loaded question is written into it and handed on to the child. Loading starts
 * in onViewCreated and is retried when the page becomes visible with no question. Visibility
 * hints, question updates and the parent callback are passed down to the current child.
 */
package com.zallerel.hdf.exam.ui.answer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.AnswerUiConfig
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamQuestionDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import exam.answer.StateHideAnimatorListener
import kotlinx.android.synthetic.main.exam_frag_basic.*

class BasicAnswerFragment : AbsAnswerFragment() {

    // Set from the "config" argument in onCreate. Its question field is what getQuestion returns
    // and what the child fragment receives.
    var answerUiConfig: AnswerUiConfig? = null

    // Kept so onDestroyView can detach and cancel the current fade.
    private var loadingAnimation: Animator? = null

    // Only ever set to true, in onViewCreated. It stops setUserVisibleHint from calling loadData
    // before the views exist.
    private var isViewCreate: Boolean = false

    private val viewModel: ExamQuestionDetailViewModel by lazy {
        setViewModel(ExamQuestionDetailViewModel::class.java)
    }

    companion object {
        fun newInstance(answerUiConfig: AnswerUiConfig): BasicAnswerFragment {
            return BasicAnswerFragment().also {
                // The "config" key must match the one read in onCreate.
                it.arguments = bundleOf(
                    "config" to answerUiConfig
                )
            }
        }
    }

    private fun handleResultUi(it: Question?) {
        if (it != null) {
            // Fades the state layout from alpha 1 to 0 over 400 ms. The child is only built in
            // onAnimationEnd, so the question appears after the fade.
            loadingAnimation = ObjectAnimator.ofFloat(viewLayoutState, "alpha", 1f, 0f)
            loadingAnimation?.interpolator = AccelerateInterpolator()
            loadingAnimation?.duration = 400
            loadingAnimation?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    viewLayoutState.visibility = View.GONE
                    // This reads the config's question rather than the callback argument. After
                    // loadData they are the same, because the observer stores the question first.
                    answerUiConfig?.question?.let { question -> handleQuestionView(question) }
                }
            })
            loadingAnimation?.start()
        } else {
            // On failure the layout stays visible with a retry prompt, and its refresh listener
            // calls loadData again.
            viewLayoutState.visibility = View.VISIBLE
            viewLayoutState.a(true, "当前题自动加载失败了，点击手动试试")
        }
    }

    private fun initListener() {
        viewLayoutState.setOnRefreshListener { loadData() }
    }

    fun loadData() {
        viewLayoutState.visibility = View.VISIBLE
        viewLayoutState.a("正在加载题数据中")
        // A missing, zero or negative id stops before any request. For example, a null questionId
        // becomes 0 and shows the error message.
        if ((answerUiConfig?.questionId ?: 0L) <= 0L) {
            viewLayoutState.a(false, "当前题数据出现问题，请继续下一题")
            return
        }
        viewModel.a(answerUiConfig?.questionId ?: 0L).observe(
            this,
            Observer {
                // The question is stored before handleResultUi runs, so the fade-end callback and
                // getQuestion see the new value.
                answerUiConfig?.question = it
                handleResultUi(it)
                refreshContent()
            }
        )
    }

    //子fragment
    private var childFragment: AbsAnswerFragment? = null

    override fun getQuestion(): Question? {
        return answerUiConfig?.question
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the fragment was not made by newInstance. loadData then shows the
        // error state.
        answerUiConfig = arguments?.getParcelable<AnswerUiConfig>("config")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.exam_frag_basic, container, false)
    }

    override fun onDestroyView() {
        // Listeners are removed before cancel, because cancelling still fires onAnimationEnd,
        // which would hide the view and build a child for a destroyed view.
        loadingAnimation?.removeAllListeners()
        loadingAnimation?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreate = true
        val statusBar = ImmersionBar.with(this)
        statusBar.statusBarDarkFont(true)
        statusBar.init()
        loadData()
        initListener()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A page that becomes visible with no question, such as after a failed load, loads again.
        // A loaded question is not fetched twice.
        if (isVisibleToUser && isViewCreate) {
            if (answerUiConfig?.question == null) {
                loadData()
            }
        }
        // Passed to the child on every call, whether or not a reload happened.
        childFragment?.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * 只更新加载状态：有题时淡出加载布局，没有时提示重试
     */
    fun updateLoadingState(question: Question?) {
        // A null question falls back to the same retry state as handleResultUi.
        if (question == null) return handleResultUi(null)
        loadingAnimation = ObjectAnimator.ofFloat(viewLayoutState, "alpha", 1f, 0f).setDuration(400)
        // Unlike handleResultUi, the end handling is left to StateHideAnimatorListener, and no
        // interpolator is set here.
        loadingAnimation?.addListener(StateHideAnimatorListener(this))
        loadingAnimation?.start()
    }

    fun handleQuestionView(it: Question) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fragment_show_alpha, R.anim.fragment_hide_alpha)
        // Types 6 and 7 get the fill view and 12 gets the audio view. Any other value, for example
        // 3, gets SelectAskFrag. A null answerUiConfig makes the !! throw.
        when (it.qstType) {
            6, 7 -> {
                childFragment = FillAnswerFragment.newInstance(answerUiConfig!!)
            }

            /*听力题*/
            12 -> {
                childFragment = AudioAnswerFragment.newInstance(answerUiConfig!!)
            }

            else -> {
                childFragment = SelectAskFrag.newInstance(answerUiConfig!!)
            }
        }
        childFragment?.run {
            // The fixed tag and replace mean each call swaps out the previous child. The
            // transaction commits asynchronously.
            transaction.replace(R.id.viewContent, this, "childFragment")
            transaction.commit()
            // The callback is wired right after commit, so the child gets it before it is
            // attached.
            initChildListener(this)
        }
    }

    override fun updateQuestion(question: Question) {
        // The shared config is updated first, so getQuestion returns the new question even when no
        // child exists yet.
        answerUiConfig?.let {
            it.question = question
        }
        childFragment?.updateQuestion(question)
    }

    private fun initChildListener(childFragment: AbsAnswerFragment) {
        // Without a parent callback the child is given none.
        if (getCallback() != null) {
            childFragment.setChildCallback(
                getPosition(),
                getCallback()!!
            )
        }
    }
}
