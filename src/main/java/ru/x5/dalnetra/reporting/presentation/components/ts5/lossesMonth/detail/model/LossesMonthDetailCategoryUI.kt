/*
 * Holds one table row of preformatted display strings for a product group or the total. It also
 * has a flag derived from the raw dynamics value and a bold flag set for the total row.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model

data class LossesMonthDetailCategoryUI(
    val productGroupName: String,
    val lossesRubAmtYt: String,
    val lossesPercentYt: String,
    val stockScrappingRubAmtYt: String,
    val inventoryLocalRubAmtYt: String,
    val lossesRubAmtCw: String,
    val lossesPercentCw: String,
    val lossesDynamicCwPw: String,
    val isLossesDynamicNegative: Boolean = false,
    val isBold: Boolean = false
)
