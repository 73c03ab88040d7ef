/*
 * Load request; page defaults to 1, and a null pageSize or sort means none is sent.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model

data class GoodsWithoutMovementLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val sort: GoodsWithoutMovementSort? = null
)
