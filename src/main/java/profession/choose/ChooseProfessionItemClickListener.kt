/*
 * Handles taps on the profession list. When the tapped item has type 2, it converts the subject
 * row into an entity, keeps it as the activity's professionItemEntity and marks its subjectId as
 * selected in the adapter. Taps on items of any other type change nothing.
 */
package profession.choose

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.user.entity.ProfessionSubjectAdapterItemEntity
import com.zallerel.hdf.user.entity.convertToEntity
import com.zallerel.hdf.user.ui.choose_profession.ChooseProfessionAct

class ChooseProfessionItemClickListener(private val activity: ChooseProfessionAct) : BaseQuickAdapter.OnItemClickListener{

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

        // This reads from the activity's adapter, not the adapter argument. Both !! throw if the
        // adapter or the item at this position is missing.
        val item = activity.adapter!!.getItem(position)!!

        // item type 2 is a subject entry
        if (item.itemType == 2) {

            // The cast throws ClassCastException unless every type-2 item is a
            // ProfessionSubjectAdapterItemEntity.
            activity.professionItemEntity = (item as ProfessionSubjectAdapterItemEntity).convertToEntity()
            activity.professionItemEntity?.let {

                activity.adapter?.setSelectedSubjectId(it.subjectId)
            }


        }
    }
}
