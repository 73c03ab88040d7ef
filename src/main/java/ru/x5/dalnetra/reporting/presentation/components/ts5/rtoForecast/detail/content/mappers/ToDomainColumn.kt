/*
 * Translates the sort column the user picked in the forecast table into the domain-layer sort
 * column.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.mappers

import ru.x5.dalnetra.reporting.domain.utils.RTOForecastSortColumnsDomain
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.RtoForecastColumnsUI

/**
 * The when is an expression with no else branch, so adding a UI column without a mapping here
 * stops compilation instead of falling through to a default.
 */
internal fun RtoForecastColumnsUI.toDomainColumn(): RTOForecastSortColumnsDomain = when (this) {
    RtoForecastColumnsUI.Day -> RTOForecastSortColumnsDomain.Day
    // The names differ between layers, so each pair must be matched by meaning. WeekDay maps to
    // DayWeek, Plan to TurnoverPlan, and Rto to TurnoverFact.
    RtoForecastColumnsUI.WeekDay -> RTOForecastSortColumnsDomain.DayWeek
    RtoForecastColumnsUI.Plan -> RTOForecastSortColumnsDomain.TurnoverPlan
    RtoForecastColumnsUI.Rto -> RTOForecastSortColumnsDomain.TurnoverFact
    RtoForecastColumnsUI.RtoLfl -> RTOForecastSortColumnsDomain.TurnoverLfl
    RtoForecastColumnsUI.Traffic -> RTOForecastSortColumnsDomain.Traffic
    RtoForecastColumnsUI.TrafficLfl -> RTOForecastSortColumnsDomain.TrafficLfl
    RtoForecastColumnsUI.AvgCheck -> RTOForecastSortColumnsDomain.AvgCheck
    RtoForecastColumnsUI.AvgCheckLfl -> RTOForecastSortColumnsDomain.AvgCheckLfl
}
