/*
 * Display texts and a color for the daily cluster widget, each text defaulting to the same
 * placeholder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.model

data class RtoDailyClusterUI(
    val hasDetail: Boolean = true,
    val primaryText: String = "н/д",
    val descriptionText1: String = "н/д",
    val descriptionText2: String = "н/д",
    val mainColor: String = "н/д",
)
