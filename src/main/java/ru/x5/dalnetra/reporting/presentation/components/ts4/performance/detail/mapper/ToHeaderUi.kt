/*
 * Builds the header display model from a widget item. Raw numbers become rounded strings, the
 * update timestamp becomes text with time, and the primary color becomes text.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.RawDoubleBuilder
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.model.PerformanceWidgetItem
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceHeaderUi

/**
 * Only retHhPrc stays a RawDouble, built with rounding plus a percent sign. Both week and
 * numberWeek come from numberWeek, so they always hold the same text.
 */
fun PerformanceWidgetItem.toHeaderUi() = PerformanceHeaderUi(
    factRet = factRet.toUiRounded(),
    hhFact = hhFact.toUiRounded(),
    retHhFact = retHhFact.toUiRounded(),
    retHhPlan = retHhPlan.toUiRounded(),
    retHhPrc = RawDoubleBuilder(retHhPrc).toUiRounded().addPercentageSign().build(),
    updatedAt = updatedAt.toUiWithTime(),
    week = numberWeek.toUi(),
    numberWeek = numberWeek.toUi(),
    retHhPrcColor = primaryColor.toUi()
)
