/*
 * Turns category domain models into table row strings, one row per model and in the same order,
 * formatting the share as a percentage.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoDailyCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyCategoryUi

/**
 * Преобразует доменную модель категории в UI-модель
 */
fun mapToCategoryUi(item: RtoDailyCategoryModel): RtoDailyCategoryUi {
    // Only rtoShare gets the percent sign; rto is shown as plain formatted text.
    return RtoDailyCategoryUi(
        rto = item.rto.toUi(),
        rtoShare = item.rtoShare.toUi().toPercentageWithSign(),
        name = item.name.toUi(),
    )
}

fun List<RtoDailyCategoryModel>.toUiRtoDailyCategory(): List<RtoDailyCategoryUi>{
    return this.map {
        mapToCategoryUi(it)
    }
}
