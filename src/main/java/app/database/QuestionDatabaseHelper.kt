package app.database

import android.content.Context

/**
 * 数据库辅助类
 */
object QuestionDatabaseHelper {

    fun deleteQuestionDatabase(context: Context) {
        context.deleteDatabase("exam.db")
    }

    /**
     * Clearing drops the whole "exam.db" file rather than emptying its tables.
     */
    fun clearQuestionDatabase(context: Context) {

        deleteQuestionDatabase(context)

    }

}
