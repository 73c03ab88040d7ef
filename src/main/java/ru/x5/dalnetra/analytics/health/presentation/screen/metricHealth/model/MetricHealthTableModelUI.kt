/*
 * Holds one metric-health table row for display, with figures in RawFloat and the block id in
 * RawInt.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model

import ru.x5.dalnetra.analytics.common.noData.RawFloat
import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricValueType

/**
 * Only isInversion is nullable, defaulting to null, so callers may omit it.
 */
data class MetricHealthTableModelUI(
    val blockId: RawInt,
    val name: String,
    val score: RawFloat,
    val scoreTrend: RawFloat,
    val value: RawFloat,
    val isInversion: Boolean? = null,
    val valueType: MetricValueType,
    val analogue: RawFloat,
    val analogueTrend: RawFloat,
    val standard: RawFloat,
    val standardTrend: RawFloat,
)
