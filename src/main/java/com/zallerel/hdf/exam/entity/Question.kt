/*
 * Question model that passes between screens as one Gson JSON string in a Parcel. Options, audio
 * and sub-questions travel with it, because Gson walks the whole object graph. Every constructor
 * parameter has a default, so Kotlin generates the no-argument constructor that Gson calls.
 */
package com.zallerel.hdf.exam.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * 试题；字段名与 QuestionEntity 相同（QuestionMapper 以 JSON 按字段名复制），isAsr 对应 rightAnswer；旧版答题页以同样的 JSON 存入 Parcel
 */
class Question(
    var id: Long = 0,
    var parentQuestionId: Long = 0,
    var questionMain: String? = null,
    var qstContent: String? = null,
    var shortQstContent: String? = null,
    var isAsr: String = "",
    var questionType: String? = null,
    var qstType: Int = 0,
    var questionVideoAnalyzeUrl: String? = null,
    var qstAnalyze: String? = null,
    var videoViewErmission: String? = null,
    var fillList: List<String>? = null,
    var userFillList: MutableList<String>? = null,
    var extendContentType: Int = 0,
    var contentAddress: String? = null,
    var score: Double = 0.0,
    var errorQuestionId: String? = null,
    var userAnswer: String? = null,
    var commentCount: Int = 0,
    var favoritesId: Long = 0,
    var pointId: Long = 0,
    var level: Int = 0,
    var source: Int = 0,
    var options: List<QuestionOption>? = null,
    var audioList: List<QuestionAudio>? = null,
    var questionList: List<Question>? = null
) : Parcelable {

    /**
     * The whole question tree becomes one string, so a long questionList enlarges the Parcel and
     * counts against the Binder transaction limit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Question> {
        /**
         * Reads back exactly the one string that writeToParcel wrote.
         */
        override fun createFromParcel(source: Parcel): Question = Gson().fromJson(source.readString(), Question::class.java)
        override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }
}
