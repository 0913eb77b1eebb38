/*
 * Shows a dialog at most once a day by storing today's day-of-year number as a string in SPUtil.
 */
package com.belsalia.mall.uiutils

import com.belsalia.mall.utils.SPUtil
import java.util.Calendar

/**
 * 每日弹框显示逻辑工具类
 *
 */
object DailyDialogUtils {

    /**
     * 弹框是否在今天显示
     */
    fun shouldShowDialog(): Boolean {
        val spUtil = SPUtil.getInstance()
        val lastShowDay = spUtil.lastUpdateShow
        // Only the day number is compared, so the same day in a later year counts as already
        // shown.
        return lastShowDay != Calendar.getInstance().get(Calendar.DAY_OF_YEAR).toString()
    }

    /**
     * 记录今日已显示弹框
     */
    fun recordDialogShown() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR).toString()
        val spUtil = SPUtil.getInstance()
        spUtil.lastUpdateShow = today
    }

    /**
     * 重置记录
     */
    fun resetDialogRecord() {
        SPUtil.getInstance().removeUpdateDialog()
    }
}
