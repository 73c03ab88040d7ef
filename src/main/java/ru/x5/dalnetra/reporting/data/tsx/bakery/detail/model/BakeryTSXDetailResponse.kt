/*
 * Serializable response envelope carrying a status code, a message and a detail result.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any of them still decodes.
 */
@Serializable
data class BakeryTSXDetailResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: BakeryTSXDetailResultResponse? = null
)
