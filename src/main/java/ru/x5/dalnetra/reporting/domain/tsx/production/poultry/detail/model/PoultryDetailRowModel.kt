/*
 * One detail row: product identifiers, a unit, morning, noon and evening sales plan counts plus a
 * total, the assortment type and the update time.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model

import kotlinx.datetime.LocalDateTime

data class PoultryDetailRowModel(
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
