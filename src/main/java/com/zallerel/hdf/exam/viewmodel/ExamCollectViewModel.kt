/*
 * Backs the favourites screen. It clears all favourites, or loads the favourite chapter tree by
 * launching coroutines with the current subject and user. It also fills in favourite counts per
 * chapter. getCollectNum writes totals into each chapter node's qstNum, and copyAndCleanList reads
 * those totals to build a pruned copy, so counts must be filled in before pruning. The three
 * repositories are created lazily on first use, each bound to this view model.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.CollectChapterCoroutine
import app.exam.coroutine.CollectRepoInit
import app.exam.coroutine.cleanAllCollectCoroutine
import app.exam.coroutine.examCollectDataRepositoryProvider
import app.exam.coroutine.examCollectRepositoryProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

/**
 *  收藏列表
 */
class ExamCollectViewModel : BaseViewModelVm() {

    //收藏数据仓库
    val repository by lazy(examCollectRepositoryProvider(this))
    //章节数据仓库
    val chapterRepository by lazy(CollectRepoInit(this))
    //同步题库
    val syncRepository by lazy(examCollectDataRepositoryProvider(this))

    //清空收藏结果
    val resultClean = MutableLiveData<Boolean>()

    //章节列表结果
    val resultMenuList= MutableLiveData<List<QuestionMenuResult>>()

    fun getCleanResult(): MutableLiveData<Boolean> {
        return resultClean
    }

    //清空全部收藏
    fun cleanAllCollect(){
        // Subject and user are looked up at call time, so the clear applies to whichever subject
        // is selected when this is invoked.
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java)
            .getSubjectEntity()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getCurrentUser()
        launch({ cleanAllCollectCoroutine(this, professionSubject, user) }, isCheckNetwork = false)
    }

    /**
     * 对章节信息 填充收藏数量
     * 父章节为自身收藏数与所有子章节收藏数之和
     * 子章节为直接取接口统计数量
     */
    suspend fun getCollectNum(menu: List<QuestionMenuResult>, userId: Long) {
        // Zeroing the whole tree first means that if a repository call fails partway, nodes not
        // yet reached show 0 rather than stale counts.
        for (item in menu) {
            clearNum(item)
        }
        for (item in menu) {
            getMenuCollectNam(item, userId)
        }
    }

    private fun clearNum(questionMenuResult: QuestionMenuResult) {
        questionMenuResult.qstNum = 0
        val children = questionMenuResult.childrenPointList
        children?.forEach {
            clearNum(it)
        }
    }

     /**
      * The count is built bottom-up: a node's total is its own count from the repository, with a
      * missing value treated as 0, plus its children's totals. For example, an own count of 2 with
      * children totalling 3 and 0 gives 5. Every node costs one repository call.
      */
     private suspend fun getMenuCollectNam(questionMenuResult: QuestionMenuResult, userId: Long): Int {
        var num = 0
        val result = repository.getCollectNumForChapter(questionMenuResult.id, userId)
        num += (result.data ?: 0)
        val children = questionMenuResult.childrenPointList
        if (children == null) {
            questionMenuResult.qstNum = num
            return num
        }
        children.forEach {
            num += getMenuCollectNam(it, userId)
        }
        questionMenuResult.qstNum = num
        return num
    }

    /**
     * 获取收藏章节列表
     */
    fun getCollectChapter() {
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java)
            .getSubjectEntity()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getCurrentUser()
        launch({ CollectChapterCoroutine(this, professionSubject, user)() }, isCheckNetwork = false)
    }

    fun getMenuListResult(): MutableLiveData<List<QuestionMenuResult>> {
        return resultMenuList
    }

    /**
     * 清理收藏列表为0的章节分类
     * sourceList 旧列表
     * newList 新列表
     */
    fun copyAndCleanList(
        sourceList: MutableList<QuestionMenuResult>,
        newList: MutableList<QuestionMenuResult>
    ) {
        // A node with qstNum 0 is skipped along with its whole subtree, and kept nodes are added
        // as copies.
        for (item in sourceList) {
            if (item.qstNum != 0) {
                val children = mutableListOf<QuestionMenuResult>()
                //创建 子新列表
                item.childrenPointList?.let {
                    copyAndCleanList(it.toMutableList(), children)//给新列表添加子项数据
                }
                // The copy gets the filtered child list, which is empty rather than null when the
                // source had no children.
                val copyEntity = item.copy()
                copyEntity.childrenPointList = children
                //添加数据
                newList.add(copyEntity)
            }
        }
    }

}
