package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zallerel.hdf.exam.net.ADD_FAVORITE
import com.zallerel.hdf.exam.net.BASE_URL
import com.zallerel.hdf.exam.net.CHAPTER_COMMIT
import com.zallerel.hdf.exam.net.COMMENT
import com.zallerel.hdf.exam.net.COMMENT_DETAILT
import com.zallerel.hdf.exam.net.ERROR_REDO_COMMIT
import com.zallerel.hdf.exam.net.EXAM_ERROR_REDO
import com.zallerel.hdf.exam.net.EXAM_QUESTION_COMPLEX_LIST
import com.zallerel.hdf.exam.net.FAVORITE_QUESTION_LIST
import com.zallerel.hdf.exam.net.QUESTION_COMMENT_LIST
import com.zallerel.hdf.exam.net.REMOVE_FAVORITE
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The question comments of com.zallerel.hdf.exam.net.ExamService (seed exam_legacy.json): the comments of a question
 * ("legacyComments": commentCode, questionId, userId, userName, commentContent), each with the replies to it
 * ("legacyReplies": commentCode, parentCode, userId, userName, toUserId, commentContent) under replyList; one comment
 * with a page of its replies; and posting: with a commentCode, a reply to that comment, without one a new comment on
 * the question, under the poster's nickname; a reply's commentCode posts in that reply's thread.
 * The older answer screen: the questions of a chapter ("legacyQuestions" with pointId, subjectId, their options), the
 * user's collected questions ("legacyFavorites": userId, subjectId, questionId, favoritesId), collecting and
 * uncollecting one, a chapter's answers committed ("legacyRecords"; its wrong answers join the user's "legacyErrors",
 * judged against the question's isAsr or fill list), the user's wrong questions to redo, and a redo's right answers
 * taken off them. These paths name the user "examId".
 */
object ExamLegacyPaths : Paths {

    private val examHost = BASE_URL.toHttpUrl().host

    override fun register(routes: Routes) {
        legacyPaths(routes)
        routes.post(QUESTION_COMMENT_LIST, examHost) { call ->
            val questionId = call.param("questionId") ?: return@post Replies.fail("缺少题目")
            val comments = call.store.rows("legacyComments") { it.text("questionId") == questionId }.map { withReplies(call, it, null) }
            Replies.ok(Replies.page(comments, call.int("startPage") ?: 1, call.int("num") ?: 20).rows)
        }
        routes.post(COMMENT_DETAILT, examHost) { call ->
            val comment = call.store.find("legacyComments", "commentCode", call.param("commentId").orEmpty())
                ?: return@post Replies.fail("评论不存在")
            Replies.ok(withReplies(call, comment, (call.int("startPage") ?: 1) to (call.int("num") ?: 20)))
        }
        routes.post(COMMENT, examHost) { call ->
            val userId = call.param("userId") ?: return@post Replies.fail("请登录")
            val content = call.param("content")?.trim().orEmpty()
            if (content.isEmpty()) return@post Replies.fail("评论内容不能为空")
            val userName = call.store.find("users", "id", userId)?.text("nickname")
            val parentCode = call.param("commentCode").orEmpty()
            val row = JsonObject().apply {
                addProperty("userId", userId)
                addProperty("userName", userName)
                addProperty("commentContent", content)
            }
            if (parentCode.isEmpty()) {
                val questionId = call.param("questionId") ?: return@post Replies.fail("缺少题目")
                row.addProperty("commentCode", "C${call.store.rows("legacyComments").size + 1}")
                row.addProperty("questionId", questionId)
                call.store.insert("legacyComments", row)
            } else {
                // a reply's code: a reply in that reply's thread
                val parent = call.store.find("legacyComments", "commentCode", parentCode)
                    ?: call.store.find("legacyReplies", "commentCode", parentCode) ?: return@post Replies.fail("评论不存在")
                row.addProperty("commentCode", "R${call.store.rows("legacyReplies").size + 1}")
                row.addProperty("parentCode", parent.text("parentCode") ?: parentCode)
                row.addProperty("toUserId", call.param("toUserId"))
                call.store.insert("legacyReplies", row)
            }
            Replies.ok(row.text("commentCode"))
        }
    }

