/*
 * Holds the optional data payload nested inside a widget response's result.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class PerformanceResultResponse(
    val data: PerformanceDataResponse? = null
)
