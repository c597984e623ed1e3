package backend

import com.google.gson.JsonObject
import com.zallerel.hdf.exam.api.ExamBasicApi
import com.zallerel.hdf.exam.api.ExamDailyApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.Calendar

/**
 * The exam tab's paths (seed exam_tab.json): the tab's and the analysis' banners (rows of "banners" whose place is the
 * keyWord the app sends, "shitiBanner" or "achievementBanner", for the user's subject or for every subject); the
 * learning analysis of a user over the last 30 days (day 30 is today) and the strong and weak chapters of a subject,
 * both computed from the finished answer sheets the record sync keeps in "cloudSheets"; the daily practice: the day's
 * questions (up to five of the subject's question bank in "questionVersions", less the deleted ones, starting at a
 * place that moves on each day), the daily sheets handed in ("dailySheets") and the tab's summary (questions answered,
 * right rate and days of practice of the user, the day's questions and how many users handed in).
 */
object ExamTabPaths : Paths {

    private val basicHost = ExamBasicApi.BASE_URL1.toHttpUrl().host
    private val dailyHost = ExamDailyApi.BASE_URL.toHttpUrl().host
    private val dailyHost1 = ExamDailyApi.BASE_URL1.toHttpUrl().host
    private const val DAY = 24 * 60 * 60 * 1000L
    private const val DAILY_SIZE = 5

    override fun register(routes: Routes) {
        routes.get(ExamBasicApi.SERVICE_BANNER, basicHost) { call -> banners(call) }
        routes.get(ExamDailyApi.SERVICE_BANNER, dailyHost1) { call -> banners(call) }

        routes.post(ExamDailyApi.GET_ANALYSIS, dailyHost) { call ->
            val userId = call.param("userId") ?: return@post Replies.dataFail("400", "缺少用户")
            val sheets = finished(call) { it.text("userId") == userId }
            val today = today()
            val days = (1..30).map { day -> today - (30 - day) * DAY }
            fun of(list: List<JsonObject>) = list.sumOf { it.num("rightQuestionNum") } to list.sumOf { it.num("answerNum") }
            fun rate(pair: Pair<Int, Int>) = if (pair.second == 0) 0.0 else pair.first.toDouble() / pair.second
            val daily = days.map { start -> sheets.filter { it.time() in start until start + DAY } }
            Replies.data(mapOf(
                "answerAll" to days.map { start -> rate(of(sheets.filter { it.time() < start + DAY })) },
                "everyday" to daily.map { rate(of(it)) },
                "everydayList" to daily.map { of(it).second }
            ))
        }

        routes.post(ExamDailyApi.GET_EXAM_INDEX_ANALYSIS, dailyHost) { call ->
            val key = "${call.param("userId")}&${call.param("subjectId")}"
            val sheets = finished(call) { it.text("key") == key }
            val answered = sheets.sumOf { it.num("answerNum") }
            val days = sheets.map { it.time() / DAY }.distinct().size
            mapOf("returnCode" to "200", "returnDesc" to "成功",
                "returnData" to mapOf("answerNum" to answered, "answerDays" to days,
                    "rightRate" to if (answered == 0) 0.0 else sheets.sumOf { it.num("rightQuestionNum") }.toDouble() / answered),
                "returnData1" to mapOf("questionNum" to dailyQuestions(call).size,
                    "joinNum" to dailySheetsToday(call).map { it.text("userId") }.distinct().size))
        }

        routes.post(ExamDailyApi.GET_DAILY_QUESTION_LIST, dailyHost) { call ->
            Replies.data(dailyQuestions(call).map { mapOf("questionId" to it) })
        }

        routes.post(ExamDailyApi.GET_DAILY_STATE, dailyHost) { call ->
            Replies.data(dailySheetsToday(call).filter { it.text("userId") == call.param("userId") })
        }

        routes.post(ExamDailyApi.COMMIT_RESULT, dailyHost) { call ->
            val sheet = call.json?.takeIf { it.isJsonObject }?.asJsonObject ?: return@post Replies.dataFail("400", "参数错误")
            if (sheet.text("userId") == null || sheet.text("id") == null) return@post Replies.dataFail("400", "缺少用户或答题卡")
            call.store.remove("dailySheets") { it.text("id") == sheet.text("id") }
            call.store.insert("dailySheets", sheet.deepCopy())
            Replies.data("成功")
        }

        routes.post(ExamDailyApi.EXAM_ANALYSIS_SUGGEST, dailyHost) { call ->
            val key = "${call.param("userId")}&${call.param("subjectId")}"
            val chapters = finished(call) { it.text("key") == key }.groupBy { it.text("sheetName").orEmpty() }
                .mapValues { (_, list) -> list.sumOf { it.num("rightQuestionNum") }.toDouble() / list.sumOf { it.num("answerNum") }.coerceAtLeast(1) }
            if (chapters.isEmpty()) return@post Replies.data(null)
            val best = chapters.entries.sortedByDescending { it.value }.map { it.key }
            Replies.data(mapOf("advantage" to best.first(), "inferiority" to best.last(),
                "advantageList" to best, "inferiorityList" to best.reversed()))
        }
    }

    private fun today() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** The day's questions of a subject: a window of the question bank that moves on each day. */
    private fun dailyQuestions(call: Call): List<Long> {
        val versions = call.store.rows("questionVersions") { it.text("subjectId") == call.param("subjectId") }
        val deleted = versions.flatMap { v -> v.getAsJsonArray("questionDeleteList")?.map { it.asLong }.orEmpty() }.toSet()
        val bank = versions.flatMap { v -> v.getAsJsonArray("questionList")?.map { it.asJsonObject.get("id").asLong }.orEmpty() }
            .filter { it !in deleted }.distinct().sorted()
        if (bank.isEmpty()) return emptyList()
        val start = (today() / DAY % bank.size).toInt()
        return (0 until minOf(DAILY_SIZE, bank.size)).map { bank[(start + it) % bank.size] }
    }

    private fun dailySheetsToday(call: Call) =
        call.store.rows("dailySheets") { it.text("subjectId") == call.param("subjectId") && (it.text("createTime")?.toLong() ?: 0L) >= today() }

    private fun banners(call: Call): Any {
        val subjectId = call.param("subjectId").orEmpty()
        return Replies.ok(call.store.rows("banners") {
            it.text("place") == call.param("keyWord") && (it.text("subjectId") ?: subjectId) == subjectId
        })
    }

    private fun finished(call: Call, where: (JsonObject) -> Boolean) =
        call.store.rows("cloudSheets") { where(it) && it.time() > 0 }

    private fun JsonObject.time() = text("finishAnswerTime")?.toLong() ?: 0L

    private fun JsonObject.num(field: String) = text(field)?.toInt() ?: 0
}
