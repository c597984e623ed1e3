/*
 * Opens the latest-policy screen from the service tab, waits for a known policy title in its list,
 * and taps a row. The test then checks that WebActivity opens with that policy's page in its "url"
 * extra.
 */
package com.zallerel.hdf.service

import androidx.recyclerview.widget.RecyclerView
import com.zallerel.hdf.service.ui.policy.PolicyActivity
import com.zallerel.hdf.service.ui.policy.PolicyFrag
import com.zallerel.hdf.ui.web.WebActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Policies /service/policy: the list, a tap opens the policy's page in /main/web. */
@RunWith(RobolectricTestRunner::class)
class PolicyTest {
    private val tab = serviceTab()
    private val driver = tab.first

    @After
    fun tearDown() = driver.stop()

    @Test
    fun policyOpensItsPage() {
        val activity = driver.entry(tab.second, "最新政策") as PolicyActivity
        val list = fragmentOf<PolicyFrag>(activity).requireView().view<RecyclerView>(R.id.recyclerView)
        driver.await("the policies") { rowTexts(list).contains("住院医师规范化培训招收办法") }
        // Index 1 is the second attached row, and the asserted URL belongs to that row's policy,
        // not to the awaited title.
        list.getChildAt(1).performClick()
        driver.await("the policy page") { driver.top is WebActivity }
        // WebActivity takes the page to show from the "url" string extra.
        assertEquals("https://www.edu-portal.example/static/html/policy-further.html", driver.top!!.intent.getStringExtra("url"))
    }
}
