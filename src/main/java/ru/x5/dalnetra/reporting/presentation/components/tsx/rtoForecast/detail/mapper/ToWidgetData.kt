/*
 * Maps an RtoForecast domain model to the detail widget data, passing each value through the
 * shared toUi formatters, and works out the fact share of the forecast itself.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecast
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXDetailWidgetUIData

fun mapToRtoForecastWidgetUi(domainModel: RtoForecast): RtoForecastTSXDetailWidgetUIData {
    // factPct is factSum * 100 / predictSum, so 150 and 200 give 75. It is null when either sum is
    // null or the forecast is zero, which avoids dividing by zero, and that null is then passed on
    // to toUi and the percentage formatter.
    return RtoForecastTSXDetailWidgetUIData(
        monthDt = domainModel.monthDt.toUi(),
        percentPredict = domainModel.percentPredict.toUi().toPercentageWithSign(),
        predictSum = domainModel.predictSum.toUi(),
        goalSum = domainModel.goalSum.toUi(),
        factSum = domainModel.factSum.toUi(),
        factPct = domainModel.factSum?.let { factSum ->
            domainModel.predictSum?.let { predictSum ->
                if (predictSum != 0) factSum * 100 / predictSum else null
            }
        }.toUi().toPercentageWithSign(),
        progress = domainModel.progress.toUi().toPercentageWithSign(),
        updatedAt = domainModel.updatedAt.toUiWithTime()
    )
}
