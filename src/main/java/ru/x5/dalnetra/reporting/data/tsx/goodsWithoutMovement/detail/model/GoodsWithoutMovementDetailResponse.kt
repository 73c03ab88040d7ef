package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.model

import kotlinx.serialization.Serializable

/**
 * One page of the table: total count, links to the next and previous pages and the rows; every
 * field defaults to null.
 */
@Serializable
data class GoodsWithoutMovementDetailResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: List<GoodsWithoutMovementCategoryResponse>? = null,
)
