/*
 * Serializable detail response envelope; every field defaults to null when absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeFrontMarginDetailResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: CafeFrontMarginDetailResultResponse? = null,
)
