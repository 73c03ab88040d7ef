/*
 * Holds the display strings for the RTO forecast cluster widget. Every text field defaults to
 * "н/д" and hasDetail defaults to false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.model

data class RtoForecastClusterUI(
    val hasDetail: Boolean = false,
    val period: String = "н/д",
    val primaryText: String = "н/д",
    val secondaryText: String = "н/д",
    val descriptionText1: String = "н/д",
    val descriptionText2: String = "н/д",
    val mainColor: String = "н/д"
)
