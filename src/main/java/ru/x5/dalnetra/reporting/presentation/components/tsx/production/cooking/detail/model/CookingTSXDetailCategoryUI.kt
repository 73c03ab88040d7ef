/*
 * Display-ready table row whose every value, including the plan counts and update time, is already
 * formatted as a String.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model

data class CookingTSXDetailCategoryUI(
    val rawPluId: String,
    val pluGp: String,
    val pluNm: String,
    val uom: String,
    val salesPlanMorningCnt: String,
    val salesPlanNoonCnt: String,
    val salesPlanEveningCnt: String,
    val salesPlanTotalCnt: String,
    val assortmentType: String,
    val updatedAt: String
)
