/*
 * Holds one row of bakery detail data decoded by kotlinx.serialization, mapping the JSON's
 * snake_case keys onto camelCase properties through SerialName.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key that is absent or explicitly null
 * yields null instead of a decoding error; counts, amounts, baking order number and defrosting
 * minutes are all Double, so a JSON value of 3 reads back as 3.0.
 */
@Serializable
data class BakeryDetailDataItem(
    @SerialName("raw_material_id") val rawMaterialId: String? = null,
    @SerialName("plu_id") val pluId: String? = null,
    @SerialName("plu_nm") val pluNm: String? = null,
    @SerialName("plu_vendor_nm") val pluVendorNm: String? = null,
    @SerialName("sales_plan_total_cnt") val salesPlanTotalCnt: Double? = null,
    @SerialName("sales_plan_morning_cnt") val salesPlanMorningCnt: Double? = null,
    @SerialName("sales_plan_noon_cnt") val salesPlanNoonCnt: Double? = null,
    @SerialName("sales_plan_evening_cnt") val salesPlanEveningCnt: Double? = null,
    @SerialName("turnover_sales_uom_amt") val turnoverSalesUomAmt: Double? = null,
    @SerialName("stock_fact_uom_amt") val stockFactUomAmt: Double? = null,
    @SerialName("sales_week_ago") val salesWeekAgo: Double? = null,
    @SerialName("writeoffs_week_ago") val writeoffsWeekAgo: Double? = null,
    @SerialName("baking_order_no") val bakingOrderNo: Double? = null,
    @SerialName("defrosting_time_min") val defrostingTimeMin: Double? = null,
    @SerialName("baking_program_code") val bakingProgramCode: String? = null,
    @SerialName("plu_on_baking_sheet_cnt") val pluOnBakingSheetCnt: Double? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
