package practicing.mvp

import android.content.DialogInterface
import android.widget.TextView
import com.zallerel.hdf.service.R

class ProjectItemClickListener(private val owner: ProjectPickClickListener) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The tapped index maps straight into projects, which must still match the list the dialog
        // was built from.
        owner.fragment.project = owner.fragment.projects!![which]
        owner.fragment.view!!.findViewById<TextView>(R.id.viewItem).text = owner.fragment.project?.name ?: ""

        // Any earlier level and level list belong to the old project, so they are cleared and new
        // levels are fetched.
        owner.fragment.level = null
        owner.fragment.levels = null
        owner.fragment.view!!.findViewById<TextView>(R.id.viewLevel).text = owner.fragment.getString(R.string.select_level)
        owner.fragment.presenter?.getPracticingLevelList(owner.fragment.project?.id ?: "")
    }

}
