/*
 * Immutable description of one metric: its block, weight, min/max range, inversion flag, standard,
 * value type, network, score types and ordering; every field has a default, so callers may set
 * only some.
 */
package ru.x5.dalnetra.analytics.health.domain.store.model

import ru.x5.dalnetra.analytics.health.domain.model.ScoreType

data class MetricModel(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val blockId: Int? = null,
    val weightAmt: Float? = null,
    val isInversion: Boolean? = null,
    val metricMinAmt: Float? = null,
    val metricMaxAmt: Float? = null,
    val standard: String? = null,
    val metricValueType: MetricValueType? = null,
    val commercialNetwork: String? = null,
    val scoreTypes: List<ScoreType> = listOf(),
    val externalId: Int? = null,
    val orderNumber: Int? = null
)
