/*
 * Starts ShareAct from the fragment with an explicit intent. The fragment must be attached, since
 * its context is required to be non-null.
 */
package app.me.profile

import android.content.Intent
import android.view.View
import com.zallerel.hdf.me.ui.main.MainFrag
import com.zallerel.hdf.me.ui.share.ShareAct

class ShareClickListener (private val meFrag:MainFrag):View.OnClickListener {

    override fun onClick(v: View?) {
        val context = meFrag.context!!
        meFrag.startActivity(Intent(context, ShareAct::class.java))
    }
}
