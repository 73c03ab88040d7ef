/*
 * Converts a domain sort into the snake_case field name and lowercase direction the losses detail
 * API expects. Each order field maps to a fixed name, and the direction decides whether any sort
 * is sent at all.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.sorting.mapper

import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.sorting.model.LossesMonthSortData
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting.LossesMonthDetailSort
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting.LossesMonthOrderField
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

internal fun LossesMonthDetailSort.toData(): LossesMonthSortData? {
    // The when covers every enum value with no else branch, so adding a LossesMonthOrderField
    // value requires a new branch here.
    return when (field) {
        LossesMonthOrderField.LOSSES_RUB_AMT_YT -> getRemote("losses_rub_amt_yt")
        LossesMonthOrderField.LOSSES_PERCENT_YT -> getRemote("losses_percent_yt")
        LossesMonthOrderField.STOCK_SCRAPPING_RUB_AMT_YT -> getRemote("stock_scrapping_rub_amt_yt")
        LossesMonthOrderField.INVENTORY_LOCAL_RUB_AMT_YT -> getRemote("inventory_local_rub_amt_yt")
        LossesMonthOrderField.LOSSES_RUB_AMT_CW -> getRemote("losses_rub_amt_cw")
        LossesMonthOrderField.LOSSES_PERCENT_CW -> getRemote("losses_percent_cw")
        LossesMonthOrderField.LOSSES_DYNAMICS_CW_PW -> getRemote("losses_dynamics_cw_pw")
    }
}

/**
 * For example, LOSSES_PERCENT_CW with DESC gives ("losses_percent_cw", "desc"), while the same
 * field with DEFAULT gives null, not a field without a direction.
 */
private fun LossesMonthDetailSort.getRemote(fieldName: String): LossesMonthSortData? {
    return when (direction) {
        SortDirection.ASC -> LossesMonthSortData(fieldName, "asc")
        SortDirection.DESC -> LossesMonthSortData(fieldName, "desc")
        SortDirection.DEFAULT -> null
    }
}
