package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zallerel.hdf.exam.api.ExamMockApi
import com.zallerel.hdf.exam.api.ExamOnlineMockApi
import com.zallerel.hdf.exam.api.ExamPaperApi
import com.zallerel.hdf.exam.net.BASE_URL
import com.zallerel.hdf.exam.net.CREATE_MOCK_PAPER
import com.zallerel.hdf.exam.net.CREATE_SKILL_MOCK_PAPER
import com.zallerel.hdf.exam.net.DELETE_MOCK_PAPER
import com.zallerel.hdf.exam.net.EXAM_MOCK_PAPER_LIST
import com.zallerel.hdf.exam.net.MOCK_COMMIT
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.UUID

/**
 * The exam paths of com.zallerel.hdf.exam.api.ExamMockApi and ExamPaperApi (seed exam_mock.json).
 *
 * Mock exams: creating one makes an answer sheet for the user ("mockSheets": type 1 written, 8 skill; each question with
 * its right answer, type, score and fill list) from the subject's question bank (the questions of exam.json's
 * "questionVersions" that no later file deletes); the list pages the user's sheets of the subject, newest first; a
 * sheet is fetched by id, deleted, and committed (its answers, score and finish time are kept); the header counts the
 * finished sheets, their average and top score.
 *
 * Boutique papers ("papers", each with the ids of its questions): listed by subject a page at a time, and one with
 * isSign "Y" once the user signed up ("paperSigns": a free paper by the share unlock; a paid one is bought through the
 * shop, whose "goods" rows of type BOUTIQUEEXAM carry the price, and counts once its order is paid); joining gives the
 * paper's questions, the commit keeps a record ("paperRecords": score, right rate, end time, minutes used); "my papers"
 * are those with a record, and the analysis, its detail and the person data are counted from the records. The paper
 * and online mock commits judge each answer against the bank's right option (isAsr) and score it as the app does: the
 * sum of the right questions' score.
 *
 * Online mock exams of com.zallerel.hdf.exam.api.ExamOnlineMockApi ("onlineMocks", each with its papers and their
 * question ids, a begin and an end time): the one asked for by id, else the subject's latest, with buttonFlag reckoned
 * from the clock (W before it begins, J while it runs, E after it ended), isSign "S" until the user signed up by the
 * share unlock ("onlineMockSigns"), and each paper's isPracticeFlag "Y" once the user has a result; joining gives a
 * paper's questions; the commit keeps the first result of a user and paper ("onlineMockResults", its judged answers),
 * the drill commit keeps the practice sheet ("onlineMockDrills"); the result gives back the questions, answers and
 * score, the person data the ranking among the results of that paper and their average right rate (a fraction); past
 * mocks are those of the subject that ended, "my" mocks those the user signed up for, each with its paper count,
 * sign-ups and the papers the user took.
 */
object ExamMockPaths : Paths {

    private val mockHost = BASE_URL.toHttpUrl().host
    private val paperHost = ExamPaperApi.BASE_URL.toHttpUrl().host
    private val bannerHost = ExamPaperApi.BASE_URL1.toHttpUrl().host
    private val onlineHost = ExamOnlineMockApi.BASE_URL.toHttpUrl().host

