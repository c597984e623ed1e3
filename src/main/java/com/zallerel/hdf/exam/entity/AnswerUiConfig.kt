/*
 * Holds the settings of one answer page as a fluent builder and sends itself through a Parcel as a
 * single Gson JSON string. Each setter returns the same instance, so calls chain, and the getters
 * expose the private fields read-only. writeToParcel and CREATOR must stay symmetrical: exactly
 * one string is written and the same string is read back.
 */
package com.zallerel.hdf.exam.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * 旧版答题一页的配置：题目 id、加载到的题目、是否显示解析与正确答案、是否结果回顾（随 arguments 传给答题 fragment）
 */
class AnswerUiConfig : Parcelable {
    /**
     * Defaults: analysis shown, result mode off and right answer shown, so a new config displays
     * everything.
     */
    private var id = 0L
    private var analysis = true
    private var result = false
    private var rightAnswer = true

    var question: Question? = null

    val questionId get() = id
    val showAnalysis get() = analysis
    val resultMode get() = result
    val showRightAnswer get() = rightAnswer

    fun setQuestionId(questionId: Long) = apply { id = questionId }
    fun setShowAnalysis(show: Boolean) = apply { analysis = show }
    fun setResultMode(resultMode: Boolean) = apply { result = resultMode }
    fun setShowRightAnswer(show: Boolean) = apply { rightAnswer = show }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AnswerUiConfig> {
        /**
         * Gson can use the implicit no-argument constructor here, so fields missing from the JSON
         * keep the defaults above.
         */
        override fun createFromParcel(source: Parcel): AnswerUiConfig = Gson().fromJson(source.readString(), AnswerUiConfig::class.java)
        override fun newArray(size: Int): Array<AnswerUiConfig?> = arrayOfNulls(size)
    }
}
