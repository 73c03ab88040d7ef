/*
 * Copies the response's current-month figures and update date into the domain model. The object
 * implements the function type, so callers invoke it like a function. When currentMonth is null,
 * all five month fields come out null while updatedAt is still copied.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetForecast

import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.EbitdarForecastTS5

internal object EbitdarForecastTS5Mapper :
    (EbitdarForecastTS5Response) -> EbitdarForecastTS5 {
    override fun invoke(response: EbitdarForecastTS5Response) =
        EbitdarForecastTS5(
            monthName = response.currentMonth?.monthName,
            forecastPct = response.currentMonth?.forecastPct,
            forecastValue = response.currentMonth?.forecast,
            planValuesPct = response.currentMonth?.planValuesPct,
            planValues = response.currentMonth?.planValues,
            updatedAt = response.updateDate
        )
}
