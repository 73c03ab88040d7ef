/*
 * Holds one cafe production detail row with nullable text fields, four Double sales plan counts
 * and a kotlinx LocalDateTime; CafeProductionDetailModel reuses it for its total rows.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model

import kotlinx.datetime.LocalDateTime

data class CafeProductionDetailCategoryModel(
    val rawPluId: String?,
    val pluGp: String?,
    val pluNm: String?,
    val uom: String?,
    val salesPlanMorningCnt: Double?,
    val salesPlanNoonCnt: Double?,
    val salesPlanEveningCnt: Double?,
    val salesPlanTotalCnt: Double?,
    val assortmentType: String?,
    val updatedAt: LocalDateTime?,
    val assortmentTypeFmt: String?
)
