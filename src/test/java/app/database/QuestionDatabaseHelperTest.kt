package app.database

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuestionDatabaseHelperTest {

    @Test
    fun clearingDropsTheQuestionDatabaseFile() {
        val context = RuntimeEnvironment.getApplication()
        context.openOrCreateDatabase("question.db", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE question (id INTEGER PRIMARY KEY)")
        }
        assertTrue(context.getDatabasePath("question.db").exists())

        QuestionDatabaseHelper.clearQuestionDatabase(context)

        assertFalse(context.getDatabasePath("question.db").exists())
    }
}
