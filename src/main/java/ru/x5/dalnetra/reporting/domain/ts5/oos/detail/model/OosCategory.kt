/*
 * Holds one OOS detail row: category, ui3 and PLU identifiers and names, with amounts, market
 * values and an oos value.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model

/**
 * Only isHighMarket is non-null, so every other field must be null-checked.
 */
data class OosCategory(
    val categoryId: String?,
    val category: String?,
    val ui3Id: String?,
    val ui3: String?,
    val pluId: String?,
    val pluNm: String?,
    val missingAmount: Int?,
    val totalAmount: Int?,
    val highMarket: Int?,
    val lowMarket: Int?,
    val isHighMarket: Boolean,
    val oos: Double?
)
