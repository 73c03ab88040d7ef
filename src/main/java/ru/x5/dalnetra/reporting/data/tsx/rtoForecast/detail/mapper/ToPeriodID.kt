/*
 * Maps each period choice to the period identifier string sent to the backend. The when has no
 * else branch, so a new PeriodSelection value will not compile until it is mapped here.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.PeriodSelection

internal fun PeriodSelection.toPeriodID(): String = when (this) {
    PeriodSelection.YESTERDAY -> "day_0"
    PeriodSelection.THIS_WEEK -> "week_0"
    PeriodSelection.LAST_WEEK -> "week_1"
    PeriodSelection.THIS_MONTH -> "month_0"
    PeriodSelection.LAST_MONTH -> "month_1"
}
