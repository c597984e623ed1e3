package app.exam.coroutine

import com.zallerel.hdf.exam.model.repository.ExamCollectRepository
import com.zallerel.hdf.exam.viewmodel.ExamCollectViewModel

/**
 * 创建仓库并设置到 ViewModel
 * */
fun examCollectRepositoryProvider(viewModel: ExamCollectViewModel): () -> ExamCollectRepository = {

    viewModel.setRepository(ExamCollectRepository())
}
