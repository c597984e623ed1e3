/*
 * Runs a paged course search by name and publishes results and errors through two LiveData fields.
 * loadData and loadMore both call getCourseList, which resets or advances the shared page counter
 * before asking the repository for that page. The callback then posts either the course list with
 * its last-page flag or an error event, and both carry whether the request was a load-more.
 */
package cn.torlaro.module_video_hw.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_video_hw.entity.Course
import cn.torlaro.module_video_hw.entity.CourseListResult
import cn.torlaro.module_video_hw.repository.VideoListRepository

import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 类描述： 课程搜索功能实现
 */
class SearchViewModel : BaseViewModel() {

    /**
     * Holds the page asked for most recently. It is set back to 0 and then incremented before each
     * request, so a new search asks for page 1 and later loadMore calls ask for pages 2, 3 and so
     * on.
     */
    private var currentPage = 0
    private val repository by lazy { setRepository(VideoListRepository()) }

    val resultError = MutableLiveData<LoadErrorEvent>()
    val resultlist = MutableLiveData<LoadDataEvent<List<Course>>>()

    private fun getCourseList(courseName: String, loadMore: Boolean) {
        if (!loadMore) {
            currentPage = 0
        }
        currentPage++
        repository.searchCourseList(currentPage, courseName, object : MCallback<CourseListResult> {
            override fun onFailure(code: String, message: String) {
                resultError.value = LoadErrorEvent(loadMore, code, message)
            }

            override fun onSuccess(result: CourseListResult?) {
                if (result != null) {
                    // Last page when there is no page info or the server's current page reaches
                    // the total, e.g. page 3 of 3; loadMore callers use this flag to stop paging.
                    val page = result.page
                    val isLastPage = page == null || page.currentPage >= page.totalPageSize

                    resultlist.value = LoadDataEvent(result.courseList, loadMore, isLastPage)

                } else {
                    // A successful call with no body is reported as an error with code -1.
                    resultError.value = LoadErrorEvent(loadMore, "-1", "数据为空")
                }
            }

        })
    }


    /**
     * 类描述： 数据加载
     **/
    fun loadData( courseName: String) {

        getCourseList(courseName,false)
    }


    /**
     * 类描述： 加载更多数据
     **/

    fun loadMore( courseName: String) {
        getCourseList( courseName,true)
    }
}
