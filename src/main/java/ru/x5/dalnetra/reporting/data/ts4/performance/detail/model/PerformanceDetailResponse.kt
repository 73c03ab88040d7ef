/*
 * Top-level serializable response wrapper; its optional result defaults to null when the field is
 * absent.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class PerformanceDetailResponse(
    val result: PerformanceDetailResultResponse? = null,
)
