/*
 * Combines column definitions, a last-page flag, a list of rows, and two total rows that reuse the
 * row type.
 */
package ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model

data class BakeryTSXDetailModel(
    val columns: List<BakeryTSXColumnModel?>?,
    val isLast: Boolean?,
    val data: List<BakeryTSXDetailCategoryModel?>?,
    val totalKg: BakeryTSXDetailCategoryModel?,
    val totalQty: BakeryTSXDetailCategoryModel?
)
