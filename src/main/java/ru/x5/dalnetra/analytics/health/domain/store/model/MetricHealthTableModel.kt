/*
 * Holds one health table metric row: value, score, analogue and standard with their trends; only
 * valueType has no default and must be supplied.
 */
package ru.x5.dalnetra.analytics.health.domain.store.model

data class MetricHealthTableModel(
    val blockId: Int? = null,
    val name: String? = null,
    val score: Float? = null,
    val scoreTrend: Float? = null,
    val value: Float? = null,
    val isInversion: Boolean? = null,
    val valueType: MetricValueType,
    val analogue: Float? = null,
    val analogueTrend: Float? = null,
    val standard: Float? = null,
    val standardTrend: Float? = null
)
