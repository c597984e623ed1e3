/*
 * Publishes the running Application as a process-wide Context through the companion's mutable
 * field, filled in onCreate once the superclass has finished.
 */
package cn.torlaro.module_video_hw.base

import android.app.Application
import android.content.Context

/**
 * The video module's own Application, whose instance VideoLocalCache reads. The app runs as AppModule, so nothing
 * starts this one and [instance] stays null in the app.
 */
open class VideoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Null until onCreate runs, so every reader must handle null.
         */
        var instance: Context? = null
    }
}
