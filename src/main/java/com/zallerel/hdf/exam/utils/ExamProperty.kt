/*
 * Holds shared constants for the exam module: the database file name, numeric mock type codes and
 * ids, and string keys and type tags. Several of the strings name values handed between screens,
 * such as the exam type, paper id, category id, answer title and result mode.
 */
package com.zallerel.hdf.exam.utils

object ExamProperty {
    const val EXAM_IN: Long = 814820718

    const val EXAM_DB_NAME: String = "exam.db"

    /**
     * 常规模考
     */
    const val EXAM_MOCK_TYPE_DEFAULT = 1
    const val EXAM_MOCK_TYPE_SKILL = 3
    const val EXAM_ANSWER_TITLE = "examAnswerTitle"

    //筛选结果标识
    const val EXAM_ANSWER_SHOW_RESULT_MODE = "resultMode"
    const val EXAM_ANSWER_RESULT_MODE_DATA = "resultModeData"


    //考试的类型
    const val EXAM_CATEGORY_ID = "categoryId"
    const val EXAM_TYPE_CHAPTER = "chapter"
    const val EXAM_TYPE_MOCK = "mock"
    const val EXAM_TYPE_SKILL = "skill"
    const val EXAM_TYPE_COLLECT = "collect"
    const val EXAM_TYPE_REDO = "redo"
    const val EXAM_TYPE_COMPLEX = "complex" //复合题
    const val EXAM_TYPE_LOCAL = "examTypeLocal"

    //三维能力测评模拟相关常量
    const val EXAM_TYPE_SKILL_THREE_REDO_ID = 410837210878
    const val EXAM_TYPE_SKILL_THREE_MOCK_ID = 102312389697
    const val EXAM_TYPE_SKILL_THREE_MOCK = "skill_three_mock"
    const val EXAM_TYPE_SKILL_THREE_ERROR_REDO = "skill_three_error_redo"

    //考试的类型
    const val EXAM_TYPE = "examType"
    const val EXAM_PAPER_ID = "paperId"


}
