/*
 * Flattens the response into the domain model, taking the month fields from the nested prevMonth
 * and the update date from the top level.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetPrevious

import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious.EbitdarPreviousMonthTS5

internal object EbitdarPreviousMonthTS5Mapper : (EbitdarPreviousMonthTS5Response) -> EbitdarPreviousMonthTS5 {
    override fun invoke(response: EbitdarPreviousMonthTS5Response): EbitdarPreviousMonthTS5 {
        // If prevMonth is null, every month field becomes null but updatedAt still holds
        // updateDate, and forecast is renamed forecastValue.
        return EbitdarPreviousMonthTS5(
            monthName = response.prevMonth?.monthName,
            forecastPct = response.prevMonth?.forecastPct,
            forecastValue = response.prevMonth?.forecast,
            planValuesPct = response.prevMonth?.planValuesPct,
            planValues = response.prevMonth?.planValues,
            updatedAt = response.updateDate,
        )
    }
}
