/*
 * A Function0 that builds a fresh ChapterLocalModel per call, passes it with the owner to
 * bindRepository, and casts the result back.
 */
package app.exam.repository

import app.exam.viewmodel.ChapterLocalModel

class MenuDaoLazy(
    private val owner: ExamMenuRepository
) : Function0<ChapterLocalModel> {
    override fun invoke(): ChapterLocalModel {
        val model = ChapterLocalModel()
        return ExamMenuRepository.bindRepository(owner, model) as ChapterLocalModel
    }
}
