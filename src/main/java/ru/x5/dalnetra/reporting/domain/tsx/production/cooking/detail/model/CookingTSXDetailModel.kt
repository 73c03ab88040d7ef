/*
 * Groups one page of cooking detail: column definitions, rows, a last-page flag, and kg and
 * quantity totals that reuse the row type.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model

data class CookingTSXDetailModel(
    val columns: List<CookingTSXColumnModel?>?,
    val isLast: Boolean?,
    val data: List<CookingTSXDetailCategoryModel?>?,
    val totalKg: CookingTSXDetailCategoryModel?,
    val totalQty: CookingTSXDetailCategoryModel?
)
