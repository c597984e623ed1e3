/*
 * A Glide target that shows each loaded bitmap in the header view's main image, looking the
 * ImageView up by id whenever a resource arrives.
 */
package app.exam.listeners

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.view.ExamQuestionHeaderView

class HeaderImageTarget constructor(private val headerView: ExamQuestionHeaderView) : CustomTarget<Bitmap?>() {
    /**
     * The transition argument is ignored, so the bitmap is set without animation.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        headerView.findViewById<ImageView>(R.id.viewImg).setImageBitmap(resource)
    }

    /**
     * No placeholder is applied when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
