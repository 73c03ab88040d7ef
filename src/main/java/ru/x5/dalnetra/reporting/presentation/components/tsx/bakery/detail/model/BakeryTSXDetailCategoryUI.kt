/*
 * Holds one table row, or a totals row, of the bakery detail, with every value already formatted
 * as display text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model

data class BakeryTSXDetailCategoryUI(
    val rawPluId: String,
    val pluGp: String,
    val pluNm: String,
    val uom: String,
    val salesPlanMorningCnt: String,
    val salesPlanNoonCnt: String,
    val salesPlanEveningCnt: String,
    val salesPlanTotalCnt: String,
    val assortmentType: String,
    val bakingProgramCode: String,
    val pluOnBakingSheetCnt: String,
    val updatedAt: String
)
