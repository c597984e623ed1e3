/*
 * Applies a level picked from the dialog to the owning fragment and shows its name in the level
 * label.
 */
package practicing.mvp

import android.content.DialogInterface
import android.widget.TextView
import com.zallerel.hdf.service.R

class LevelItemClickListener(private val owner: LevelPickClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // which indexes levels in the same order LevelPickClickListener used to build the dialog
        // items.
        owner.fragment.level = owner.fragment.levels!![which]
        owner.fragment.view!!.findViewById<TextView>(R.id.viewLevel).text = owner.fragment.level!!.name
    }
}
