/*
 * Holds one detail-table row with every value already formatted as a display string, as produced
 * by mapToCategoryUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model

data class ExpiredProductsCategoryUi (
    val losses: String,
    val plu: String,
    val ui3: String,
    val name: String,
    val stock: String,
    val supplyDate: String,
    val shelfLife: String,
    val daysOfExpiredProduct: String,
    val lossesCost: String,
    val updatedAt: String,
)
