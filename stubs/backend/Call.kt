package backend

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/**
 * One request to the backend stand-in, as a handler sees it: [path] relative ("app/login"), [host] the host the app
 * meant, the parameters of the query string, a form body or a JSON object body in [params], the raw [body], the
 * request [headers] (lower-case names) and the shared [store].
 */
class Call(
    val method: String,
    val host: String?,
    val path: String,
    val params: Map<String, String>,
    val body: String,
    val headers: Map<String, String>,
    val store: Store
) {
    /** The body as JSON, when it is JSON. */
    val json: JsonElement? by lazy { runCatching { JsonParser.parseString(body) }.getOrNull() }

    fun param(name: String): String? = params[name]

    fun long(name: String): Long? = params[name]?.toLongOrNull()

    fun int(name: String): Int? = params[name]?.toIntOrNull()

    fun header(name: String): String? = headers[name.lowercase()]

    /** The user the request is for: a `userId` parameter, else the `userId` header the app's TokenHttpInterceptor sets. */
    val userId: Long?
        get() = long("userId") ?: header("userId")?.toLongOrNull()

    companion object {
        fun of(exchange: HttpExchange, store: Store): Call {
            val uri = exchange.requestURI
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val params = LinkedHashMap<String, String>()
            uri.rawQuery?.let { params.putAll(form(it)) }
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            when {
                type.startsWith("application/x-www-form-urlencoded") -> params.putAll(form(body))
                body.trimStart().startsWith("{") -> runCatching {
                    JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) ->
                        params[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                    }
                }
            }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            return Call(exchange.requestMethod.uppercase(), headers[Backend.HOST_HEADER.lowercase()],
                uri.rawPath.trim('/'), params, body, headers, store)
        }

        private fun form(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            val value = if ('=' in it) it.substringAfter('=') else ""
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }
}

/**
 * The app's three reply shapes: ResultDataBase ({message, success, entity}), ResultBase ({resultCode "00000",
 * resultMsg, resultData}) and ResultData ({returnCode "200", returnDesc, returnData, page}), and a page cut from a list.
 */
object Replies {
    fun ok(entity: Any?, message: String = "成功") = mapOf("message" to message, "success" to true, "entity" to entity)

    fun fail(message: String) = mapOf("message" to message, "success" to false, "entity" to null)

    fun base(data: Any?, msg: String = "成功") = mapOf("resultCode" to "00000", "resultMsg" to msg, "resultData" to data)

    fun baseFail(code: String, msg: String) = mapOf("resultCode" to code, "resultMsg" to msg, "resultData" to null)

    fun data(data: Any?, page: Page? = null, desc: String = "成功") =
        mapOf("returnCode" to "200", "returnDesc" to desc, "returnData" to data, "page" to page?.let {
            mapOf("currentPage" to it.currentPage, "totalPageSize" to it.totalPageSize)
        })

    fun dataFail(code: String, desc: String) = mapOf("returnCode" to code, "returnDesc" to desc, "returnData" to null, "page" to null)

    /** Page [page] (from 1) of [size] rows of [rows], with the page numbers ResultListPage reads. */
    fun <T> page(rows: List<T>, page: Int, size: Int): Page {
        val n = size.coerceAtLeast(1)
        val total = (rows.size + n - 1) / n
        val from = ((page.coerceAtLeast(1) - 1) * n).coerceAtMost(rows.size)
        return Page(rows.subList(from, (from + n).coerceAtMost(rows.size)), page.coerceAtLeast(1), total)
    }

    class Page(val rows: List<Any?>, val currentPage: Int, val totalPageSize: Int)
}
