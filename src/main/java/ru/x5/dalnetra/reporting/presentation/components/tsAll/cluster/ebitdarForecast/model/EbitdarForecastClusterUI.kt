/*
 * Holds the display strings and detail flag for the widget, with each string defaulting to "н/д".
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.model

data class EbitdarForecastClusterUI(
    val hasDetail: Boolean = false,
    val period: String = "н/д",
    val primaryText: String = "н/д",
    val secondaryText: String = "н/д",
    val descriptionText: String = "н/д",
    val mainColor: String = "н/д",
)
