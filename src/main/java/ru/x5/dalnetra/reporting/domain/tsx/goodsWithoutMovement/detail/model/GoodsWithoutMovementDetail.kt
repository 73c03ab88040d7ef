/*
 * One page of items, with a total count and neighbouring page links.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model

data class GoodsWithoutMovementDetail(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val items: List<GoodsWithoutMovementCategory>
)
