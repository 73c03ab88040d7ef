/*
 * Widget response envelope; all fields default to null, tolerating absent JSON keys.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class PerformanceWidgetResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: PerformanceResultResponse? = null
)
