/*
 * Runs SettingUnFinishSheetSizeResultCoroutine inside repository.request, which counts answer
 * sheets for these two ids.
 */
package app.exam.repository

class SettingUnFinishSheetSizeCoroutine(val repository: ExamSettingRepository2,val firstId:Long,val secondId: Long) {
    /*未留存试卷步骤*/
    suspend operator fun invoke() = repository.request{
        SettingUnFinishSheetSizeResultCoroutine(this).invoke()
    }
}
