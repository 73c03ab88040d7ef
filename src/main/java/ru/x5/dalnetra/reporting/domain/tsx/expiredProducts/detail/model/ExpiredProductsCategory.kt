/*
 * Describes one expired product row; every field is nullable, and supplyDate and updatedAt are
 * kept as unparsed strings.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model

data class ExpiredProductsCategory(
    val losses: Double?,
    val plu: String?,
    val ui3: String?,
    val name: String?,
    val stock: Double?,
    val supplyDate: String?,
    val shelfLife: String?,
    val daysOfExpiredProduct: Int?,
    val lossesCost: Int?,
    val updatedAt: String?,
)
