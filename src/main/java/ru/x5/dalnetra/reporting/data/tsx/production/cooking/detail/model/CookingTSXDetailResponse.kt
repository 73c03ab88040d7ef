/*
 * Serializable response envelope with a numeric code, a message and a detail result, each
 * defaulting to null when absent from input.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class CookingTSXDetailResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: CookingTSXDetailResultResponse? = null
)
