/*
 * Builds the OosTotalUi summary from an OosTotal, formatting each figure through toUi and marking
 * oos and missingAmountPct with toPercentageWithSign.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosTotal
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosTotalUi

fun OosTotal.toTotalUi() = OosTotalUi(
    oos = oos.toUi().toPercentageWithSign(),
    totalAmount = totalAmount.toUi(),
    missingAmount = missingAmount.toUi(),
    missingAmountPct = missingAmountPct?.toInt().toUi().toPercentageWithSign(),
    fastMoverAmount = fastMoverAmount?.toInt().toUi(),
    slowMoverAmount = slowMoverAmount?.toInt().toUi()
)
