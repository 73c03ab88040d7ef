/*
 * Formats the domain totals row with the same split as the category rows. Sums go through toUi,
 * and percentages go through toUi and then toPercentageWithSign.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffTotalModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffTotalsUi

/**
 * Unlike a category row, the totals carry no name and use the Sum fields as amounts.
 * monthUiPercent and lossesNormCurMonth get the signed percentage format.
 */
fun WriteOffTotalModel.toUi(): WriteOffTotalsUi =
    WriteOffTotalsUi(
        yesterdaySum = yesterdaySum.toUi(),
        yesterdayPercent = yesterdayPercent.toUi().toPercentageWithSign(),
        weekSum = weekSum.toUi(),
        weekPercent = weekPercent.toUi().toPercentageWithSign(),
        lastWeekSum = lastWeekSum.toUi(),
        lastWeekPercent = lastWeekPercent.toUi().toPercentageWithSign(),
        monthSum = monthSum.toUi(),
        monthPercent = monthPercent.toUi().toPercentageWithSign(),
        monthUiPercent = monthUiPercent.toUi().toPercentageWithSign(),
        lossesNormCurMonth = lossesNormCurMonth.toUi().toPercentageWithSign(),
    )
