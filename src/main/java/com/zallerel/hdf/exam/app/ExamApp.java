/*
 * Holds one Application in a static field for code that has no Context of its own; it stays null
 * until something assigns it.
 */
package com.zallerel.hdf.exam.app;

import android.app.Application;

/**
 * 题库模块持有的 Application，由应用启动时（AppModule）设置，供本地数据库等使用
 */
public class ExamApp {
    public static Application application;

    public static Application getApp() {
        return application;
    }

    /**
     * Returns the same value as getApp.
     */
    public static Application getApplication() {
        return application;
    }
}
