package feedback.image

import androidx.lifecycle.Observer

/**
 * Observer that ignores the emitted string
 */
internal object NoOpStringObserver : Observer<String> {
    /**
     * Left empty; registering it only keeps the observed value active.
     */
    override fun onChanged(t: String) {}
}
