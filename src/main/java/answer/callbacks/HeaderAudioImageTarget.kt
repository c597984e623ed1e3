/*
 * Glide target that puts a loaded bitmap into the header fragment's audio image view, looking the
 * view up by id when the image arrives.
 */
package answer.callbacks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerHeaderFrag

class HeaderAudioImageTarget(
    private val headerFragment: AnswerHeaderFrag,
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * This runs after an asynchronous load, so requireView throws if the fragment's view is gone
     * by then; a cleared load leaves the current image in place.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        headerFragment.requireView().findViewById<ImageView>(
            R.id.viewImgAudio).setImageBitmap(resource)
    }
}
