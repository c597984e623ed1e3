/*
 * One extension function over Glide's request builder.
 */
package cn.torlaro.common_imgload.extend

import android.widget.ImageView

import com.bumptech.glide.Glide

/**
 * Loads [url] (a URL, a file, a resource id...) into this view with Glide; [defHolder] and
 * [defError] are drawables shown while loading and on failure (0 or less: none).
 */
fun ImageView.loadAsImg(url: Any?, defHolder: Int = 0, defError: Int = 0) {
    // Glide.with on a view ties the request to the lifecycle of the view's host.
    var request = Glide.with(this).load(url)
    if (defHolder > 0) request = request.placeholder(defHolder)
    if (defError > 0) request = request.error(defError)
    // into cancels any earlier request on this view.
    request.into(this)
}
