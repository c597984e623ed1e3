/*
 * onSuccess may receive null, while onFailure always gets a non-null code and message.
 */
package cn.torlaro.module_arch.architecture.mvp

/**
 * Result of one request: the unwrapped data, or a code and message. Contravariant, so a callback
 * taking Any serves a request of any result type.
 */
interface MCallback<in T> {

    fun onSuccess(t: T?)

    fun onFailure(code: String, message: String)
}
