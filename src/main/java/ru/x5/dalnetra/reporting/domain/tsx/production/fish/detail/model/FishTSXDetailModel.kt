/*
 * Pairs nullable detail rows with an isLast flag and a totals row.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model

data class FishTSXDetailModel(
    val isLast: Boolean?,
    val data: List<FishTSXDetailCategoryModel?>?,
    val totalKg: FishTSXDetailCategoryModel?
)
