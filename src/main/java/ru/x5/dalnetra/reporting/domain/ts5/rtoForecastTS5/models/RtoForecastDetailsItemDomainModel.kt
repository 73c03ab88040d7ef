/*
 * One detail row with day labels, a nullable plan percentage and three nullable ValueWithLfl
 * metrics.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models

data class RtoForecastDetailsItemDomainModel(
    val day: String?,
    val weekDay: String?,
    val planPercent: Float?,
    val turnover: ValueWithLfl?,
    val traffic: ValueWithLfl?,
    val avgCheck: ValueWithLfl?
)
