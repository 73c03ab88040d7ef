/*
 * Lists the sort keys for the RTO forecast table, with one object for each sortable column. The
 * interface is sealed, so a when over these keys can be exhaustive. Each key implements
 * TS5SortColumns, so SortInfo accepts it.
 */
package ru.x5.dalnetra.reporting.domain.utils

sealed interface RTOForecastSortColumnsDomain: TS5SortColumns {
    data object Day: RTOForecastSortColumnsDomain
    data object DayWeek: RTOForecastSortColumnsDomain
    data object Traffic: RTOForecastSortColumnsDomain
    data object TrafficLfl: RTOForecastSortColumnsDomain
    data object AvgCheck: RTOForecastSortColumnsDomain
    data object AvgCheckLfl: RTOForecastSortColumnsDomain
    data object TurnoverPlan: RTOForecastSortColumnsDomain
    data object TurnoverFact: RTOForecastSortColumnsDomain
    data object TurnoverLfl: RTOForecastSortColumnsDomain
}
