/*
 * Forwards each observed string to the fragment's view model through updateAvatar, with no checks
 * of its own.
 */
package app.me.profile

import androidx.lifecycle.Observer
import com.zallerel.hdf.me.ui.main.MainFragNew
import com.zallerel.hdf.me.viewmodel.MeViewModel

/**
 * 字符串观察者 - 交给 MeViewModel 处理
 */
class ViewModelStringObserver<T>(private val fragment: MainFragNew) : Observer<String> {
    override fun onChanged(t: String) {
        fragment.viewModel.updateAvatar(t)
    }
}
