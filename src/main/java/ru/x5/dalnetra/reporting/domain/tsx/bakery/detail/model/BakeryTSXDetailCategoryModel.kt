/*
 * Holds one bakery detail row: item identifiers, name, unit, planned sales for morning, noon,
 * evening and total, assortment type, baking program code, baking-sheet count and update time.
 */
package ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model

import kotlinx.datetime.LocalDateTime

data class BakeryTSXDetailCategoryModel(
    val rawPluId: String?,
    val pluGp: String?,
    val pluNm: String?,
    val uom: String?,
    val salesPlanMorningCnt: Double?,
    val salesPlanNoonCnt: Double?,
    val salesPlanEveningCnt: Double?,
    val salesPlanTotalCnt: Double?,
    val assortmentType: String?,
    val bakingProgramCode: String?,
    val pluOnBakingSheetCnt: Double?,
    val updatedAt: LocalDateTime?
)
