/*
 * Settings click handler that starts an upgrade check through Beta on every tap.
 */
package app.me.settings.click

import android.view.View
import com.tencent.bugly.beta.Beta

/**
 * Settings 页面 - 检查更新
 */
object CheckUpgradeClick : View.OnClickListener {
    override fun onClick(v: View?) {
        Beta.checkUpgrade()
    }
}
