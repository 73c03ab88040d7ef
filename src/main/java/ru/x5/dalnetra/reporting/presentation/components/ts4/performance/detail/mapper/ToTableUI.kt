/*
 * Turns a domain table item into display rows, one PerformanceCategoryUI per category, in the same
 * order as the items.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceCategory
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceTableItem
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceCategoryUI

/**
 * Numeric values are rounded to text. retHhPrc is rounded first and then passed through
 * toPercentageWithSign. The period and periodDay fields use plain toUi.
 */
fun PerformanceCategory.toUI() = PerformanceCategoryUI(
    retFact = this.retFact.toUiRounded(),
    hhFact = this.hhFact.toUiRounded(),
    retHhFact = this.retHhFact.toUiRounded(),
    retHhPlan = this.retHhPlan.toUiRounded(),
    retHhPrc = this.retHhPrc.toUiRounded().toPercentageWithSign(),
    period = this.period.toUi(),
    periodDay = this.periodDay.toUi()
)

/**
 * An empty items list gives an empty row list.
 */
fun PerformanceTableItem.toTableUI(): List<PerformanceCategoryUI> {
    return this.items.map { it.toUI() }
}
