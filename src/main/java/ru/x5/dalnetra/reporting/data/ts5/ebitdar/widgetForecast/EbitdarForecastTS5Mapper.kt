package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetForecast

import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.EbitdarForecastTS5

internal object EbitdarForecastTS5Mapper :
    (EbitdarForecastTS5Response) -> EbitdarForecastTS5 {
    /**
     * Forecast values become planMet, and planValues become checkPoint. A missing currentMonth
     * nulls all month fields, but updateDate is still kept.
     */
    override fun invoke(response: EbitdarForecastTS5Response) =
        EbitdarForecastTS5(
            monthName = response.currentMonth?.monthName,
            planMetPct = response.currentMonth?.forecastPct,
            planMet = response.currentMonth?.forecast,
            checkPointPct = response.currentMonth?.planValuesPct,
            checkPoint = response.currentMonth?.planValues,
            updateDate = response.updateDate
        )
}
