/*
 * Publishes only the list stored under key "2" of the returned map. A failure, a null map or a
 * missing key all produce an empty list; for example, a map holding only key "1" yields an empty
 * list.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.viewmodel.HomeViewModel
import com.zallerel.module_public.entity.ResultDataBase

class HomeLiveCoursesObserver(private val viewModel: HomeViewModel) :
    Function1<ResultDataBase<Map<String, List<LiveHomeCourse>>>, Unit> {
    override fun invoke(it: ResultDataBase<Map<String, List<LiveHomeCourse>>>) {
        if (it.success && it.entity != null && it.entity!!.containsKey("2")) {
            viewModel.liveCourseData.value = it.entity!!["2"]
        } else {
            viewModel.liveCourseData.value = arrayListOf()
        }
    }
}
