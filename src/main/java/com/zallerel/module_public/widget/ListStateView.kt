/*
 * Shows one of three states using a progress bar, an image and a text, which setState switches on
 * and off. Nearly every public method is a differently named entry into the private showState,
 * which applies the state, then the retry flag, then the text. init attaches the click listener
 * once and ends in the empty state, so a new view shows the default empty text until told
 * otherwise.
 */
package com.zallerel.module_public.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.dialog.listeners.StateRetryClickListener
import com.zallerel.module_public.R

/**
 * 列表的状态视图（加载中、空数据、加载失败），多用作列表适配器的 emptyView。
 *
 * 各方法的 Boolean 参数为“点击重试”：为 true 时点击此视图调用 onRefreshListener（onRetry）。
 */
class ListStateView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    enum class ListViewState {
        LOADING, EMPTY, ERROR
    }

    private val viewProgress: ProgressBar
    private val viewImg: ImageView
    private val viewText: TextView

    /**
     * Changed only through setState, so it always names what the child views show.
     */
    var state: ListViewState = ListViewState.EMPTY
        private set

    //点击是否重试
    var isRetryable: Boolean = false

    //重试（刷新）回调
    var onRetry: (() -> Unit)? = null

    /**
     * Another name for onRetry; reading or writing it touches the same callback.
     */
    var onRefreshListener: (() -> Unit)?
        get() = onRetry
        set(value) {
            onRetry = value
        }

    //加载失败时是否显示提示及其文字（setLoadError 使用）
    private var isShowError = true
    private var showErrorText = "加载失败了，点击重试"

    /**
     * The child lookups must run after inflate, and showEmpty must come last, since it sets their
     * visibility.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.module_public_view_list_state, this, true)
        viewProgress = findViewById<ProgressBar>(R.id.viewStateProgress)!!
        viewImg = findViewById<ImageView>(R.id.viewStateImg)!!
        viewText = findViewById<TextView>(R.id.viewStateText)!!
        setOnClickListener(StateRetryClickListener(this))
        showEmpty()
    }

    /**
     * Renamed on the JVM because the onRefreshListener property's setter already has the signature
     * setOnRefreshListener(Function0).
     */
    @JvmName("setOnRefreshListenerFun")
    fun setOnRefreshListener(viewRefresh: () -> Unit) {
        onRetry = viewRefresh
    }

    /**
     * showErrorText defaults to the current text, so setConfig(false) changes only the flag.
     */
    fun setConfig(isShowError: Boolean = true, showErrorText: String = this.showErrorText) {
        this.isShowError = isShowError
        this.showErrorText = showErrorText
    }

    /**
     * 切换状态：加载中只显示进度，空数据和失败显示图片和文字
     */
    fun setState(state: ListViewState) {
        this.state = state
        viewProgress.visibility = if (state == ListViewState.LOADING) View.VISIBLE else View.GONE
        viewImg.visibility = if (state == ListViewState.LOADING) View.GONE else View.VISIBLE
        viewImg.isEnabled = state != ListViewState.ERROR
        // Any switch to LOADING clears isRetryable; a later failure state sets it again.
        if (state == ListViewState.LOADING) isRetryable = false
    }

    fun setMessage(msg: String?) {
        viewText.text = msg ?: ""
    }

    fun setStateText(msg: String?) = setMessage(msg)

    fun showLoading(msg: String = "加载中") {
        setState(ListViewState.LOADING)
        setMessage(msg)
    }

    fun a(msg: String) = showLoading(msg)

    fun a(retryable: Boolean, msg: String?) = showState(ListViewState.ERROR, retryable, msg)

    fun showEmpty(msg: String = "暂无数据") {
        showState(ListViewState.EMPTY, false, msg)
    }

    fun showEmptyView(retryable: Boolean, msg: String) = showState(ListViewState.EMPTY, retryable, msg)

    fun setEmptyState(retryable: Boolean, msg: String) = showState(ListViewState.EMPTY, retryable, msg)

    fun emptyContent(retryable: Boolean, msg: String?) = showState(ListViewState.EMPTY, retryable, msg)

    fun showVideoNullView(msg: String) = showState(ListViewState.EMPTY, false, msg)

    fun showError(retryable: Boolean, msg: String? = "加载失败了") = showState(ListViewState.ERROR, retryable, msg)

    fun setLoadState(retryable: Boolean, msg: String?) = showState(ListViewState.ERROR, retryable, msg)

    /**
     * Keeps the current state and changes only the retry flag and the text.
     */
    fun showMessage(retryable: Boolean, msg: String?) = showState(state, retryable, msg)

    fun showState(retryable: Boolean, msg: String?) = showState(ListViewState.ERROR, retryable, msg)

    fun show(retryable: Boolean, msg: String?) = showState(ListViewState.ERROR, retryable, msg)

    /**
     * 显示或隐藏此视图，显示时为失败状态和给出的文字
     */
    fun visibility(show: Boolean, msg: String?) {
        visibility = if (show) View.VISIBLE else View.GONE
        // Hiding leaves the state, the flag and the text untouched.
        if (show) showState(ListViewState.ERROR, true, msg)
    }

    /**
     * 加载失败：按 setConfig 的设置显示提示，点击重试
     */
    fun setLoadError() {
        // With isShowError false, this gives an error state with empty text that is still
        // retryable.
        showState(ListViewState.ERROR, true, if (isShowError) showErrorText else "")
    }

    /**
     * 初始为加载中；retryable 为之后的失败状态是否点击重试
     */
    fun initState(retryable: Boolean) {
        showLoading()
        // Must follow showLoading, which clears the flag; the value lasts until the next showState
        // call.
        isRetryable = retryable
    }

    private fun showState(state: ListViewState, retryable: Boolean, msg: String?) {
        setState(state)
        isRetryable = retryable
        setMessage(msg)
    }
}
