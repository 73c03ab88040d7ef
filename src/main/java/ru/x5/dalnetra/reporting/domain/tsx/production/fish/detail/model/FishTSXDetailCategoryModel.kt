/*
 * Holds one fish detail row: product ids and name, unit, planned sales for morning, noon, evening
 * and total, assortment and program codes, and update time.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model

import kotlinx.datetime.LocalDateTime

/**
 * Every field is nullable, so consumers must handle absent values.
 */
data class FishTSXDetailCategoryModel(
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
    val updatedAt: LocalDateTime?,
)
