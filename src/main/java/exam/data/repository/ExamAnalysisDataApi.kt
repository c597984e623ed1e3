package exam.data.repository

import com.zallerel.hdf.exam.entity.ExaminationTime
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ProfessionSubjectEntity

/**
 * DataResult wrappers over the analysis and profession endpoints.
 */
interface ExamAnalysisDataApi {
    suspend fun fetchBannerData(orientation: Long): DataResult<List<BannerEntity>>
    /**
     * Takes a time difference, not an absolute time.
     */
    suspend fun fetchExamTimeData(gjTimeDiff: Long): DataResult<ExaminationTime>
    suspend fun fetchProfessionData(): DataResult<ProfessionSubjectEntity>
}
