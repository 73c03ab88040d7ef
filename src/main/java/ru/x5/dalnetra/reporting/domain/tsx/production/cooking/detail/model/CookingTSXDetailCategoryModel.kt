/*
 * Holds one cooking detail row, with planned sales counts for morning, noon, evening and a total,
 * plus when the row was updated.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model

import kotlinx.datetime.LocalDateTime

/**
 * Every field is nullable, so consumers must handle absent values; updatedAt is a LocalDateTime
 * with no time zone.
 */
data class CookingTSXDetailCategoryModel(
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
