/*
 * Holds one table row as ready-to-show strings, produced by MeatDetailRowModel.toUI; every column
 * value is text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model

data class MeatDetailRowUI(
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