    override fun register(routes: Routes) {
        registerOnline(routes)
        routes.post(CREATE_MOCK_PAPER, mockHost) { call -> createMock(call, 1, "笔试模拟考试") }
        routes.post(CREATE_SKILL_MOCK_PAPER, mockHost) { call -> createMock(call, 8, "技能模拟考试") }
        routes.post(EXAM_MOCK_PAPER_LIST, mockHost) { call ->
            val sheets = mockSheets(call).sortedByDescending { it.text("createTime")?.toLong() }.map { it.deepCopy().apply { remove("questionList") } }
            val page = call.json?.asJsonObject?.getAsJsonObject("page")
            val cut = Replies.page(sheets, page?.get("pageNum")?.asInt ?: 1, page?.get("pageSize")?.asInt ?: 20)
            Replies.data(cut.rows, cut)
        }
        routes.post(ExamMockApi.MOCK_ANSWER_SHEET, mockHost) { call ->
            Replies.data(mockSheets(call).filter { it.text("id") == call.param("id") })
        }
        routes.post(DELETE_MOCK_PAPER, mockHost) { call ->
            val id = call.param("id") ?: return@post Replies.dataFail("400", "缺少答题卡")
            if (call.store.remove("mockSheets") { it.text("id") == id } == 0) Replies.dataFail("404", "答题卡不存在")
            else Replies.data("删除成功")
        }
        routes.post(MOCK_COMMIT, mockHost) { call ->
            val sheet = call.json?.asJsonObject ?: return@post Replies.dataFail("400", "缺少答题卡")
            val id = sheet.text("id")
            if (call.store.remove("mockSheets") { it.text("id") == id } == 0) return@post Replies.dataFail("404", "答题卡不存在")
            call.store.insert("mockSheets", sheet)
            Replies.data("提交成功")
        }
        routes.post(ExamMockApi.MOCK_HEADER_DATA, mockHost) { call ->
            val scores = mockSheets(call).filter { (it.text("finishAnswerTime")?.toLong() ?: 0L) > 0 }.map { it.text("score")?.toDouble() ?: 0.0 }
            Replies.data(mapOf("mockNum" to scores.size, "averageScore" to if (scores.isEmpty()) 0.0 else scores.average(),
                "topScore" to (scores.maxOrNull() ?: 0.0)))
        }

        routes.get(ExamPaperApi.SERVICE_BANNER, bannerHost) { call ->
            Replies.ok(call.store.rows("banners") { it.text("place") == call.param("keyWord") })
        }
        routes.post(ExamPaperApi.GET_PAPER_LIST, paperHost) { call ->
            val papers = call.store.rows("papers") { it.text("subjectId") == call.param("subjectId") }.map { paper(call, it) }
            pageOf(call, papers)
        }
        routes.post(ExamPaperApi.GET_ME_PAPER_LIST, paperHost) { call ->
            val records = records(call)
            val papers = call.store.rows("papers") { it.text("subjectId") == call.param("subjectId") }
                .filter { paper -> records.any { it.text("boutiqueExamId") == paper.text("id") } }
                .map { paper(call, it).apply { addProperty("boutiqueExamId", text("id")?.toLong()) } }
            pageOf(call, papers)
        }
        routes.post(ExamPaperApi.GET_PAPER_DETAIL, paperHost) { call ->
            val row = call.store.find("papers", "id", call.param("id") ?: "") ?: return@post Replies.dataFail("404", "试卷不存在")
            Replies.data(paper(call, row).apply {
                addProperty("boutiqueExamName", text("suitName"))
                addProperty("boutiqueTime", text("examTime")?.toDouble()?.toInt())
                addProperty("isSign", if (signed(call, text("id"))) "Y" else "N")
            })
        }
        routes.post(ExamPaperApi.UNLOCK_PAPER, paperHost) { call ->
            val paper = call.store.find("papers", "id", call.param("boutiqueExamId") ?: "") ?: return@post Replies.dataFail("404", "试卷不存在")
            val userId = call.userId ?: return@post Replies.dataFail("400", "请先登录")
            if ((paper.text("promotionMoney")?.toDouble() ?: 0.0) > 0) return@post Replies.dataFail("403", "付费试卷请购买后作答")
            if (!signed(call, paper.text("id"))) call.store.insert("paperSigns", mapOf("boutiqueExamId" to paper.text("id")?.toLong(), "userId" to userId))
            Replies.data("报名成功")
        }
        routes.post(ExamPaperApi.JOIN_ANSWER, paperHost) { call ->
            val paper = call.store.find("papers", "id", call.param("boutiqueExamId") ?: "") ?: return@post Replies.dataFail("404", "试卷不存在")
            val ids = paper.getAsJsonArray("questionIds").map { it.asLong }
            Replies.data(bank(call, paper.text("subjectId")).filter { it.text("id")?.toLong() in ids })
        }
        routes.post(ExamPaperApi.COMMIT_EXAM, paperHost) { call ->
            val body = call.json?.asJsonObject ?: return@post Replies.dataFail("400", "缺少答案")
            val paper = call.store.find("papers", "id", call.param("boutiqueExamId") ?: "") ?: return@post Replies.dataFail("404", "试卷不存在")
            val (answers, score) = judged(call, paper.text("subjectId"), body.getAsJsonArray("answerObjList") ?: JsonArray())
            val right = answers.count { it.asJsonObject.text("isRight") == "Y" }
            val total = paper.getAsJsonArray("questionIds").size()
            call.store.insert("paperRecords", mapOf("boutiqueExamId" to paper.text("id")?.toLong(), "userId" to call.userId,
                "score" to score, "accuracy" to right * 100.0 / total.coerceAtLeast(1),
                "endTime" to System.currentTimeMillis(), "useTime" to (body.text("useTime")?.toLong() ?: 0L)))
            Replies.data("提交成功")
        }
        routes.post(ExamPaperApi.GET_RESULT_ANALYSIS_DATA, paperHost) { call ->
            val all = call.store.rows("paperRecords") { it.text("boutiqueExamId") == call.param("boutiqueExamId") }
            val mine = all.filter { it.text("userId") == call.userId?.toString() }.maxOfOrNull { it.text("score")!!.toDouble() } ?: 0.0
            val users = all.groupBy { it.text("userId") }.mapValues { (_, rows) -> rows.maxOf { it.text("score")!!.toDouble() } }
            Replies.data(mapOf("ranking" to users.values.count { it > mine } + 1, "studentNum" to users.size,
                "averageScore" to all.map { it.text("score")!!.toDouble() }.average().takeUnless { it.isNaN() },
                "accuracy" to all.map { it.text("accuracy")!!.toDouble() }.average().takeUnless { it.isNaN() },
                "topScore" to all.maxOfOrNull { it.text("score")!!.toDouble() }))
        }
        routes.post(ExamPaperApi.GET_PAPER_ANALYSIS, paperHost) { call ->
            val records = records(call)
            val papers = call.store.rows("papers") { it.text("subjectId") == call.param("subjectId") }
                .filter { paper -> records.any { it.text("boutiqueExamId") == paper.text("id") } }
            Replies.data(mapOf("practiceNum" to records.size, "suitNum" to papers.size, "viewTable" to papers.map { paper ->
                mapOf("boutiqueExamId" to paper.text("id")?.toLong(), "suitName" to paper.text("suitName"),
                    "detail" to days(records.filter { it.text("boutiqueExamId") == paper.text("id") }))
            }))
        }
        routes.post(ExamPaperApi.GET_ANALYSIS_DETAIL, paperHost) { call ->
            val paper = call.store.find("papers", "id", call.param("boutiqueExamId") ?: "") ?: return@post Replies.dataFail("404", "试卷不存在")
            val records = records(call).filter { it.text("boutiqueExamId") == paper.text("id") }
            Replies.data(mapOf("boutiqueExamName" to paper.text("suitName"), "practiceNum" to records.size,
                "topScore" to (records.maxOfOrNull { it.text("score")!!.toDouble() } ?: 0.0),
                "accuracy" to (records.map { it.text("accuracy")!!.toDouble() }.average().takeUnless { it.isNaN() } ?: 0.0),
                "passNum" to records.count { it.text("score")!!.toDouble() >= 60 },
                "historyDtoList" to records.sortedByDescending { it.text("endTime")!!.toLong() }, "viewTable" to days(records)))
        }
    }

