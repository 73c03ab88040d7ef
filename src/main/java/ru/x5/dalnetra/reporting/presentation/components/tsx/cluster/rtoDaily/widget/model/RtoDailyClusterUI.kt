/*
 * Holds a detail flag, defaulting to true, and five display strings that each default to the same
 * placeholder text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.model

data class RtoDailyClusterUI(
    val hasDetail: Boolean = true,
    val primaryText: String = "н/д",
    val descriptionText1: String = "н/д",
    val remainingPercent: String = "н/д",
    val remainingAmount: String = "н/д",
    val mainColor: String = "н/д"
)
