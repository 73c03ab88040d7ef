/*
 * Models a widget's JSON payload: numeric sales, plan and percentage figures plus display strings
 * and a colour, each mapped from its snake_case key by SerialName. Every property is nullable and
 * defaults to null, so a key missing from the payload decodes to null instead of failing.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * The updated_at value goes through the custom serializer named on that property instead of the
 * default LocalDateTime one. The _fmt strings are decoded independently, and nothing in this class
 * keeps them in step with the numeric fields they sit beside.
 */
@Serializable
data class MeatTsxDataResponse(
    @SerialName("execution_plan_rb_pct") val executionPlanRbPct: Double? = null,
    @SerialName("turnover_sales_rub_amt") val turnoverSalesRubAmt: Double? = null,
    @SerialName("sales_plan_total_rub_amt") val salesPlanTotalRubAmt: Double? = null,
    @SerialName("turnover_sales_in_kg_amt") val turnoverSalesInKgAmt: Double? = null,
    @SerialName("production_plan_in_kg_amt") val productionPlanInKgAmt: Double? = null,
    @SerialName("rtl_txn_pct") val rtlTxnPct: Double? = null,
    @SerialName("turnover_pct") val turnoverPct: Double? = null,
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
    @SerialName("updated_at_fmt") val updatedAtFmt: String? = null,
    @SerialName("rtl_txn_pct_fmt") val rtlTxnPctFmt: String? = null,
    @SerialName("turnover_pct_fmt") val turnoverPctFmt: String? = null
)