    private fun registerOnline(routes: Routes) {
        routes.post(ExamOnlineMockApi.GET_LAST_MOCK, onlineHost) { call ->
            val mock = call.param("id")?.let { call.store.find("onlineMocks", "id", it) }
                ?: call.store.rows("onlineMocks") { it.text("subjectId") == call.param("subjectId") }.maxByOrNull { it.text("beginTime")!!.toLong() }
                ?: return@post Replies.dataFail("404", "暂时没有线上模考")
            val now = System.currentTimeMillis()
            Replies.data(JsonObject().apply {
                addProperty("id", mock.text("id")?.toLong())
                addProperty("mockExamName", mock.text("mockExamName"))
                addProperty("beginName", mock.text("beginTime")?.toLong())
                addProperty("videoUrl", mock.text("videoUrl"))
                addProperty("buttonFlag", when {
                    now < mock.text("beginTime")!!.toLong() -> "W"
                    now < mock.text("endTime")!!.toLong() -> "J"
                    else -> "E"
                })
                addProperty("isSign", if (mockSigned(call, mock.text("id"))) "Y" else "S")
                add("paperList", JsonArray().apply {
                    mock.getAsJsonArray("papers").forEach { p ->
                        add(p.asJsonObject.deepCopy().apply {
                            remove("questionIds")
                            addProperty("isPracticeFlag", if (mockResult(call, mock.text("id"), text("paperId")) != null) "Y" else "N")
                        })
                    }
                })
            })
        }
        routes.post(ExamOnlineMockApi.UNLOCK_MOCK_BY_SHARE, onlineHost) { call ->
            val userId = call.userId ?: return@post Replies.dataFail("400", "请先登录")
            val mock = call.store.find("onlineMocks", "id", call.param("mockExamId") ?: "") ?: return@post Replies.dataFail("404", "模考不存在")
            if (!mockSigned(call, mock.text("id"))) call.store.insert("onlineMockSigns", mapOf("mockExamId" to mock.text("id")?.toLong(), "userId" to userId))
            Replies.data("报名成功")
        }
        routes.post(ExamOnlineMockApi.ONLINE_JOIN_EXAM, onlineHost) { call ->
            val paper = onlinePaper(call) ?: return@post Replies.dataFail("404", "试卷不存在")
            val ids = paper.getAsJsonArray("questionIds").map { it.asLong }
            val mock = call.store.find("onlineMocks", "id", call.param("mockExamId")!!)!!
            Replies.data(bank(call, mock.text("subjectId")).filter { it.text("id")?.toLong() in ids })
        }
        routes.post(ExamOnlineMockApi.COMMIT_ONLINE_EXAM, onlineHost) { call ->
            onlinePaper(call) ?: return@post Replies.dataFail("404", "试卷不存在")
            val mock = call.store.find("onlineMocks", "id", call.param("mockExamId")!!)!!
            val (answers, score) = judged(call, mock.text("subjectId"), call.json?.asJsonObject?.getAsJsonArray("answerObjList") ?: JsonArray())
            if (mockResult(call, call.param("mockExamId"), call.param("paperId")) == null) {
                call.store.insert("onlineMockResults", JsonObject().apply {
                    addProperty("mockExamId", call.long("mockExamId")); addProperty("paperId", call.long("paperId"))
                    addProperty("userId", call.userId); addProperty("type", call.param("type"))
                    addProperty("score", score)
                    addProperty("finishTime", System.currentTimeMillis()); add("answerList", answers)
                })
            }
            Replies.data("提交成功")
        }
        routes.post(ExamOnlineMockApi.COMMIT_ONLINE_DRILL, onlineHost) { call ->
            val sheet = call.json?.asJsonObject ?: return@post Replies.dataFail("400", "缺少答题卡")
            call.store.insert("onlineMockDrills", sheet)
            Replies.data("提交成功")
        }
        routes.post(ExamOnlineMockApi.ONLINE_COMPLEMENT_EXAM, onlineHost) { call ->
            onlinePaper(call) ?: return@post Replies.dataFail("404", "试卷不存在")
            if (!mockSigned(call, call.param("mockExamId"))) return@post Replies.dataFail("403", "未报名本场模考")
            Replies.data(if (mockResult(call, call.param("mockExamId"), call.param("paperId")) == null) "Y" else "N")
        }
        routes.post(ExamOnlineMockApi.ONLINE_EXAM_RESULT, onlineHost) { call ->
            val result = mockResult(call, call.param("mockExamId"), call.param("paperId")) ?: return@post Replies.dataFail("404", "没有考试记录")
            val paper = onlinePaper(call)!!
            val ids = paper.getAsJsonArray("questionIds").map { it.asLong }
            val mock = call.store.find("onlineMocks", "id", call.param("mockExamId")!!)!!
            Replies.data(mapOf("questionList" to bank(call, mock.text("subjectId")).filter { it.text("id")?.toLong() in ids },
                "answerList" to result.get("answerList"), "score" to result.text("score")?.toDouble(), "finishTime" to result.text("finishTime")?.toLong()))
        }
        routes.post(ExamOnlineMockApi.ONLINE_EXAM_PERSON, onlineHost) { call ->
            val all = call.store.rows("onlineMockResults") { it.text("mockExamId") == call.param("mockExamId") && it.text("paperId") == call.param("paperId") }
            val scores = all.map { it.text("score")!!.toDouble() }
            val mine = all.firstOrNull { it.text("userId") == call.userId?.toString() }?.text("score")?.toDouble() ?: 0.0
            val total = (onlinePaper(call)?.getAsJsonArray("questionIds")?.size() ?: 0).coerceAtLeast(1)
            val rates = all.map { result -> result.getAsJsonArray("answerList").count { it.asJsonObject.text("isRight") == "Y" }.toDouble() / total }
            Replies.data(mapOf("ranking" to scores.count { it > mine } + 1, "studentNum" to all.size,
                "averageScore" to (if (scores.isEmpty()) 0.0 else scores.average()),
                "accuracy" to (if (rates.isEmpty()) 0.0 else rates.average()), "topScore" to (scores.maxOrNull() ?: 0.0)))
        }
        routes.post(ExamOnlineMockApi.GET_PAST_MOCK_LIST, onlineHost) { call ->
            val now = System.currentTimeMillis()
            pageOf(call, call.store.rows("onlineMocks") { it.text("subjectId") == call.param("subjectId") && it.text("endTime")!!.toLong() < now }
                .sortedByDescending { it.text("beginTime")!!.toLong() }.map { pastMock(call, it) })
        }
        routes.post(ExamOnlineMockApi.GET_ME_MOCK_LIST, onlineHost) { call ->
            pageOf(call, call.store.rows("onlineMocks") { it.text("subjectId") == call.param("subjectId") && mockSigned(call, it.text("id")) }
                .sortedByDescending { it.text("beginTime")!!.toLong() }.map { pastMock(call, it) })
        }
    }

