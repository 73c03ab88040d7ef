/*
 * One table row for cafe production detail, with each value held as an already formatted String as
 * the toUI mapper produces it.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model

data class CafeProductionDetailCategoryUI(
    val rawPluId: String,
    val pluGp: String,
    val pluNm: String,
    val uom: String,
    val salesPlanMorningCnt: String,
    val salesPlanNoonCnt: String,
    val salesPlanEveningCnt: String,
    val salesPlanTotalCnt: String,
    val assortmentType: String,
    val updatedAt: String,
)
