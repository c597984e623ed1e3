/*
 * Forwards each header value straight to the activity's setHeaderData, with no filtering or
 * transformation.
 */
package exam.mock.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.MockHeaderDataEntity
import com.zallerel.hdf.exam.ui_new.mock.MockAct

class MockHeaderObserver<T>(val activity: MockAct): Observer<MockHeaderDataEntity> {
    override fun onChanged(it: MockHeaderDataEntity) {
        activity.setHeaderData(it)
    }
}
