/*
 * Holds the formatted header strings for the cluster daily detail screen, each defaulting to one
 * placeholder text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model

data class RtoDailyClusterDetailHeaderModel(
    val plan: String = "н/д",
    val fact: String = "н/д",
    val factPct: String = "н/д",
    val remain: String = "н/д",
    val remainPct: String = "н/д",
    val updatedAt: String = "н/д"
)
