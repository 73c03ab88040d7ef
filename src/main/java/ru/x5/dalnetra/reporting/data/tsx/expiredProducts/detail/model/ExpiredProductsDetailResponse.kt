/*
 * Serializable response with a count, next and previous strings and category results; each
 * defaults to null when its key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class ExpiredProductsDetailResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: List<ExpiredProductsCategoryResponse>? = null
)
