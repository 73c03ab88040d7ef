/*
 * UI model for the losses widget: every field is a display string defaulting to "н/д", except
 * hasDetail, which defaults to false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.model

data class LossesClusterUI(
    val hasDetail: Boolean = false,
    val period: String = "н/д",
    val primaryText: String = "н/д",
    val secondaryText: String = "н/д",
    val descriptionText: String = "н/д",
    val mainColor: String = "н/д",
    val goalPct: String = "н/д",
    val banner: String = "н/д",
    val updatedAt: String = "н/д",
)
