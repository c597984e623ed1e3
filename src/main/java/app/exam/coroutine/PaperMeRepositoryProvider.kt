package app.exam.coroutine

import app.exam.repository.ExamPaperRepository
import com.zallerel.hdf.exam.viewmodel.ExamPaperMeViewModel

/**
 * 创建仓库并设置到 ViewModel
 * */
fun paperMeRepositoryProvider(viewModel: ExamPaperMeViewModel): () -> ExamPaperRepository = {

    viewModel.setRepository(ExamPaperRepository())
}
