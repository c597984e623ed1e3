package cn.torlaro.module_video_hw.entity

import com.zallerel.module_public.entity.ResultListPage

/**
 * 一页课程与分页信息
 */
data class CourseListResult(val courseList: List<Course> = emptyList(), val page: ResultListPage? = null)