    private fun legacyPaths(routes: Routes) {
        routes.post(EXAM_QUESTION_COMPLEX_LIST, examHost) { call ->
            Replies.ok(call.store.rows("legacyQuestions") { it.text("pointId") == call.param("subjectId") })
        }
        routes.post(FAVORITE_QUESTION_LIST, examHost) { call ->
            Replies.ok(favorites(call, call.param("examId")).mapNotNull { favorite ->
                call.store.find("legacyQuestions", "id", favorite.text("questionId").orEmpty())?.deepCopy()
                    ?.apply { add("favoritesId", favorite.get("favoritesId")) }
            })
        }
        routes.post(ADD_FAVORITE, examHost) { call ->
            val userId = call.param("examId") ?: return@post Replies.fail("请登录")
            val questionId = call.param("questionId") ?: return@post Replies.fail("缺少题目")
            if (favorites(call, userId).none { it.text("questionId") == questionId }) {
                call.store.insert("legacyFavorites", JsonObject().apply {
                    addProperty("userId", userId)
                    addProperty("subjectId", call.param("subjectId"))
                    addProperty("questionId", questionId)
                    addProperty("favoritesId", (call.store.rows("legacyFavorites").maxOfOrNull { it.get("favoritesId").asLong } ?: 0L) + 1)
                })
            }
            Replies.ok(null)
        }
        routes.post(REMOVE_FAVORITE, examHost) { call ->
            val userId = call.param("examId")
            call.store.remove("legacyFavorites") { it.text("userId") == userId && it.text("questionId") == call.param("questionId") }
            Replies.ok(null)
        }
        routes.post(CHAPTER_COMMIT, examHost) { call ->
            val record = call.json?.asJsonObject ?: return@post Replies.fail("缺少答题记录")
            call.store.insert("legacyRecords", record)
            val userId = record.text("userId")
            answers(record).filterNot { right(call, it) }.map { it.text("questionId") }.distinct()
                .filter { id -> call.store.rows("legacyErrors") { it.text("userId") == userId && it.text("questionId") == id }.isEmpty() }
                .forEach { id -> call.store.insert("legacyErrors", JsonObject().apply { addProperty("userId", userId); addProperty("questionId", id) }) }
            Replies.ok(null)
        }
        routes.post(EXAM_ERROR_REDO, examHost) { call ->
            val errors = call.store.rows("legacyErrors") { it.text("userId") == call.param("examId") }.map { it.text("questionId") }
            Replies.ok(call.store.rows("legacyQuestions") { it.text("id") in errors })
        }
        routes.post(ERROR_REDO_COMMIT, examHost) { call ->
            val record = call.json?.asJsonObject ?: return@post Replies.fail("缺少答题记录")
            val rightIds = answers(record).filter { right(call, it) }.map { it.text("questionId") }
            call.store.remove("legacyErrors") { it.text("userId") == record.text("userId") && it.text("questionId") in rightIds }
            Replies.ok(null)
        }
    }

    private fun answers(record: JsonObject) = record.getAsJsonArray("answerList")?.map { it.asJsonObject }.orEmpty()

    /**
     * An answer is right when its letters are the question's isAsr, in any order; a fill-in's when its entries (joined
     * with ⓒ) hold every entry of the question's fill list.
     */
    private fun right(call: Call, answer: JsonObject): Boolean {
        val question = call.store.find("legacyQuestions", "id", answer.text("questionId").orEmpty()) ?: return false
        val fills = question.getAsJsonArray("fillList")?.map { it.asString }.orEmpty()
        if (fills.isNotEmpty()) return answer.text("userAnswer").orEmpty().split("\u24d2").containsAll(fills)
        return answer.text("userAnswer").orEmpty().toList().sorted() == question.text("isAsr").orEmpty().toList().sorted()
    }

    private fun favorites(call: Call, userId: String?) = call.store.rows("legacyFavorites") { it.text("userId") == userId }

    /** The comment with its replies, all or the page (page, size) of them. */
    private fun withReplies(call: Call, comment: JsonObject, page: Pair<Int, Int>?): JsonObject {
        val replies = call.store.rows("legacyReplies") { it.text("parentCode") == comment.text("commentCode") }
        val shown = page?.let { Replies.page(replies, it.first, it.second).rows } ?: replies
        return comment.deepCopy().apply { add("replyList", JsonArray().apply { shown.forEach { add(it as JsonObject) } }) }
    }
}
