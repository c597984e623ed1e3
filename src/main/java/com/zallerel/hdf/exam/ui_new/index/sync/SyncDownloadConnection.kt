/*
 * Factory makes one instance per URL. OkDownload adds headers and a method, calls execute, then
 * reads the code, headers and body from the same object, which serves as its own Connected result.
 * All instances share one lazily built OkHttpClient, and release closes the response so its
 * connection is freed.
 */
package com.zallerel.hdf.exam.ui_new.index.sync

import cn.torlaro.module_network.BackendInterceptor
import com.liulishuo.okdownload.core.connection.DownloadConnection
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.InputStream

/**
 * 试题文件下载连接：OkDownload 的下载经 OkHttp 发出，与接口请求一样经过 BackendInterceptor
 */
class SyncDownloadConnection(private val url: String) : DownloadConnection, DownloadConnection.Connected {

    /**
     * Kept in insertion order with every value per name, so a name added twice keeps both values
     * and both are sent.
     */
    private val headers = LinkedHashMap<String, MutableList<String>>()
    private var method = "GET"
    private var response: Response? = null

    override fun addHeader(name: String, value: String) {
        headers.getOrPut(name) { mutableListOf() }.add(value)
    }

    /**
     * Any method is accepted and stored; it is applied only when execute builds the request.
     */
    override fun setRequestMethod(method: String): Boolean {
        this.method = method
        return true
    }

    override fun execute(): DownloadConnection.Connected {
        // The request is built with no body, which OkHttp accepts for GET and HEAD.
        val request = Request.Builder().url(url).method(method, null)
        headers.forEach { (name, values) -> values.forEach { request.addHeader(name, it) } }
        // Blocks the calling thread until the response headers arrive. The response stays open for
        // the getters and getInputStream until release.
        response = client.newCall(request.build()).execute()
        return this
    }

    override fun release() {
        response?.close()
        response = null
    }

    override fun getRequestProperties(): Map<String, List<String>> = headers

    override fun getRequestProperty(key: String): String? = headers[key]?.firstOrNull()

    /**
     * Before execute or after release, this reports NO_RESPONSE_CODE.
     */
    override fun getResponseCode(): Int = response?.code ?: DownloadConnection.NO_RESPONSE_CODE

    /**
     * Valid only between execute and release.
     */
    override fun getInputStream(): InputStream = response!!.body!!.byteStream()

    override fun getResponseHeaderFields(): Map<String, List<String>>? = response?.headers?.toMultimap()

    override fun getResponseHeaderField(name: String): String? = response?.header(name)

    // OkHttp follows redirects itself; the URL stays the one the app asked for (the backend interceptor rewrites it on each call)
    override fun getRedirectLocation(): String = url

    object Factory : DownloadConnection.Factory {
        override fun create(url: String): DownloadConnection = SyncDownloadConnection(url)
    }

    companion object {
        private val client by lazy { OkHttpClient.Builder().addInterceptor(BackendInterceptor()).build() }
    }
}
