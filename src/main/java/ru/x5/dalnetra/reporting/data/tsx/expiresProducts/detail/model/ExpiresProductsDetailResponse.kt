package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.model

import kotlinx.serialization.Serializable

/**
 * Result page as decoded; each field defaults to null, so absent keys still decode.
 */
@Serializable
data class ExpiresProductsDetailResponse (
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: List<ExpiresProductsCategoryResponse>? = null,
)
