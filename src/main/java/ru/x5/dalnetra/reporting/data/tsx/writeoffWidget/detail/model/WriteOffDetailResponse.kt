/*
 * Serializable page of write-off categories; each field defaults to null when the payload omits
 * it.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDetailResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: List<WriteOffCategoryResponse>? = null
)
