/*
 * Carries answer-page settings between components as a Parcelable, written as one Int followed by
 * twelve flags in a single boolean array. The five analysis flags default to whatever canRead is
 * given, so AnswerConfig(canRead = false) turns all five off unless they are passed explicitly.
 */
package com.zallerel.hdf.exam.config

import android.os.Parcel
import android.os.Parcelable

/**
 * 答题配置（AnswerConfigUtils 按答题卡类型生成，随 intent 传给答题页）；能看解析的类型（canRead）默认作答后显示答案与解析
 */
class AnswerConfig(
    var type: Int = 0,
    var canToError: Boolean = false,
    var canRead: Boolean = true,
    var canSugar: Boolean = true,
    var canScan: Boolean = true,
    var canShowTool: Boolean = true,
    var canSetting: Boolean = true,
    var resultMode: Boolean = false,
    var showAnalysis: Boolean = canRead,
    var immediateShowAnalysis: Boolean = canRead,
    var immediateShowAnswer: Boolean = canRead,
    var showAnalysisText: Boolean = canRead,
    var showAnalysisVideo: Boolean = canRead
) : Parcelable {

    /**
     * Only type goes through the primary constructor; the other flags start at their defaults and
     * are then overwritten. The read order here must therefore match the write order below
     * exactly.
     */
    private constructor(p: Parcel) : this(p.readInt()) {
        // The array size must equal the length of the written array, so adding a flag means
        // changing 12 here and updating both flag lists.
        val flags = BooleanArray(12).also { p.readBooleanArray(it) }
        canToError = flags[0]; canRead = flags[1]; canSugar = flags[2]; canScan = flags[3]
        canShowTool = flags[4]; canSetting = flags[5]; resultMode = flags[6]; showAnalysis = flags[7]
        immediateShowAnalysis = flags[8]; immediateShowAnswer = flags[9]; showAnalysisText = flags[10]
        showAnalysisVideo = flags[11]
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeBooleanArray(
            booleanArrayOf(
                canToError, canRead, canSugar, canScan, canShowTool, canSetting, resultMode, showAnalysis,
                immediateShowAnalysis, immediateShowAnswer, showAnalysisText, showAnalysisVideo
            )
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<AnswerConfig> {
        override fun createFromParcel(source: Parcel): AnswerConfig = AnswerConfig(source)
        override fun newArray(size: Int): Array<AnswerConfig?> = arrayOfNulls(size)
    }
}
