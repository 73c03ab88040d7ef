/*
 * Holds one store's row of a daily cluster report, decoded by kotlinx.serialization from
 * snake_case keys into raw numbers plus their ready-made display strings and colors.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so with default decoder settings each key must be
 * present, though its value may be null. The _fmt and _color strings are taken as received and are
 * not derived from the Double fields.
 */
@Serializable
data class RtoDailyClusterStore(
    @SerialName("store_name") val storeName: String?,
    @SerialName("store_sap_id") val storeSapId: String?,
    @SerialName("rto_today")          val rtoToday: Double?,
    @SerialName("rto_plan")           val rtoPlan: Double?,
    @SerialName("rto_plan_diff")      val rtoPlanDiff: Double?,
    @SerialName("rto_plan_diff_pct")  val rtoPlanDiffPct: Double?,
    @SerialName("rto_fact_plan_pct")  val rtoFactPlanPct: Double?,
    // Форматированные поля:
    @SerialName("rto_today_fmt")              val rtoTodayFmt: String?,
    @SerialName("rto_plan_fmt")               val rtoPlanFmt: String?,
    @SerialName("rto_plan_diff_fmt")          val rtoPlanDiffFmt: String?,
    @SerialName("rto_plan_diff_pct_color")    val rtoPlanDiffPctColor: String?,
    @SerialName("rto_plan_diff_pct_fmt")      val rtoPlanDiffPctFmt: String?,
    @SerialName("rto_fact_plan_pct_fmt")      val rtoFactPlanPctFmt: String?,
    @SerialName("rto_fact_plan_pct_color")    val rtoFactPlanPctColor: String?,
)
