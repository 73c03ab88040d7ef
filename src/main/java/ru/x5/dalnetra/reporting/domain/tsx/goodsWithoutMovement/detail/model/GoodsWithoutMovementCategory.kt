/*
 * Holds one goods-without-movement item; every field is nullable, so absent data stays null
 * instead of taking a default.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model

import kotlinx.datetime.LocalDate

data class GoodsWithoutMovementCategory(
    val plu: String?,
    val name: String?,
    val ui3: String?,
    val lastSupplyDate: LocalDate?,
    val lastSupplyCount: Double?,
    val lastSalesDate: LocalDate?,
    val stock: Double?,
    val daysWithoutSupply: Int?,
    val daysWithoutMove: Int?
)
