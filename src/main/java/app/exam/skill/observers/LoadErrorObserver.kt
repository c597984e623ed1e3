/*
 * Singleton observer for load error events that takes no action when one arrives.
 */
package app.exam.skill.observers

import androidx.lifecycle.Observer
import com.zallerel.module_public.entity.LoadErrorEvent

object LoadErrorObserver : Observer<LoadErrorEvent> {
    override fun onChanged(t: LoadErrorEvent?) {

    }

}
