/*
 * Stateless singleton that opens the /book/index route through ARouter on any click.
 */
package app.home.main

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 书籍点击后相关页面跳转设置监听器
 */
// 只监听事件，所以这里 object 一个单例
object BookIndexClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/book/index").navigation()
    }
}
