package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model

/**
 * Одна СКЮ
 */
data class FishTSXDetailCategoryUI(
    val rawPluId: String,
    val pluGp: String,
    val pluNm: String,
    val salesPlanMorningCnt: String,
    val salesPlanNoonCnt: String,
    val salesPlanEveningCnt: String,
    val salesPlanTotalCnt: String,
    val assortmentType: String,
    val updatedAt: String,
)
