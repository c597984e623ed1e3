/*
 * Rebuilds the list each time the profession LiveData emits. Each entity is wrapped as an adapter
 * item, the stored selection is reapplied, the new data is swapped in and fully expanded, and the
 * activity's dialog is dismissed 300 ms later.
 */
package profession.choose

import android.os.Handler
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zallerel.hdf.user.entity.ProfessionAdapterItemEntity
import com.zallerel.hdf.user.ui.choose_profession.ChooseProfessionAct
import com.zallerel.module_public.entity.ProfessionItemEntity

class ProfessionListObserver(val activity: ChooseProfessionAct) : Observer<List<ProfessionItemEntity>>{

    override fun onChanged(professionItem: List<ProfessionItemEntity>) {

        val itemEntities = ArrayList<MultiItemEntity>(professionItem.size)

        for (entity in professionItem) {

            itemEntities.add(ProfessionAdapterItemEntity(entity))

        }

        // When no professionItemEntity is held, the selected subject id falls back to 0.
        activity.adapter?.setSelectedSubjectId(activity.professionItemEntity?.subjectId ?: 0)
        activity.adapter?.setNewData(itemEntities)
        activity.adapter?.expandAll()


        // Handler() binds to the calling thread's Looper, and LiveData observers run on the main
        // thread.
        Handler().postDelayed(DismissDialogRunnable(this),300)
    }
}
