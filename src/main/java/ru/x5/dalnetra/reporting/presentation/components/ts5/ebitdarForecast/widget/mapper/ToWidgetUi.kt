/*
 * Maps a domain EBITDAR forecast record into the widget's display item. Each percentage, money
 * value and the month name goes through the noData formatting helpers, and the plan comparison is
 * computed as a flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.EbitdarForecastTS5
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.model.EbitdarWidgetUitItem

/**
 * Money amounts go through toUiRounded and percentages through toUi before the sign formatters.
 * isAbovePlan compares the raw values before any formatting, so a tie such as 5.0 against 5.0
 * yields true.
 */
internal fun EbitdarForecastTS5.toWidgetUi(): EbitdarWidgetUitItem = EbitdarWidgetUitItem(
    monthName = monthName.toUi(),
    forecastPct = forecastPct.toUi().toPercentageWithSign(),
    forecastValue = forecastValue.toUiRounded().toMoneyWithSign(),
    planValuesPct = planValuesPct.toUi().toPercentageWithSign(),
    planValues = planValues.toUiRounded().toMoneyWithSign(),
    // false when either percentage is missing
    isAbovePlan = forecastPct?.let { forecast -> planValuesPct?.let { plan -> forecast >= plan } } ?: false,
)
