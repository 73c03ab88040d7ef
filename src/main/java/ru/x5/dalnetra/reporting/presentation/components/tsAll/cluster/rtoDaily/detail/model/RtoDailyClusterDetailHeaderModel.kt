/*
 * Holds the formatted header values for the cluster detail screen, each defaulting to the same
 * placeholder text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model

data class RtoDailyClusterDetailHeaderModel(
    val plan: String = "н/д",
    val fact: String = "н/д",
    val factPct: String = "н/д",
    val remain: String = "н/д",
    val remainPct: String = "н/д",
    val updatedAt: String = "н/д",
)
