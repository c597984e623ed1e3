/*
 * Receives the QbSdk pre-init callbacks and ignores both of them, so a failed view init has no
 * effect here.
 */
package app.bootstrap

import com.tencent.smtt.sdk.QbSdk

class QbPreInitCallback : QbSdk.PreInitCallback {

    override fun onViewInitFinished(result: Boolean) {}

    override fun onCoreInitFinished() {}
}
