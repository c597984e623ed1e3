/*
 * Fetches profession data and assigns its data payload to profession, even when that payload is
 * null.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel

suspend fun ExamIndexViewModel.professionCoroutine(){

    val data = analysisDataApi.fetchProfessionData()
    profession.value = data.data
}
