/*
 * Builds the ordering query value for the TSX RTO forecast detail request from a domain sort.
 * toData picks the snake_case name for the sort's field, and getDataOrdering returns the plain
 * name for ascending or the minus-prefixed name for descending. A DEFAULT direction yields null
 * for any field.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting.RtoForecastTSXOrderField
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting.RtoForecastTSXSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Returns null when the direction is DEFAULT, so no ordering value is produced. For example,
 * RTO_LAST_YEAR with DESC gives "-rto_last_year" and with ASC gives "rto_last_year".
 */
internal fun RtoForecastTSXSort.toData(): String? = when (field) {
    RtoForecastTSXOrderField.RTO_CURRENT_PERIOD ->
        getDataOrdering(
            sort = this,
            asc = "rto_current_period",
            desc = "-rto_current_period",
        )

    RtoForecastTSXOrderField.RTO_LAST_PERIOD ->
        getDataOrdering(
            sort = this,
            asc = "rto_last_period",
            desc = "-rto_last_period",
        )

    RtoForecastTSXOrderField.RTO_LAST_YEAR ->
        getDataOrdering(
            sort = this,
            asc = "rto_last_year",
            desc = "-rto_last_year",
        )

    RtoForecastTSXOrderField.RATIO_RTO_CURRENT_PERIOD ->
        getDataOrdering(
            sort = this,
            asc = "ratio_rto_current_period",
            desc = "-ratio_rto_current_period",
        )

    RtoForecastTSXOrderField.RTO_RATIO_LFL_YEAR ->
        getDataOrdering(
            sort = this,
            asc = "rto_ratio_lfl_year",
            desc = "-rto_ratio_lfl_year",
        )

    RtoForecastTSXOrderField.PENETRATION_RTO_CURRENT_PERIOD ->
        getDataOrdering(
            sort = this,
            asc = "penetration_rto_current_period",
            desc = "-penetration_rto_current_period",
        )

    RtoForecastTSXOrderField.PENETRATION_RTO_LFL_YEAR ->
        getDataOrdering(
            sort = this,
            asc = "penetration_rto_lfl_year",
            desc = "-penetration_rto_lfl_year",
        )
}

/**
 * Every branch of toData calls this, so direction handling lives in one place. Its when over
 * SortDirection has no else, so a new direction must be added here before the code compiles.
 */
private fun getDataOrdering(
    sort: RtoForecastTSXSort,
    asc: String,
    desc: String,
): String? = when (sort.direction) {
    SortDirection.ASC -> asc
    SortDirection.DESC -> desc
    SortDirection.DEFAULT -> null
}
