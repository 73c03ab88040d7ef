/*
 * Holds a widget's display values: a detail flag, a period, three texts and a colour, each
 * nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast

data class EbitdarForecastClusterDomain(
    val hasDetail: Boolean?,
    val period: String?,
    val primaryText: String?,
    val secondaryText: String?,
    val descriptionText: String?,
    val mainColor: String?
)