    private fun onlinePaper(call: Call): JsonObject? = call.store.find("onlineMocks", "id", call.param("mockExamId") ?: "")
        ?.getAsJsonArray("papers")?.map { it.asJsonObject }?.firstOrNull { it.text("paperId") == call.param("paperId") }

    private fun mockSigned(call: Call, mockId: String?) =
        call.store.rows("onlineMockSigns") { it.text("mockExamId") == mockId && it.text("userId") == call.userId?.toString() }.isNotEmpty()

    private fun mockResult(call: Call, mockId: String?, paperId: String?) = call.store.rows("onlineMockResults") {
        it.text("mockExamId") == mockId && it.text("paperId") == paperId && it.text("userId") == call.userId?.toString()
    }.firstOrNull()

    private fun pastMock(call: Call, mock: JsonObject) = mapOf("id" to mock.text("id")?.toLong(), "examName" to mock.text("mockExamName"),
        "beginName" to mock.text("beginTime")?.toLong(), "paperNum" to mock.getAsJsonArray("papers").size(),
        "signNum" to call.store.rows("onlineMockSigns") { it.text("mockExamId") == mock.text("id") }.size,
        "userPaperNum" to call.store.rows("onlineMockResults") { it.text("mockExamId") == mock.text("id") && it.text("userId") == call.userId?.toString() }.size)

