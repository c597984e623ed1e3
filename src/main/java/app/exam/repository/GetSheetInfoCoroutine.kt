/*
 * Looks up a sheet by its md5 name; a null lookup yields failure with a fixed message and null
 * data.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnswerRepository.getSheetInfo(md5:String)=
    request {
        indexSource.findSheetByName(md5).let {
            DataResult(it!=null,if(it!=null)"" else "没有查到答题卡数据",it)
        }
    }
