/*
 * Opens ServiceListInfoActivity for a tapped list row, passing the fragment's list type and the
 * row's entity as a Parcelable extra. The type picks the entity class, matching the lists
 * ServiceListPresenterImpl loads: 2 is education, 3 is practicing, 4 and 5 are referral, and any
 * other value is training.
 */
package service.list

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.service.entity.EducationData
import com.zallerel.hdf.service.entity.PracticingData
import com.zallerel.hdf.service.entity.ReferralData
import com.zallerel.hdf.service.entity.TrainingData
import com.zallerel.hdf.service.ui.ListFragment
import com.zallerel.hdf.service.ui.ServiceListInfoActivity

class ServiceItemClickListener(val fragment: ListFragment) :BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val intent = Intent(fragment.activity, ServiceListInfoActivity::class.java)
        intent.putExtra("type", fragment.type)
        // If a row's item is not the class expected for the fragment's type, the cast throws
        // ClassCastException.
        val data:Parcelable = when(fragment.type) {
            2 -> adapter.getItem(position) as EducationData
            3 -> adapter.getItem(position) as PracticingData
            // both referral list types hold the same entity
            4,5 -> adapter.getItem(position) as ReferralData
            else -> adapter.getItem(position) as TrainingData
        }
        intent.putExtra("data", data)
        // The scene transition needs the fragment attached to an activity; otherwise the !!
        // throws.
        fragment.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.activity!!).toBundle())
    }

}
