/*
 * Serializable result holding an optional list of category responses, left null when the field is
 * missing.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class PerformanceDetailResultResponse(
    val data: List<PerformanceCategoryResponse>? = null,
)
