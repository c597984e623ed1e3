package app.exam.coroutine

import app.exam.repository.ExamSyncRepository
import com.zallerel.hdf.exam.viewmodel.ExamCollectViewModel

/**
 * 创建仓库并设置到 ViewModel
 * */
fun examCollectDataRepositoryProvider(viewModel: ExamCollectViewModel): () -> ExamSyncRepository = {

    viewModel.setRepository(ExamSyncRepository())
}
