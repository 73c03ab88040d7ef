/*
 * Pairs a nullable row list, whose entries may themselves be null, with totalKg and totalQty rows
 * and isLast.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model

data class CafeProductionDetailModel(
    val isLast: Boolean?,
    val data: List<CafeProductionDetailCategoryModel?>?,
    val totalKg: CafeProductionDetailCategoryModel?,
    val totalQty: CafeProductionDetailCategoryModel?,
)