    private fun createMock(call: Call, type: Int, name: String): Any {
        val userId = call.userId ?: return Replies.dataFail("400", "请先登录")
        val subjectId = call.long("subjectId") ?: return Replies.dataFail("400", "缺少科目")
        val questions = bank(call, subjectId.toString())
        if (questions.isEmpty()) return Replies.dataFail("404", "题库中没有试题")
        val id = UUID.randomUUID().toString()
        val count = mockSheets(call).count { it.text("type") == type.toString() } + 1
        call.store.insert("mockSheets", JsonObject().apply {
            addProperty("id", id); addProperty("uuid", id)
            addProperty("subjectId", subjectId); addProperty("userId", userId); addProperty("type", type)
            addProperty("createTime", System.currentTimeMillis()); addProperty("sheetName", "$name$count")
            addProperty("totalQuestionNum", questions.size); addProperty("finishAnswerTime", 0L); addProperty("score", 0.0)
            add("questionList", JsonArray().apply {
                questions.forEach { q ->
                    add(JsonObject().apply {
                        addProperty("sheetId", id); addProperty("questionId", q.text("id")?.toLong())
                        addProperty("rightAnswer", q.text("isAsr")); addProperty("qstType", q.text("qstType")?.toInt())
                        addProperty("score", q.text("score")?.toDouble()); add("fillAnswer", q.getAsJsonArray("fillList")?.deepCopy() ?: JsonArray())
                    })
                }
            })
        })
        return Replies.data(id)
    }

