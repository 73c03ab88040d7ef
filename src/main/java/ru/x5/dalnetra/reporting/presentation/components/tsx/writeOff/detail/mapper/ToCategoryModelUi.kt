/*
 * Turns domain write-off category rows into all-string rows for the detail table. Amounts pass
 * through the shared toUi only. Every percentage column, lossesNormCurMonth included, then also
 * goes through toPercentageWithSign.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffCategoryUi

/**
 * Maps one row field by field. The category name goes through the same toUi as the amounts.
 */
private fun mapToCategoryUi(item: WriteOffCategoryModel): WriteOffCategoryUi =
    WriteOffCategoryUi(
        nameCategory = item.nameCategory.toUi(),
        yesterday = item.yesterday.toUi(),
        yesterdayPercent = item.yesterdayPercent.toUi().toPercentageWithSign(),
        week = item.week.toUi(),
        weekPercent = item.weekPercent.toUi().toPercentageWithSign(),
        lastWeek = item.lastWeek.toUi(),
        lastWeekPercent = item.lastWeekPercent.toUi().toPercentageWithSign(),
        month = item.month.toUi(),
        monthPercent = item.monthPercent.toUi().toPercentageWithSign(),
        monthUiPercent = item.monthUiPercent.toUi().toPercentageWithSign(),
        lossesNormCurMonth = item.lossesNormCurMonth.toUi().toPercentageWithSign(),
    )

/**
 * Keeps the row order and count, and an empty list gives an empty list.
 */
fun List<WriteOffCategoryModel>.toUi(): List<WriteOffCategoryUi> =
    map { mapToCategoryUi(it) }
