/*
 * Maps an integer exam-mode code to an AnswerConfig of feature flags for answering questions, with
 * no state kept between calls. getAnswerConfig is the one public entry point: it picks a private
 * builder by code, and each builder returns a new AnswerConfig. Chapter, daily, redo, collect and
 * code 4 get canRead, canSugar, canScan, canShowTool and canSetting switched on. Mock, paper, code
 * 5 and skill mock get all of them off. Every builder sets canToError to false.
 */
package com.zallerel.hdf.exam.config

object AnswerConfigUtils {

    private const val TYPE_CHAPTER = 0
    private const val TYPE_MOCK = 1
    private const val TYPE_PAPER = 2
    private const val TYPE_DAILY = 3//每日一测
    private const val TYPE_ZHEN_MO_TI = 4//模拟卷
    private const val TYPE_ZHEN_MO_JUAN = 5//真摹卷
    private const val TYPE_REDO = 6  //重做自己的错题
    private const val TYPE_COLLECT = 7  //收藏
    private const val TYPE_SKILL_MOCK =8//技巧预测

    /**
     * Shared builder for the permissive flag set. The type parameter lets daily, redo and collect
     * reuse it while still reporting their own code in the result.
     */
    private fun getChapterConfig(type: Int = TYPE_CHAPTER): AnswerConfig {
        return AnswerConfig(
            type = type,
            canToError = false,
            canRead = true,
            canSugar = true,
            canScan = true,
            canShowTool = true,
            canSetting = true
        )
    }

    /**
     * Codes that are not listed, such as -1 or 9, fall to the else branch and get the chapter
     * flags with type 0. So the returned type can differ from the code passed in.
     */
    fun getAnswerConfig(type: Int): AnswerConfig {
        return when (type) {
            TYPE_DAILY -> {
                getDailyConfig()
            }
            TYPE_MOCK -> {
                getMockConfig()
            }
            TYPE_PAPER -> {
                getPaperConfig()
            }
            TYPE_ZHEN_MO_TI -> {
                getOnlineMockDrillConfig()
            }
            TYPE_REDO -> {
                getRedoConfig()
            }
            TYPE_COLLECT -> {
                getCollectConfig()
            }
            TYPE_ZHEN_MO_JUAN->{
                getOnlineMockConfig()
            }
            TYPE_SKILL_MOCK->{
                getSkillMockConfig()
            }
            else -> getChapterConfig()
        }
    }


    private fun getDailyConfig(): AnswerConfig {

        return getChapterConfig(TYPE_DAILY)
    }

    private fun getPaperConfig(): AnswerConfig {
        return AnswerConfig(
            type = TYPE_PAPER,
            canRead = false,
            canSugar = false,
            canScan = false,
            canShowTool = false,
            canSetting = false,
            canToError = false
        )
    }

    private fun getRedoConfig(): AnswerConfig {
        return getChapterConfig(TYPE_REDO)
    }

    private fun getCollectConfig(): AnswerConfig {
        return getChapterConfig(TYPE_COLLECT)
    }


    private fun getMockConfig(): AnswerConfig {
        return AnswerConfig(
            type = TYPE_MOCK,
            canRead = false,
            canSugar = false,
            canScan = false,
            canShowTool = false,
            canSetting = false,
            canToError = false
        )
    }

    /**
     * Code 4 ends up with the same flags as getChapterConfig, but the object is built out
     * explicitly here.
     */
    private fun getOnlineMockDrillConfig(): AnswerConfig {
        return AnswerConfig(
            type = TYPE_ZHEN_MO_TI,
            canRead = true,
            canSugar = true,
            canScan = true,
            canShowTool = true,
            canSetting = true,
            canToError = false
        )
    }


    /**
     * Code 5 gets the fully restricted set, identical to mock, paper and skill mock apart from its
     * type.
     */
    private fun getOnlineMockConfig(): AnswerConfig {
        return AnswerConfig(
            type = TYPE_ZHEN_MO_JUAN,
            canRead = false,
            canSugar = false,
            canScan = false,
            canShowTool = false,
            canSetting = false,
            canToError = false
        )
    }

    private fun getSkillMockConfig(): AnswerConfig {
        return AnswerConfig(
            type = TYPE_SKILL_MOCK,
            canRead = false,
            canSugar = false,
            canScan = false,
            canShowTool = false,
            canSetting = false,
            canToError = false
        )
    }
}
