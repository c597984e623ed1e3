/*
 * Feeds RxJava Observables straight into one ObserverResult and records what reaches its success
 * and failure callbacks. A value goes to success, and the subscription is added to the
 * CompositeDisposable. An HttpException gives the negated status code with a message. Any other
 * error gives code -1 with a retry message that names the exception class.
 */
package cn.torlaro.module_network

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class ObserverResultTest {

    private var result: String? = null
    private var failure: Pair<String, String>? = null
    private val disposables = CompositeDisposable()
    private val observer = ObserverResult<String>({ result = it }, { code, message -> failure = code to message }, disposables)

    @Test
    fun aResponseGoesToSuccessAndTheSubscriptionToTheComposite() {
        Observable.just("paper list").subscribe(observer)

        assertEquals("paper list", result)
        assertNull(failure)
        assertEquals(1, disposables.size())
    }

    @Test
    fun aFailedHttpResultGivesTheNegatedStatusAndItsMessage() {
        // Status 404 must come back as the code string -404, with a Code:404 suffix on the
        // message.
        val response = Response.error<String>(404, "not found".toResponseBody(null))
        Observable.error<String>(HttpException(response)).subscribe(observer)

        assertNull(result)
        assertEquals("-404" to "请求地址错误，未找到资源, Code:404", failure)
    }

    @Test
    fun aNetworkErrorGivesMinusOneAndTheRetryMessage() {
        Observable.error<String>(ConnectException("refused")).subscribe(observer)

        assertNull(result)
        // The message ends with the exception's simple class name, not with its text "refused".
        assertEquals("-1" to "服务器正在升级中，稍后重试 \nException:ConnectException", failure)
    }
}
