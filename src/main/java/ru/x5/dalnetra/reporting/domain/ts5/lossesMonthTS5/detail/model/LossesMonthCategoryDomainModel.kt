/*
 * Nullable loss figures for one product group; amounts are Int, percentages and dynamics Double.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model

/**
 * Serves both as a per-group row and as the total row of the detail model.
 */
data class LossesMonthCategoryDomainModel(
    val productGroupName: String?,
    val lossesRubAmtYt: Int?,
    val lossesPercentYt: Double?,
    val stockScrappingRubAmtYt: Int?,
    val inventoryLocalRubAmtYt: Int?,
    val lossesRubAmtCw: Int?,
    val lossesPercentCw: Double?,
    val lossesDynamicCwPw: Double?,
)
