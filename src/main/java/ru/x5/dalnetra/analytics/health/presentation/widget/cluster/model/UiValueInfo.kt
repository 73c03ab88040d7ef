/*
 * Pairs a raw float reading with the health status shown next to it.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model

import ru.x5.dalnetra.analytics.common.noData.RawFloat

data class UiValueInfo(
    val value: RawFloat,
    val status: UiHealthStatus
)
