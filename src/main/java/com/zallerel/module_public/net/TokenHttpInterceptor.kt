/*
 * Adds login headers to outgoing OkHttp requests and watches text responses for an expired-login
 * code. intercept asks the ARouter-provided IUserService for the current login, and with none it
 * sends the request unchanged. With a login it sets the userId and cookieTime headers and sends
 * the request. If the body has no non-identity Content-Encoding, it buffers the whole body and
 * checks that it looks like text. It then parses a copy as JSON and navigates to /main/scheme when
 * returnCode is "20001". The response itself is returned on every path.
 */
package com.zallerel.module_public.net

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.entity.UserLoginEntity
import com.zallerel.module_public.module_service.IUserService
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

class TokenHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val target: Request = chain.request()
        val newBuilder: Request.Builder = target.newBuilder()
        val userLoginEntity: UserLoginEntity? =
            ARouter.getInstance().navigation(IUserService::class.java).getUserLoginEntity()
        if (userLoginEntity != null) {
            newBuilder.header("userId", userLoginEntity.id.toString())
            newBuilder.header("cookieTime", userLoginEntity.memTime)
            val proceed: Response = chain.proceed(newBuilder.build())
            val body: ResponseBody = proceed.body!!
            val contentDisposition: Long = body.contentLength()
            if (!bodyEncoded(proceed.headers)) {
                val source: BufferedSource = body.source()
                // Asking for Long.MAX_VALUE bytes pulls the entire body into the source's buffer,
                // so the checks below see all of it.
                source.request(Long.MAX_VALUE)
                val buffer: Buffer = source.buffer // Buffer
                var charset = Charset.forName("UTF-8")
                val contentType: MediaType? = body.contentType()
                if (contentType != null) {
                    try {
                        // A Content-Type without a charset keeps UTF-8, while an unsupported
                        // charset ends inspection and returns the response.
                        charset = contentType.charset(Charset.forName("UTF-8"))
                    } catch (e: UnsupportedCharsetException) {
                        return proceed
                    }
                }
                if (!isPlaintext(buffer)) {
                    return proceed
                }
                // contentLength() is -1 when the length is unknown, so only a declared length of
                // exactly zero skips parsing.
                if (contentDisposition != 0L) {
                    // Reading from a clone leaves the buffered bytes in place, so the next reader
                    // still gets the full body.
                    var replyStr: String = buffer.clone().readString(charset)
                    // Any parse failure, such as a body that is not a JSON object, is swallowed by
                    // the empty catch, and the response is still returned.
                    try {
                        // 登录状态失效时跳转处理
                        if (JSONObject(replyStr).optString("returnCode", "") == "20001") {
                            // This navigation runs on whatever thread OkHttp is running the
                            // interceptor on, inside the network call.
                            ARouter.getInstance().build("/main/scheme")
                                .withInt("delegateAction", 2391)
                                .navigation()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            return proceed
        }
        return chain.proceed(target)
    }

    /**
     * Returns true only when Content-Encoding is present and is not "identity". For example,
     * "gzip" gives true and a missing header gives false; bodies that give true are not inspected.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding =
            headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals(
            "identity",
            ignoreCase = true
        )
    }

    @Throws(EOFException::class)
    fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            // At most the first 64 bytes are copied into a separate buffer, so a 10-byte body
            // copies 10 and the original buffer is not consumed.
            val byteCount: Long = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            var i: Int = 0
            // At most 16 code points are checked. Any ISO control character that is not
            // whitespace, such as a NUL byte, marks the body as not text, while tab or newline
            // pass.
            while (i < 16) {
                // An empty or short prefix ends the loop early and counts as text, so an empty
                // body returns true.
                if (prefix.exhausted()) {
                    break
                }
                val codePoint: Int = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(
                        codePoint
                    )
                ) {
                    return false
                }
                i++
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }
}
