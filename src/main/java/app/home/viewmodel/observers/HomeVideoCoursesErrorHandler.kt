/*
 * On a video course request error, sets the video course data to an empty list; the code and
 * message are unused.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.viewmodel.HomeViewModel

class HomeVideoCoursesErrorHandler(private val viewModel: HomeViewModel) :
    Function2<String, String, Unit> {
    override fun invoke(code: String, message: String) {
        viewModel.videoCourseData.value = arrayListOf()
    }
}
