/*
 * Runs GetFinishedSheetSizeItemCoroutine inside repository.request for the two ids and passes
 * itself in as the parent.
 */
package app.exam.repository

class SettingFinishedSheetSizeCoroutine(val repository: ExamSettingRepository2,val firstId:Long,val secondId:Long) {
    /*已留存试卷步骤*/
    suspend operator fun invoke() = repository.request{
        GetFinishedSheetSizeItemCoroutine(this).invoke()
    }
}
