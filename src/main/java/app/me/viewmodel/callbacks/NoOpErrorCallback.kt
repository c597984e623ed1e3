package app.me.viewmodel.callbacks

/**
 * 通用-空方法回调
 */
val NoOpErrorCallback = { code: String, message: String -> }