    private fun mockSheets(call: Call) = call.store.rows("mockSheets") {
        it.text("userId") == call.userId?.toString() && it.text("subjectId") == call.param("subjectId")
    }

    /**
     * [answers] judged against the subject's bank: isRight "Y" where the answer is the question's right option (isAsr),
     * else "N"; with the score as the app counts it, the sum of the right questions' score.
     */
    private fun judged(call: Call, subjectId: String?, answers: JsonArray): Pair<JsonArray, Double> {
        val bank = bank(call, subjectId, all = true).associateBy { it.text("id") }
        var score = 0.0
        return JsonArray().apply {
            answers.forEach { answer ->
                val question = bank[answer.asJsonObject.text("questionId")]
                val right = !answer.asJsonObject.text("userAnswer").isNullOrEmpty() && answer.asJsonObject.text("userAnswer") == question?.text("isAsr")
                if (right) score += question?.text("score")?.toDouble() ?: 0.0
                add(answer.deepCopy().asJsonObject.apply { addProperty("isRight", if (right) "Y" else "N") })
            }
        } to score
    }

    /** The top-level questions of a subject's bank (with [all], their sub-questions too): those of its version files that no later file deletes. */
    private fun bank(call: Call, subjectId: String?, all: Boolean = false): List<JsonObject> {
        val files = call.store.rows("questionVersions") { it.text("subjectId") == subjectId }.sortedBy { it.text("timestr")?.toLong() }
        val questions = LinkedHashMap<Long, JsonObject>()
        files.forEach { file ->
            file.getAsJsonArray("questionList")?.forEach { q -> questions[q.asJsonObject.text("id")!!.toLong()] = q.asJsonObject }
            file.getAsJsonArray("questionDeleteList")?.forEach { questions.remove(it.asLong) }
        }
        return questions.values.filter { all || (it.text("parentQuestionId") ?: "0") == "0" }
    }

    private fun paper(call: Call, row: JsonObject) = row.deepCopy().apply {
        addProperty("practiceNum", call.store.rows("paperRecords") { it.text("boutiqueExamId") == row.text("id") }.size)
        addProperty("testNum", records(call).count { it.text("boutiqueExamId") == row.text("id") })
        addProperty("questionNum", row.getAsJsonArray("questionIds").size())
    }

    private fun signed(call: Call, paperId: String?) =
        call.store.rows("paperSigns") { it.text("boutiqueExamId") == paperId && it.text("userId") == call.userId?.toString() }.isNotEmpty() ||
            call.store.rows("orders") { it.text("userId") == call.userId?.toString() && it.text("orderState") == "SUCCESS" }.any { order ->
                order.getAsJsonArray("detailsList")?.any { it.asJsonObject.text("dataType") == "BOUTIQUEEXAM" && it.asJsonObject.text("dataId") == paperId } == true
            }

    private fun records(call: Call) = call.store.rows("paperRecords") { it.text("userId") == call.userId?.toString() }

    /** One point a day of [records] (day of month): the average score to that day and the day's own average. */
    private fun days(records: List<JsonObject>): List<Map<String, Any>> {
        val byDay = records.groupBy { (it.text("endTime")!!.toLong() / 86_400_000L) }.toSortedMap()
        val seen = ArrayList<Double>()
        return byDay.map { (day, rows) ->
            val scores = rows.map { it.text("score")!!.toDouble() }
            seen += scores
            mapOf("day" to (day % 30 + 1).toFloat(), "averageScore" to seen.average(), "score" to scores.average())
        }
    }

    private fun pageOf(call: Call, rows: List<Any>): Any {
        val page = call.json?.asJsonObject?.getAsJsonObject("page")
        val cut = Replies.page(rows, page?.get("pageNum")?.asInt ?: 1, page?.get("pageSize")?.asInt ?: 10)
        return Replies.data(cut.rows, cut)
    }
}
