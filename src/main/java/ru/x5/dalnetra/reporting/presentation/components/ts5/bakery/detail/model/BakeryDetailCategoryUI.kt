/*
 * One row of bakery detail data, used both for the item rows and for the total row of
 * BakeryDetailTableUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model

/**
 * All sixteen fields are Strings, so any number formatting must happen before construction.
 */
data class BakeryDetailCategoryUI(
    val rawMaterialId: String,
    val pluId: String,
    val name: String,
    val pluVendorNm: String,
    val salesPlanTotalCnt: String,
    val salesPlanMorningCnt: String,
    val salesPlanNoonCnt: String,
    val salesPlanEveningCnt: String,
    val turnoverSalesUomAmt: String,
    val stockFactUomAmt: String,
    val salesWeekAgo: String,
    val writeoffsWeekAgo: String,
    val bakingOrderNo: String,
    val defrostingTimeMin: String,
    val bakingProgramCode: String,
    val pluOnBakingSheetCnt: String,
)
