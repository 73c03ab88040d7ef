/*
 * Carries one bakery item's sales plan split into morning, noon and evening, with stock, week-ago
 * figures and baking settings; every field is nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model

/**
 * As a data class, its equals, hashCode and copy cover all sixteen properties.
 */
data class BakeryCategory(
    val rawMaterialId: String?,
    val pluId: String?,
    val pluNm: String?,
    val pluVendorNm: String?,
    val salesPlanTotalCnt: Double?,
    val salesPlanMorningCnt: Double?,
    val salesPlanNoonCnt: Double?,
    val salesPlanEveningCnt: Double?,
    val turnoverSalesUomAmt: Double?,
    val stockFactUomAmt: Double?,
    val salesWeekAgo: Double?,
    val writeoffsWeekAgo: Double?,

    val bakingOrderNo: Double?,
    val defrostingTimeMin: Double?,
    val bakingProgramCode: String?,
    val pluOnBakingSheetCnt: Double?,
)
