/*
 * Uses the inherited NavigationCallBack behaviour unchanged and adds no overrides of its own.
 */
package app.upgrade.splash

import cn.torlaro.module_arch.router.NavigationCallBack

class GuideNavigationCallback : NavigationCallBack()
