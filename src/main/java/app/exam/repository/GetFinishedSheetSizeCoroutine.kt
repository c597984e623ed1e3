/*
 * Counts errors for sectionId and typeId; a zero count gives a failed DataResult that still
 * carries the count.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamSettingRepository2.getFinishedSheetSize(sectionId:Long, typeId:Long)
        = request {
            examDao.countErrors(sectionId,typeId).let {
                DataResult(it>0,"",it)
            }
        }
