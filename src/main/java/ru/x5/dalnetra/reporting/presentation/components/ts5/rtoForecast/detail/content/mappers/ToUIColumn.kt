/*
 * Maps a domain sort column to its table column, so sort info from the domain lands on the
 * matching header. The domain and UI names differ in places; for example, DayWeek becomes WeekDay
 * and TurnoverFact becomes Rto.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.mappers

import ru.x5.dalnetra.reporting.domain.utils.RTOForecastSortColumnsDomain
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.RtoForecastColumnsUI

internal fun RTOForecastSortColumnsDomain.toUiColumn(): RtoForecastColumnsUI {
    // There is no else branch, so a new domain column fails to compile until it is mapped here.
    return when (this) {
        RTOForecastSortColumnsDomain.Day -> RtoForecastColumnsUI.Day
        RTOForecastSortColumnsDomain.DayWeek -> RtoForecastColumnsUI.WeekDay
        RTOForecastSortColumnsDomain.TurnoverPlan -> RtoForecastColumnsUI.Plan
        RTOForecastSortColumnsDomain.TurnoverFact -> RtoForecastColumnsUI.Rto
        RTOForecastSortColumnsDomain.TurnoverLfl -> RtoForecastColumnsUI.RtoLfl
        RTOForecastSortColumnsDomain.Traffic -> RtoForecastColumnsUI.Traffic
        RTOForecastSortColumnsDomain.TrafficLfl -> RtoForecastColumnsUI.TrafficLfl
        RTOForecastSortColumnsDomain.AvgCheck -> RtoForecastColumnsUI.AvgCheck
        RTOForecastSortColumnsDomain.AvgCheckLfl -> RtoForecastColumnsUI.AvgCheckLfl
    }
}
