/*
 * Holds one overall-losses row plus the per-category rows of a detail table.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model

data class LossesMonthDetailTableUi(
    val overallLosses: LossesMonthDetailCategoryUI,
    val items: List<LossesMonthDetailCategoryUI>,
)
