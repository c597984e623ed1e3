/*
 * Loads a paged list of courses for the user's current subject, either public courses or the other
 * kind, and publishes the results and errors through LiveData. refreshData restarts from page 1
 * and loadMore requests the next page; both go through loadData. Every event carries isLoadMore so
 * observers can tell whether to replace the list or append to it.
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
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

class CourseListViewModel : BaseViewModel() {

    /**
     * Created on first use from whatever setRepository returns for a new VideoListRepository.
     */
    private val repository : VideoListRepository by lazy {
        setRepository(VideoListRepository())
    }

    /**
     * The last page requested, which stays 0 until the first load.
     */
    private var pageNum = 0

    val resultCourseList = MutableLiveData<LoadDataEvent<List<Course>>>()

    val resultLoadError = MutableLiveData<LoadErrorEvent>()

    /**
     * @param isLoadMore    是否为加载更多
     * @param isFree        是否为公开课
     */
    private fun loadData(isLoadMore : Boolean,isFree : Boolean){

        // If the service returns no subject, or the subject has no id, the request falls back to
        // subject 262.
        val subjectEntity = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()

        if(!isLoadMore){
            pageNum = 0
        }

        // A refresh requests page 1, and after pages 1 and 2 a loadMore requests page 3. The
        // counter moves forward even if the request then fails. isFree is sent as 0 and any other
        // case as 1.
        pageNum++

        repository.getCourseList(pageNum,if(isFree) 0 else 1,subjectEntity?.subjectId?.toLong() ?: 262,object :
            MCallback<CourseListResult> {
            override fun onFailure(code: String, message: String) {
                resultLoadError.value = LoadErrorEvent(isLoadMore,code,message)
            }

            override fun onSuccess(data: CourseListResult?) {
                if(data == null){
                    // A successful response with no data is reported as an error with code "-1".
                    resultLoadError.value = LoadErrorEvent(isLoadMore,"-1","查询数据为空")

                }else {
                    val page = data.page
                    // Missing page info counts as the last page. With totalPageSize 5, currentPage
                    // 5 gives true and currentPage 4 gives false.
                    val isLastPage = page == null || page.totalPageSize <= page.currentPage
                    resultCourseList.value = LoadDataEvent(data.courseList,isLoadMore,isLastPage)

                }
            }
        })

    }


    /**
     * 加载更多
     */
    fun loadMore(isFree : Boolean){
        loadData(true,isFree)
    }

    /**
     * 加载分页列表中的第一页
     * 通知UI从第一页开始刷新
     */
    fun refreshData(isFree : Boolean){
        loadData(false,isFree)
    }



}
