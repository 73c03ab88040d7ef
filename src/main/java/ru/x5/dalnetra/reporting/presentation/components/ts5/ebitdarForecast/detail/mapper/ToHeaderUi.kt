/*
 * Builds the forecast header from an EBITDAR forecast, formatting percentages and rounded money
 * with signs and the update time with its clock time.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.EbitdarForecastTS5
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.model.EbitdarForecastHeaderUi

/**
 * isAbovePlan is true only when both percentages exist and forecast is at least plan, so 98.5
 * against 100 or any null gives false.
 */
fun EbitdarForecastTS5.toHeaderUi() = EbitdarForecastHeaderUi(
    monthName = this.monthName.toUi(),
    forecastPct = this.forecastPct.toUi().toPercentageWithSign(),
    forecastValue = this.forecastValue.toUiRounded().toMoneyWithSign(),
    planValuesPct = this.planValuesPct.toUi().toPercentageWithSign(),
    planValues = this.planValues.toUiRounded().toMoneyWithSign(),
    isAbovePlan = this.forecastPct?.let { forecast ->
        this.planValuesPct?.let { plan -> forecast >= plan }
    } ?: false,
    updatedAt = this.updatedAt.toUiWithTime()
)
