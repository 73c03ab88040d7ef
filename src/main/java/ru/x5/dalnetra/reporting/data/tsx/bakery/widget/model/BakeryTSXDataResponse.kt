/*
 * Holds one bakery widget payload that kotlinx.serialization maps from snake_case JSON keys onto
 * Kotlin properties through SerialName. It is a plain data holder with no methods, so it carries
 * Double metrics, String text fields and one LocalDateTime timestamp unchanged to whatever code
 * reads it.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property is nullable and defaults to null, so any key absent from the JSON decodes to null
 * rather than failing; callers must handle null for each field. The updatedAt value alone is
 * decoded through InstantAsLocalDateTimeSerializer, while its companion updated_at_fmt arrives as
 * an ordinary string.
 */
@Serializable
data class BakeryTSXDataResponse(
    @SerialName("plan_performance_pct") val planPerformancePct: Double? = null,
    @SerialName("turnover_sales_rub_amt") val turnoverSalesRubAmt: Double? = null,
    @SerialName("sales_plan_total_rub_amt") val salesPlanTotalRubAmt: Double? = null,
    @SerialName("turnover_sales_uom_amt") val turnoverSalesUomAmt: Double? = null,
    @SerialName("sales_plan_total_cnt") val salesPlanTotalCnt: Double? = null,
    @SerialName("turnover_sales_weight_amt") val turnoverSalesWeightAmt: Double? = null,
    @SerialName("sales_plan_total_weight_amt") val salesPlanTotalWeightAmt: Double? = null,
    @SerialName("bread_rtl_txn_pct") val breadRtlTxnPct: Double? = null,
    @SerialName("bread_turnover_pct") val breadTurnoverPct: Double? = null,

    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
    @SerialName("primary_text") val primaryText: String? = null,
    @SerialName("main_color") val mainColor: String? = null,
    @SerialName("secondary_text") val secondaryText: String? = null,
    @SerialName("secondary_summary_text") val secondarySummaryText: String? = null,
    @SerialName("annotation_1x2_text") val annotation1x2Text: String? = null,
    @SerialName("annotation_1x3_text") val annotation1x3Text: String? = null,
    @SerialName("annotation_1x3_summary_text") val annotation1x3SummaryText: String? = null,
    @SerialName("annotation_2x2_text") val annotation2x2Text: String? = null,
    @SerialName("annotation_2x3_text") val annotation2x3Text: String? = null,
    @SerialName("annotation_2x3_summary_text") val annotation2x3SummaryText: String? = null,
    @SerialName("updated_at_fmt") val updatedAtFmt: String? = null,
    @SerialName("bread_rtl_txn_pct_fmt") val breadRtlTxnPctFmt: String? = null,
    @SerialName("bread_turnover_pct_fmt") val breadTurnoverPctFmt: String? = null,
)
