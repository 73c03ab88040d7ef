/*
 * Turns domain loss-category records into rows of display strings. Every field goes through toUi.
 * The two money fields then get a sign from toMoneyWithSign, the ratio gets one from
 * toPercentageWithSign, and the counts, ui4 and period are left as toUi returns them.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesCategory
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesCategoryUi

fun mapToCategoryUi(item: CafeLossesCategory): CafeLossesCategoryUi {
    return CafeLossesCategoryUi(
        ui4 = item.ui4.toUi(),
        lossesRub = item.lossesRub.toUi().toMoneyWithSign(),
        lossesCnt = item.lossesCnt.toUi(),
        lossesRgRub = item.lossesRgRub.toUi().toMoneyWithSign(),
        lossesRgCnt = item.lossesRgCnt.toUi(),
        lossesRgRatio = item.lossesRgRatio.toUi().toPercentageWithSign(),
        period = item.period.toUi()
    )
}

/**
 * Keeps the input order, one row per record, so an empty list gives an empty list.
 */
fun List<CafeLossesCategory>.toUiModel(): List<CafeLossesCategoryUi> {
    return map { mapToCategoryUi(it) }
}
