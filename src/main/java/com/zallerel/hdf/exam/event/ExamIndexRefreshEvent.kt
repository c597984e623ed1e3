package com.zallerel.hdf.exam.event

/*
* 刷新考试首页
* */
class ExamIndexRefreshEvent {
}
