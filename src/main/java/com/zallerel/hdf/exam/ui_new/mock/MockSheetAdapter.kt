/*
 * Binds each mock-exam answer sheet to a list row showing its name, its creation time as
 * "yyyy-MM-dd HH:mm", and either its score or "未完成".
 */
package com.zallerel.hdf.exam.ui_new.mock

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 模考答题卡：名称、生成时间，已交卷的显示得分，未交卷的显示“未完成”
 */
class MockSheetAdapter : BaseQuickAdapter<QuestionAnswerSheet, BaseViewHolder>(R.layout.exam_item_mock_sheet, arrayListOf()) {
    /**
     * One formatter is built per adapter and reused for every row it binds.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    override fun convert(helper: BaseViewHolder, item: QuestionAnswerSheet) {
        helper.setText(R.id.viewTvSheetName, item.sheetName)
        helper.setText(R.id.viewTvSheetTime, format.format(item.createTime))
        // A finishAnswerTime above zero marks a submitted sheet, so a score of 86 shows as "86分".
        helper.setText(R.id.viewTvSheetState, if (item.finishAnswerTime > 0) "${item.score}分" else "未完成")
    }
}
