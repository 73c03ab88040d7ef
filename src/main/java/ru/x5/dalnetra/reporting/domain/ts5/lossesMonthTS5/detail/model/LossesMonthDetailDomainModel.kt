/*
 * Pairs a non-null total row with per-group rows of the same model.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model

data class LossesMonthDetailDomainModel(
    val totalResult: LossesMonthCategoryDomainModel,
    val items: List<LossesMonthCategoryDomainModel>,
)
